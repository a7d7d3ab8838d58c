package com.torrimex.smartpm

import com.torrimex.smartpm.stub.BackendStub

/**
 * The backend stand-in (stubs/), started in-process on a free port, with the app's URL settings
 * pointed at it. Touch [stub] before the app builds its network objects.
 */
object TestBackend {
    val stub: BackendStub = BackendStub.start(0).also {
        System.setProperty("smartpm.base.url", it.baseUrl())
        System.setProperty("smartpm.asset.url", it.rootUrl() + "assets/")
        System.setProperty("smartpm.places.url", it.placesUrl())
        System.setProperty("smartpm.geocode.url", it.geocodeUrl())
    }
}
