package com.torrimex.smartpm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import android.util.Log
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.GetMastersResponse
import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.States
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

/**
 * Function forms of helpers that also exist as extensions in ExtensionUtilities.kt. They live in a
 * separate file because an extension and a plain function with the same parameters compile to the
 * same JVM signature and would clash inside one file.
 */

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun isInternetAvailable(context: Context, isAvailable: (Boolean) -> Unit) {
    context.isInternetAvailable(isAvailable)
}

fun getExecutor(context: Context): Executor = context.getExecutor()

/**
 * Gson.fromJson; throws JsonSyntaxException on malformed text, and an empty string gives null.
 */
fun <T> fromJson(json: String, classOfT: Class<T>): T = Gson().fromJson(json, classOfT)

/**
 * The lead's cell phone, else its work phone (with " ext " and the extension when one is set),
 * else [defaultNumber].
 */
fun getPhoneNumber(defaultNumber: String, leadModel: LeadModel): String {
    val cellPhone = leadModel.cell_phone?.trim().orEmpty()
    if (cellPhone.isNotEmpty()) return cellPhone
    val workPhone = leadModel.work_phone?.trim().orEmpty()
    if (workPhone.isNotEmpty()) {
        val ext = leadModel.ext?.trim().orEmpty()
        return if (ext.isNotEmpty()) "$workPhone ext $ext" else workPhone
    }
    return defaultNumber
}

/**
 * Blocking download of an image; call it off the main thread. Returns null when the server does
 * not answer 2xx or the body is not a decodable image.
 */
fun getBitmapFromURL(src: String): Bitmap? {
    var connection: HttpURLConnection? = null
    return try {
        connection = URL(src).openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        connection.connect()
        if (connection.responseCode !in 200..299) {
            Log.e("getBitmapFromURL", "HTTP ${connection.responseCode} for $src")
            null
        } else {
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        }
    } catch (e: IOException) {
        Log.e("getBitmapFromURL", "${e.message}", e)
        null
    } finally {
        connection?.disconnect()
    }
}

/**
 * Rotates the bitmap by [rotation] degrees and saves it as a JPEG in the public
 * Pictures/SmartPM folder. onSaved runs only after the file has been written; on failure null is
 * returned and onSaved is not called.
 */
fun bitmapToFile(bitmap: Bitmap, rotation: Int, onSaved: () -> Unit): File? {
    return try {
        val rotated = if (rotation % 360 != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else bitmap
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "SmartPM"
        )
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, "SmartPM_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { out ->
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
        onSaved()
        file
    } catch (e: IOException) {
        Log.e("bitmapToFile", "${e.message}", e)
        null
    }
}

/**
 * Saves every master list of get-masters into its Room table. Lists the server sends in full
 * (pre-fills, event statuses, status groups, projects, to-do categories, vendors, states) replace
 * the table; the other tables are upserted by id. Calendar options keep their local "selected"
 * flag. Call it from a coroutine off the main thread.
 */
