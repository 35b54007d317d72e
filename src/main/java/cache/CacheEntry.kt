/*
 * Holds an HTTP cache entry's response headers, request and response timestamps and HTTPS flag,
 * and stores them as a line-based text record. One constructor reads that record from a
 * BufferedSource, and the other takes the values from a live Response. writeTo emits the same
 * layout that the source constructor reads: sent millis, received millis, 1 or 0 for HTTPS, a
 * header count, then one "name: value" line per header. Content type and cache control are parsed
 * from the headers on first access, using lazy without thread synchronization.
 */
package cache

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class CacheEntry {
    /** The cached response headers. */
    val responseHeaders: Headers

    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long

    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) { responseHeaders["Content-Type"]?.toMediaTypeOrNull() }

    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(responseHeaders) }

    /**
     * CacheEntry from source
     * */
    constructor(source: BufferedSource) {
        sentRequestAtMillis = source.readUtf8LineStrict().toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
        // Any positive number counts as HTTPS, and zero or a negative number does not; writeTo
        // only ever writes 1 or 0.
        isHttps = source.readUtf8LineStrict().toInt() > 0
        // This count says how many header lines follow. A line that isn't a number throws
        // NumberFormatException.
        val responseHeadersLineCount = source.readUtf8LineStrict().toInt()
        val responseHeadersBuilder = Headers.Builder()
        for (i in 0 until responseHeadersLineCount) {
            val line = source.readUtf8LineStrict()
            val index = -1
            val indexOfFirst = line.indexOfFirst { it == ':' }
            // A header line with no colon fails with IllegalArgumentException.
            require(indexOfFirst != index) { "Unexpected header: $line" }

            // The line is split at the first colon, so the value may hold more colons: "X-Key:
            // a:b" gives the name "X-Key" and the value " a:b".
            val name = line.substring(0, indexOfFirst).trim()
            val value = line.substring(indexOfFirst + 1)
            // Checks the name only; the value is trimmed but may hold non-ASCII characters.
            responseHeadersBuilder.addUnsafeNonAscii(name, value)
        }

        responseHeaders = responseHeadersBuilder.build()
    }

    /**
     * CacheEntry from response
     * */
    constructor(response: Response) {
        this.responseHeaders = response.headers
        this.sentRequestAtMillis = response.sentRequestAtMillis
        this.receivedResponseAtMillis = response.receivedResponseAtMillis
        // This is true only when the response came with a TLS handshake.
        this.isHttps = response.handshake != null
    }

    /**
     * The property is declared after the constructors but has no initializer, so each constructor
     * must assign it, and both do.
     */
    val isHttps: Boolean

    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestAtMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseAtMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(if (isHttps) 1L else 0L)
        sink.writeByte('\n'.code)

        // The count goes first so the reader knows how many header lines to consume.
        sink.writeDecimalLong(responseHeaders.size.toLong())
        sink.writeByte('\n'.code)
        for (i in 0 until responseHeaders.size) {
            sink.writeUtf8(responseHeaders.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(responseHeaders.value(i))
            sink.writeByte('\n'.code)
        }

    }

}
