/*
 * Runs the guide and phone-login screen: a carousel of welcome products with a synced page
 * indicator above a board holding the country picker, the phone field, the terms and privacy links
 * and a next button. Keyboard heights arrive through onKeyboardHeightChanged and go to
 * LoginFragmentViewModel.calculateNewUI. The LoginUIState it publishes is observed and applied as
 * spacer height, margins and banner padding. Next, via touch-up or IME done, throttles, checks the
 * network, stores the cleaned number and area code, waits 300 ms and asks the view model to send a
 * code. The observed send result then adds VerifyCodeFragment over this one. Both view bindings
 * are set in onContentViewInflated, and every later method reads them.
 */
package com.qualatec.im.login.ui

import app.analytics.AnalyticsTracker
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.common.config.SwitchManager
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.model.Resource
import com.qualatec.im.base.BaseFragment
import com.qualatec.im.login.R
import com.qualatec.im.login.adapter.IndicatorAdapter
import com.qualatec.im.login.adapter.ProductImageAdapter
import com.qualatec.im.login.bean.LoginUIState
import com.qualatec.im.login.databinding.FragmentGuideAndPhoneLoginBinding
import com.qualatec.im.login.databinding.ViewLoginInteractiveLayoutBinding
import com.qualatec.im.login.entity.VerifyCodeResult
import com.qualatec.im.login.entity.WelcomeProductWithLottieBean
import com.qualatec.im.login.viewmodel.CountryViewModel
import com.qualatec.im.login.viewmodel.LoginFragmentViewModel
import com.qualatec.im.login.viewmodel.VerifySmsViewModel
import com.qualatec.imkit.widget.phone.AnimatedPhoneNumberEditText
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.widget.utils.SoftKeyboardHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.common.CountDownTimerManager
import country.Country
import app.country.CountryDialogCallback
import display.DisplayUtils
import app.hook.SafeInvoker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.phone.PhoneNumberWatcher
import app.util5.ClickThrottle
import app.util5.NetworkUtils
import util.ToastUtils
import java.util.Locale

/**
 * The fragment is its own TextWatcher on the phone field, so afterTextChanged decides hint
 * visibility and whether next looks enabled.
 */
class GuideAndLoginFragment : BaseFragment(), TextWatcher {

    companion object {

    }

    private lateinit var mViewBinding: FragmentGuideAndPhoneLoginBinding
    /**
     * Bound to the root of the included interactive layout inside the main binding, so both
     * bindings address views of the same tree.
     */
    private lateinit var mEditBoardViewBinding: ViewLoginInteractiveLayoutBinding

    /**
     * Set to true only when the country dialog is opened; from then on, country and phone-number
     * updates also move focus back to the phone field.
     */
    private var countryDialogShowing = false

    /**
     * Stamped in onResume and subtracted in trackStayDuration, which runs from onPause, to measure
     * time spent on the screen.
     */
    private var resumeTimeMillis: Long = 0L

    //键盘高度信息
    private var lastKeyboardHeight = 0

    /**
     * Largest keyboard height reported so far; it only grows and serves as the denominator when
     * the banner margin is scaled back down.
     */
    private var maxKeyboardHeight = 0

    /**
     * The lazy animator reads these two values once, on first access, so later changes to them do
     * not alter an already built animator.
     */
    private var animEndHeight = 0f
    private var animStartHeight = 0f

    /**
     * Timestamp of the last accepted next press, used for the one-second throttle in
     * onNextClicked.
     */
    private var lastNextClickMillis = 0L

    /**
     * Filled by onNextClicked and handed to the view model when the send result is success or
     * error 12002.
     */
    private var phoneNumber: String = ""
    private var areaCode: String = ""

