/*
 * Streams a file as an OkHttp request body in chunks while posting percentage updates to a
 * listener on the Android main thread. writeTo reads each chunk, queues a ProgressUpdater on a
 * main-looper Handler, then writes that chunk to the sink, so the listener runs later on the main
 * thread, not on the upload thread.
 */
package com.torrimex.smartpm.network.progress

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(val mFile: File, val content_type: String?, val mListener: UploadCallbacks) :
    RequestBody() {
    private var mPath: String? = null
    override fun contentType(): MediaType? {
        // content_type is the top-level type, e.g. "image"
        return "$content_type/*".toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        // The reported length must equal the bytes writeTo emits, since it can be used as the
        // Content-Length.
        return mFile.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = mFile.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val `in` = FileInputStream(mFile)
        var uploaded: Long = 0
        // use closes the stream even if a read or sink write throws.
        `in`.use { `in` ->
            val handler = Handler(Looper.getMainLooper())
            var read: Int
            // For a 5000-byte file the loop reads 2048, 2048 and 904 bytes and posts 0, 40 and 81
            // percent, because each post uses the count from before the current chunk is added.
            while (`in`.read(buffer).also { read = it } != -1) {

                // update progress on UI thread
                handler.post(ProgressUpdater(uploaded, fileLength, mListener))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    /**
     * Holds a snapshot of the counts taken at post time, so each queued update reports its own
     * value while uploaded keeps changing.
     */
    private class ProgressUpdater(
        private val mUploaded: Long,
        private val mTotal: Long,
        var mListener: UploadCallbacks?
    ) : Runnable {
        override fun run() {
            // 100 * mUploaded is computed as a Long before dividing, so 2048 of 5000 gives 204800
            // / 5000 = 40, truncated.
            if (mListener != null) mListener!!.onProgressUpdate((100 * mUploaded / mTotal).toInt())
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

}
