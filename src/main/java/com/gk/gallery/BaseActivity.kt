/*
 * Base screen for the app's activities: on creation it sets the theme, builds a full-screen
 * no-internet dialog and a connectivity receiver that shows or hides it, and starts an update
 * check. The check first asks Play's in-app update API for an immediate update; if none is
 * available or the query fails, it falls back to AppUpdaterUtils, which can show a non-cancelable
 * dialog linking to the store. The receiver is created in onCreate, registered in onResume and
 * unregistered in onPause, so that order must hold. Subclasses also get helpers for locking an app
 * bar, opening Freshchat conversations and loading remote config.
 */
package com.gk.gallery

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationCompat
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import com.gk.gallery.databinding.DialogUpdateBinding
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.CustomProgressDialog
import com.gk.gallery.utils.SharedPreference
import com.gk.gallery.utils.isInternetAvailable
import com.gk.gallery.utils.openPlayStore
import com.gk.gallery.utils.requestPermission
import com.gk.gallery.utils.showAlertDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Built lazily on first access, so each activity gets at most one progress dialog instance.
     */
    val customProgressDialog: CustomProgressDialog by lazy { CustomProgressDialog(this) }



    /**
     * Created lazily; checkConnectivity, run from onCreate, is the first access and builds it.
     */
    private val internetDialog: Dialog by lazy {
        Dialog(this)
    }

    private val updateDialog: Dialog by lazy {
        Dialog(this)
    }

    /**
     * Assigned in checkConnectivity during onCreate; onResume registers it, so reaching onResume
     * without onCreate having run would throw UninitializedPropertyAccessException.
     */
    private lateinit var connectivityReceiver: ConnectivityReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme)
        checkConnectivity()
        checkInAppUpdate()
    }


    /**
     * Callback handed to Constants.initRemoteConfigData by callRemoteConfigData; subclasses may
     * override it, while the base version asks for notification permission whatever isSuccess is.
     */
    open fun initRemoteConfigData(isSuccess: Boolean) {
        requestPermission()

        println("RemoteConfigUtils status: $isSuccess ${Constants.freshchatAppId}")
    }

    private fun checkConnectivity() {
        internetDialog.apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.no_internet_dialog)
            setCancelable(false)

            //window attribute
            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            // Copying the window's current attributes first means only width, height and gravity
            // are overridden.
            params.copyFrom(window?.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER

            window?.attributes = params

            // Built once here so every register in onResume and unregister in onPause uses the
            // same instance.
            connectivityReceiver = ConnectivityReceiver(this@BaseActivity::connectivityListener)
        }
    }

    private fun connectivityListener(connected: Boolean) {
        // Shows only when offline and the activity is not finishing; every other case dismisses,
        // including when the dialog is not showing.
        if (!connected && !isFinishing) {
            internetDialog.show()
        } else {
            internetDialog.dismiss()
        }
    }

    private fun checkInAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            println("AppUpdate availability: ${appUpdateInfo.updateAvailability()} versionCode: ${appUpdateInfo.availableVersionCode()}")
            // Only UPDATE_AVAILABLE starts the immediate flow; any other availability value falls
            // back to the store check.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Request code 999 is matched in onActivityResult to restart the check when the
                // user cancels.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    999
                )
            } else {
                checkForUpdate()
            }
        }
        // A failed query also falls back, so the user can still be told about a newer store
        // version.
        appUpdateInfoTask.addOnFailureListener {
            println("AppUpdate Error")
            checkForUpdate()
        }
    }

    private fun checkForUpdate() {
        println("AppUpdate appUpdaterUtils")
        val appUpdaterUtils = AppUpdaterUtils(this)
            .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
            .withListener(object : AppUpdaterUtils.UpdateListener {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(update: Update, isUpdateAvailable: Boolean) {
                    // A dialog appears only when an update is available; onFailed is empty, so
                    // lookup errors stay silent.
                    if (isUpdateAvailable) {
                        val releaseNote = getString(R.string.new_feature_update, getString(R.string.app_name))
                        showDialogToUpdate(releaseNote, update.latestVersion)
                    }
                }

                override fun onFailed(error: AppUpdaterError) {}
            })
        appUpdaterUtils.start()
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogToUpdate(releaseNote: String, versionName: String) {
        // A fresh binding is inflated on each call and replaces the dialog's content view.
        val binding = DialogUpdateBinding.inflate(updateDialog.layoutInflater)
        updateDialog.apply {
            setContentView(binding.root)

            //window attribute
            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            params.copyFrom(window?.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER

            window?.attributes = params
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set after the attributes are assigned, so it changes the window's live attribute
            // object directly.
            window?.attributes?.windowAnimations = R.style.BottomSlideDialog

            // Back press and outside touches cannot close it, and the update button opens the
            // store without dismissing it.
            setCancelable(false)
            binding.tvReleaseNotes.text = releaseNote
            binding.tvVersionName.text = versionName
            binding.btnUpdate.setOnClickListener {
                this@BaseActivity.openPlayStore()
            }
            if (!isFinishing) {
                show()
            }
        }
    }

    /**
     * Inner so the listener can be a bound reference to the activity's private
     * connectivityListener; each broadcast is reduced to one Boolean from isInternetAvailable.
     */
    inner class ConnectivityReceiver(private val connectivityListener: (Boolean) -> Unit) :
        BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            connectivityListener(context.isInternetAvailable())
        }
    }


    /**
     * Replaces the bar's behavior with a new one whose drag callback always refuses, so the bar
     * cannot be dragged; the layout params must be CoordinatorLayout.LayoutParams or the cast
     * throws ClassCastException.
     */
    fun disableScrollAppBarLayout(appBarLayout: AppBarLayout) {
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = AppBarLayout.Behavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        params.behavior = behavior
    }


    /**
     * Rebuilds the notification config, user and credentials on each call, then initialises
     * Freshchat before showing conversations.
     */
    fun openFreshchat() {
        val freshchatNotificationConfig = FreshchatNotificationConfig()
            .setNotificationSoundEnabled(true)
            .setSmallIcon(R.drawable.ic_notification_bell)
            .setLargeIcon(R.mipmap.ic_launcher_round)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setNotificationSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .launchActivityOnFinish(MainActivity::class.java.name)
            .setImportance(NotificationManager.IMPORTANCE_MAX)

        val freshchatConfig = FreshchatConfig(Constants.freshchatAppId, Constants.freshchatAppKey)

        // First name is the app name; last name, email and phone come from the "name", "email" and
        // "mobileNo" preferences, with null when a key is missing.
        val freshchatUser = Freshchat.getInstance(applicationContext).user.also{

            it.setFirstName(resources.getString(R.string.app_name))

                .setLastName(SharedPreference.getFromPref(applicationContext, "name", null))

                .setEmail(SharedPreference.getFromPref(applicationContext, "email", null))

                .setPhone(null, SharedPreference.getFromPref(applicationContext, "mobileNo", null))
        }

        Freshchat.getInstance(applicationContext).setUser(freshchatUser)
            .setNotificationConfig(freshchatNotificationConfig).init(freshchatConfig)
        Freshchat.showConversations(this);
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws when the receiver is not registered; the exception is caught
        // and only printed.
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The user cancelled the in-app update flow, so check again
        if (requestCode == 999) {
            // Only a cancel restarts the check; for example RESULT_OK or a failure code leaves it
            // stopped.
            if (resultCode == Activity.RESULT_CANCELED) {
                checkInAppUpdate()
            }
        }
    }

    private fun requestPermission(){
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(arrayOf(Manifest.permission.POST_NOTIFICATIONS)){
                showAlertDialog(getString(R.string.need_permissions),getString(R.string.this_app_needs_permission), getString(R.string.goto_settings), "", "", {}, {
                    // Opens this app's system details page, with the package URI built from
                    // packageName, so the user can grant the permission by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }, {})
            }
        }
    }

     fun callRemoteConfigData() {
        // Passes a reference to initRemoteConfigData, so a subclass override receives the result.
        Constants.initRemoteConfigData(::initRemoteConfigData)
    }


}
