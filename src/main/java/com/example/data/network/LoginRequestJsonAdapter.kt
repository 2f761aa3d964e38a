/*
 * Converts LoginRequest to and from a JSON object with three required string fields. fromJson
 * matches each name against a fixed options table, keeps the last value seen for each name, and
 * skips unknown names. Only after endObject does it check that all three arrived. toJson writes
 * the fields back in a fixed order, and one shared String adapter reads and writes all three
 * values.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LoginRequest; institutionCode travels as "institution_code".
 */
class LoginRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginRequest>() {
  /**
   * selectName returns indices 0, 1 and 2 in this order, and the when branches in fromJson match
   * on them, so reordering these names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("institution_code", "username",
      "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "institutionCode")

  /**
   * 34 is the exact length of the built text: 21 for the prefix, 12 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoginRequest").append(')') }

  public override fun fromJson(reader: JsonReader): LoginRequest {
    var institutionCode: String? = null
    var username: String? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws at once. A key that never appears throws
        // only after the object ends: {"username":"a","password":"b"} fails on institutionCode.
        0 -> institutionCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("institutionCode", "institution_code", reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRequest(
      institutionCode = institutionCode ?: throw Util.missingProperty("institutionCode",
          "institution_code", reader),
      username = username ?: throw Util.missingProperty("username", "username", reader),
      password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  /**
   * Writes institution_code, username and password in that order, whatever order the source JSON
   * used.
   */
  public override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("institution_code")
    stringAdapter.toJson(writer, value_.institutionCode)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
