/*
 * Lets the user choose who may call them from three options and saves that choice. start passes
 * the current value in an intent extra, and onCreate reads it, binds the views and marks the
 * matching row. Tapping a row only changes mCallStatus and redraws the check marks. Nothing is
 * sent until the title bar's right button calls saveCallStatus, which asks PrivacySettingViewModel
 * to update the value and, on success, stores it in CallStatusPrefs and closes the screen.
 */
package com.qualatec.im.privacy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.common.CallStatusPrefs
import app.hook.SafeInvoker
import app.util5.ClickThrottle
import util.ResourceUtils
import util.ToastUtils
import com.qualatec.baselib.common.ResultCallback
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityCallStatusBinding
import com.qualatec.im.privacy.viewmodel.PrivacySettingViewModel
import com.qualatec.widget.title.common.CommonTextStyleTitleBar

class CallStatusActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Intent extra key that start writes and onCreate reads for the preselected status.
         */
        const val CALL_STATUS = "callStatus"

        @JvmStatic
        fun start(context: Context, status: Int) {
            val intent = Intent().apply {
                putExtra(CALL_STATUS, status)
                setClass(context, CallStatusActivity::class.java)
            }
            SafeInvoker.safeStartActivity(context, intent)
        }
    }

    private lateinit var mBinding: ActivityCallStatusBinding
    // 1: everyone, 2: my contacts, 3: nobody
    private var mCallStatus = 0
    private var mivEveryOne: ImageView? = null
    private var mivContacts: ImageView? = null
    private var mivNobody: ImageView? = null

    private var mPrivacySettingViewModel: PrivacySettingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCallStatusBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // A missing extra falls back to 3, so the screen opens with the third option checked.
        mCallStatus = intent.getIntExtra(CALL_STATUS, 3)
        mPrivacySettingViewModel = ViewModelProvider(this).get(PrivacySettingViewModel::class.java)
        initView()
        // Must run after initView, because the image views are looked up there; before that the
        // null-safe calls would change nothing.
        setSelectStatus()
    }

    private fun initView() {
        findViewById<RelativeLayout>(R.id.ll_everyone).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.ll_contacts).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.ll_nobody).setOnClickListener(this)
        mivEveryOne = findViewById(R.id.iv_everyone)
        mivContacts = findViewById(R.id.iv_contacts)
        mivNobody = findViewById(R.id.iv_nobody)
        val callStatusTitleBar = findViewById<View>(R.id.call_status_title_bar) as CommonTextStyleTitleBar
        callStatusTitleBar.rightTextBtn.setOnClickListener {
            // Ignores rapid repeat taps so that one tap does not send several update requests.
            if (ClickThrottle.isFastClick()) return@setOnClickListener
            saveCallStatus()
        }
    }

    private fun saveCallStatus() {
        // Captures the value when the request is sent, so the callback stores exactly what was
        // sent even if the user taps another row before the reply arrives.
        val status = mCallStatus
        mPrivacySettingViewModel?.updateCallStatus(status, object : ResultCallback<Void> {
            override fun onSuccess(result: Void?) {
                CallStatusPrefs.setCallStatus(status)
                finish()
            }

            override fun onFail(errorCode: Int) {
                // On failure the screen stays open with the unsaved selection, so the user can try
                // again.
                ToastUtils.showToast(ResourceUtils.getStringRes(R.string.beem_app_failed_to_save_last_seen))
            }
        })
    }

    private fun setSelectStatus() {
        // Exactly one check mark is shown for 1, 2 or 3; any other value leaves the current
        // visibilities as they are.
        when (mCallStatus) {
            1 -> {
                mivEveryOne?.visibility = View.VISIBLE
                mivContacts?.visibility = View.GONE
                mivNobody?.visibility = View.GONE
            }

            2 -> {
                mivEveryOne?.visibility = View.GONE
                mivContacts?.visibility = View.VISIBLE
                mivNobody?.visibility = View.GONE
            }

            3 -> {
                mivEveryOne?.visibility = View.GONE
                mivContacts?.visibility = View.GONE
                mivNobody?.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_everyone -> mCallStatus = 1
            R.id.ll_contacts -> mCallStatus = 2
            R.id.ll_nobody -> mCallStatus = 3
        }
        // Runs after every click, including ids not listed, so the marks always match mCallStatus.
        setSelectStatus()
    }

}
