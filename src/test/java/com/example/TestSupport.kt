package com.example

import com.example.data.database.AppDatabase
import com.example.data.network.NetworkModule
import okhttp3.mockwebserver.MockWebServer

/** Closes and forgets the app's database singleton, so the next getDatabase() creates and seeds a new one. */
fun resetAppDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

/** Points the app's base-URL setting at [server]; view models created afterwards call it. */
fun useBackend(server: MockWebServer) {
    System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url("/").toString())
}