suspend fun storeDataWork(response: GetMastersResponse, appDatabase: AppDatabase) {
    response.users.orEmpty().forEach { appDatabase.userDao().insertToRoomDatabase(it) }

    response.job_statuses.orEmpty().forEach {
        if (appDatabase.jobStatusesDao().insertToRoomDatabase(it) == -1L)
            appDatabase.jobStatusesDao().updateJobStatusDetails(it)
    }
    response.client_classifications.orEmpty().forEach {
        if (appDatabase.clientClassificationsDao().insertToRoomDatabase(it) == -1L)
            appDatabase.clientClassificationsDao().updateClientClassificationsDetails(it)
    }
    response.client_labels.orEmpty().forEach {
        if (appDatabase.clientLabelDao().insertToRoomDatabase(it) == -1L)
            appDatabase.clientLabelDao().updateClientLabelDetails(it)
    }
    response.client_lead_source.orEmpty().forEach {
        if (appDatabase.clientLeadSourceDao().insertToRoomDatabase(it) == -1L)
            appDatabase.clientLeadSourceDao().updateClientLeadSourceDetails(it)
    }
    response.division_id.orEmpty().forEach {
        if (appDatabase.divisionDao().insertToRoomDatabase(it) == -1L)
            appDatabase.divisionDao().updateDivisionIdDetails(it)
    }
    response.job_types.orEmpty().forEach {
        if (appDatabase.jobTypesDao().insertToRoomDatabase(it) == -1L)
            appDatabase.jobTypesDao().updateJobTypesDetails(it)
    }
    response.lead_categories.orEmpty().forEach {
        if (appDatabase.leadCategoryDao().insertToRoomDatabase(it) == -1L)
            appDatabase.leadCategoryDao().updateLeadCategoryDetails(it)
    }

    // The user's calendar filter lives in the "selected" column, so a stored option keeps it.
    val storedOptions = appDatabase.calendarOptionsDao().getCalendarOptionsList()
    response.calendar_options.orEmpty().forEach { option ->
        val stored = storedOptions.firstOrNull { it.id == option.id }
        if (stored == null) {
            appDatabase.calendarOptionsDao().insertToRoomDatabase(option)
        } else {
            appDatabase.calendarOptionsDao()
                .updateCalendarOptionsDetails(listOf(option.copy(selected = stored.selected)))
        }
    }

    appDatabase.eventPreFillDao().deleteAllEventPreFill()
    response.eventPreFill.orEmpty().forEach { appDatabase.eventPreFillDao().insertToRoomDatabase(it) }

    appDatabase.eventStatusDao().deleteAllEventStatus()
    response.eventStatus.orEmpty().forEach { appDatabase.eventStatusDao().insertToRoomDatabase(it) }

    appDatabase.jobsStatusGroupDao().deleteAllJobsStatusGroup()
    response.jobsStatusGroup.orEmpty().forEach { appDatabase.jobsStatusGroupDao().insertToRoomDatabase(it) }

    // ProjectsDao and TaskToDoCategoriesDao name their clear-table query deleteAllEventPreFill.
    appDatabase.projectsDao().deleteAllEventPreFill()
    response.projects.orEmpty().forEach { appDatabase.projectsDao().insertToRoomDatabase(it) }

    appDatabase.taskToDoCategoriesDao().deleteAllEventPreFill()
    response.task_to_do_categories.orEmpty().forEach {
        appDatabase.taskToDoCategoriesDao().insertToRoomDatabase(it)
    }

    appDatabase.vendorDao().deleteAllVendors()
    response.vendors.orEmpty().forEach { appDatabase.vendorDao().insertToRoomDatabase(it) }

    val states = statesFromJson(response.states)
    // A response without states leaves the stored ones alone.
    if (states.isNotEmpty()) {
        appDatabase.statesDao().deleteAllStates()
        states.forEach { appDatabase.statesDao().insertToRoomDatabase(it) }
    }
}

/**
 * Replaces the stored work tasks with the tasks of this response, then calls onStored. Call it
 * from a coroutine off the main thread.
 */
suspend fun storeDataWork(
    response: WorkTaskListResponce,
    appDatabase: AppDatabase,
    onStored: () -> Unit
) {
    val tasks = response.data?.tasks.orEmpty().filterNotNull()
    appDatabase.workTaskDao().deleteAllWorkTasks()
    tasks.forEach { appDatabase.workTaskDao().insertToRoomDatabase(it) }
    onStored()
}

/**
 * get-masters sends states as one JSON object keyed by state id. Each value is either a full
 * state object or just its text; a key that is not a number is taken as the short name.
 */
private fun statesFromJson(statesJson: JsonObject?): List<States> {
    if (statesJson == null) return emptyList()
    val gson = Gson()
    return statesJson.entrySet().mapNotNull { (key, value) ->
        when {
            value.isJsonObject -> {
                val state = gson.fromJson(value, States::class.java)
                // Gson can leave the id null when the object has none.
                if (state.id.isNullOrEmpty()) state.copy(id = key) else state
            }
            value.isJsonPrimitive -> {
                val text = value.asString
                if (key.toIntOrNull() != null) States(id = key, short_name = text, name = text)
                else States(id = key, short_name = key, name = text)
            }
            else -> null
        }
    }
}

/** Plain-function forms of the String colour extensions in ExtensionUtilities.kt, which callers use too. */
fun fromHex(color: String) = color.fromHex()

fun setCompanyColor(color: String?) = color.setCompanyColor()
