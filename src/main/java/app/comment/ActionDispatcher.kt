/*
 * Bundles many one-argument functions into one class, and the constructor's kind picks which
 * branch each invoke call runs. Most branches only cast the argument and return Unit. The rest map
 * values: they pick a state from a list, wrap a timeline item, build a delay timer, test or format
 * strings, or read a community id. Kind 9 builds on kind 8 by handing a new kind-8 instance to
 * `g`.
 */
package app.comment

import ag.ActionEntry
import ag.ActionState
import ag.AttachmentItem
import model.FileUpload
import ag.TimelineItemWrapper
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import app.di.LambdaAdapter
import app.contacts.ContactListEntry
import app.contacts.ContactPagingSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer
import yf.TimelineItemEntry

// Single-argument callbacks shared in one class, selected by [kind].
class ActionDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Each cast throws ClassCastException when the argument doesn't match the kind's expected
     * type; the nullable casts let null pass.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { p1 as FileUpload?; return Unit }
            1 -> { p1 as Int?; return Unit }
            2 -> { p1 as Int?; return Unit }
            3 -> { p1 as ActionEntry?; return Unit }
            4 -> { p1 as Boolean?; return Unit }
            5 -> { p1 as ActionEntry?; return Unit }
            // An empty list gives ActionState.DEFAULT; otherwise the first element wins, so [X, Y]
            // gives X.
            6 -> return if((p1 as List<*>).isEmpty()) ActionState.DEFAULT
                        else p1[0] as ActionState?
            7 -> {
                (p1 as TimelineItemWrapper)
                // Overwrites label and permissions on p1.item itself before wrapping it with an
                // empty list, so the caller's wrapper sees the change.
                return TimelineItemEntry(p1.item.also { entry ->
                    entry.label = p1.label
                    entry.permissions = with(p1.state) {
                        // The flags are passed by position, so their order must match
                        // PermissionsResponse's parameters.
                        PermissionsResponse(
                            canWrite, canRead, canDelete,
                            canManage, canInvite,
                            canModerate, canArchive
                        )
                    }
                }, emptyList())
            }
            8 -> {
                p1 as Throwable
                // Retry after a fixed delay of five seconds
                val unit = TimeUnit.SECONDS
                val scheduler = Schedulers.computation()
                if (unit == null) throw NullPointerException("unit is null")
                if (scheduler == null) throw NullPointerException("scheduler is null")
                // Math.max(5L, 0L) is 5; the Throwable is never read, so every error gets the same
                // timer.
                return ObservableTimer(Math.max(5L, 0L), unit, scheduler)
            }
            9 -> {
                val errors = p1 as Observable<*>
                // Each error goes through LambdaAdapter(29, ...) to kind 8, with Int.MAX_VALUE as
                // g's second argument.
                return errors.g(LambdaAdapter(29, ActionDispatcher(8)), Int.MAX_VALUE)
            }
            10 -> {
                val paging = p1 as ContactPagingSource
                paging.c()
                return Unit
            }
            11 -> {
                p1 as ContactListEntry
                return Unit
            }
            12 -> return (p1 as CommunityItemResponse).id
            13 -> return p1 as Boolean?
            14 -> return p1 as Boolean?
            15 -> return p1 as Boolean?
            16 -> return p1 as Boolean?
            17 -> return (p1 as CharSequence).length == 0
            18 -> { p1 as Throwable?; return Unit }
            19 -> { p1 as Throwable?; return Unit }
            // Kinds 17 and 20 are opposites: an empty string gives true here only for kind 17.
            20 -> return (p1 as CharSequence).length > 0
            21 -> {
                val (key, value) = p1 as Map.Entry<*, *>
                // An entry "a" to 1 gives "a -$- 1"; a null key prints as "null".
                return "${key as String?} -$- $value"
            }
            22 -> {
                val auth = p1 as String
                // "token; path=/" gives "token"; with no semicolon the whole string comes back.
                return auth.substringBefore(";")
            }
            23 -> { p1 as AttachmentItem; return Unit }
            24 -> { p1 as String; return Unit }
            25 -> { p1 as AttachmentItem; return Unit }
            26 -> { p1 as String; return Unit }
            else -> { p1 as String; return Unit }
        }
    }
}
