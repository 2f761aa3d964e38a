package com.example.data.network

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The backend's Retrofit client. The base URL is the system property "teachertracker.baseUrl",
 * by default the backend stand-in on this machine (stubs/backend.py).
 */
object NetworkModule {
    const val BASE_URL_PROPERTY = "teachertracker.baseUrl"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    private val moshi: Moshi = Moshi.Builder().build()
    private val errorAdapter = moshi.adapter(ErrorResponse::class.java)

    private val client = OkHttpClient()

    /** Built for the base URL set at the time of the call; each view model takes one. */
    val api: TeacherTrackerApi
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TeacherTrackerApi::class.java)

    /** The "error" of an ErrorResponse body, else [fallback]. */
    fun parseErrorMessage(body: String?, fallback: String = "Something went wrong. Please try again."): String =
        try {
            body?.let { errorAdapter.fromJson(it)?.error } ?: fallback
        } catch (_: Exception) {
            fallback
        }
}
