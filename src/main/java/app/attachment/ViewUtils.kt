package app.attachment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.dialog.DialogConfig
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ag.Contact
import autocomplete.AutocompletePopup
import autocomplete.AutocompleteTextWatcher
import bd.AlertDialogData
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.views.EditTextWithCommitContent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.AppLogger
import org.joda.time.format.DateTimeFormat
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import app.attachment.dpToPx as toPx
import mention.MentionPresenter
import links.LinkClickListener
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/** Date formatter for "MM-dd" format */
private val monthDayFormat = DateTimeFormat.forPattern("MM-dd")

/** Date formatter for known ISO format */
private val isoDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")

/** Locale-aware date formatters derived from the locale's long date style */
private val localeFormats = run {
    val longPattern = DateTimeFormat.patternForStyle("L-", Locale.getDefault())
    // Drops every year letter, then trims leftover separators from both ends, e.g. "MMMM d, yyyy"
    // becomes "MMMM d" after trimming ", ".
    val compactPattern = longPattern.replace("y", "").replace("Y", "").trim(' ', '/', '-', '.', ',')
    DateTimeFormat.forPattern(longPattern) to DateTimeFormat.forPattern(compactPattern)
}

/** Locale-specific date formatter including the year */
private val localizedDateFormat = localeFormats.first

/** Locale-specific date formatter without the year */
private val compactDateFormat = localeFormats.second

/**
 * Formats a date string (which MUST be in ISO or partial ISO format) using [localizedDateFormat], [compactDateFormat] and [monthDayFormat]
 */
fun formatDateString(str: String): String {
    if (str.isEmpty()) {
        return ""
    }

    val now = Calendar.getInstance()

    return try {
        // A bare month-day string such as "03-15" counts as partial; months must be 01-12 and days
        // 01-31.
        val partial = str.matches(Regex("""^(0[1-9]|1[0-2])-(0[1-9]|1\d|2\d|3[01])$"""))
        val format = if (partial) {
            monthDayFormat
        } else {
            isoDateFormat
        }
        // The output format follows the input, so a partial date is shown without a year.
        val localFormat = if (partial) {
            compactDateFormat
        } else {
            localizedDateFormat
        }

        val date = format.parseDateTime(str).toDate()
        now.time = date

        // Prints from epoch milliseconds; the Calendar only carries the parsed instant.
        localFormat.print(now.time.time)
    } catch (exception: Exception) {
        AppLogger.error("Invalid date format")
        ""
    }
}

/**
 * Gets the highest item animation duration defined in [this] [RecyclerView]'s item animator.
 * Uses 0 milliseconds when there is no item animator (i.e. no animations active).
 */
fun RecyclerView.getItemAnimationDuration(): Long {
    // The longest of the four durations; 0 when there is no animator.
    return itemAnimator?.let {
        listOf(it.addDuration, it.changeDuration, it.moveDuration, it.removeDuration).maxOrNull() ?: 250L
    } ?: 0L
}

fun TextView.setLeadingIcon(
    @DrawableRes iconRes: Int,
    @DimenRes sizeRes: Int
) {
    val icon =
        ContextCompat.getDrawable(context, iconRes)
    val size =
        resources.getDimensionPixelSize(sizeRes)
    icon?.setBounds(
        0,
        0,
        size,
        size
    )

    setCompoundDrawables(icon, null, null, null)
}

val TextView.regularTypeface: Typeface
    get() {
        return resources.getFont(R.font.regular)
    }

/**
 * Shows a MaterialAlertDialog display with specified values
 */
fun AlertDialogData.showAlertDialog(context: Context) {
    val dialog = MaterialAlertDialogBuilder(
        context,
        R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying
    )
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(buttonText) { _, _ ->
        }

    dialog.show()
}

fun View.setVisibleIfNotEmpty(text: String?) {
    this.setVisibleIf(!text.isNullOrEmpty())
}

fun View.setVisibleIf(boolean: Boolean) {
    visibility = if (boolean) View.VISIBLE else View.GONE
}


/**
 * Sets horizontal margins (in dp) on this layout, which must sit inside a [FrameLayout].
 */
fun ConstraintLayout.setHorizontalMargins(leftDp: Int, rightDp: Int) {
    // Throws ClassCastException when the parent's params are not FrameLayout params.
    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
        setMargins(leftDp.toPx(), 0.toPx(), rightDp.toPx(), 0.toPx())
    }
}

