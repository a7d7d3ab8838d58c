package com.torrimex.smartpm

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreKeys.dataStore
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.stub.BackendStub
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend stand-in (stubs/), started in-process on a free port. Take it through [use] before
 * the app builds its network objects.
 */
object TestBackend {
    val stub: BackendStub = BackendStub.start(0)

    /**
     * The stand-in, with the app's URL settings pointed at it. The settings are the JVM's, while each
     * Robolectric sandbox (tests with instrumentation of their own) has its own stand-in: every test
     * points them at the one of its sandbox.
     */
    fun use(): BackendStub = stub.also {
        System.setProperty("smartpm.base.url", it.baseUrl())
        System.setProperty("smartpm.asset.url", it.rootUrl() + "assets/")
        System.setProperty("smartpm.places.url", it.placesUrl())
        System.setProperty("smartpm.geocode.url", it.geocodeUrl())
    }

    /** GET on the stand-in's REST API as the signed-in user. */
    fun stubGet(path: String): String {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val user = DataStoreUtil(app.dataStore).readObjectSync(DataStoreKeys.USER_DATA, User::class.java)!!
        val http = URL(stub.baseUrl() + path).openConnection() as HttpURLConnection
        http.setRequestProperty("authorization", user.token)
        http.setRequestProperty("Company-Code", user.company_code)
        return http.inputStream.bufferedReader().readText()
    }
}
