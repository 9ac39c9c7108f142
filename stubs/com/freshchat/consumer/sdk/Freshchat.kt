// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry here serves and whose
// chat server cannot be reached. A plain stand-in: the one Freshchat keeps the user, notification config,
// app id/key and push token it is given (readable as `user`, `notificationConfig`, `config`,
// `pushRegistrationToken`); a message is Freshchat's when its data has "source" = "freshchat_user"
// (FRESHCHAT_SOURCE); handled messages are kept in `handledMessages`; `showConversations` logs (tag
// "Freshchat") that conversations open for the kept user instead of showing the chat screens.
package com.freshchat.consumer.sdk

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.CopyOnWriteArrayList

class Freshchat private constructor() {

    @Volatile
    private var keptUser = FreshchatUser()

    /** A copy of the kept user: change it, then hand it back with setUser. */
    val user: FreshchatUser
        get() = keptUser.copy()

    @Volatile
    var notificationConfig: FreshchatNotificationConfig? = null
        private set

    @Volatile
    var config: FreshchatConfig? = null
        private set

    @Volatile
    var pushRegistrationToken: String? = null
        private set

    private val handled = CopyOnWriteArrayList<RemoteMessage>()

    /** The Freshchat messages handed to handleFcmMessage, oldest first. */
    val handledMessages: List<RemoteMessage>
        get() = handled.toList()

    fun setUser(user: FreshchatUser): Freshchat {
        keptUser = user.copy()
        return this
    }

    fun setNotificationConfig(config: FreshchatNotificationConfig): Freshchat {
        notificationConfig = config
        return this
    }

    fun init(config: FreshchatConfig) {
        this.config = config
        Log.i(TAG, "Freshchat stand-in initialised for app id ${config.appId}")
    }

    fun setPushRegistrationToken(token: String) {
        pushRegistrationToken = token
    }

    companion object {
        const val TAG = "Freshchat"

        /** The data pair that marks a message as Freshchat's, as its real pushes carry. */
        const val SOURCE_KEY = "source"
        const val FRESHCHAT_SOURCE = "freshchat_user"

        private val instance by lazy { Freshchat() }

        @JvmStatic
        fun getInstance(context: Context): Freshchat = instance

        @JvmStatic
        fun showConversations(context: Context) {
            val user = instance.keptUser
            if (instance.config == null) Log.w(TAG, "Freshchat stand-in: conversations asked for before init")
            Log.i(
                TAG, "Freshchat stand-in: conversations open for user ${user.firstName} ${user.lastName}, " +
                    "email ${user.email}, phone ${user.phoneCountryCode ?: ""}${user.phone}"
            )
        }

        @JvmStatic
        fun isFreshchatNotification(message: RemoteMessage): Boolean = message.data[SOURCE_KEY] == FRESHCHAT_SOURCE

        @JvmStatic
        fun handleFcmMessage(context: Context, message: RemoteMessage) {
            instance.handled.add(message)
            Log.i(TAG, "Freshchat stand-in: handled a Freshchat message ${message.data}")
        }
    }
}

class FreshchatUser internal constructor() {
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var email: String? = null
        private set
    var phoneCountryCode: String? = null
        private set
    var phone: String? = null
        private set

    fun setFirstName(firstName: String?): FreshchatUser = apply { this.firstName = firstName }

    fun setLastName(lastName: String?): FreshchatUser = apply { this.lastName = lastName }

    fun setEmail(email: String?): FreshchatUser = apply { this.email = email }

    fun setPhone(countryCode: String?, phone: String?): FreshchatUser = apply {
        phoneCountryCode = countryCode
        this.phone = phone
    }

    internal fun copy(): FreshchatUser =
        FreshchatUser().setFirstName(firstName).setLastName(lastName).setEmail(email).setPhone(phoneCountryCode, phone)
}

class FreshchatConfig(val appId: String, val appKey: String)

class FreshchatNotificationConfig {
    var isNotificationSoundEnabled: Boolean = false
        private set
    var smallIcon: Int = 0
        private set
    var largeIcon: Int = 0
        private set
    var priority: Int = 0
        private set
    var notificationSound: Uri? = null
        private set
    var activityToLaunchOnFinish: String? = null
        private set
    var importance: Int = 0
        private set

    fun setNotificationSoundEnabled(enabled: Boolean): FreshchatNotificationConfig = apply { isNotificationSoundEnabled = enabled }

    fun setSmallIcon(icon: Int): FreshchatNotificationConfig = apply { smallIcon = icon }

    fun setLargeIcon(icon: Int): FreshchatNotificationConfig = apply { largeIcon = icon }

    fun setPriority(priority: Int): FreshchatNotificationConfig = apply { this.priority = priority }

    fun setNotificationSound(sound: Uri?): FreshchatNotificationConfig = apply { notificationSound = sound }

    fun launchActivityOnFinish(activityClassName: String): FreshchatNotificationConfig =
        apply { activityToLaunchOnFinish = activityClassName }

    fun setImportance(importance: Int): FreshchatNotificationConfig = apply { this.importance = importance }
}
