/*
 * Shows a full-screen, non-cancelable loading dialog over an Activity, and callers close it
 * through hideLoading.
 */
package com.gk.gallery.utils

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.gk.gallery.databinding.CustomProgressLayoutBinding

class CustomProgressDialog(private val activity: Activity) : AlertDialog(activity) {
    private lateinit var binding: CustomProgressLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent);
        binding = CustomProgressLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Neither back nor an outside tap closes it, so it stays until hideLoading or dismiss
        // runs.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Copies the window attributes and widens them to MATCH_PARENT over a transparent
        // background, so the inflated layout decides what covers the screen.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        window?.attributes = lp
    }

    fun hideLoading() {
        // Skips dismissing when the dialog is not on screen or its activity is already finishing.
        if (isShowing && !activity.isFinishing) {
            dismiss()
        }


    }

}
