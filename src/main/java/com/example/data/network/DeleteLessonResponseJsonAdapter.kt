/*
 * Reads and writes DeleteLessonResponse as a JSON object with required keys deleted, a boolean,
 * and id, a number. fromJson routes each name through the options table to the boolean or long
 * adapter and holds the results in nullable locals. It skips unknown keys and checks that both
 * were present once the object closes. toJson writes deleted then id.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteLessonResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteLessonResponse>() {
  /**
   * deleted maps to branch 0 and id maps to branch 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deleted", "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "deleted")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeleteLessonResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteLessonResponse {
    // Nullable locals let a missing key be told apart from a false flag or a zero id.
    var deleted: Boolean? = null
    var id: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
              "deleted", reader)
        }

        1 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, including nested objects, are consumed whole so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteLessonResponse(
      deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteLessonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
