/*
 * Shows a full-width, centered dialog with a string resource and an icon, sliding in with a custom
 * window animation. showButtonLayout picks either the exit/feedback button row or the
 * privacy-policy link, never both. onCreate inflates the binding before initView and
 * setupListeners, since both read it. The exit and feedback handlers cast the context to
 * MainActivity, so those buttons need the dialog created with that activity.
 */
package com.gk.gallery.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.gk.gallery.MainActivity
import com.gk.gallery.R
import com.gk.gallery.databinding.DialogCustomBinding
import com.gk.gallery.utils.Constants
import com.gk.gallery.utils.openBrowser

class CustomDialog(
    private val mContext: Context,
    private val contentText: Int,
    private val dialogIcon: Int,
    private val showButtonLayout: Boolean = false
) : Dialog(mContext) {

    private lateinit var binding: DialogCustomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets only the inflated layout draw its own background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = R.style.BottomSlideDialog
        binding = DialogCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        initView()
        setupListeners()
    }

    private fun initView() {

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Copying the current attributes keeps the animation set in onCreate while width, height
        // and gravity are overridden.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        binding.llButtonsLayout.visibility =
            if (showButtonLayout) View.VISIBLE else View.GONE
        binding.tvPrivacyPolicy.visibility =
            if (showButtonLayout) View.GONE else View.VISIBLE
        binding.tvContentText.text = mContext.getString(contentText)
        binding.ivDialogIcon.setImageResource(dialogIcon)
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnExit.setOnClickListener {
            // finishAffinity closes this activity and those below it in the same task, exiting the
            // app's screens.
            dismiss()
            (mContext as MainActivity).finishAffinity()
        }
        binding.btnFeedback.setOnClickListener {
            dismiss()
            (mContext as MainActivity).openLiveChat()
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            dismiss()
            mContext.openBrowser(Constants.privacyPolicy)
        }
    }
}