fun View.setLinearMargins(leftDp: Int, rightDp: Int) {
    // Replaces the existing params entirely: width becomes MATCH_PARENT, height WRAP_CONTENT, and
    // earlier margins are lost.
    layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(leftDp.toPx(), 0.toPx(), rightDp.toPx(), 0.toPx())
    }
}

fun View.setHiddenIf(boolean: Boolean) {
    visibility = if (boolean) View.GONE else View.VISIBLE
}

/**
 * Immediately hides the keyboard shown using [showKeyboard].
 */
fun View.hideKeyboard() {
    val inputService =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputService.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Helper function to set the first occurrence of [target] in this [SpannableString] with [apply] lambda.
 */
inline fun SpannableString.setSpanOnFirstMatch(target: String, apply: Range<Any>.() -> Unit) {
    val span = Range<Any>().apply(apply)
    // The target must occur in the text; otherwise startIndex is -1 and setSpan rejects the range.
    val startIndex = indexOf(target, startIndex = 0, ignoreCase = false)
    val endIndex = startIndex + target.length

    setSpan(span.what, startIndex, endIndex, span.flags)
}

fun View.setClickListenerSafe(listener: View.OnClickListener?) {
    setOnClickListener(SafeClickListener(listener))
}

/**
 * Null is treated as false.
 */
fun visibilityFromBoolean(boolean: Boolean?) = if (boolean == true) {
    View.VISIBLE
} else {
    View.GONE
}

/**
 * Null counts as not an image; the prefix check is case-sensitive.
 */
fun isImageMimeType(mimeType: String?) = mimeType?.startsWith("image/") ?: false

/**
 * Sets up an [EditTextWithCommitContent] to display mention autocomplete suggestions in a popup
 */
fun EditTextWithCommitContent.setupAutocomplete(
    presenter: MentionPresenter,
    onPopupShown: () -> Unit
) {
    val suggestionCallbacks = SuggestionCallbacks(onPopupShown)
    val mentionPolicy = MentionAutocompletePolicy()
    val background = ColorDrawable(Color.WHITE)
    if (this == null) {
        throw RuntimeException("Autocomplete needs a source!")
    }
    if (presenter == null) {
        throw RuntimeException("Autocomplete needs a presenter!")
    }
    val autocompleteWatcher = AutocompleteTextWatcher().apply {
        lastQuery = "null"
        policy = mentionPolicy
        this.presenter = presenter
        callback = suggestionCallbacks
        editText = this@setupAutocomplete
        popup = AutocompletePopup(this@setupAutocomplete.context).apply {
            anchor = this@setupAutocomplete
            gravity = Gravity.START
            popupWindow.apply {
                // A non-focusable popup leaves input focus and the keyboard with the edit text.
                isFocusable = false
                setBackgroundDrawable(background)

                // 6dp converted to pixels for the current display.
                elevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    this@setupAutocomplete.context.resources.displayMetrics
                )
            }
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT

            maxWidth = Int.MAX_VALUE
            maxHeight = Int.MAX_VALUE
        }
    }

    // Tells the watcher whenever the popup closes, including outside touches.
    autocompleteWatcher.popup.popupWindow.setOnDismissListener {
        autocompleteWatcher.onPopupDismissed()
    }

    // Attach the watcher as a span over the whole text
    text?.setSpan(autocompleteWatcher, 0, length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    // The watcher is both a span over the text and a change listener; inclusive bounds let the
    // span grow as text is typed at either end.
    addTextChangedListener(autocompleteWatcher)

    // Forwards selection changes so suggestions follow the cursor.
    presenter.onSelection = { spanned, spansStart, spansEnd, selectionStart, selectionEnd ->
        autocompleteWatcher.selectionChanged(
            spanned,
            spansStart,
            spansEnd,
            selectionStart,
            selectionEnd
        )
    }
}


fun Menu.addSearchItem(init: MenuItem.() -> Unit): MenuItem {
    // A new id per call keeps repeatedly added items distinct.
    val menuItemId = View.generateViewId()
    return MenuItemFactory.add(
        this,
        menuItemId,
        R.string.shared_search
    ) { init() }
}

fun Menu.addSearchItemWithContext(
    context: Context,
    init: SearchView.() -> Unit
): MenuItem {
    val menuItemId = View.generateViewId()
    return MenuItemFactory.add(
        this,
        menuItemId,
        R.string.shared_search
    ) { actionView = SearchView(context).apply(init) }
}


/**
 * Opens the keyboard and focuses this [View].
 */
fun View.showKeyboard() {
    requestFocus()
    val inputService =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputService.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Runs [block] on this [RecyclerView] after a delay of [delay] milliseconds.
 */
fun RecyclerView.runDelayed(delay: Long, block: RecyclerView.() -> Unit) {
    postDelayed({ block() }, delay)
}

fun RecyclerView.runAfterAnimations(block: RecyclerView.() -> Unit) {
    // Waits a quarter of the longest item animation, e.g. 250ms gives 62ms after integer division.
    postDelayed({ block() }, getItemAnimationDuration() / 4)
}

fun TextView.setupMentionText(
    contacts: List<Contact>?,
    linkClickListener: LinkClickListener?,
    defaultWebViewParent: View?
) {
    val detector = BetterLinkMovementMethod.linkify(3, this)
    detector.setOnLinkClickListener { textView, url ->
        linkClickListener?.onLinkClick(url) != null
    }

    setOnTouchListener(LinkTouchListener(detector, this, defaultWebViewParent))

    if (contacts != null) {
        // Matches "@" followed by at least two hyphen-joined parts, not preceded by a letter,
        // digit or hyphen; "@ab-cd" links, "x@ab-cd" and "@abcd" do not.
        Linkify.addLinks(
            this,
            Pattern.compile("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)"),
            "contact://",
            SenderMentionFilter(contacts),
            null
        )
    }

    // Set mention link
    this.replaceMentionSpans(contacts)

    // Replace URLSpans that underline
    val text = SpannableString.valueOf(this.text)
    text.replaceUrlSpans()
    // Reassigned so the view shows the replaced spans.
    this.text = text
}

fun Spannable.replaceUrlSpans() {
    // replacing URLSpans to disable underlining
    val urlSpans = getSpans(0, length, URLSpan::class.java)
    urlSpans.forEach { urlSpan ->
        val start = this.getSpanStart(urlSpan)
        val end = this.getSpanEnd(urlSpan)
        this.removeSpan(urlSpan)
        this.setSpan(NoUnderlineUrlSpan(urlSpan.url), start, end, 0)
    }
}

fun TextView.replaceMentionSpans(contacts: List<Contact>?) {
    if (contacts != null) {
        val input = this.text
        val spanBuilder = SpannableStringBuilder(input)
        // Replaces from the last match backwards, so earlier match ranges stay valid when a
        // replacement has a different length.
        Regex("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)").findAll(spanBuilder).toList().reversed().forEach {
            val range = it.range
            // range.last is inclusive, so "@ab-cd" at 0..5 yields the handle "ab-cd" without the
            // "@".
            val match = spanBuilder.substring(range.first + 1, range.last + 1)
            val entry = contacts.find { contact ->
                contact.handle == match
            }
            // Handles with no matching contact keep their original text.
            if (entry != null) {
                spanBuilder.replace(range.first, range.last + 1, entry.mention)
            }
        }
        // Re-apply all clickable spans as exclusive spans
        spanBuilder.getSpans(0, spanBuilder.length, ClickableSpan::class.java).forEach {
            val start = spanBuilder.getSpanStart(it)
            val end = spanBuilder.getSpanEnd(it)
            spanBuilder.removeSpan(it)
            // Exclusive bounds keep text typed at a link's edges from joining the link.
            spanBuilder.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.text = spanBuilder
    }
}

fun MaterialToolbar.disableToolbarScrolling() {
    if (layoutParams is AppBarLayout.LayoutParams) {
        val layoutParams = layoutParams as AppBarLayout.LayoutParams
        // Scroll flags of 0 keep the toolbar pinned; only applies inside an AppBarLayout.
        layoutParams.scrollFlags = 0
    }
}
/** Strips a 'quoted reply' from a message. */
fun stripQuotedReply(text: String): String {
    // trimIndent removes common indentation and blank first and last lines.
    val trimmedText = text.trimIndent()
    if (trimmedText.startsWith(">")) {
        // Probably a quote reply. Split the message into potential 'quoted' part and the actual text
        val parts = trimmedText.split("\n\n", limit = 2)
        if (parts.size == 2 && parts[0].startsWith(">")) {
            // Looks like a quote reply, only take the 2nd part
            return parts[1].trim()
        }
    }
    // Unrecognised input comes back untouched, not trimmed.
    return text
}

/** Quickly fade the view back in. */
fun View.fadeIn() = fadeInWithDuration(400L)

/** Fade the view back in with a duration. */
fun View.fadeInWithDuration(duration: Long) {
    animation?.cancel()
    clearAnimation()
    // Already fully shown: nothing to animate once earlier animations are cancelled.
    if (visibility == View.VISIBLE && alpha == 1f) return
    // Starts from transparent so the fade is visible even if the view was hidden.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    alpha = 1f
                }
            }
        )
}

