/*
 * Shows a non-cancelable dialog listing permission entries, with two buttons that each run their
 * own callback and then close it. onCreateView inflates the binding and wires the buttons and the
 * list through initView. onStart later styles the window and blocks the back key.
 */
package com.qualatec.baselib.widgets.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import util.ResourceUtils
import com.qualatec.baselib.R
import com.qualatec.baselib.adapter.PermissionListAdapter
import com.qualatec.baselib.databinding.BaselibDialogPermission2LayoutBinding
import com.qualatec.baselib.model.PermissionUIModel

class PermissionDialog2(
    private val permissionUiModels: List<PermissionUIModel>,
    private val onPositiveClick: () -> Unit,
    private val onNavigateClick: () -> Unit,
) : BaseDialogFragment() {

    /**
     * Set in onCreateView before initView uses it.
     */
    lateinit var binding: BaselibDialogPermission2LayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaselibDialogPermission2LayoutBinding.inflate(inflater, container, false)

        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        with(dialog) {
            // Without a dialog, the window styling, the cancel flag and the key listener are all
            // skipped.
            this ?: return@with
            with(window!!) {
                val param = attributes
                // The integer resource is divided by 10, so a value of 4 gives a dim amount of
                // 0.4.
                param.dimAmount =
                    ResourceUtils.getIntegerValue(context, R.integer.baseLib_bg_alpha_40_night_60).div(10f)
                attributes = param
                // Color 0 is fully transparent, so only the inflated layout shows over the dimmed
                // background.
                setBackgroundDrawable(ColorDrawable(0))
            }
            setCancelable(false)
            setOnKeyListener { dialogInterface, i, keyEvent ->
                isBackKey(dialogInterface, i, keyEvent)
            }
        }
    }

    /**
     * Returns true for both the down and up events of the back key, and false for every other key
     * so those are handled normally.
     */
    private fun isBackKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        if (i == KeyEvent.KEYCODE_BACK) {
            // consume the back key so it cannot dismiss the permission dialog
            return true
        }
        return false
    }

    private fun initView() {
        binding.notNow.setOnClickListener {
            onNavigateClick()
            // The callback runs first; dismiss happens only while a dialog exists and the fragment
            // has an activity.
            if (dialog != null && activity != null) {
                dismiss()
            }
        }

        binding.toContinue.setOnClickListener {
            onPositiveClick()
            if (dialog != null && activity != null) {
                dismiss()
            }
        }

        val rec = binding.permissionList
        rec.adapter = PermissionListAdapter(permissionUiModels)
        rec.layoutManager = LinearLayoutManager(rec.context, LinearLayoutManager.VERTICAL, false)
    }
}
