package crash

/**
 * Where the network layer leaves traces for crash reports.
 */
interface CrashProxy {

    fun logFailedRequestPath(path: String)

    fun breadcrumb(message: String)
}
