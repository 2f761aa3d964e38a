/*
 * Converts UserDto to and from a JSON object with Moshi. fromJson reads the keys one at a time and
 * matches each against a fixed name table, storing each match in a nullable local and skipping
 * unknown keys. Only after the object closes are the eight locals checked and passed to the
 * constructor. toJson writes the eight properties in a fixed order through the same string
 * adapter. No state is kept between calls except the name table and that adapter.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
  /**
   * The index order here matches the when branches in fromJson, from "id" at 0 to "designation" at
   * 7, so reordering this list without the branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "institutionId",
      "institutionName", "fullName", "username", "role", "department", "designation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(${"UserDto"})"

  override fun fromJson(reader: JsonReader): UserDto {
    var id: String? = null
    var institutionId: String? = null
    var institutionName: String? = null
    var fullName: String? = null
    var username: String? = null
    var role: String? = null
    var department: String? = null
    var designation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A key that is present with a JSON null value fails here at once, and a repeated key
          // overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          institutionId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("institutionId", "institutionId", reader)
        }

        2 -> {
          institutionName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("institutionName", "institutionName", reader)
        }

        3 -> {
          fullName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fullName", "fullName", reader)
        }

        4 -> {
          username = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("username", "username", reader)
        }

        5 -> {
          role = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("role", "role", reader)
        }

        6 -> {
          department = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("department", "department", reader)
        }

        7 -> {
          designation = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("designation", "designation", reader)
        }

        else -> Unit
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so an object lacking "designation" throws a
    // missing-property error that names it, even when the other seven were read.
    return UserDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      institutionId = institutionId ?: throw Util.missingProperty("institutionId",
          "institutionId", reader),
      institutionName = institutionName ?: throw Util.missingProperty("institutionName",
          "institutionName", reader),
      fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
      username = username ?: throw Util.missingProperty("username", "username", reader),
      role = role ?: throw Util.missingProperty("role", "role", reader),
      department = department ?: throw Util.missingProperty("department", "department", reader),
      designation = designation ?: throw Util.missingProperty("designation", "designation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserDto?) {
    // Null is refused rather than written as JSON null, so nullable call sites need the nullSafe
    // wrapper that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("institutionId")
    stringAdapter.toJson(writer, value_.institutionId)
    writer.name("institutionName")
    stringAdapter.toJson(writer, value_.institutionName)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.name("department")
    stringAdapter.toJson(writer, value_.department)
    writer.name("designation")
    stringAdapter.toJson(writer, value_.designation)
    writer.endObject()
  }
}
