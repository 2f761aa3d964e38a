/*
 * Converts the three-field ImportResponse to and from JSON with Moshi. fromJson walks the object
 * once: it matches each key against options by index, decodes the value with intAdapter or
 * stringAdapter into a local, and builds the result only after endObject, failing if any field is
 * still null. toJson writes the same three keys in a fixed order with the same adapters. The
 * adapters are looked up once in the constructor and reused on every call.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
class ImportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImportResponse>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches below (0 imported, 1 skipped, 2 message).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imported", "skipped",
        "message")

    /**
     * One Int adapter serves both imported and skipped.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "imported")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    /**
     * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 for
     * ImportResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ImportResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ImportResponse {
        var imported: Int? = null
        var skipped: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here rather than at the end, so an explicit null and an
                    // absent key give different errors; a repeated key simply overwrites the
                    // earlier value.
                    imported = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imported", "imported",
                            reader)
                }
                1 -> {
                    skipped = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipped", "skipped",
                            reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                            reader)
                }
            }
        }
        reader.endObject()
        return ImportResponse(
            imported = imported ?: throw Util.missingProperty("imported", "imported", reader),
            skipped = skipped ?: throw Util.missingProperty("skipped", "skipped", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imported")
        intAdapter.toJson(writer, value_.imported)
        writer.name("skipped")
        intAdapter.toJson(writer, value_.skipped)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
