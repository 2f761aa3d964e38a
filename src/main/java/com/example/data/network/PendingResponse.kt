package com.example.data.network

import com.squareup.moshi.JsonClass

/** Accounts of the caller's institution that wait for approval. */
@JsonClass(generateAdapter = true)
data class PendingResponse(
    val pending: List<PendingUserDto>
)
