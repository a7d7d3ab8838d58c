/*
 * Gson type token for a nullable map with nullable String keys and values.
 */
package com.zalrorel.mvvmdemo.utils

import com.google.gson.reflect.TypeToken

class JsonStringToMapType : TypeToken<Map<String?, Any?>?>() {

}
