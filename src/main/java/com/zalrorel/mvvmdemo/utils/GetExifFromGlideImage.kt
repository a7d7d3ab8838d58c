/*
 * Loads an image through Glide as a local file on the IO dispatcher, opens it with ExifInterface
 * and returns a map from each known EXIF tag that has a value to that value. An IOException while
 * reading yields null instead of a map.
 */
package com.zalrorel.mvvmdemo.utils

import android.content.Context
import android.media.ExifInterface
import android.util.Log

import androidx.camera.core.impl.utils.Exif

import com.bumptech.glide.Glide

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getExifFromGlideImage(context: Context, imageUrl: String): Map<String, String>? =
    withContext(Dispatchers.IO) {
        try {
            val futureTarget = Glide.with(context)
                .asFile()
                .load(imageUrl)
                .submit()

            val imageFile = try {
                futureTarget.get()
            } finally {
                // Clearing in finally releases the Glide request even when get() throws.
                Glide.with(context).clear(futureTarget)
            }
            imageFile.name.also {
                Log.e("ab_path", "getExifFromGlideImage: ${imageFile.absolutePath} >>")
            }
            val exifInterface = ExifInterface(imageFile.absolutePath)
            val exifMap = mutableMapOf<String, String>()

            // Tags without a value are skipped, so the map holds no null values and may be empty.
            for (exifTag in Exif.getAllExifTags()) {
                exifInterface.getAttribute(exifTag)?.let {
                    exifMap[exifTag] = it
                }
            }

            exifMap
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
