/*
 * Converts between JSON objects and PendingUserDto with Moshi. fromJson reads keys in any order
 * into nullable locals and builds the DTO only after the closing brace. toJson writes the seven
 * fields back in one fixed order. The six string fields share one String adapter and createdAt
 * uses a primitive long adapter; both are fetched once from the Moshi instance when the adapter is
 * constructed.
 */
package com.example.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PendingUserDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PendingUserDto>() {
  /**
   * Each name's position in this list is the number that the when branches in fromJson match on,
   * so reordering it without renumbering those branches sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "username",
      "role", "department", "designation", "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PendingUserDto").append(')') }

  override fun fromJson(reader: JsonReader): PendingUserDto {
    var id: String? = null
    var fullName: String? = null
    var username: String? = null
    var role: String? = null
    var department: String? = null
    var designation: String? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for an unlisted name. An explicit JSON null for
      // a known key throws through unexpectedNull. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "fullName", reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        3 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        4 -> department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department",
            "department", reader)
        5 -> designation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("designation",
            "designation", reader)
        6 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, even a nested object, keeps the reader aligned
          // for the next hasNext call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the whole object is read. For example, input with every
    // key except "role" fails here with missingProperty for role.
    return PendingUserDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        department = department ?: throw Util.missingProperty("department", "department", reader),
        designation = designation ?: throw Util.missingProperty("designation", "designation",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  /**
   * Keys are written in declaration order whatever order they were read in, so a round trip can
   * reorder keys but not values.
   */
  override fun toJson(writer: JsonWriter, value_: PendingUserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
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
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
