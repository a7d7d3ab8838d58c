/*
 * Wraps a Preferences DataStore with asynchronous writes, callback-based reads and blocking reads.
 * Each asynchronous method launches on a fresh IO-dispatcher scope that is not kept, so it returns
 * before its work finishes. Callbacks in readData, readObject, clearDataStore and removeKey are
 * posted to the Main dispatcher. Objects are stored as Gson JSON strings under String keys. The
 * Sync variants block the caller with runBlocking and turn any exception into null.
 */
package com.torrimex.smartpm.database.datastore

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DataStoreUtil
    @Inject
    constructor(private val dataStore: DataStore<Preferences>) {
        fun <T> saveData(
            key: Preferences.Key<T>,
            value: T,
        ) {
            // Each call gets its own coroutine, so the caller is not told when the value is
            // stored.
            CoroutineScope(Dispatchers.IO).launch {
                dataStore.edit {
                    it[key] = value
                }
            }
        }

        fun <T> readData(
            key: Preferences.Key<T>,
            valueIs: (T?) -> Unit,
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                dataStore.edit {
                    // The callback receives the value on Main, and receives null when the key is
                    // absent.
                    CoroutineScope(Dispatchers.Main).launch {
                        valueIs.invoke(it[key])
                    }
                }
            }
        }

        /** onSaved runs (on the IO thread) once the write has landed. */
        fun <T> saveObject(
            key: Preferences.Key<String>,
            value: T,
            onSaved: () -> Unit = {},
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                dataStore.edit { preferences ->
                    val gson = Gson()
                    val jsonString = gson.toJson(value)
                    preferences[key] = jsonString
                }
                // This runs only after edit returns, meaning the JSON has been persisted; if edit
                // throws, onSaved is never called.
                onSaved()
            }
        }

        // deserialize the JSON string back to an object
        fun <T> readObject(
            key: Preferences.Key<String>,
            clazz: Class<T>,
            valueIs: (T?) -> Unit,
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                dataStore.edit {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Gson returns null for a null string, so an absent key yields null for
                        // the callback.
                        val data =
                            Gson().fromJson(
                                it[key],
                                clazz,
                            )

                        valueIs.invoke(data)
                    }
                }
            }
        }

        fun <T> readDataSync(key: Preferences.Key<T>): T? {
            // A failing read gives null here, the same result as an absent key.
            return runCatching {
                runBlocking {
                    val data = dataStore.data.first()[key]
                    data
                }
            }.getOrNull()
        }

        // deserialize the JSON string back to an object
        fun <T> readObjectSync(
            key: Preferences.Key<String>,
            clazz: Class<T>,
        ): T? {
            return runCatching {
                runBlocking {
                    val gson = Gson()
                    // JSON that does not match clazz makes fromJson throw, which runCatching turns
                    // into null.
                    gson.fromJson(dataStore.data.first()[key], clazz)
                }
            }.getOrNull()
        }

        fun clearDataStore(valueIs: (Boolean) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                dataStore.edit {
                    it.clear()
                }
                // valueIs(true) is reached only when clear succeeded, so the callback always
                // receives true.
                CoroutineScope(Dispatchers.Main).launch {
                    Log.d("clearDataStore", "clearDataStore")
                    valueIs(true)
                }
            }
        }

        fun <T> removeKey(
            key: Preferences.Key<T>,
            onRemove: (Boolean) -> Unit,
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                dataStore.edit {
                    it.remove(key)
                }
                // As with clearDataStore, onRemove runs only after the removal has been committed.
                CoroutineScope(Dispatchers.Main).launch {
                    onRemove(true)
                }
            }
        }
    }
