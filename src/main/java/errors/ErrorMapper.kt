package errors

import android.content.Context

import com.quaranix.bocconnect.engage.android.R

import java.io.IOException

/**
 * Turns a throwable into the message shown for it. Network failures get the unreachable-host text,
 * everything else the generic one.
 */
class ErrorMapper(private val context: Context) {

    fun messageRes(throwable: Throwable): Int = when (throwable) {
        is IOException -> R.string.shared_unknown_host_exception
        else -> R.string.shared_unknown_error
    }

    fun message(throwable: Throwable): String = context.getString(messageRes(throwable))
}
