package converter

import com.squareup.moshi.JsonAdapter

/**
 * Reads and writes one type as the JSON text of a column. Stored text that is not valid JSON for
 * the type is a broken database, so it fails loudly.
 */
class JsonColumn<T : Any>(private val adapter: JsonAdapter<T>) {

    fun toJson(value: T): String = adapter.toJson(value)

    fun fromJson(json: String): T = adapter.fromJson(json) ?: error("Stored value is null: $json")
}
