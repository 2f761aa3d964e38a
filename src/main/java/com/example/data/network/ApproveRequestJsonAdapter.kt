/*
 * Reads and writes ApproveRequest as a JSON object whose user_id and action keys must both hold
 * non-null strings. Reading matches each name against a fixed options table, keeps the values in
 * locals and skips unknown keys. It builds the object only after the closing brace, so an absent
 * key fails there. Writing emits both keys in a fixed order through one shared string adapter.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApproveRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApproveRequest>() {
  /**
   * Position sets the branch index: user_id is 0, action is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userId")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApproveRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ApproveRequest {
    var userId: String? = null
    var action: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, while a JSON null throws at once.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }

        1 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApproveRequest(
      userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
      action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApproveRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
