package app.widget

/** The styles of a callout widget, as its settings name them. */
const val ALERT_SUCCESS = "alert-success"
const val ALERT_INFO = "alert-info"
const val ALERT_WARNING = "alert-warning"
const val ALERT_ERROR = "alert-danger"
