/*
 * Periodic job that posts a notification with a random label and, when one exists, a random saved
 * image, opening MainActivity on tap. It always reports success, so WorkManager keeps the schedule
 * without retries.
 */
package com.gk.gallery.worker

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.gk.gallery.MainActivity
import com.gk.gallery.R
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.FileHelper
import com.gk.gallery.utils.showNotification

class MyWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        println("worker: doWork")
        // Picks a random label; an empty Constants.sampleNotification would throw here.
        val label = Constants.sampleNotification.shuffled().last()
        // Pick a random saved image (not a directory) for the notification
        val file = FileHelper(context).savedImages?.filter { !it.isDirectory }?.shuffled()?.lastOrNull()

        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // file is null when no saved images exist.
        context.showNotification(context.getString(R.string.app_name), label, resultIntent, file)

        return Result.success()
    }

}
