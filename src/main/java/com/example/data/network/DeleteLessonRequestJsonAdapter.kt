/*
 * Reads and writes DeleteLessonRequest as a JSON object with one required numeric id key. Reading
 * stores a matched id in a nullable local and skips other keys. After the closing brace it throws
 * if id never appeared. Writing emits just the id.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteLessonRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteLessonRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  /**
   * Adapter for primitive long, so a JSON null for id fails rather than becoming a default value.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeleteLessonRequest").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteLessonRequest {
    // Null marks the id as not yet seen, so a real value of 0 is still accepted.
    var id: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteLessonRequest(
      id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteLessonRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
