package com.zalrorel.mvvmdemo.utils

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import com.google.android.gms.maps.model.LatLng

/**
 * Delivers a single fix: the first update goes to locationCallback, then the listener unregisters
 * itself.
 */
class CurrentLocationListener(
    private val locationCallback: (LatLng) -> Unit,
    private val locationManager: LocationManager
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        val currentLatLng = LatLng(location.latitude, location.longitude)
        locationCallback(currentLatLng)
        // Runs after the callback, so if the callback throws, updates stay registered.
        locationManager.removeUpdates(this) // Stop updates after getting location
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        // No need to handle status changes for this implementation
    }

    override fun onProviderEnabled(provider: String) {
        // Nothing to do when the provider is enabled
    }

    override fun onProviderDisabled(provider: String) {
        // Nothing to do when the provider is disabled
    }
}
