/*
 * Runs as a WorkManager task logging ten numbered steps, then reports success, or failure if
 * interrupted.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyLongRunningWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        Log.d("MyLongRunningWorker", "Executing long-running task...")

        try {
            for (i in 1..10) {
                Log.d("MyLongRunningWorker", "Processing step $i")
                // Each step blocks the worker thread for ten seconds, so a full run lasts about
                // 100 seconds.
                Thread.sleep(10000)
            }

            Log.d("MyLongRunningWorker", "Task completed successfully")
            return Result.success()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return Result.failure()
        }
    }
}
