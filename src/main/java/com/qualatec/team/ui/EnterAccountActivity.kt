/*
 * Lets the user type a team domain and tap next to request an auth address. Typed text passes
 * EmptySpaceInputFilter, and ButtonStateTextWatcher keeps btnNext enabled only while the field has
 * text. onClick checks the network and passes the text to EnterAccountViewModel.
 * AuthResultCollector collects the view model's state flow and either opens AdAuthWebViewActivity
 * with the returned URL or shows a toast. onCreate must assign viewModel before observeUiState
 * runs.
 */
package com.qualatec.team.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.team.databinding.ActivityEnterpriseAccountBinding
import com.qualatec.team.viewmodel.EnterAccountViewModel
import com.qualatec.widget.utils.SoftKeyboardHelper
import app.hook.SafeInvoker
import app.security.HttpConnections
import util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 填写团队域名 页面
 *
 */
class EnterAccountActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityEnterpriseAccountBinding
    /**
     * Nullable until onCreate assigns it; every use goes through ?., so calls made before then do
     * nothing.
     */
    private var viewModel: EnterAccountViewModel? = null
    private val accountTextWatcher = ButtonStateTextWatcher()

    /**
     * 手动订阅监听状态流
     */
    private fun observeUiState() {
        // Collection stops when the activity is destroyed. A StateFlow hands its current value to
        // a new collector first; the default state has both flags false, so nothing is shown.
        lifecycle.coroutineScope.launch {
            viewModel?.uiStateFlow?.collect(AuthResultCollector(this@EnterAccountActivity))
        }
    }

    private class AuthResultCollector(
        private val activity: EnterAccountActivity
    ) : FlowCollector<EnterAccountViewModel.ResultUiState> {
        override suspend fun emit(value: EnterAccountViewModel.ResultUiState) {
            handleUiState(value)
        }

        private suspend fun handleUiState(state: EnterAccountViewModel.ResultUiState) {
            // Navigation wins over the toast. A success state is copied from the previous one and
            // can still carry showToast from an earlier failure, but jumpToAuth is checked first.
            if (state.jumpToAuth && state.url.isNotEmpty()) {
                val intent = Intent(activity, AdAuthWebViewActivity::class.java).apply {
                    putExtra("url", state.url)
                }
                SafeInvoker.safeStartActivity(activity, intent)
            } else if (state.showToast && state.toastMessage.isNotEmpty()) {
                ToastUtils.show(state.toastMessage)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnNext.id -> {
                // When offline no request is made; the button stays enabled so the user can tap
                // again.
                if (!HttpConnections.isNetworkAvailable(this)) {
                    ToastUtils.show(this, ErrorCode.NETWORK_ERROR.getMessage());
                    return
                }
                // The text is sent as typed. The filter only blocks a leading space, so inner or
                // trailing spaces still reach the request.
                viewModel?.getAuthAddress(binding.etEnterAccount.text.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnterpriseAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.setEnableListenKeyboardState(true)
        // Starts disabled because the field starts empty; the watcher enables it once text
        // appears.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener(this)
        binding.etEnterAccount.requestFocus()
        SoftKeyboardHelper.showKeyboard(binding.etEnterAccount)
        binding.etEnterAccount.addTextChangedListener(accountTextWatcher)
        // Assigning filters replaces the whole array, so any filter set on the view before this
        // line is dropped.
        binding.etEnterAccount.filters = arrayOf<InputFilter>(EmptySpaceInputFilter())
        viewModel = ViewModelProvider(this)[EnterAccountViewModel::class.java]
        // Must follow the viewModel assignment, because the collector is reached through
        // viewModel?. and would not start while it is null.
        observeUiState()
    }

    /**
     * 输入框文字非空时 下一步按钮可用
     */
    private inner class ButtonStateTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //输入框文字非空时 下一步按钮可用
            binding.btnNext.isEnabled = !TextUtils.isEmpty(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * 第一个字符过滤空格
     */
    private inner class EmptySpaceInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Typing a space into an empty field gives source " " and dstart 0, so "" drops it.
            // With "a" already present, a space at dstart 1 returns null and is kept. Pasting "
            // ab" at the start drops the whole paste.
            if (source != null && source.isNotEmpty()) {
                //第一个字符过滤空格
                if (source[0] == ' ' && dstart == 0) {
                    return ""
                }
            }
            return null
        }
    }
}
