/*
 * Declares the suspend HTTP calls for account registration, login, pending-account approval and
 * lesson import, listing and deletion, each returning its decoded response object. Only register
 * and login send no Authorization header; every other call takes that header as a plain string, in
 * the "Bearer <token>" form that UserSession.authHeader builds.
 */
package com.example.data.network

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit interface for the Teacher Tracker backend.
 * Each call corresponds to a single PHP endpoint under `/api/`.
 */
interface TeacherTrackerApi {

    @POST("api/auth/register.php")
    suspend fun register(@Body body: RegisterRequest): RegisterResponse

    @POST("api/auth/login.php")
    suspend fun login(@Body body: LoginRequest): LoginResponse

    @GET("api/auth/pending.php")
    suspend fun pendingAccounts(
        @Header("Authorization") auth: String,
    ): PendingResponse

    @POST("api/auth/approve.php")
    suspend fun approveAccount(
        @Header("Authorization") auth: String,
        @Body body: ApproveRequest,
    ): ApproveResponse

    /**
     * This is a multipart request, so the caller builds the file part, including its form field
     * name and media type.
     */
    @Multipart
    @POST("api/lessons/import.php")
    suspend fun importLessons(
        @Header("Authorization") auth: String,
        @Part file: MultipartBody.Part,
    ): ImportResponse

    @GET("api/lessons/list.php")
    suspend fun listLessons(
        @Header("Authorization") auth: String,
    ): LessonsListResponse

    @POST("api/lessons/delete.php")
    suspend fun deleteLesson(
        @Header("Authorization") auth: String,
        @Body body: DeleteLessonRequest,
    ): DeleteLessonResponse
}
