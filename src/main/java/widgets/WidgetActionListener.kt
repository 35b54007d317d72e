package widgets

/**
 * The screen that carries out what the user does in an interactive widget: toggling one of its
 * options, or choosing one with an optional value. position is the widget's row in the list.
 */
interface WidgetActionListener {

    fun onWidgetToggle(position: Int, widgetId: String, optionId: String, uiCallBack: WidgetUiCallback, isChecked: Boolean)

    fun onWidgetClick(widgetId: String, optionId: String, value: String?, position: Int, uiCallBack: WidgetUiCallback)
}
