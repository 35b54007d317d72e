package app.attachment

import android.text.NoCopySpan

/** Marks the mention query being typed ("@name") in a text field; copied text leaves it behind. */
class QuerySpan : NoCopySpan