    /**
     * Replaced in initView with the list from loginViewModel; the banner adapter, page listener
     * and setBannerHidden all read whichever list is held here.
     */
    private var welcomeProducts: List<WelcomeProductWithLottieBean> = listOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_and_phone_login
    }

    override fun onContentViewInflated() {
        super.onContentViewInflated()
        // Bindings are created here from the already inflated content view, before any other
        // method of the fragment touches views.
        mViewBinding = FragmentGuideAndPhoneLoginBinding.bind(contentView)
        mEditBoardViewBinding = ViewLoginInteractiveLayoutBinding.bind(mViewBinding.viewLoginInteractiveLayout.root)
    }

    private fun initView() {
        mEditBoardViewBinding.countryAndCodeLayout.setOnClickListener(this)
        //next
        mEditBoardViewBinding.next.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onNextClicked(event.x, event.y)
                true
            } else {
                false
            }
        }
        mEditBoardViewBinding.term.setOnClickListener(this)
        mEditBoardViewBinding.privacyPolicy.setOnClickListener(this)

        mEditBoardViewBinding.photoNumEdit.addTextChangedListener(this)
        mEditBoardViewBinding.photoNumEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // IME done triggers next only when the field holds more than 7 characters; -1 is
                // passed for both coordinates because there is no touch point.
                if((mEditBoardViewBinding.photoNumEdit.text?.length ?: 0) > 7) {
                    onNextClicked(-1f, -1f)
                }
                true
            } else {
                false
            }
        }

        mEditBoardViewBinding.editHint.setOnClickListener(this)

        // Added after the fragment itself, so on each edit this watcher runs after the fragment's
        // own afterTextChanged.
        mEditBoardViewBinding.photoNumEdit.addTextChangedListener(PhoneNumberWatcher(mEditBoardViewBinding.photoNumEdit))

        // Posted to the root's queue so the margins and padding are read after the current layout
        // work; they go to initUiState as the baseline values for the keyboard-driven UI state.
        mViewBinding.root.post {
            loginViewModel.initUiState(
                (mEditBoardViewBinding.termsAndPolicyLayout.layoutParams as LinearLayout.LayoutParams).topMargin,
                (mEditBoardViewBinding.termsAndPolicyLayout.layoutParams as LinearLayout.LayoutParams).bottomMargin,
                (mEditBoardViewBinding.editLayout.layoutParams as LinearLayout.LayoutParams).topMargin,
                (mViewBinding.bannerLayout.layoutParams as RelativeLayout.LayoutParams).bottomMargin,
                mViewBinding.banner.paddingTop
            )
        }

        mEditBoardViewBinding.photoNumEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus && activity != null) {
                // On gaining focus, the view model tries to fill in the device phone number; the
                // flag tells it whether the field is currently empty.
                countryViewModel.tryGetLocalPhoneNumber(
                    this,
                    mEditBoardViewBinding.photoNumEdit.text.isNullOrEmpty()
                )
            }
        }

        mViewBinding.llIndicatorLayout.adapter =
            IndicatorAdapter(welcomeProducts.mapIndexed { index, _ -> index == 0 }
                .toMutableList())
        mViewBinding.llIndicatorLayout.layoutManager = LinearLayoutManagerWrapper(mViewBinding.llIndicatorLayout.context).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }

        //获取对应数据
        welcomeProducts = loginViewModel.getSlideImageFromLocal()

        //初始化引导页
        mViewBinding.banner.apply {
            // The banner follows this fragment's lifecycle, pages with a 200 ms scroll and starts
            // at page 0.
            addBannerLifecycleObserver(this@GuideAndLoginFragment)
            this.setScrollTime(200)
            this.setStartPosition(0)
            this.setAdapter(ProductImageAdapter(welcomeProducts))
            this.setIndicator(CircleIndicator(this.context), false)
            this.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int,positionOffset: Float,positionOffsetPixels: Int) {}
                // Rebuilds the selection list on each page change: position 2 of four products
                // gives [false, false, true, false]; the full refresh then redraws every dot.
                override fun onPageSelected(position: Int) {
                    (mViewBinding.llIndicatorLayout.adapter as IndicatorAdapter).selectState = (
                        welcomeProducts.mapIndexed { index, bean -> (index == position) }.toMutableList()
                    )
                    mViewBinding.llIndicatorLayout.adapter?.notifyDataSetChanged()
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }


    /**
     * A MainScope, so launched blocks resume on the main thread; work moves to Dispatchers.IO only
     * inside withContext. Cancelled in onDestroy.
     */
    private val ioScope by lazy {
        MainScope()
    }


    override fun initData2(savedInstanceState: Bundle?, intent: Intent?) {
        // Makes sure the countdown group keyed by BaseLoginFragment's simple name exists, records
        // the page view, then wires up the views.
        CountDownTimerManager.getInstance().ensureGroup(BaseLoginFragment::class.java.simpleName)
        AnalyticsTracker.getInstance().getTracker().track("NumberPage")
        initView()
    }


    //动画效果
    private val animator: ValueAnimator by lazy {
        // Interpolates the interactive layout height from animStartHeight to animEndHeight over
        // 500 ms, accelerating, and applies each frame through applyInteractiveHeight.
        val anim = ValueAnimator.ofFloat(animStartHeight, animEndHeight)
        anim.duration = 500
        anim.interpolator = AccelerateInterpolator()
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            applyInteractiveHeight(value)
        }
        anim
    }

    private fun applyInteractiveHeight(value: Float) {
        // A value of 0 is ignored, so a frame at 0 never collapses the layout to zero height.
        if (value == 0f) {
            return
        }
        val layoutParams = mEditBoardViewBinding.interactiveLayout.layoutParams
        layoutParams.height = value.toInt()
        // Reassigning the modified params marks the view for layout; the explicit requestLayout
        // repeats that request.
        mEditBoardViewBinding.interactiveLayout.layoutParams = layoutParams

        mEditBoardViewBinding.interactiveLayout.requestLayout()
    }


    /**
     * 注册ViewModel
     */
    private val loginViewModel by lazy {
        // Scoped to the activity, so the same instance is returned to any other fragment of the
        // host activity that asks for this class.
        ViewModelProvider(requireActivity()).get(LoginFragmentViewModel::class.java)
    }

    /**
     * 注册ViewModel
     */
    private val verifySmsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VerifySmsViewModel::class.java)
    }

    private val countryViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CountryViewModel::class.java)
    }

    override fun initViews() {
        super.initViews()
        // Needs a live activity for the SMS monitor; registration comes before the observers so it
        // is in place before any code can be requested.
        if (activity == null) return
        verifySmsViewModel.registerSmsMonitor(activity)

        observeViewModels()
    }

    /**
     * viewModel 注册观察者
     */
    private fun observeViewModels() {
        // Each observer is bound to the fragment's own lifecycle and only runs while it is at
        // least started.
        countryViewModel.getCountry().observe(this) {
            updateCountryCode(it)
        }
        loginViewModel.getLoginUIState().observe(this) {
            applyLoginUiState(it)
        }
        loginViewModel.getSendCodeState().observe(this) {
            handleVerifyCodeResult(it)
        }
        countryViewModel.getPhoneNum().observe(this) { phoneNum ->
            //手机号码处理
            mEditBoardViewBinding.photoNumEdit.setText(phoneNum)
            if (countryDialogShowing) {
                focusPhoneInputLater()
            }
        }

        // On a granted permission, the local-number lookup runs on IO; if it returns false, focus
        // goes to the field so the user can type. On denial, focus goes there at once.
        countryViewModel.getPhotoPermissionResult().observe(this) {
            if (it) {
                trackPhoneAuthResult(true);
                if (activity != null) {
                    ioScope.launch {
                        if (!withContext(Dispatchers.IO) {
                                countryViewModel.tryGetLocalPhoneNumber(
                                    this@GuideAndLoginFragment,
                                    false
                                )
                            }) {
                            focusPhoneInputLater()
                        }
                    }
                }
            } else {
                focusPhoneInputLater()
                trackPhoneAuthResult(false);
            }
        }

        // Runs after the observers are registered, so any country or number the view model
        // publishes as a result is already observed.
        tryLoadLocalPhone()
    }


    private fun tryLoadLocalPhone() {
        val success = countryViewModel.tryGetLocalPhoneNumber(
            this,
            false
        )
        // When no local number could be read, the view model is asked for the local country
        // instead.
        if (!success) {
            countryViewModel.getLocalCountry()
        }
    }

    //更新国旗、区号及号码格式提示
    private fun updateCountryCode(country: Country) {
        mEditBoardViewBinding.countryFlag.setImageResource(country.flagRes)
        // Uses the English locale so the digits stay ASCII: code 86 becomes "+86".
        mEditBoardViewBinding.countryCode.text = String.format(Locale.ENGLISH, "+%d", country.code)
        updatePhoneHintFormat(country.code.toString())
        if (countryDialogShowing) {
            focusPhoneInputLater()
        }
    }

    //输入框获取焦点，光标移到末尾并弹出键盘
    private fun focusPhoneInputLater() {
        // The outer post lets pending view work finish before focusing; the cursor is placed at
        // the end (9 characters put it at index 9), and a second post shows the keyboard after
        // focus has been handled.
        mEditBoardViewBinding.photoNumEdit.post {
            mEditBoardViewBinding.photoNumEdit.requestFocus()
            mEditBoardViewBinding.photoNumEdit.text?.let {
                mEditBoardViewBinding.photoNumEdit.setSelection(it.length)
            }
            mEditBoardViewBinding.photoNumEdit.post {
                SoftKeyboardHelper.showKeyboard(mEditBoardViewBinding.photoNumEdit)
            }
        }
    }

    private fun applyLoginUiState(loginUIState: LoginUIState) {
        // Spacer and margins first, then keyboard-driven banner changes; true allows a single
        // deferred retry when the board has no screen position yet.
        applyEmptyAndMargins(loginUIState)

        applyKeyboardHeight(loginUIState, true)

        mViewBinding.root.requestLayout()
    }

    /**
     * 根据loginUIState，应用位置空距及高度变化
     *
     */
    private fun applyKeyboardHeight(
        loginUIState: LoginUIState, changeAgain: Boolean
    ) {
        // Only with a keyboard showing: the board wraps its content and the banner takes the top
        // padding from the state.
        if (loginUIState.currentKeyBoardHeight != 0) {
            mEditBoardViewBinding.root.layoutParams = mEditBoardViewBinding.root.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            mViewBinding.banner.setPadding(
                mViewBinding.banner.paddingLeft,
                loginUIState.bannerCurrentTopPadding,
                mViewBinding.banner.paddingRight,
                mViewBinding.banner.paddingBottom
            )
        }

        // While the keyboard grows, the banner's bottom, less 58 dp, is compared with the board's
        // top on screen. Example: banner at y=100, height 800 gives 900; at density 3, 58 dp is
        // 174 px, giving 726; a board top at 600 adds 126 to the bottom margin.
        if (loginUIState.isKeyBoardGrowing) {
            val bannerRect = IntArray(2)
            mViewBinding.banner.getLocationOnScreen(bannerRect)

            val rootRect = IntArray(2)
            mEditBoardViewBinding.root.getLocationOnScreen(rootRect)


            val realShowBottomOfBanner = bannerRect[1] + mViewBinding.banner.height
            val fakeShowBottomOfBanner = realShowBottomOfBanner - DisplayUtils.dpToPx(
                mViewBinding.banner.context,
                58f
            )
            // A board top of 0 means it is not yet placed; the retry is posted once with
            // changeAgain false, so it cannot repeat indefinitely.
            if (rootRect[1] > 0 && fakeShowBottomOfBanner > rootRect[1]) {
                mViewBinding.bannerLayout.layoutParams =
                    (mViewBinding.bannerLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                        this.bottomMargin =
                            this.bottomMargin + fakeShowBottomOfBanner - rootRect[1]
                    }
            } else if (changeAgain) {
                mEditBoardViewBinding.root.post {
                    applyKeyboardHeight(loginUIState, false)
                    mViewBinding.root.requestLayout()
                }
            }
        } else {
            // While shrinking, only the part of the margin above the original is scaled by
            // current/max height: origin 20, margin 220, keyboard 300 of max 600 gives 20 + 200 ×
            // 0.5 = 120. At height 0 it returns to 20.
            mViewBinding.bannerLayout.layoutParams =
                (mViewBinding.bannerLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                    this.bottomMargin =
                        if (this.bottomMargin - loginUIState.bannerOriginMargin > 0) {
                            loginUIState.bannerOriginMargin + ((this.bottomMargin - loginUIState.bannerOriginMargin)
                                    * (loginUIState.currentKeyBoardHeight.toFloat() / maxKeyboardHeight.toFloat())).toInt()
                        } else {
                            this.bottomMargin
                        }
                }
        }
    }

    /**
     * 应用顶部空的高度
     */
    private fun applyEmptyAndMargins(loginUIState: LoginUIState) {
        // The spacer takes the current keyboard height, which pushes the board up by that amount.
        mViewBinding.empty.layoutParams = mViewBinding.empty.layoutParams.apply {
            height = loginUIState.currentKeyBoardHeight
        }

        mEditBoardViewBinding.termsAndPolicyLayout.layoutParams =
            (mEditBoardViewBinding.termsAndPolicyLayout.layoutParams as LinearLayout.LayoutParams).apply {
                this.topMargin = loginUIState.currentTermsAndPolicyLayoutTopMargin
                this.bottomMargin = loginUIState.currentTermsAndPolicyLayoutBottomMargin
            }

        mEditBoardViewBinding.editLayout.layoutParams =
            (mEditBoardViewBinding.editLayout.layoutParams as LinearLayout.LayoutParams).apply {
                this.topMargin = loginUIState.currentEditLayoutTopMargin
            }
    }


    override fun afterTextChanged(s: Editable?) {
        if (s == null) return

        if (s.isEmpty()) {
            mEditBoardViewBinding.editHint.visibility = View.VISIBLE
        } else {
            mEditBoardViewBinding.editHint.visibility = View.GONE
        }

        // Counts every character in the field, separators included: eight characters already
        // enable the look of next.
        if (s.length > 7) {
            mEditBoardViewBinding.next.isClickable = true
            mEditBoardViewBinding.next.background = AppCompatResources.getDrawable(
                mEditBoardViewBinding.next.context,
                R.drawable.beem_login_next_bg_selector_enable_true
            );
        } else {
            mEditBoardViewBinding.next.isClickable = false
            mEditBoardViewBinding.next.background = AppCompatResources.getDrawable(
                mEditBoardViewBinding.next.context,
                R.drawable.beem_login_next_bg_selector_enable_false
            )
        }
    }

    /**
     * Required by TextWatcher; only the after-change callback is used.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every path ends in trackViewOnClick: the throttled country path calls it before
        // returning early, and all others reach the call after the branch.
        super.onClick(v)
        v?.let {
            if (it == mEditBoardViewBinding.countryAndCodeLayout) {
                // Country taps within 500 ms of the previous click are dropped so the dialog is
                // not opened twice.
                if (ClickThrottle.isFastClickWithin(500)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val activity = this.activity
                if (activity != null) {
                    countryDialogShowing = true
                    trackCountryClick();
                    countryViewModel.showCountryDialog(activity, object :
                        CountryDialogCallback {
                        // Closing the dialog always returns focus and the keyboard to the phone
                        // field.
                        override fun onDismiss() {
                            focusPhoneInputLater()
                        }

                    });
                }
            } else if (it == mEditBoardViewBinding.term) {
                val url = SwitchManager.getInstance().appConfig.termsOfService
                // TextUtils.isEmpty treats null as empty, so a missing config URL becomes an empty
                // URI rather than a null.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(if (!TextUtils.isEmpty(url)) url else "")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Any exception from starting the viewer is caught and printed, so a failed launch
                // does not end the click handling.
                try {
                    SafeInvoker.safeFragmentStartActivity(this, intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                trackAgreementClick("Terms of service");
            } else if (it == mEditBoardViewBinding.privacyPolicy) {
                val url = SwitchManager.getInstance().appConfig.privacyPolicy
                val uri = Uri.parse(if (!TextUtils.isEmpty(url)) url else "")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    SafeInvoker.safeFragmentStartActivity(this, intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                trackAgreementClick("Privacy Policy");
            } else if (it == mEditBoardViewBinding.editHint) {
                focusPhoneInputLater()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    fun onKeyboardHeightChanged(newHeight: Int) {
        // Ignored while hidden, for example after showVerifyCodeFragment hides this fragment.
        if (isHidden) return
        if (maxKeyboardHeight < newHeight) {
            maxKeyboardHeight = newHeight
        }

        // Receives the new, previous and maximum heights: going from 0 to 600 passes (600, 0,
        // 600), and closing passes (0, 600, 600).
        loginViewModel.calculateNewUI(
            newHeight,
            lastKeyboardHeight,
            maxKeyboardHeight
        )

        // Stored only after the view model call, so it always holds the previous report during
        // calculation.
        lastKeyboardHeight = newHeight
    }

    /**
     * 隐藏或者显示Banner
     */
    fun setBannerHidden(isHidden: Boolean) {
        // Every product's content flag is flipped, then the whole banner adapter redraws.
        welcomeProducts.forEach { it.isHiddenContent = isHidden }
        mViewBinding.banner.adapter.notifyDataSetChanged()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending 300 ms delay and send launched from onNextClicked.
        ioScope.cancel()
    }

    /**
     * 验证码发送结果处理
     */
    private fun handleVerifyCodeResult(result: Resource<VerifyCodeResult>) {
        // When the verify-code screen is already showing, the result is dropped so a second one is
        // not stacked.
        if (loginViewModel.isVerifyCodeFragmentShowing()) {
            //已经显示了，不显示验证码界面，不处理
        } else {
            // Success stores the number and area code and shows the code screen; error -1301 shows
            // it without storing, 12002 stores and shows, and other errors toast their message
            // when there is one. Any other status shows the loading dialog.
            when (result.status) {
                Status.SUCCESS -> {
                    dismissLoading()
                    //成功后修改显示

                    loginViewModel.setPhoneNumber(phoneNumber)
                    loginViewModel.setAreaCode(areaCode)

                    showVerifyCodeFragment()
                }
                Status.ERROR -> {
                    dismissLoading()
                    if (result.code == -1301) {
                        showVerifyCodeFragment()
                    } else if (result.code == 12002) {
                        loginViewModel.setPhoneNumber(phoneNumber)
                        loginViewModel.setAreaCode(areaCode)
                        showVerifyCodeFragment()
                    } else if (!result.message.isNullOrEmpty()) {
                        //弹出
                        ToastUtils.showText(result.message)
                    }
                }
                else -> {
                    showLoading("")
                }
            }
        }
    }

    override fun onPause() {
        // Focus and keyboard are released and the stay time recorded before the base class pauses.
        mEditBoardViewBinding.photoNumEdit.clearFocus()
        SoftKeyboardHelper.hideKeyboard(mEditBoardViewBinding.root)
        trackStayDuration()
        super.onPause()
    }

    fun onNextClicked(eventX: Float, eventY: Float) {
        val current = System.currentTimeMillis()
        // The timestamp is updated before validation, so even a rejected press blocks the next
        // second: a press at 1000 ms blocks one at 1800 ms but allows one at 2000 ms.
        if (current - lastNextClickMillis < 1000) {
            return
        }
        lastNextClickMillis = current
        trackNextClick()

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.baselib_common_network_unavailable)
            return
        }

        val editNumRaw = mEditBoardViewBinding.photoNumEdit.text?.toString()
        val country = countryViewModel.getCountry().value
        val areaCode = country?.code
        // Needs non-empty text and a non-negative code from the country currently held in the view
        // model.
        if (!editNumRaw.isNullOrEmpty() && areaCode != null && areaCode >= 0) {
            // All whitespace is removed, so "812 345 678" becomes "812345678".
            val photoNum = editNumRaw.replace("\\s".toRegex(), "")
            phoneNumber = photoNum
            this@GuideAndLoginFragment.areaCode = areaCode.toString()
            //隐藏键盘
            mEditBoardViewBinding.photoNumEdit.clearFocus()
            SoftKeyboardHelper.hideKeyboard(mEditBoardViewBinding.root)
            context?.let {
                // The loading dialog stays up until handleVerifyCodeResult dismisses it or a new
                // status arrives.
                showLoading("")
                //延时300ms后再发送验证码
                ioScope.launch {
                    // Only the delay runs on IO; the scope is main-bound, so the view-model call
                    // runs on the main thread afterwards.
                    withContext(Dispatchers.IO) {
                        kotlinx.coroutines.delay(300)
                    }
                    loginViewModel.tryToSendCodeOrDirectJump(
                        it,
                        phoneNumber,
                        areaCode,
                        eventX, eventY,
                    )
                    //不进行dismiss，等结果返回时才进行
                }
            }
        } else {
            ToastUtils.show(R.string.login_phone_invalid_text)
        }
    }

    private fun trackNextClick() {
        AnalyticsTracker.getInstance().getTracker().track(
            "ClickNext",
        )
    }
    private fun trackPhoneAuthResult(auth :Boolean) {
        // A single entry records whether phone access was granted as a user property.
        val p = HashMap<String?, Any>(4).apply {
            this["is_phone_auth"] = auth
        }
        AnalyticsTracker.getInstance().getTracker().setUserProperties(
            p
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The channel is set after every permission result, whatever was granted.
        AnalyticsTracker.getInstance().getTracker().setChannel("GooglePlay")
    }

    /**
     * 展示验证码界面
     */
    fun showVerifyCodeFragment() {
        Logger.get().d("login_model", "changeVerifyCodeContainer ")
        // Skipped when the activity is gone or finishing. Otherwise a new VerifyCodeFragment is
        // added to fragment_container and this fragment is hidden, both in a back-stack entry, so
        // back removes it and shows this screen again.
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing) {
                val fm = it.supportFragmentManager
                val transaction: FragmentTransaction = fm.beginTransaction()
                transaction.add(
                    R.id.fragment_container,
                    VerifyCodeFragment(),
                    VerifyCodeFragment::class.java.canonicalName
                )
                    .hide(this)
                    .addToBackStack(null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit()
            }
        }
    }


    /**
     * 显示引导页第二页
     */
    fun showSecondBannerPage() {
        // Jumps to the second page without a scroll animation.
        mViewBinding.banner.setCurrentItem(1, false)
    }

    fun trackCountryClick() {
        AnalyticsTracker.getInstance().getTracker()
            .track("registNumberPageCountryClick")
    }

    fun trackStayDuration() {
        val map = HashMap<String, Any?>(1)
        // Milliseconds since the last onResume.
        map["duration_time"] = System.currentTimeMillis() - resumeTimeMillis
        AnalyticsTracker.getInstance().getTracker().trackEvent(
            "registFirstDurationStay", map
        )
    }

    /**
     * Called with the link label after each terms or privacy tap.
     */
    fun trackAgreementClick(content: String) {
        val map = HashMap<String, String>(1)
        map["agreementClick"] = content
        AnalyticsTracker.getInstance().getTracker().track(
            "agreementClick"
        )
    }


    private fun updatePhoneHintFormat(areaCode: String) {
        val photoNumEdit: AnimatedPhoneNumberEditText = mEditBoardViewBinding.photoNumEdit;
        // The format comes from the view model for the given area code; an empty code or format
        // clears the hint and leaves the current input filters unchanged.
        val format = countryViewModel.getCountryFormat(areaCode);

        // safety
        if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(format)) {
            photoNumEdit.setHintText("");
            return;
        }

        // update hint
        photoNumEdit.setHintText(format)

        // limit the input length by the number of format groups
        val split =
            format!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
        // Allows 15 characters plus one per space-separated group of the format: "XXX XXXX XXXX"
        // has three groups, giving a limit of 18. Trailing empty pieces from a final space are
        // dropped first.
        val extromHintLength = 15 + split.size;
        // Setting the filters replaces any filters the field already had with this single length
        // limit.
        photoNumEdit.setFilters(
            arrayOf(
                InputFilter.LengthFilter(
                    extromHintLength
                )
            )
        )
    }
}
