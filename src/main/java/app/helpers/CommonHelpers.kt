/*
 * Gathers static helpers and a small abstract base into one class. The helpers cover parcel
 * copying, Room cursor and trigger upkeep, Retrofit response checks, HTML rendering into a
 * TextView with mention and hashtag handling, crash and ANR report records, a persisted-events
 * file, pssh and WAV header parsing, and Jetpack Compose pieces for an events screen and a search
 * bar. Most helpers stand alone, but loadPersistedEvents deletes the file that savePersistedEvents
 * writes, and the file-name prefixes made by createCrashReport and createAnrReport are the ones
 * createLogReportFromFile maps back to a report kind. The Compose functions nest as EventsScreen
 * into EventsSection into EmptyListContent, and ProvideViewModelContent into ViewModelHost. On the
 * instance side, i turns the boolean pattern from encodeContents into filled column runs, with the
 * margin taken from getMargin unless a hint overrides it.
 */
package app.helpers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.text.Spannable
import android.text.util.Linkify
import android.util.Log
import android.widget.TextView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.ParserException
import androidx.recyclerview.widget.RecyclerView

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.events.EventListViewModel
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.facebook.appevents.PersistedEvents

import components.TopBar

import core.SortDirection
import app.realtime.SwitchingObserver

import events.EventsListContainer

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.suspendCancellableCoroutine

import links.LinkClickListener

import listeners.LinkTouchListener

import observers.ResumeOnStartObserver

import org.json.JSONArray
import org.jsoup.Jsoup
import org.jsoup.nodes.TextNode

import refresh.PullRefreshContainer

import theme.AppTextStyles

import translations.EventUiTranslations

import ui.LinkClickCallback
import ui.LoadingDialog
import app.attachment.SenderMentionFilter
import app.attachment.ViewUtils

/**
 * Subclasses supply encodeContents and may override getMargin; the concrete i method combines them
 * into the output grid. The remaining abstract members are left entirely to subclasses.
 */
abstract class CommonHelpers : i7.l_2, `in`.b_2 {

