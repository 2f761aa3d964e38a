/*
 * Maps a LessonsListResponse to and from a JSON object whose only known key is lessons. fromJson
 * skips any other key and passes the lessons array to a List<LessonDto> adapter from Moshi, which
 * decodes each element with the adapter Moshi finds for LessonDto. It fails if the key is absent
 * or null. toJson writes that one key back through the same list adapter.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName")
class LessonsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LessonsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lessons")

    /**
     * Types.newParameterizedType builds the List<LessonDto> type at runtime, because a Kotlin
     * class literal cannot carry the element type.
     */
    private val listOfLessonDtoAdapter: JsonAdapter<List<LessonDto>> =
        moshi.adapter<List<LessonDto>>(Types.newParameterizedType(List::class.java, LessonDto::class.java),
        emptySet(), "lessons")

    /**
     * 41 = the 21-character prefix + 19 for LessonsListResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LessonsListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LessonsListResponse {
        var lessons: List<LessonDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null is
                    // rejected here.
                    lessons = listOfLessonDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("lessons", "lessons", reader)
                }
            }
        }
        reader.endObject()
        return LessonsListResponse(
            lessons = lessons ?: throw Util.missingProperty("lessons", "lessons", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LessonsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lessons")
        listOfLessonDtoAdapter.toJson(writer, value_.lessons)
        writer.endObject()
    }
}
