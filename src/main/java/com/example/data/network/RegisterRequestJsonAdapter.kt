/*
 * Reads and writes RegisterRequest JSON using the snake_case key names declared with @Json.
 * fromJson collects eight string values into nullable locals and constructs the request once the
 * object closes. toJson emits the same eight keys in a fixed order. Every property goes through
 * the single String adapter obtained from Moshi at construction.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("institution_code",
      "institution_name", "full_name", "username", "password", "role", "department", "designation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "institutionCode")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegisterRequest").append(')') }

  override fun fromJson(reader: JsonReader): RegisterRequest {
    var institutionCode: String? = null
    var institutionName: String? = null
    var fullName: String? = null
    var username: String? = null
    var password: String? = null
    var role: String? = null
    var department: String? = null
    var designation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull is given both the Kotlin name and the JSON key, for example
        // "institutionCode" and "institution_code", so the error can point at either one.
        0 -> institutionCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("institutionCode", "institution_code", reader)
        1 -> institutionName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("institutionName", "institution_name", reader)
        2 -> fullName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fullName", "full_name", reader)
        3 -> username = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("username", "username", reader)
        4 -> password = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("password", "password", reader)
        5 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        6 -> department = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("department", "department", reader)
        7 -> designation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("designation", "designation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values, so extra server fields do not
          // break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject. An object lacking "password" but otherwise
    // complete throws missingProperty for password here.
    return RegisterRequest(
        institutionCode = institutionCode ?: throw Util.missingProperty("institutionCode",
            "institution_code", reader),
        institutionName = institutionName ?: throw Util.missingProperty("institutionName",
            "institution_name", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        department = department ?: throw Util.missingProperty("department", "department", reader),
        designation = designation ?: throw Util.missingProperty("designation", "designation",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
    // A null request is rejected instead of being written as JSON null, so a nullable use needs
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output uses the JSON key names rather than the Kotlin names, so the body carries
    // institution_code, not institutionCode.
    writer.name("institution_code")
    stringAdapter.toJson(writer, value_.institutionCode)
    writer.name("institution_name")
    stringAdapter.toJson(writer, value_.institutionName)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.name("department")
    stringAdapter.toJson(writer, value_.department)
    writer.name("designation")
    stringAdapter.toJson(writer, value_.designation)
    writer.endObject()
  }
}
