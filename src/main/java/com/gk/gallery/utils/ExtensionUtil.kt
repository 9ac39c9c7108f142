/*
 * Top-level extension helpers for an Android gallery app: network and string checks, date and
 * file-name formatting, themed ripples, toasts, snackbars, dialogs, showcase overlays, Glide image
 * loading, notifications, Dexter permission requests and Custom Tabs. Most functions stand alone,
 * but some chain together. showMessage and showSnackbar both end in customToast. showNotification
 * waits for getBitmap's callback before it posts anything. openBrowser only launches links that
 * pass isValidLink. getStorageImage turns "gs:" strings into Firebase Storage references so they
 * can be handed to loadImage or getBitmap as the load model.
 */
package com.gk.gallery.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.collection.LongSparseArray
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.gk.gallery.R
import com.gk.gallery.databinding.CustomToastBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.reflect.full.superclasses

/**
 * This is true while a connection is still being set up, not only once it is connected, and false
 * when there is no active network at all.
 */
fun Context.isInternetAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = cm.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnectedOrConnecting
}

fun String.isValidEmail(): Boolean {
    val pattern: Pattern =
        Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
    val matcher: Matcher = pattern.matcher(this)
    return matcher.find()
}

/**
 * SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; any other receiver
 * throws IllegalArgumentException. The default pattern gives 12-hour text such as "03:05 PM" in
 * the default locale and time zone.
 */
fun Any.timeFormat(pattern: String = "hh:mm a"): String {
    val dateFormat = SimpleDateFormat(pattern)
    return dateFormat.format(this)
}

/**
 * A null or empty receiver returns false without running the matcher; otherwise the whole string
 * must match WEB_URL, since matches() is used rather than find().
 */
fun String?.isValidLink(): Boolean {
    return if (isNullOrEmpty()) false else Patterns.WEB_URL.matcher(this).matches()
}

/*substringBeforeLast: only the part after the last delimiter is removed, so "a.b.txt" becomes
* "a.b"; a string without the delimiter is returned unchanged*/
fun String.removeExtension(delimiter: Char = '.'): String = substringBeforeLast(delimiter, this)

/**
 * "a.b.txt" gives "txt", but a name without the delimiter, such as "readme", is returned whole
 * rather than as an empty string.
 */
fun String.getExtension(delimiter: Char = '.'): String {
    return substringAfterLast(delimiter, this)
}

/**
 * Only the leading run of digits is removed: "12abc3" becomes "abc3", "123" becomes "", and a
 * string that does not start with a digit is unchanged.
 */
fun String.removeNumberAtStart(): String {
    return "^([0-9]+)".toRegex().replace(this, "")
}

/**
 * The play_link string resource is formatted with the id, which defaults to this app's own
 * package. startActivity throws ActivityNotFoundException if no app handles the view intent.
 */
fun Activity.openPlayStore(id: String = packageName) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(getString(R.string.play_link, id))
    )
    startActivity(intent)
}

/**
 * The theme attribute resolves to a drawable resource id, which replaces the view's current
 * background.
 */
fun View.addRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * This is the borderless variant, so the ripple can draw beyond the view's bounds, as for round
 * icon buttons.
 */
fun View.addCircleRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless,
        outValue,
        true
    )
    setBackgroundResource(outValue.resourceId)
}

/**
 * Shows a message using the custom toast*/
fun Activity.showMessage(msg: String) {
    customToast(msg = msg)
}

/**Shows a toast with a custom layout
 * */
fun Activity.customToast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    // runOnUiThread lets callers on background threads show the toast, because both the inflation
    // and Toast.show must run on the main thread.
    runOnUiThread {
        val toast = Toast(this)
        val binding = CustomToastBinding.inflate(this.layoutInflater)
        binding.toastMessage.text = msg
        toast.duration = length
        toast.view = binding.root
        toast.show()
    }
}

fun Activity.showSnackbar(
    msg: String,
    length: Int = Snackbar.LENGTH_LONG,
    action: String? = null,
    listener: (View) -> Unit = {}
) {
    // The content frame is the snackbar's anchor; if it cannot be found, the message falls back to
    // the custom toast. When action is null, Snackbar shows no action button, so listener is never
    // called.
    val view: View? = findViewById(android.R.id.content)
    if (view != null)
        Snackbar.make(view, msg, length)
            .setAction(action) {
                listener(it)
            }
            .show()
    else
        customToast(msg)
}

/**
 * outerColor is a color resource id, not a color value, and titleTextColor is given a resource id
 * in the same way.
 */
fun Activity.displayShowCase(
    view: View,
    title: String,
    description: String,
    transparentTarget: Boolean = false,
    radius: Int = 44,
    @ColorRes outerColor: Int = R.color.purple_200
) {
    TapTargetView.showFor(
        this, //give reference at activity level
        TapTarget.forView(
            view, title,
            description
        )
            .outerCircleColor(outerColor)
            .transparentTarget(transparentTarget)
            .targetRadius(radius)
            .titleTextColor(android.R.color.white)
    )
}

/**
 * beginDelayedTransition only records the current state, so the caller must change this view's
 * visibility right afterwards. The slide then animates that change toward or from the given edge
 * over _duration milliseconds.
 */
fun View.slideUpOrDown(viewGroup: ViewGroup, gravity: Int = Gravity.BOTTOM, _duration: Long = 700) {
    val slide = Slide(gravity)
    slide.duration = _duration
    slide.addTarget(this)
    TransitionManager.beginDelayedTransition(viewGroup, slide)
}

/**
 * Because null.toString() is "null", a null receiver falls to the else branch and stays null. Any
 * value not starting with "gs:" is also returned as is.
 */
