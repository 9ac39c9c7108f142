// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry here
// serves. No push server can be reached: FirebaseMessagingService is a plain Service whose callbacks a
// host (a test or an example) calls itself with a RemoteMessage it builds; subscribeToTopic keeps the
// topic (readable as `topics`) and succeeds, failing for a name the real service rejects.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArraySet

open class FirebaseMessagingService : Service() {
    /** A new registration token for this app. */
    open fun onNewToken(token: String) {}

    /** A message came in. */
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

/** A push message: its data pairs and, if it has one, its notification part. */
class RemoteMessage @JvmOverloads constructor(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification @JvmOverloads constructor(val title: String? = null, val body: String? = null)
}

class FirebaseMessaging private constructor() {
    private val subscribed = CopyOnWriteArraySet<String>()

    /** The topics subscribed to so far. */
    val topics: Set<String>
        get() = subscribed.toSet()

    fun subscribeToTopic(topic: String): Task<Void> {
        if (!TOPIC.matches(topic)) {
            return Tasks.forException(IllegalArgumentException("Invalid topic name: $topic does not match ${TOPIC.pattern}"))
        }
        subscribed.add(topic)
        return Tasks.forResult<Void>(null)
    }

    companion object {
        private val TOPIC = Regex("[a-zA-Z0-9-_.~%]{1,900}")
        private val single by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = single
    }
}
