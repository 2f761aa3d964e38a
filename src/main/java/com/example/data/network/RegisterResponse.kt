/*
 * Registration reply made of two required strings.
 */
package com.example.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    val status: String,
    val message: String
)