fun View.fadeOut(duration: Long = 400L, visibility: Int = View.INVISIBLE) {
    animation?.cancel()
    clearAnimation()
    // The parameter shadows the property; this compares the current visibility with the requested
    // one.
    if (this@fadeOut.visibility == visibility) return

    alpha = 1f
    // Stays visible during the fade and takes the requested visibility only at the end; the
    // default INVISIBLE keeps the layout space.
    this@fadeOut.visibility = View.VISIBLE

    animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@fadeOut.visibility = visibility
                }
            }
        )
}



/**
 * Mutates a drawable, then tints it with the given color resource.
 */
fun tintDrawable(colorRes: Int, context: Context, mutableDrawable: Drawable) {
    val tintColor = ContextCompat.getColor(context, colorRes)
    mutableDrawable.mutate()
    mutableDrawable.setTint(tintColor)
}

/**
 * Tints this [ImageButton] with the given color resource.
 */
fun ImageButton.tintImageButton(colorRes: Int, context: Context) {
    val tintColor = ContextCompat.getColor(context, colorRes)
    this.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY)
}

/**
 * Extension function on an app or activity [Context] to easily copy text into the clipboard.
 *
 * @param text The text to copy
 */
fun Context.copyToClipboard(text: String) {
    val service =
        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(
        getString(R.string.shared_copy_to_clipboard_format_label, getString(R.string.app_name)),
        text
    )

    service.setPrimaryClip(clip)
}

