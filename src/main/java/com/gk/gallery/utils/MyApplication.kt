/*
 * Runs once per process start: subscribes to a push topic, initializes ads, lets Glide load
 * storage references, then schedules the periodic notification worker.
 */
package com.gk.gallery.utils

import android.app.Application

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.gk.gallery.worker.MyWorker
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.StorageReference

import java.io.InputStream
import java.util.concurrent.TimeUnit

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // The topic is the package name, so pushes can target every install of this app.
        FirebaseMessaging.getInstance().subscribeToTopic(packageName)

        MobileAds.initialize(this)

        // Lets Glide load the storage references that getStorageImage makes
        Glide.get(this).registry.append(
            StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory()
        )

        startWorkManager()
    }

    fun startWorkManager() {
        println("worker: startWorkManager")
        // The initial delay equals the repeat interval, so the first run comes a full
        // Constants.workerDelay minutes after enqueueing.
        val myWorkRequest = PeriodicWorkRequest.Builder(
            MyWorker::class.java,
            Constants.workerDelay, TimeUnit.MINUTES
        ).setInitialDelay(
            Constants.workerDelay, TimeUnit.MINUTES
        ).build()

        // REPLACE under the fixed name cancels any earlier schedule, so each app start leaves one
        // request and restarts its delay.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "Name", ExistingPeriodicWorkPolicy.REPLACE, myWorkRequest
        )
    }
}
