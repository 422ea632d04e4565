/*
 * Collects the SMS verification code that is needed before a team disband countdown is started.
 * The team code and the initial resend time arrive as intent extras written by start(), and
 * `onCreate` reads them before `initView` and `initViewModel` run. The view model drives the
 * resend countdown, and an SMS monitor can fill the pin field automatically. When the pin field
 * reports a complete entry, `submitCode` sends it; success posts true on a bus channel and closes
 * the screen, while failure clears the field so the user can retry. `pendingCode` carries a
 * partial entry from `onPause` to `onResume`.
 */
package com.qualatec.team.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.model.Resource
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.baselib.org.net.response.DisbandCountDownResult
import com.qualatec.baselib.org.net.response.DisbandVerifyCodeResult
import com.qualatec.baselib.widgets.pinview.PinEditText
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.team.R
import com.qualatec.im.team.databinding.ActivityTeamDisbandVerifyCodeLayoutBinding
import com.qualatec.imkit.sms.viewmodel.VerifySmsViewModel
import com.qualatec.team.viewmodel.DisbandTeamViewModel
import bus.LiveDataBus
import app.hook.SafeInvoker
import util.ResourceUtils

class DisbandTeamVerifyCodeActivity : BaseActivity() {
    private var teamCode: String? = null
    /**
     * Starting value for the resend countdown: read from the intent, replaced by the send
     * response, or set to 180 when the server refuses to send an SMS.
     */
    private var msgExpireTime = 0
    private var disbandViewModel: DisbandTeamViewModel? = null
    private lateinit var binding: ActivityTeamDisbandVerifyCodeLayoutBinding
    private var smsViewModel: VerifySmsViewModel? = null
    private var counting = false
    /**
     * Partial code saved in onPause and restored in onResume; null or empty means the field starts
     * blank.
     */
    private var pendingCode: String? = null
    private fun initView() {
        val cacheInfo = UserCacheInfoManager.getInstance().userCacheInfo
        // Builds "+", then the area code, then the number, from the cached user info.
        val phoneNum = "+" + cacheInfo?.areaCode + cacheInfo?.phoneNumber
        binding.tvDisbandVerifyDesc.text = getString(R.string.beem_main_team_disband_verify_code_title_desc, phoneNum)
        // Resend stays disabled until the countdown observer reports a value of zero or less.
        binding.tvResendCode.isEnabled = false
        binding.tvResendCode.setOnClickListener { v ->
            sendVerifyCode()
        }
        binding.etVerifiCode.setOnTextChangedListener(object : PinEditText.OnTextChangedListener {
            override fun onTextChanged(changeText: CharSequence) {
            }

            // Clearing pendingCode here stops a stale partial entry from being restored if the
            // screen pauses while the request runs.
            override fun onInputCompleted(text: CharSequence) {
                toggleKeyboard(binding.etVerifiCode, false)
                pendingCode = null
                binding.etVerifiCode.text?.let { code -> submitCode(code.toString().trim()) }
            }
        })
    }