    companion object {
        /**
         * Single name shared by loadPersistedEvents and savePersistedEvents; both resolve it in
         * the app's private files directory through openFileInput, openFileOutput and
         * getFileStreamPath.
         */
        private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"

        @JvmField
        var eventStore: y8.k_2? = null

        @JvmStatic
        fun copyParcelable(parcelable: Parcelable?, createFromParcelObj: Parcelable.Creator<*>): Parcelable? {
            if (parcelable == null)
                return null

            val fixed = fixMediaDescription(parcelable) as Parcelable
            val parcel: Parcel = Parcel.obtain()
            try {
                fixed.writeToParcel(parcel, 0)
                // Rewinds to the start; without it createFromParcel would begin reading at the end
                // of what was just written.
                parcel.setDataPosition(0)
                return fixMediaDescription(createFromParcelObj.createFromParcel(parcel) as Parcelable?) as Parcelable?
            } finally {
                // Runs even when writing or reading throws, so every obtained parcel goes back to
                // the pool.
                parcel.recycle()
            }
        }

        @JvmStatic
        fun copyParcelableList(list: List<Parcelable?>?, creator: Parcelable.Creator<*>): ArrayList<Parcelable?>? {
            if (list == null) return null
            val copy = ArrayList<Parcelable?>()
            for (i in list.indices) {
                copy.add(copyParcelable(list[i], creator))
            }
            return copy
        }

        @JvmStatic
        fun dropFtsSyncTriggers(db: androidx.sqlite.db.SupportSQLiteDatabase) {
            // All trigger names are read into a list, and the cursor is closed by use, before any
            // DROP runs, so the schema is not changed while the sqlite_master query is still open.
            val triggers = buildList {
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
                    while (it.moveToNext()) {
                        add(it.getString(0))
                    }
                }
            }
            for (triggerName in triggers) {
                // Only triggers with this prefix are dropped; any other trigger in the database is
                // left alone.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        @JvmStatic
        fun intsEqual(i: Int, j: Int): Boolean {
            return i == j
        }

        @JvmStatic
        fun <T> retrofit2.Response<T>.logResponseSource(): T {
            val raw = this.raw()
            val body = this.body() as T
            if (raw.cacheResponse != null) {
                // Response is from cache
                timber.log.Timber.d("RESPONSE FROM CACHE")
                return body
            }
            if (raw.networkResponse != null) {
                // Response is fresh
                timber.log.Timber.d("RESPONSE FROM NETWORK")
            }
            return body
        }

        @JvmStatic
        fun jx.u0_2<*>.getOrderDirection(): SortDirection {
            val url = this.a.e.b as xu.a0_2
            var value: String? = null
            val queryNamesAndValues = url.g
            if (queryNamesAndValues != null) {
                // Query names and values alternate in the list
                for (index in 0 until queryNamesAndValues.size step 2) {
                    if ("_orderBy" == queryNamesAndValues[index]) {
                        value = queryNamesAndValues[index + 1] as String?
                        break
                    }
                }
            }

            return if (value != null) SortDirection.fromValue(value) as SortDirection else SortDirection.NO_DIRECTION
        }

        @JvmStatic
        fun TextView.setHtmlWithLinks(
            html: String,
            mentionWords: List<String>?,
            linkMessageClickedHandler: () -> LinkClickListener
        ) {
            val jSoupDocument = Jsoup.parse(html, "")
            // Both span lists come from the same parsed document before any change. A mention span
            // keeps its element but its inner HTML becomes its data-mention value, while a hashtag
            // span is replaced outright by a plain text node holding its data-hashtag value.
            val hashtagSpans = jSoupDocument.select("span").filter { it.hasAttr("data-hashtag") }
            val mentionSpans = jSoupDocument.select("span").filter { it.hasAttr("data-mention") }
            if (mentionSpans.isNotEmpty()) {
                for (mentionObj in mentionSpans) {
                    val mentionText = mentionObj.attr("data-mention")
                    mentionObj.html(mentionText)
                }
            }

            for (hashtagObj in hashtagSpans) {
                val hashtagText = hashtagObj.attr("data-hashtag")
                hashtagObj.replaceWith(TextNode(hashtagText))
            }

            // The handler factory is called once for each call of this method, and the listener it
            // returns is wrapped in a LinkClickCallback.
            val clickListener = linkMessageClickedHandler()
            ru.c_2.b(-2, this).a = LinkClickCallback(clickListener, 1)
            setOnTouchListener(LinkTouchListener(this, 2))

            // Flag 0 is HtmlCompat's legacy mode; the jsoup-rewritten HTML, not the original
            // string, is what gets displayed.
            text = HtmlCompat.fromHtml(jSoupDocument.html(), 0)

            if (mentionWords != null) {
                Linkify.addLinks(
                    this,
                    Pattern.compile("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)"),
                    "contact://",
                    SenderMentionFilter(mentionWords),
                    null
                )
            }
            ViewUtils.styleMentions(this, mentionWords)
            // Relies on the view's text being a Spannable at this point; the cast throws
            // otherwise.
            val spannable: Spannable = text as Spannable
            setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
            ViewUtils.styleLinks(spannable)
            // Assigns the styled spannable back so the view shows the spans that styleLinks added.
            text = spannable
        }

        @JvmStatic
        fun <T> retrofit2.Response<T>.isLastContentPage(): Boolean {
            if (this.isSuccessful) {
                val response = this.body()!! as ContentResponse
                if (response.last) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createLogReportFromFile(file: File): rh.c_2 {
            val frameworkJsonObj = rh.c_2()
            val name = file.name
            frameworkJsonObj.a = name
            frameworkJsonObj.b = when {
                name.startsWith("crash_log_") -> rh.a_2.CrashReport
                name.startsWith("shield_log_") -> rh.a_2.CrashShield
                name.startsWith("thread_check_log_") -> rh.a_2.ThreadCheck
                name.startsWith("analysis_log_") -> rh.a_2.Analysis
                name.startsWith("anr_log_") -> rh.a_2.AnrReport
                else -> rh.a_2.Unknown
            }
            val obj = bh.i_2.h(name)
            if (obj != null) {
                frameworkJsonObj.g = obj.optLong("timestamp", 0L)
                frameworkJsonObj.d = obj.optString("app_version", null)
                frameworkJsonObj.e = obj.optString("reason", null)
                frameworkJsonObj.f = obj.optString("callstack", null)
                frameworkJsonObj.c = obj.optJSONArray("feature_names")
            }
            return frameworkJsonObj
        }

        @JvmStatic
        fun fixMediaDescription(value: Any?): Any? {
            val sdkInt = u6.c0_2.a
            if (sdkInt >= 21 && sdkInt < 23) {
                if (value is MediaItem) {
                    val description = value.L
                    return MediaItem(
                        MediaDescriptionCompat(
                            description.e,
                            description.L,
                            description.M,
                            description.S,
                            description.X,
                            description.Y,
                            description.Z,
                            description.q0
                        ),
                        value.e
                    )
                }
                if (value is MediaDescriptionCompat) {
                    return MediaDescriptionCompat(
                        value.e,
                        value.L,
                        value.M,
                        value.S,
                        value.X,
                        value.Y,
                        value.Z,
                        value.q0
                    )
                }
            }
            return value
        }

        @JvmStatic
        fun <T> androidx.lifecycle.LiveData<T>.observeWithLifecycle(
            lifecycleOwner: androidx.lifecycle.LifecycleOwner,
            observer: androidx.lifecycle.Observer<T>
        ) {
            val observerWrapper = Ref.ObjectRef<SwitchingObserver>()
            val switchingObserver = SwitchingObserver(observer, this, observerWrapper, 1)
            observerWrapper.element = switchingObserver
            observe(lifecycleOwner, switchingObserver)
        }

        @JvmStatic
        fun <T> androidx.lifecycle.LiveData<T>.observeForever(observer: androidx.lifecycle.Observer<T>) {
            val observerWrapper = Ref.ObjectRef<SwitchingObserver>()
            observerWrapper.element = SwitchingObserver(observer, this, observerWrapper, 0)
            observeForever(observerWrapper.element)
        }

        @JvmStatic
        fun parsePsshAtom(bs: ByteArray): jj.k_2? {
            val buffer = u6.u_2(bs)
            if (buffer.c < 32) {
                return null
            }

            buffer.G(0)
            val bytesLeft = buffer.a()
            val atomSize = buffer.g()
            if (atomSize != bytesLeft) {
                u6.o_2.f("PsshAtomUtil", "Advertised atom size ($atomSize) does not match buffer size: $bytesLeft")
                return null
            }
            val atomType = buffer.g()
            // Compared against a fixed type constant; a mismatch is logged with the value found
            // and the parse stops.
            if (atomType != 1886614376) {
                v.c0_2.g("Atom type is not pssh: ", atomType, "PsshAtomUtil")
                return null
            }

            val atomVersion = x6.a_2.o(buffer.g())
            if (atomVersion > 1) {
                v.c0_2.g("Unsupported pssh version: ", atomVersion, "PsshAtomUtil")
                return null
            }

            // UUID(long, long) takes the most significant bits first, so the two reads must stay
            // in this order.
            val uuid = UUID(buffer.o(), buffer.o())
            var keyIds: Array<UUID>? = null
            if (atomVersion == 1) {
                // The array length comes from buffer.y(), and each element is built from two
                // buffer.o() values, the same way as the system UUID above.
                keyIds = Array(buffer.y()) {
                    UUID(buffer.o(), buffer.o())
                }
            }
            val dataSize = buffer.y()
            val remaining = buffer.a()
            // Trailing bytes after the data, or too few of them, both count as a mismatch and give
            // null.
            if (dataSize != remaining) {
                u6.o_2.f("PsshAtomUtil", "Atom data size ($dataSize) does not match the bytes left: $remaining")
                return null
            }
            val psshData = ByteArray(dataSize)
            buffer.e(psshData, 0, dataSize)
            val atom = jj.k_2()
            atom.b = uuid
            atom.a = atomVersion
            atom.c = psshData
            atom.d = keyIds
            return atom
        }

        @JvmStatic
        fun parsePsshData(uuid: UUID, bs: ByteArray): ByteArray? {
            val atom = parsePsshAtom(bs) ?: return null
            if (uuid != atom.b as UUID?) {
                u6.o_2.f("PsshAtomUtil", "UUID mismatch. Expected: " + uuid + ", got: " + (atom.b as UUID?) + ".")
                return null
            }
            return atom.c as ByteArray?
        }

        @JvmStatic
        fun queryCopyingCursor(db: androidx.room.RoomDatabase, sqLiteQuery: androidx.room.RoomSQLiteQuery, maybeCopy: Boolean): Cursor {
            val c = db.query(sqLiteQuery, null)
            if (!maybeCopy || c !is AbstractWindowedCursor) {
                return c
            }
            // The count is read before the window is inspected; for SQLite cursors, counting fills
            // the first window, so numRows then shows how many rows fit.
            val rowsInCursor = c.count
            // A cursor with no window is treated as if every row fits, so it is returned without
            // copying.
            val numRowsInWindow = if (c.hasWindow()) c.window.numRows else rowsInCursor
            if (numRowsInWindow >= rowsInCursor) {
                return c // ideal case; no need to copy
            }

            // The cursor has too many rows to fit in the CursorWindow. Copy the data to a new cursor
            // whose data is backed by a list instead of a window.
            return c.use {
                MatrixCursor(c.columnNames, c.count).apply {
                    while (c.moveToNext()) {
                        val row: Array<Any?> = arrayOfNulls(c.columnCount)
                        for (i in 0 until c.columnCount) {
                            // Each cell is read with the getter that matches its column type, so
                            // integers are stored as Long and floats as Double.
                            row[i] = when (c.getType(i)) {
                                Cursor.FIELD_TYPE_NULL -> null
                                Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
                                Cursor.FIELD_TYPE_FLOAT -> c.getDouble(i)
                                Cursor.FIELD_TYPE_STRING -> c.getString(i)
                                Cursor.FIELD_TYPE_BLOB -> c.getBlob(i)
                                else -> {
                                    // An unknown column type stops the copy; the source cursor is
                                    // still closed by use.
                                    throw IllegalStateException()
                                }
                            }
                        }
                        addRow(row)
                    }
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun loadPersistedEvents(): PersistedEvents {
            val context = ah.p_2.a()
            var events: PersistedEvents? = null
            var ois: ObjectInputStream? = null
            var input: java.io.FileInputStream? = null
            try {
                input = context.openFileInput(PERSISTED_EVENTS_FILENAME)
                ois = bh.f_2(BufferedInputStream(input))
                events = ois.readObject() as PersistedEvents
            } catch (e: FileNotFoundException) {
                // No persisted events file
            } catch (e: Exception) {
                Log.w("bh.g", "Got unexpected exception while reading events: ", e)
            } finally {
                ph.i0_2.d(ois)
                ph.i0_2.d(input)
                try {
                    // Deleting sits in its own try so a failure here is only logged and cannot
                    // replace the value being returned.
                    context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (e: Exception) {
                    Log.w("bh.g", "Got unexpected exception when removing events file: ", e)
                }
            }
            return events ?: PersistedEvents()
        }

        @JvmStatic
        fun savePersistedEvents(persistedEvents: PersistedEvents?) {
            val context = ah.p_2.a()
            var oos: ObjectOutputStream? = null

            try {
                oos = ObjectOutputStream(BufferedOutputStream(
                    context.openFileOutput(PERSISTED_EVENTS_FILENAME, 0)
                ))
                oos.writeObject(persistedEvents)
            } catch (e: Throwable) {
                Log.w("bh.g", "Got unexpected exception while persisting events: ", e)
                try { context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete() } catch (_: Exception) {}
            } finally {
                ph.i0_2.d(oos)
            }
        }

        /** Skips chunks until one with the given id is found and returns its header.  */
        @JvmStatic
        @Throws(ParserException::class)
        fun findWavChunk(type: Int, r: l7.r_2, data: u6.u_2): i7.j_2 {
            // If the first header already has the requested id, it is returned without skipping
            // anything.
            var chunkHeader = i7.j_2.a(r, data)
            while (chunkHeader.a != type) {
                v.c0_2.g(
                    "Ignoring unknown WAV chunk: ",
                    chunkHeader.a,
                    "WavHeaderReader"
                )
                // The skip covers 8 plus the header's b value, padded to even. Example: b = 7
                // gives 15, which rounds up to 16.
                var bytesToSkip = 8L + chunkHeader.b
                // Chunks with an odd size are followed by a padding byte
                if (bytesToSkip % 2L != 0L) {
                    bytesToSkip++
                }
                // r.l takes an Int, so a skip that would overflow Int throws a ParserException
                // instead of being truncated.
                if (bytesToSkip > Int.MAX_VALUE) {
                    throw ParserException.b(
                        "Chunk is too large (~2GB+) to skip; id: " + chunkHeader.a
                    )
                }
                r.l(bytesToSkip.toInt())
                chunkHeader = i7.j_2.a(r, data)
            }
            return chunkHeader
        }

        @JvmStatic
        @Composable
        fun EventsScreen(
            modifier: Modifier = Modifier,
            uiTranslations: EventUiTranslations,
            onBackPress: () -> Unit,
            imageLoader: () -> Unit,
            formatUrl: (String) -> String,
            onClick: (String) -> Unit,
            loadingDialog: LoadingDialog,
            eventsAllUiItems: y8.e_2,
            eventsInvitedUiItems: y8.e_2,
            eventsAttendingUiItems: y8.e_2,
            viewModel: EventListViewModel
        ) {
            val selectedTab = remember { mutableIntStateOf(0) }
            val tabs = listOf(
                uiTranslations.allTab,
                uiTranslations.invitedTab,
                uiTranslations.attendingTab
            )

            Column(
                modifier = modifier.fillMaxWidth().background(colorResource(R.color.white))
            ) {
                TopBar(modifier, uiTranslations.screenTitle, onBackPress = { onBackPress() })
                TabRow(
                    selectedTabIndex = selectedTab.intValue,
                    modifier = Modifier,
                    backgroundColor = Color.White,
                    contentColor = colorResource(R.color.action_color)
                ) {
                    // Test tags are built from the translated tab text, so they change with the
                    // language.
                    tabs.forEachIndexed { index, text ->
                        Tab(
                            selected = selectedTab.intValue == index,
                            onClick = { selectedTab.intValue = index },
                            modifier = Modifier
                                .padding(0.dp)
                                .testTag("calendarScreenView.$text"),
                            text = { Text(text = text, style = AppTextStyles.sectionHeader) })
                    }
                }
                // Only indices 0 to 2 can be selected, so the else branch never renders anything.
                when (selectedTab.intValue) {
                    0 -> {
                        EventsSection(
                            eventsUiItems = eventsAllUiItems,
                            imageLoader = imageLoader,
                            formatUrl = formatUrl,
                            uiTranslations = uiTranslations,
                            modifier = modifier,
                            onClick = onClick,
                            loadingDialog = loadingDialog,
                            viewModel = viewModel,
                            emptyMessage = uiTranslations.emptyAll
                        )
                    }

                    1 -> {
                        EventsSection(
                            eventsUiItems = eventsInvitedUiItems,
                            imageLoader = imageLoader,
                            formatUrl = formatUrl,
                            uiTranslations = uiTranslations,
                            modifier = modifier,
                            onClick = onClick,
                            loadingDialog = loadingDialog,
                            viewModel = viewModel,
                            emptyMessage = uiTranslations.emptyInvited
                        )
                    }

                    2 -> {
                        EventsSection(
                            eventsUiItems = eventsAttendingUiItems,
                            imageLoader = imageLoader,
                            formatUrl = formatUrl,
                            uiTranslations = uiTranslations,
                            modifier = modifier,
                            onClick = onClick,
                            loadingDialog = loadingDialog,
                            viewModel = viewModel,
                            emptyMessage = uiTranslations.emptyAttending
                        )
                    }

                    else -> {}
                }
            }
        }

        @JvmStatic
        @Composable
        fun EventsSection(
            eventsUiItems: y8.e_2,
            imageLoader: () -> Unit,
            formatUrl: (String) -> String,
            uiTranslations: EventUiTranslations,
            modifier: Modifier,
            onClick: (String) -> Unit,
            loadingDialog: LoadingDialog,
            viewModel: EventListViewModel,
            emptyMessage: String
        ) {
            val refreshState = (eventsUiItems.d.value as x8.c0_2).a
            if (refreshState == x8.s1_2.b) {
                loadingDialog.show()
            } else if (refreshState !is x8.r1_2) {
                loadingDialog.dismiss()
                if ((eventsUiItems.c.value as x8.g1_2).size > 0) {
                    // This state lives only while the non-empty branch is in composition; it
                    // restarts at false after the list empties and fills again.
                    val isRefreshing = remember { mutableStateOf(false) }
                    // A pull triggers viewModel.refresh(); the callback's two arguments are
                    // ignored.
                    PullRefreshContainer(viewModel, isRefreshing.value, { _, _ -> viewModel.refresh() }) {
                        EventsListContainer(
                            items = eventsUiItems,
                            viewModel = viewModel,
                            imageLoader = imageLoader,
                            formatUrl = formatUrl,
                            uiTranslations = uiTranslations,
                            onClick = onClick,
                            modifier = modifier,
                            isRefreshing = isRefreshing
                        )
                    }
                } else {
                    EmptyListContent(
                        emptyListText = emptyMessage
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun HomeSectionHeader(
                viewAll: String, name: String, showViewAll: Boolean, onSeeAllClicked: () -> Unit
        ) {
            // SpaceBetween keeps the title at the start and the view-all text at the end of the
            // row.
            Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                        text = name,
                        modifier = Modifier.testTag("homeSectionHeadingView.$name"),
                        style = AppTextStyles.heading.copy(color = colorResource(R.color.home_section_header))
                )
                // The view-all text, and its click handler, exist only when showViewAll is true.
                if (showViewAll) {
                    Text(
                            text = viewAll,
                            modifier = Modifier.clickable {
                                onSeeAllClicked()
                            },
                            style = AppTextStyles.heading.copy(
                                color = colorResource(R.color.action_color),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 16.sp
                            )
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        private fun ProvideViewModelContent(
                viewModel: u8.i_2,
                host: SaveableStateHolder,
                loadingContent: @Composable () -> Unit
        ) {
            CompositionLocalProvider(
                    LocalViewModelStoreOwner provides viewModel,
                    LocalLifecycleOwner provides viewModel,
                    LocalSavedStateRegistryOwner provides viewModel
            ) {
                ViewModelHost(host, loadingContent)
            }
        }

        @JvmStatic
        @Composable
        private fun ViewModelHost(
                holder: SaveableStateHolder,
                content: @Composable () -> Unit
        ) {
            val concreteViewModel = viewModel<v8.a_2>()
            concreteViewModel.M = WeakReference(holder)
            holder.SaveableStateProvider(concreteViewModel.L, content)
        }

        @JvmStatic
        @Composable
        fun EmptyListContent(emptyListText: String) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_event_grey),
                    contentDescription = emptyListText,
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = emptyListText,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body.copy(color = colorResource(R.color.n200))
                )
            }
        }

        @JvmStatic
        @Composable
        fun SectionHeaderText(headerText: String) {
            Text(
                text = headerText,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                style = AppTextStyles.sectionHeader.copy(color = colorResource(R.color.text_color_black))
            )
        }

        @JvmStatic
        @Composable
        fun SearchBar(
            modifier: Modifier,
            focusRequester: FocusRequester,
            title: String,
            isSearchVisible: Boolean,
            searchTerm: String,
            searchHint: String = "",
            setSearchTerm: (String) -> Unit,
            searchIconOnclick: () -> Unit = {},
            menuIconOnClick: () -> Unit = {},
            leadingIconOnClick: () -> Unit = {}
        ) {
            val focusManager = LocalFocusManager.current
            TopAppBar(
                title = {
                    if (isSearchVisible) {
                        TextField(
                            value = searchTerm,
                            onValueChange = setSearchTerm,
                            modifier = modifier.focusRequester(focusRequester),
                            placeholder = { Text(text = searchHint) }
                        )
                    } else {
                        Text(
                            text = title,
                            color = Color.Black,
                            style = AppTextStyles.heading,
                            modifier = Modifier.testTag("calendarScreenView.$title")
                        )
                    }
                },
                modifier = modifier,
                navigationIcon = {
                    IconButton(onClick = leadingIconOnClick) {
                        Icon(
                            painter = painterResource(R.drawable.back_btn),
                            contentDescription = "Back",
                            modifier = Modifier.size(30.dp),
                            tint = Color.Black
                        )
                    }
                },
                actions = {
                    IconButton(onClick = searchIconOnclick) {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "Search",
                            modifier = Modifier.size(34.dp),
                            tint = Color.Black
                        )
                    }
                },
                backgroundColor = colorResource(R.color.white),
                elevation = 0.dp
            )
        }

        @JvmStatic
        fun fillRuns(outBooleans: BooleanArray, firstOffset: Int, runLengths: IntArray, firstValue: Boolean): Int {
            var index = firstOffset
            var value = firstValue
            var totalChars = 0
            for (runLength in runLengths) {
                for (j in 0 until runLength) {
                    outBooleans[index++] = value
                }
                totalChars += runLength
                value = !value
            }
            return totalChars
        }

        @JvmStatic
        suspend fun androidx.lifecycle.Lifecycle.awaitStarted() {
            if (currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                return // early exit when already in sufficient state
            }

            var observer: androidx.lifecycle.LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    observer = ResumeOnStartObserver(continuation)
                    addObserver(observer!!)
                }
            } finally {
                val observerToRemove = observer
                if (observerToRemove != null) {
                    removeObserver(observerToRemove)
                }
            }
        }

        @JvmStatic
        fun createAnrReport(msg: String?, stackTrace: String?): rh.c_2 {
            val frameworkJsonObj = rh.c_2()
            frameworkJsonObj.b = rh.a_2.AnrReport
            val context: Context = ah.p_2.a()
            val packageName: String = context.packageName
            try {
                val packageInfo: PackageInfo? =
                    context.packageManager.getPackageInfo(packageName, 0)
                var appVersion: String? = null
                if (packageInfo != null) {
                    appVersion = packageInfo.versionName
                }
                frameworkJsonObj.d = appVersion
            } catch (e: PackageManager.NameNotFoundException) {
                frameworkJsonObj.d = null
            }

            frameworkJsonObj.e = msg
            frameworkJsonObj.f = stackTrace
            val timestamp: Long = System.currentTimeMillis() / 1000
            frameworkJsonObj.g = timestamp

            frameworkJsonObj.a = StringBuffer()
                .append("anr_log_")
                .append(timestamp.toString())
                .append(".json")
                .toString()
            return frameworkJsonObj
        }

        @JvmStatic
        fun createCrashReport(throwable: Throwable?, t: rh.a_2): rh.c_2 {
            val frameworkJsonObj = rh.c_2()
            frameworkJsonObj.b = t
            val context: Context = ah.p_2.a()
            val packageName: String = context.packageName
            try {
                val packageInfo: PackageInfo? =
                    context.packageManager.getPackageInfo(packageName, 0)
                var appVersion: String? = null
                if (packageInfo != null) {
                    appVersion = packageInfo.versionName
                }
                frameworkJsonObj.d = appVersion
            } catch (ex: PackageManager.NameNotFoundException) {
                frameworkJsonObj.d = null
            }
            var stacktrace: String? = null
            frameworkJsonObj.e =
                if (throwable == null) null else if (throwable.cause == null) throwable.toString() else throwable.cause.toString()
            if (throwable != null) {
                val jsonElement = JSONArray()
                var currentException: Throwable? = throwable
                var previous: Throwable? = null
                // Stops at the end of the chain or when an exception is its own cause; the
                // comparison checks only the exception just before, not the whole chain.
                while (currentException != null && currentException !== previous) {
                    for (element in currentException.stackTrace) {
                        jsonElement.put(element.toString())
                    }
                    previous = currentException
                    currentException = currentException.cause
                }
                stacktrace = jsonElement.toString()
            }

            frameworkJsonObj.f = stacktrace
            val timestamp: Long = System.currentTimeMillis() / 1000
            frameworkJsonObj.g = timestamp

            // These prefixes match the ones createLogReportFromFile checks, so a saved report maps
            // back to the same kind; any other kind gets "Unknown", which maps back to Unknown.
            val logPrefix = when (t) {
                rh.a_2.Analysis -> "analysis_log_"
                rh.a_2.AnrReport -> "anr_log_"
                rh.a_2.CrashReport -> "crash_log_"
                rh.a_2.CrashShield -> "shield_log_"
                rh.a_2.ThreadCheck -> "thread_check_log_"
                else -> "Unknown"
            }
            frameworkJsonObj.a = StringBuffer()
                .append(logPrefix)
                .append(timestamp.toString())
                .append(".json")
                .toString()
            return frameworkJsonObj
        }

        @JvmStatic
        fun RecyclerView.canScrollUp(): Boolean {
            return canScrollVertically(-1)
        }

        /** Returns whether the extractor input is a WAV stream.  */
        @JvmStatic
        fun isWavStream(r: l7.r_2): Boolean {
            // The 8-byte buffer is reused for both header reads.
            val data = u6.u_2(
                /* limit= */8
            )
            val riffHeader = i7.j_2.a(r, data)
            // Accepts either of two fixed header ids; anything else means the stream is rejected
            // without logging.
            if (riffHeader.a != 0x52494646 && riffHeader.a != 0x52463634) {
                return false
            }
            // Reads the next four bytes into the buffer's backing array and rewinds it before
            // reading the id; without the rewind, g would start after those bytes.
            r.o(data.a, 0, 4)
            data.G(0)
            val wavHeaderId: Int = data.g()
            if (wavHeaderId != 0x57415645) {
                u6.o_2.c("WavHeaderReader", "Unsupported form type: $wavHeaderId")
                return false
            }
            return true
        }
    }

    /**
     * Each element is one module of the output: true entries become filled columns in i, and the
     * array length sets the pattern width.
     */
    abstract fun encodeContents(s: String): BooleanArray

    abstract fun swapCallbacks(future: rl.l_2): rl.c_2

    abstract fun swapNodes(future: rl.l_2): rl.k_2

    /**
     * Default margin for i, used unless the hints map has a MARGIN entry.
     */
    open fun getMargin(): Int {
        return 10
    }

    fun iterableHandler(): jx.e0_2 = jx.e0_2(this, 0)

    fun arrayHandler(): jx.e0_2 = jx.e0_2(this, 1)

    abstract fun linkWaiters(waiter: m4.g_2, next: m4.g_2?)

    abstract fun linkNodes(node: rl.k_2, next: rl.k_2?)

    abstract fun bindWaiterThread(waiter: m4.g_2, thread: Thread?)

    abstract fun bindNodeThread(node: rl.k_2, thread: Thread?)

    override fun i(
        contents: String,
        format: Int,
        width: Int,
        height: Int,
        map: Map<`in`.a_2, *>?
    ): kn.b_2 {
        // Both checks run before encoding, so an empty input or a negative size fails with
        // IllegalArgumentException and nothing is drawn.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        require(
            !(width < 0 || height < 0)
        ) { "Negative size is not allowed. Input: ${width}x$height" }

        var defaultMargin = getMargin()
        if (map != null && map.containsKey(`in`.a_2.MARGIN)) {
            // The hint is parsed from its toString form, so an Int or a numeric string both work;
            // anything non-numeric throws NumberFormatException.
            defaultMargin = Integer.parseInt(map[`in`.a_2.MARGIN]!!.toString())
        }

        val code = encodeContents(contents)

        val inputWidth = code.size
        val inputcodeWidth = inputWidth + defaultMargin
        // The width is at least the pattern plus the margin, and the height at least 1. Example:
        // 20 modules, margin 10 and width 100 give a width of 100, a scale of 3 and a left offset
        // of 20; width 0 gives 30, 1 and 5.
        val qrWidth = inputcodeWidth.coerceAtLeast(width)
        val qrHeight = height.coerceAtLeast(1)
        val multiple: Int = qrWidth / inputcodeWidth
        var leftPadding: Int = (qrWidth - inputWidth * multiple) / 2

        val result = kn.b_2(qrWidth, qrHeight)

        for (inputX in 0 until inputWidth) {
            if (code[inputX]) {
                result.c(
                    leftPadding, 0, multiple,
                    qrHeight
                )
            }
            // The offset advances for every module, so false entries leave blank columns of the
            // same width.
            leftPadding += multiple
        }

        return result
    }

    abstract fun applyValue(builder: jx.r0_2, value: Any?)

    abstract fun compareAndSetListener(future: m4.h_2, expected: m4.d_2?, update: m4.d_2?): Boolean

    abstract fun compareAndSetCallback(future: rl.l_2, expected: rl.c_2?, update: rl.c_2?): Boolean

    abstract fun compareAndSetValue(future: m4.h_2, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetResult(future: rl.l_2, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(future: m4.h_2, expected: m4.g_2?, update: m4.g_2?): Boolean

    abstract fun compareAndSetNode(future: rl.l_2, expected: rl.k_2?, update: rl.k_2?): Boolean
}
