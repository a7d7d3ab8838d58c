/*
 * Backs a custom-address picker. searchPlaces sends typed text to the Places autocomplete endpoint
 * and publishes the returned predictions. updateSearchQueryAndPredictions clears those predictions
 * and geocodes the chosen address into selectedLatLng. Both requests run blocking OkHttp calls on
 * the IO dispatcher in viewModelScope, so they are cancelled with the view model. A failure, a
 * non-2xx reply or an empty result leaves the field that request would set unchanged.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@HiltViewModel
class GoogleMapVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) :BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    companion object {
        /**
         * Becomes the screen title once, in init.
         */
        const val TITLE = "Custom Address"

    }

    var leadModel = LeadModel()

    /**
     * One client serves both requests, so they share its connection pool.
     */
    private val client = OkHttpClient()
    /**
     * Replaced on each successful search and emptied when an address is picked.
     */
    val predictions = mutableStateOf<List<Prediction>>(emptyList())
    /**
     * Stays null until a geocode reply holds at least one result.
     */
    val selectedLatLng = mutableStateOf<LatLng?>(null)
    var searchQueryValue = mutableStateOf("")

    init {
        title.value = TITLE
    }


    /**
     * The input is URL-encoded, so "12 Main St" is sent as 12+Main+St.
     */
    fun searchPlaces(input: String) {
        // Blank input sends nothing and keeps the current predictions.
        if (input.isBlank()) return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A system property, when set, replaces the base URL, and the path is appended to
                // it.
                val url =
                    System.getProperty("smartpm.places.url", "https://maps.googleapis.com/maps/api/place/") + "autocomplete/json?key=YOUR_GOOGLE_MAPS_API_KEY&input=${URLEncoder.encode(input, "UTF-8")}"
                val request = Request.Builder().url(url).build()
                val response: Response =client. newCall(request).execute()
                // use closes the response and its body on every path.
                response.use {
                    if (response.isSuccessful) {
                        val gson = Gson().fromJson(response.body?.string(), GooglePredictionResponse::class.java)
                        predictions.value = gson.predictions
                    }
                }
            } catch (e: Exception) {
                // Network and parse errors are only printed.
                e.printStackTrace()
            }

        }
    }


    private fun onPredictionSelected(prediction: String) {
        Log.e("Select Clicked Location", "Selected: $prediction")
        fetchLocationCoordinates(prediction)
    }


    /**
     * Geocodes free address text.
     */
    private fun fetchLocationCoordinates(address: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val url = System.getProperty("smartpm.geocode.url", "https://maps.googleapis.com/maps/api/geocode/json") + "?address=${URLEncoder.encode(address, "UTF-8")}&key=YOUR_GOOGLE_MAPS_API_KEY"
                val request = Request.Builder().url(url).build()
                val response: Response = client.newCall(request).execute()
                response.use {
                    if (response.isSuccessful) {
                        val json = response.body!!.string()
                        val result = Gson().fromJson(json, GoogleGeocodeResponse::class.java)
                        // Only the first result is used, so an empty results list leaves
                        // selectedLatLng unchanged.
                        val location = result.results.firstOrNull()?.geometry?.location
                        location?.let {
                            selectedLatLng.value = LatLng(it.lat, it.lng)
                            Log.e("Selected Location", "Lat: ${it.lat}, Lng: ${it.lng}")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateSearchQueryAndPredictions(address:String) {

        // Clearing the suggestions first hides the list before the geocode reply arrives later on
        // the IO thread.
        predictions.value = emptyList()
        onPredictionSelected(address)
    }

}
