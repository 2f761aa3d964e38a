/*
 * Reads and writes ApproveResponse as a JSON object with required non-null string keys status and
 * user_id. fromJson walks the names, maps each through the options table to an index, stores the
 * value in a local and skips unknown keys. The object is built after endObject, where a key that
 * never appeared throws. toJson writes status then user_id with the single string adapter.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApproveResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApproveResponse>() {
  /**
   * Index 0 is status and 1 is user_id, so reordering these names changes the meaning of the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApproveResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ApproveResponse {
    var status: String? = null
    var userId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value throws here, which is a separate error from the missing-key error raised
          // at construction.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }

        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApproveResponse(
      status = status ?: throw Util.missingProperty("status", "status", reader),
      userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  /**
   * A null argument throws, so callers that need null output must use the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: ApproveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