fun Any?.getStorageImage(): Any? {
    return if (toString().startsWith("gs:")) {
        return Firebase.storage.getReferenceFromUrl(toString())
    } else this
}

fun Context.showNotification(title: String?, desc: String?, intent: Intent, img: Any? = null) {
    // A new id each time keeps this notification from replacing earlier ones, and as the request
    // code it gives each notification its own PendingIntent, and so its own extras. toInt keeps only
    // the low 32 bits of the millisecond time.
    val id = System.currentTimeMillis().toInt()
    val pendingIntent = PendingIntent.getActivity(
        this, id /* Request code */, intent,
        PendingIntent.FLAG_ONE_SHOT
    )

    // The builder uses this channel id before the channel exists; on Android O and above the
    // channel is created inside the bitmap callback, just before notify.
    val channelId = getString(R.string.default_notification_channel_id)
    val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(desc)
            .setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .bigText(desc)
            )
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

    // The notification is posted only in this callback. A null img answers at once with null, and
    // a failed load also answers with null, so both cases post a text-only notification.
    getBitmap(img) {
        // When a bitmap arrives, BigPictureStyle replaces the BigTextStyle set above, so the
        // expanded view shows the image instead of the long text.
        it?.apply {
            notificationBuilder.setLargeIcon(this)
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(this))
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // running this before every notify is harmless.
            val channel = NotificationChannel(
                channelId,
                "Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(
            id,
            notificationBuilder.build()
        )
    }
}

fun Activity.requestPermission(
    permissions: Array<String>,
    actionAllPermissionGranted: () -> Unit = {},
    actionPermissionNotGranted: () -> Unit = {},
    actionPermanentlyDenied: () -> Unit = {}
) {
    Dexter.withActivity(this)
        .withPermissions(*permissions)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied)
                    actionPermanentlyDenied()
                else if (report.areAllPermissionsGranted())
                    actionAllPermissionGranted()
                else
                    actionPermissionNotGranted()
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken
            ) {
                // This continues straight to the system prompt without showing any rationale to
                // the user.
                token.continuePermissionRequest()
            }
        }).check()
}

fun Context.showAlertDialog(
    title: String = "",
    msg: String = "",
    positive: String = "Ok",
    negative: String = "Cancel",
    neutral: String = "",
    negativeCall: (DialogInterface) -> Unit = {},
    positiveCall: (DialogInterface) -> Unit = {},
    neutralCall: (DialogInterface) -> Unit = {}
) {
    val alertDialog = AlertDialog.Builder(this)
    alertDialog.setTitle(title)
    alertDialog.setMessage(msg)
    // Each button cancels the dialog before calling its callback. A button whose text is empty is
    // not shown, so by default no neutral button appears.
    alertDialog.setPositiveButton(positive) { dialog, which ->
        dialog.cancel()
        positiveCall(dialog)
    }
    alertDialog.setNegativeButton(negative) { dialog, which ->
        dialog.cancel()
        negativeCall(dialog)
    }
    alertDialog.setNeutralButton(neutral) { dialog, which ->
        dialog.cancel()
        neutralCall(dialog)
    }
    alertDialog.show()
}

fun ImageView.loadImage(
    context: Context,
    url: Any?,
    requestOptions: RequestOptions = RequestOptions(),
    isLoaded: (Boolean) -> Unit = {}
) {
    // Both callbacks return false, so Glide still does its own handling: it sets the drawable on
    // success, or the error placeholder from requestOptions on failure. isLoaded runs before that
    // handling.
    val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            isLoaded(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            isLoaded(true)
            return false
        }
    }

    // The passed context, not the view's own, sets which lifecycle the request is tied to.
    Glide.with(context)
        .load(url)
        .apply(requestOptions)
        .listener(requestListener)
        .into(this)
}

fun Context.getBitmap(img: Any?, bitmap: (Bitmap?) -> Unit = {}) {
    if (img == null) {
        bitmap(null)
        return
    }
    // submit() loads at the source size into a future that is never read; the result reaches the
    // caller only through the listener below. Returning false lets that future complete as well.
    Glide.with(this)
        .asBitmap()
        .load(img)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                bitmap(null)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                bitmap(resource)
                return false
            }
        })
        .submit()
}

fun FragmentStateAdapter.getItem(position: Int): Fragment? {
    //first check if class has `FragmentStateAdapter` its super class else return null
    val clazz = this::class.superclasses.firstOrNull { it == FragmentStateAdapter::class }
        ?.java ?: return null
    // mFragments is a private field keyed by item id. getItem returns null for a position whose
    // fragment has not been created yet or has already been removed.
    val field = clazz.getDeclaredField("mFragments")
    field.isAccessible = true
    val fragments = field[this] as LongSparseArray<Fragment>
    return fragments[getItemId(position)]
}

fun Context.openBrowser(url: String?) {
    // A null or invalid URL is ignored without any message.
    if (url.isValidLink()) {
        val builder = CustomTabsIntent.Builder()
        val paramsBuilder = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        // The toolbar color is set only for the dark color scheme; the light scheme keeps the
        // default.
        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, paramsBuilder.build())
        builder.setStartAnimations(this, R.anim.slide_in_top, R.anim.slide_out_bottom)
        val customTabsIntent = builder.build()
        // guessUrl adds a missing scheme, so a bare host still opens.
        customTabsIntent.launchUrl(this, Uri.parse(URLUtil.guessUrl(url)))
    }
}

fun Int.increaseSpanCount(): Int {
    // The count steps 1→2→3→4, and 4 or any other value, such as 0 or a negative number, goes back
    // to 2, so repeated calls cycle through 2, 3, 4, 2.
    return when (this) {
        1 -> 2
        2 -> 3
        3 -> 4
        else -> 2
    }
}
