/*
 * Converts LoginResponse to and from JSON. The token string is handled here, while the nested user
 * object is handed whole to the UserDto adapter taken from Moshi, so UserDto's own rules apply
 * inside it. Both fields are required and must not be null, and unknown names are skipped.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LoginResponse; "user" is read by Moshi's UserDto adapter.
 */
class LoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  /**
   * Resolved from the Moshi instance when this adapter is built, so a UserDto adapter must be
   * available at that point or construction throws.
   */
  private val userDtoAdapter: JsonAdapter<UserDto> = moshi.adapter<UserDto>(UserDto::class.java,
      emptySet(), "user")

  /**
   * 35 is the exact text length: 21 for the prefix, 13 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LoginResponse {
    var token: String? = null
    var user: UserDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        // "user": null throws here. A missing user key throws only after endObject, even when
        // token was read.
        1 -> user = userDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginResponse(
      token = token ?: throw Util.missingProperty("token", "token", reader),
      user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  /**
   * Writes token first and then the nested user object through userDtoAdapter.
   */
  public override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("user")
    userDtoAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