/**
 * Converts this dp value to pixels using the system display density.
 */
fun Int.dpToPx(): Int {
    // Uses system density and truncates, e.g. 10dp at density 2.75 gives 27px.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

inline val View.borderlessSelectableBackgroundId: Int
    get() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )
        return outValue.resourceId
    }

/**
 * Makes [this] [EditText] read-only and shows a date picker when it is clicked.
 */
fun EditText.setReadOnlyWithPicker(maxDate: Boolean) {
    val outValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        outValue,
        true
    )
    foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    isLongClickable = false
    // Not focusable, so clicks open the picker and no keyboard appears.
    isFocusable = false
    inputType = InputType.TYPE_CLASS_DATETIME

    // Handle onClick events on the text view
    setOnClickListener(
        DatePickerOnClickListener(
            this,
            maxDate
        )
    )
}

inline fun Group.setOnClickListenerForAll(clickListener: View.OnClickListener) {
    // Ids with no matching view under the root view are skipped.
    for (id in referencedIds) rootView.findViewById<View>(id)?.setOnClickListener(clickListener)
}

/**
 * Use a safe data directory suffix for using multiple processes, see docs of [WebView.setDataDirectorySuffix].
 */
@RequiresApi(Build.VERSION_CODES.P)
fun WebView.applyWebViewDataDirectory() {
    // Runtime check kept alongside the annotation for callers on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processName: String? = activityManager.runningAppProcesses.find {
                it.pid == Process.myPid()
            }?.processName

            if (processName != null) {
                // Apply a data suffix only in case we are actually in an auxillary process for the webview (like ":webview")
                if (context.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (exception: Exception) {
            // Failures are only logged; the WebView keeps the default directory.
            AppLogger.warn("Unable to set data directory for webview")
        }
    }
}

/**
 * Formats a duration of milliseconds to a (min):(seconds) "00:00" form.
 *
 * @receiver The value (in milliseconds) that should be formatted
 *
 * @return A [String] with the format "00:00" indicating the given's minutes and seconds.
 */