    private fun initViewModel() {
        disbandViewModel = ViewModelProvider(this)[DisbandTeamViewModel::class.java]
        smsViewModel = ViewModelProvider(this)[VerifySmsViewModel::class.java]
        // The monitor is registered before it is started; detected codes arrive through
        // verifyCodeLiveData, which is observed in observeCountDownAndSms.
        smsViewModel!!.registerSmsMonitor(this)
        smsViewModel!!.startMonitorBeemVerifySms()
        observeCountDownAndSms()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setStatusBarColor(R.color.beem_team_disband_verify_code_title_bar_color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamDisbandVerifyCodeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These keys must match the ones written in start().
        teamCode = intent.getStringExtra("team_code")
        msgExpireTime = intent.getIntExtra("msgExpireTime", 0)
        initView()
        initViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingCode = null
    }

    override fun onPause() {
        super.onPause()
        val code = binding.etVerifiCode.text
        if (code != null) {
            // For example, "123" is kept and restored later, while "123456" is dropped so that
            // onResume shows an empty field.
            pendingCode = code.toString().trim()
            // A complete code is not kept for restoring on resume
            if (code.toString().trim().length >= 6) pendingCode = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The null or empty case clears the field. Otherwise the saved digits are restored and the
        // cursor is placed after them. Either way, focus and the keyboard follow.
        if (pendingCode == null || pendingCode!!.isEmpty()) {
            binding.etVerifiCode.setText(null)
            focusAndShowKeyboard(binding.etVerifiCode)
        } else {
            binding.etVerifiCode.setText(pendingCode)
            binding.etVerifiCode.text?.let { binding.etVerifiCode.setSelection(it.length) }
            focusAndShowKeyboard(binding.etVerifiCode)
        }
    }

    private fun focusAndShowKeyboard(view: EditText) {
        view.requestFocus()
        toggleKeyboard(view, true)
    }

    private fun observeCountDownAndSms() {
        // Any countdown already running in the view model is stopped before observing and
        // restarting it with msgExpireTime.
        disbandViewModel?.stopCodeCountDown()
        disbandViewModel?.codeCountDown?.observe(this) { integer ->
            counting = integer > 0
            // For example, 30 disables the button and shows 30 in the resend text, while 0 enables
            // it with the plain resend label.
            updateResendButton(integer <= 0, integer)
        }
        disbandViewModel?.startCodeCountDown(msgExpireTime)
        // Empty values are ignored, so an empty emission never wipes what the user typed.
        smsViewModel!!.verifyCodeLiveData.observe(this, Observer<String?> { verifyCode ->
            if (TextUtils.isEmpty(verifyCode)) {
                return@Observer
            }
            binding.etVerifiCode.setText(verifyCode)
        })
    }

    private fun clearCode() {
        pendingCode = null
        binding.etVerifiCode.setText(null)
    }

    private fun sendVerifyCode() {
        // Returns without doing anything when the view model is null. Each press adds an observer
        // to the LiveData returned by that call.
        val liveData = disbandViewModel?.sendTeamDisbandVerifyCode(teamCode) ?: return
        liveData.observe(this) { disbandVerifyCodeResultResource: Resource<DisbandVerifyCodeResult> ->
            when (disbandVerifyCodeResultResource.status) {
                Status.LOADING -> showLoadingDialog(R.string.beem_contact_loading)
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    // The SUCCESS branch assumes data is present, and the new expiry restarts the
                    // countdown.
                    msgExpireTime = disbandVerifyCodeResultResource.data!!.msgExpireTime
                    disbandViewModel?.startCodeCountDown(msgExpireTime)
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    // This error code still restarts a 180 countdown instead of showing a message.
                    // Any other error stops the countdown and shows the server message.
                    if (disbandVerifyCodeResultResource.code == ErrorCode.CAN_NOT_SEND_SHORT_MESSAGE.code) {
                        msgExpireTime = 180
                        disbandViewModel?.startCodeCountDown(msgExpireTime)
                    } else {
                        disbandViewModel?.stopCodeCountDown()
                        showToast(disbandVerifyCodeResultResource.message)
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateResendButton(enable: Boolean, countDown: Int) {
        binding.tvResendCode.isEnabled = enable
        if (enable) {
            binding.tvResendCode.text = ResourceUtils.getStringRes(R.string.beem_verifi_recent_code)
            return
        }
        binding.tvResendCode.text = ResourceUtils.getFormattedString(
            R.string.beem_main_team_disband_verify_code_resend_count, countDown.toString()
        )
    }

    /**
     * Showing is deferred 200 ms on the view's handler, with focus requested again at that moment.
     * Hiding uses the view's window token and then drops focus.
     */
    private fun toggleKeyboard(v: View, needShow: Boolean) {
        val imm =
            SafeInvoker.safeGetSystemService(applicationContext, Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (needShow) {
            v.postDelayed({
                v.requestFocus()
                imm.showSoftInput(v, 0)
            }, 200)
        } else {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            v.clearFocus()
        }
    }

    private fun submitCode(verifyCode: String) {
        // Sends the entered code with the team code. Returns without doing anything when the view
        // model is null.
        val liveData = disbandViewModel?.teamDisbandStartCountDown(teamCode, verifyCode) ?: return
        liveData.observe(this) { countDownResultResource: Resource<DisbandCountDownResult> ->
            when (countDownResultResource.status) {
                Status.LOADING -> showLoadingDialog(R.string.beem_contact_loading)
                Status.SUCCESS -> {
                    dismissLoadingDialogNow(null)
                    // Listeners on this channel learn that the disband countdown has started, and
                    // the screen then closes.
                    LiveDataBus.getInstance().channel("disband_team_count_down_time", Boolean::class.javaPrimitiveType)
                        .post(true)
                    finish()
                }
                Status.ERROR -> {
                    dismissLoadingDialogNow(null)
                    // A wrong code gets a fixed message and other failures show the server
                    // message. Both paths clear the field and reopen the keyboard for another
                    // attempt.
                    if (countDownResultResource.code == ErrorCode.INVALID_VERIFY_CODE.code) {
                        showToast(R.string.beem_main_team_disband_verify_code_wrong)
                    } else {
                        showToast(countDownResultResource.message)
                    }
                    clearCode()
                    focusAndShowKeyboard(binding.etVerifiCode)
                }
                else -> {}
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, orgCode: String, msgExpireTime: Int) {
            val intent = Intent(context, DisbandTeamVerifyCodeActivity::class.java)
            intent.putExtra("team_code", orgCode)
            intent.putExtra("msgExpireTime", msgExpireTime)
            SafeInvoker.safeStartActivity(context, intent)
        }
    }
}
