/*
 * Reacts to edits of the post text, with kind choosing the behaviour. Kind 1 enables or disables
 * the post menu item on every change. Kind 0 looks for new links after each change and appends
 * their previews to the view model's attachment state. Kind 0 watchers share the view model's
 * loadJob, so each edit replaces the previous pending lookup.
 */
package app.timeline.createitem

import android.text.Editable
import app.listing.MessagingLambda
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sorting.Comparator
import textwatcher.SimpleTextWatcher
import java.util.Locale
import java.util.regex.Pattern

class TimelineTextWatcher(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int
) : SimpleTextWatcher() {
    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when(kind) {
            // The post action is enabled only for non-blank text while no post is in progress.
            1 -> {
                var b: Boolean =
                    activity.run {
                        sequence != null && !sequence.isBlank() && !isPosting
                    }

                // The safe call skips the update while the menu item is still null.
                activity.menuPostItem?.isEnabled = b
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when(kind) {
            // Loads previews for links in the text that are not shown yet, debounced by 400 ms.
            0 -> {
                // A null editable returns before the pending job is cancelled.
                val s1 = editable?.toString()?.lowercase(Locale.US) ?: return
                val model = activity.viewModel

                // Cancelling first means only the last edit of a quick burst reaches the network;
                // three characters typed 100 ms apart start one fetch, 400 ms after the third.
                model.loadJob?.cancel()
                model.loadJob = model.launch {
                    delay(400L)

                    // Splitting on single whitespace characters turns two adjacent spaces into an
                    // empty word that the filters still receive.
                    val pattern: Pattern = Pattern.compile("\\s")
                    s1.split(pattern).asSequence()
                        .filter { MessagingLambda(27)(it) as Boolean }
                        .filter({ str ->
                                val list = model.attachmentsState.value

                                // While the attachment state is null every word is dropped;
                                // otherwise a word passes only if no shown preview's url contains
                                // it.
                                if (list != null && !list.any {
                                        it.url?.contains(str) == true
                                    }) {
                                    true
                                } else {
                                    false
                                }
                            })
                        .filter({ str ->
                                !model.selectedAttachments.any {
                                    it.url?.contains(str) == true
                                }
                            })
                        .map { MessagingLambda(28)(it) as String }
                        .distinct()
                        .toList()
                        .takeIf { it.isNotEmpty() }
                        ?.let { links ->
                            val result = model.linkPreviewInteractor.fetchLinkPreviews(links)

                            // A null result, a failed response or a null body leaves the state
                            // unchanged.
                            if (result != null && result.rawResponse.isSuccessful) {
                                result.body?.let { responses ->
                                    synchronized(model.attachmentsState) {
                                        // Reading, appending and writing under the state's lock
                                        // keeps the step from interleaving with other code that
                                        // locks on the same object.
                                        val mutableList =
                                            model.attachmentsState.value?.toMutableList()
                                                ?: mutableListOf<LinkPreviewResponse>()

                                        // New previews are positioned after the ones already shown.
                                        val size = mutableList.size
                                        // With 2 previews already shown, responses at positions 0
                                        // and 1 become 2 and 3; a missing position counts as 0.
                                        val collection = responses.sortedWith(Comparator(15)).map { response ->
                                            response.copy(
                                                position = (response.position ?: 0).plus(size)
                                            )
                                        }
                                        mutableList.addAll(collection)

                                        model.attachmentsState.value =
                                            mutableList.sortedWith(Comparator(16))
                                    }
                                }
                            }
                        }
                }
            }
        }
    }


}
