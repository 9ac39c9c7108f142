/*
 * Robolectric tests of push handling and the periodic reminder. Each test drives a
 * FreshchatMesssagingService built by Robolectric, or a MyWorker built by hand. It then reads the
 * results back in two places: posted notifications through the shadow NotificationManager, and the
 * reminder's state through WorkManager's unique work "Name". The app, settle, png and launchMain
 * helpers are inherited from AppTest.
 */
package com.gk.gallery

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.freshchat.consumer.sdk.Freshchat
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.FreshchatMesssagingService
import com.gk.gallery.worker.MyWorker
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    /**
     * A getter, so each read asks the shadow NotificationManager again and sees every notification
     * posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * get() blocks on WorkManager's future, and single() fails the test unless exactly one work
     * info exists under "Name".
     */
    private fun reminder() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Name").get().single()

    @Test
    fun pushHandsTokensAndChatMessagesOnAndNotifiesTheRestWithTheirLink() {
        // create() runs the service's onCreate before its callbacks are called directly.
        val service = Robolectric.buildService(FreshchatMesssagingService::class.java).create().get()
        service.onNewToken("token-1")
        assertEquals("token-1", Freshchat.getInstance(app).pushRegistrationToken)

        // The data pair "source" = "freshchat_user" marks the message as Freshchat's, so it must
        // reach handledMessages and post no notification.
        val chatMessage = RemoteMessage(mapOf("source" to "freshchat_user"))
        service.onMessageReceived(chatMessage)
        assertEquals(chatMessage, Freshchat.getInstance(app).handledMessages.last())
        assertEquals(0, notifications.size)

        service.onMessageReceived(RemoteMessage(mapOf("title" to "Data title", "body" to "Body", "link" to "https://memes.example/new")))
        settle(100)
        // This message has both data and a notification payload, and the test expects the
        // payload's title "Shown title" to win over the data title. Its link has no scheme.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Data title", "link" to "www.memes.example/top"), RemoteMessage.Notification("Shown title", "Shown body")))
        settle(500)
        val titles = notifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) }
        // Sorted because the test makes no claim about the order in which the two notifications
        // were posted.
        assertEquals(listOf("Data title", "Shown title"), titles.sorted())

        // Each notification opens its own link, the later one tapped first
        listOf("Shown body" to "http://www.memes.example/top", "Body" to "https://memes.example/new").forEach { (text, link) ->
            val tap = shadowOf(notifications.first { it.extras.getString(NotificationCompat.EXTRA_TEXT) == text }.contentIntent).savedIntent
            // setup() takes MainActivity through create, start and resume, so it handles the
            // tapped notification's intent.
            val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
            // The sequence stops at the first null, collecting the data of every activity
            // MainActivity started.
            val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.dataString }.toList()
            assertTrue(started.toString(), link in started)
        }
    }

    @Test
    fun silentPushStartsTheReminderInsteadOfNotifying() {
        // Cancelling first means an ENQUEUED state later can only come from the silent push
        // enqueuing the reminder again. result.get() waits for the cancel to land.
        WorkManager.getInstance(app).cancelUniqueWork("Name").result.get()
        assertEquals(WorkInfo.State.CANCELLED, reminder().state)
        val service = Robolectric.buildService(FreshchatMesssagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "t", "link" to "Silent")))
        settle(500)
        assertEquals(WorkInfo.State.ENQUEUED, reminder().state)
        assertEquals(0, notifications.size)
    }

    @Test
    fun reminderRunsEveryWorkerDelayWithASampleTextAndASavedImage() {
        png(File(app.getExternalFilesDir(null), "saved.png"), 0xFF336699.toInt())
        val work = reminder()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // workerDelay is counted in minutes, so a workerDelay of 15 must give a repeat interval of
        // 900_000 ms.
        assertEquals(Constants.workerDelay * 60_000, work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(0, notifications.size)

        // One run, as WorkManager makes it when the period is due (its clock is the real one)
        val executor = Executors.newSingleThreadExecutor()
        // The two updater lambdas throw if called, so the test fails should the worker report
        // progress or ask to run in the foreground.
        val parameters = WorkerParameters(
            work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") }
        )
        // doWork runs on the test thread rather than waiting for the period to come due.
        assertEquals(ListenableWorker.Result.success(), MyWorker(app, parameters).doWork())
        settle()
        val reminder = notifications.single()
        assertEquals("Meme Gallery", reminder.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The text must be one of the sample notification texts.
        assertTrue(reminder.extras.getString(NotificationCompat.EXTRA_TEXT) in Constants.sampleNotification)
        assertTrue(reminder.extras.containsKey(NotificationCompat.EXTRA_PICTURE))
    }
}
