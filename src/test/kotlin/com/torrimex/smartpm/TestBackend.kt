package com.torrimex.smartpm

import com.torrimex.smartpm.stub.BackendStub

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
}
