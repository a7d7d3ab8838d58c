/*
 * Contract for one API call: a suspending request, then a success or error callback.
 */
package com.torrimex.smartpm.network

interface ApiProcessor<T> {
    suspend fun sendRequest(retrofitApi: RetrofitApi):T
    fun onResponse(res: T)
    /**
     * The default body is empty, so an implementer that doesn't override it drops error messages.
     */
    fun onError(message:String){

    }
}