fun Int.formatDuration(): String {
    val stringBuilder = StringBuffer()
    // The idea is simple: first, get the leftovers from hours, then minutes and last seconds
    val millisecondsLeft = this % 3600000
    val minutes = millisecondsLeft / 60000
    val secondsLeft = (millisecondsLeft % 60000) / 1000
    stringBuilder.apply {
        append("${String.format("%02d", minutes)}:")
        append("${String.format("%02d", secondsLeft)}")
    }

    return stringBuilder.toString()
}

/**
 * The view helpers above as static members, for the Java callers and the callers that name the
 * helper object.
 */
object ViewUtils {

    /** Locale long date format, used by the date picker fields. */
    @JvmField
    val dateFormat: org.joda.time.format.DateTimeFormatter = localizedDateFormat

    /** Locale long date format without the year. */
    @JvmField
    val shortDateFormat: org.joda.time.format.DateTimeFormatter = compactDateFormat

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** Sets the span that [options] picks on the first occurrence of [target] in [text]. */
    @JvmStatic
    fun setClickableSpan(text: SpannableString, target: String, options: (Range<Any>) -> Any?) =
        text.setSpanOnFirstMatch(target) { options(this) }

    @JvmStatic
    fun formatDuration(milliseconds: Int): String = milliseconds.formatDuration()

    @JvmStatic
    fun tintDrawable(colorRes: Int, context: Context, mutableDrawable: Drawable) = app.attachment.tintDrawable(colorRes, context, mutableDrawable)

    @JvmStatic
    fun tintView(button: ImageButton, colorRes: Int, context: Context) = button.tintImageButton(colorRes, context)

    /** Resource id of the theme's selectable item background for [view]. */
    @JvmStatic
    fun selectableBackground(view: View): Int {
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        return outValue.resourceId
    }

    @JvmStatic
    fun regularTypeface(textView: TextView): Typeface = textView.regularTypeface

    @JvmStatic
    fun typefaceFor(textView: TextView): Typeface = textView.regularTypeface

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = visibilityFromBoolean(visible)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisibleIf(visible)

    @JvmStatic
    fun showIf(view: View, visible: Boolean) = view.setVisibleIf(visible)

    @JvmStatic
    fun hideIf(view: View, hidden: Boolean) = view.setHiddenIf(hidden)

    /** Shows the dialog over the screen of context; its buttons only close it. */
    @JvmStatic
    fun showDialog(dialog: DialogConfig, context: Context) {
        val builder = MaterialAlertDialogBuilder(context)
            .setTitle(dialog.title)
            .setMessage(dialog.data)
            .setPositiveButton(dialog.positiveButton, null)
        if (dialog.negativeButton != 0) {
            builder.setNegativeButton(dialog.negativeButton, null)
        }
        builder.show()
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Hides [view] when [text] is null or blank. */
    @JvmStatic
    fun hideIfNullOrBlank(view: View, text: String?) = view.setHiddenIf(text.isNullOrBlank())

    /** Shows [text] in [textView], or hides the view when there is none. */
    @JvmStatic
    fun setTextOrHide(textView: TextView, text: String?) {
        textView.text = text
        textView.setVisibleIfNotEmpty(text)
    }

    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, view: View) = view.setClickListenerSafe(listener)

    @JvmStatic
    fun setStartDrawable(textView: TextView, @DrawableRes iconRes: Int, @DimenRes sizeRes: Int) =
        textView.setLeadingIcon(iconRes, sizeRes)

    @JvmStatic
    fun setLinkClickListener(textView: TextView, contacts: List<Contact>?, linkClickListener: LinkClickListener?, parent: View?) =
        textView.setupMentionText(contacts, linkClickListener, parent)

    @JvmStatic
    fun styleLinks(spannable: Spannable) = spannable.replaceUrlSpans()

    /** The text of a message as shown in a reply preview, without a quoted reply. */
    @JvmStatic
    fun toPlainText(text: String): String = stripQuotedReply(text)

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    /** Offers contacts to mention while a name is typed after "@"; onPopupShown runs when the offer opens. */
    @JvmStatic
    fun setupMentions(editText: EditTextWithCommitContent, presenter: MentionPresenter, onPopupShown: () -> Unit) =
        editText.setupAutocomplete(presenter, onPopupShown)

    /** Runs [block] once [view] has been laid out. */
    @JvmStatic
    fun runAfterLayout(view: View, block: () -> Unit) {
        view.post { block() }
    }

    @JvmStatic
    fun runWhenLaidOut(view: View, action: (View) -> Unit) {
        view.post { action(view) }
    }
}
