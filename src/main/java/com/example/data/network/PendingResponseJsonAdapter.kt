package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PendingResponse; each element is read by Moshi's PendingUserDto adapter.
 */
class PendingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PendingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pending")

  private val listOfPendingUserDtoAdapter: JsonAdapter<List<PendingUserDto>> =
      moshi.adapter<List<PendingUserDto>>(Types.newParameterizedType(List::class.java,
      PendingUserDto::class.java), emptySet(), "pending")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PendingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PendingResponse {
    var pending: List<PendingUserDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pending = listOfPendingUserDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pending", "pending", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PendingResponse(
      pending = pending ?: throw Util.missingProperty("pending", "pending", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PendingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pending")
    listOfPendingUserDtoAdapter.toJson(writer, value_.pending)
    writer.endObject()
  }
}
