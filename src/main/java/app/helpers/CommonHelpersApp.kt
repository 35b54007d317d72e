package app.helpers

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.realtime.SwitchingObserver
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Small helpers shared by the list screens, the channel observers and the timeline's row counts.
 */
object CommonHelpers {

    /**
     * Observes liveData while lifecycleOwner is active, and only for its next value: the
     * SwitchingObserver hands that value to observer and then removes itself.
     */
    @JvmStatic
    fun <T> observeWithLifecycle(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        // The Ref is passed in before it is filled, so the SwitchingObserver can reach itself
        // through observerWrapper after construction.
        val observerWrapper = Ref.ObjectRef<SwitchingObserver>()
        val switchingObserver = SwitchingObserver(observer, liveData, observerWrapper, 1)
        observerWrapper.element = switchingObserver
        liveData.observe(lifecycleOwner, switchingObserver)
    }

    /**
     * Observes the next value of liveData with no lifecycle; the observer is removed once it
     * has had that value.
     */
    @JvmStatic
    fun <T> observeForever(liveData: LiveData<T>, observer: Observer<T>) {
        val observerWrapper = Ref.ObjectRef<SwitchingObserver>()
        observerWrapper.element = SwitchingObserver(observer, liveData, observerWrapper, 0)
        liveData.observeForever(observerWrapper.element)
    }

    @JvmStatic
    fun canScrollUp(recyclerView: RecyclerView): Boolean {
        // A negative direction asks whether the list can scroll towards its start.
        return recyclerView.canScrollVertically(-1)
    }

    /**
     * Runs sqLiteQuery on db. With maybeCopy, a result too large for its cursor window is copied
     * into a list-backed cursor, which the caller may then read freely.
     */
    @JvmStatic
    fun query(db: RoomDatabase, sqLiteQuery: RoomSQLiteQuery, maybeCopy: Boolean): Cursor {
        val c = db.query(sqLiteQuery, null)
        // Without maybeCopy, or for a cursor that has no window, the query cursor is returned
        // unchanged.
        if (!maybeCopy || c !is AbstractWindowedCursor) {
            return c
        }
        val rowsInCursor = c.count
        val numRowsInWindow = if (c.hasWindow()) c.window.numRows else rowsInCursor
        if (numRowsInWindow >= rowsInCursor) {
            return c
        }

        // The cursor has too many rows to fit in the CursorWindow. Copy the data to a new cursor
        // whose data is backed by a list instead of a window.
        return c.use {
            MatrixCursor(c.columnNames, c.count).apply {
                while (c.moveToNext()) {
                    val row: Array<Any?> = arrayOfNulls(c.columnCount)
                    for (i in 0 until c.columnCount) {
                        row[i] = when (c.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            // Integer columns are copied as Long and float columns as Double,
                            // whatever width the schema declares.
                            Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> c.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> c.getString(i)
                            Cursor.FIELD_TYPE_BLOB -> c.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                    }
                    addRow(row)
                }
            }
        }
    }

    /**
     * Whether response is a successful page that the backend marks as the last one.
     */
    @JvmStatic
    fun isLastContentPage(response: Response<*>): Boolean {
        if (response.isSuccessful) {
            val page = response.body() as ContentResponse
            return page.last
        }
        return false
    }
}
