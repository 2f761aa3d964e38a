/*
 * Reads and writes a LessonDto as a flat JSON object of nine keys using Moshi. fromJson accepts
 * the keys in any order, decodes each known one into a nullable local, and builds the LessonDto
 * after endObject, so a missing key fails only once the whole object has been read. toJson emits
 * the nine keys in declaration order. Both directions share options, longAdapter and
 * stringAdapter, which are all created once when the adapter is constructed.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
class LessonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LessonDto>() {
    /**
     * Each name's index in this list equals the selectName result handled below, from 0 for id to
     * 8 for venue; adding or reordering a name means changing the matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "day", "period",
        "trainer", "unit", "className", "time", "department", "venue")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * A single String adapter serves all eight string fields, not only day.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "day")

    /**
     * Capacity 31 equals the built string's length: the 21-character prefix, plus 9 for LessonDto,
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LessonDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LessonDto {
        // The locals start as null so the final step can tell which keys never appeared; a key
        // seen twice keeps its last value.
        var id: Long? = null
        var day: String? = null
        var period: String? = null
        var trainer: String? = null
        var unit: String? = null
        var className: String? = null
        var time: String? = null
        var department: String? = null
        var venue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue the whole
                    // value, including any nested object or array, so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, which is a different error from the
                    // missing-key error raised at the end; the same holds for every branch below.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                            reader)
                }
                2 -> {
                    period = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period",
                            "period", reader)
                }
                3 -> {
                    trainer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainer",
                            "trainer", reader)
                }
                4 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
                            reader)
                }
                5 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
                            "className", reader)
                }
                6 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                            reader)
                }
                7 -> {
                    department = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("department", "department", reader)
                }
                8 -> {
                    venue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("venue", "venue",
                            reader)
                }
            }
        }
        reader.endObject()
        // The fields are checked in order from id to venue, so when several keys are missing, the
        // error names the first of them in this list.
        return LessonDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            day = day ?: throw Util.missingProperty("day", "day", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
            trainer = trainer ?: throw Util.missingProperty("trainer", "trainer", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            className = className ?: throw Util.missingProperty("className", "className", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            department = department ?: throw Util.missingProperty("department", "department", reader),
            venue = venue ?: throw Util.missingProperty("venue", "venue", reader)
        )
    }

    /**
     * Writing does not tolerate null, and every field is written unconditionally because none of
     * them is nullable.
     */
    override fun toJson(writer: JsonWriter, value_: LessonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("day")
        stringAdapter.toJson(writer, value_.day)
        writer.name("period")
        stringAdapter.toJson(writer, value_.period)
        writer.name("trainer")
        stringAdapter.toJson(writer, value_.trainer)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("className")
        stringAdapter.toJson(writer, value_.className)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("department")
        stringAdapter.toJson(writer, value_.department)
        writer.name("venue")
        stringAdapter.toJson(writer, value_.venue)
        writer.endObject()
    }
}
