/*
 * Handles Firebase Cloud Messaging callbacks. New tokens and Freshchat's own messages go to the
 * Freshchat SDK; any other message either starts background work or becomes a notification that
 * opens MainActivity.
 */
package com.gk.gallery.utils

import android.content.Intent
import android.util.Log

import com.freshchat.consumer.sdk.Freshchat
import com.gk.gallery.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FreshchatMesssagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.e("fcm_token", token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        // A null token is sent as an empty string.
        Freshchat.getInstance(this).setPushRegistrationToken(token ?: "")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("fcm_token", "onMessageReceived")

        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage)
        } else {
            val data = remoteMessage.data
            // Title and body come from the notification payload first and fall back to the data
            // keys of the same name.
            val title = remoteMessage.notification?.title ?: data["title"]
            val body = remoteMessage.notification?.body ?: data["body"]
            val link = data["link"]
            val imgUrl = data["imgUrl"]
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("link", link)
            // A link equal to "silent", ignoring case, starts work and shows nothing; any other
            // link, or none, goes into the notification's intent as the "link" extra.
            if (link.equals("silent", true)) (application as MyApplication).startWorkManager()
            else this.showNotification(title, body, intent, imgUrl)
        }
    }
}
