/*
 * Screen for turning a biometric screen lock on or off and for toggling a server-backed "show
 * preview" setting. onCreate sets up the view model and BiometricManager, registers the preview
 * observers, then initView restores both switches. Turning the lock on goes through
 * enableBiologicalLock, which gets a Signature from SignatureKeyStore and runs a BiometricPrompt
 * bound to it. The lock flag is saved only by a successful callback that carries that signature.
 * The flag is stored in an OnDemandPreference, while the preview state comes from the view model's
 * LiveData and its cache.
 */
package com.qualatec.im.biologicallock

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.attribution.AttributionManager
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.model.Resource
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.biologicallock.dialog.SetUpFingerprintDialog
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityBiologicalSettingBinding
import com.qualatec.im.setting.viewmodel.NotificationSettingViewModel
import navigation.safeStartActivity
import app.lock.prefs.OnDemandPreference
import app.util5.NetworkUtils
import java.security.Signature

class BiologicalLockSettingActivity : BaseActivity() {

    private lateinit var biometricManager: BiometricManager
    private val binding: ActivityBiologicalSettingBinding by lazy {
        ActivityBiologicalSettingBinding.inflate(layoutInflater)
    }
    private var viewModel: NotificationSettingViewModel? = null
    /**
     * The key is "biological_lock_switch" and the default is false; biologicalLockSwitch delegates
     * to this preference, so each assignment to it writes the stored flag.
     */
    private val biologicalLockPreference = OnDemandPreference("biological_lock_switch", false)
    private var biologicalLockSwitch by biologicalLockPreference

    companion object Launcher{
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent().apply {
                setClass(context, BiologicalLockSettingActivity::class.java)
            }
            context.safeStartActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before observeShowPreviewStatus and initView, because those reach the view
        // model through viewModel?. and would silently do nothing while it is null.
        viewModel = ViewModelProvider(this).get(NotificationSettingViewModel::class.java)
        // Must be assigned before initView, since initSwitchState calls canUseBiometrics, which
        // reads this lateinit field.
        biometricManager = BiometricManager.from(application)
        observeShowPreviewStatus()
        initView()
    }

    /**
     * Only BIOMETRIC_STRONG counts; any other result, such as no hardware or nothing enrolled,
     * gives false.
     */
    private fun canUseBiometrics() =
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS



    /**
     * Wrapping the signature in a CryptoObject ties the prompt to that key, so success hands back
     * a signature that can be checked; a null signature returns without showing any prompt.
     */
    private fun authenticateWithSignature(signature: Signature?) {
        signature ?: return
        val authCallback = createAuthCallback()
        val prompt = BiometricPrompt(this, authCallback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.beem_biological_dialog_title))
            .setNegativeButtonText(getString(R.string.beem_cancle_string))
            .build()
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
    }

    /**
     * Every outcome other than success unchecks the lock switch, including an error such as the
     * negative button and a single rejected attempt, while the stored flag is left as it was.
     */
    private fun createAuthCallback() = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            binding.swBiologicalLock.setChecked(false)
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            binding.swBiologicalLock.setChecked(false)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // A success result without a signature saves nothing and leaves the switch as it is.
            val signature = result.cryptoObject?.signature
            signature ?: return
            setBiologicalLockSetting(true)
            binding.swBiologicalLock.setChecked(true)
            binding.sivShowPreviewLayout.visibility = View.VISIBLE
            AnalyticsTracker.getInstance().getTracker().trackEvent("lockScreen", hashMapOf("lockStatus" to "1"))

        }
    }


    private fun initView() {
        initShowPreviewSwitch()
        initSwitchState()
    }


    fun isBiologicalLockEnabled(): Boolean {
        return biologicalLockSwitch
    }

    /**
     * Sets the switch from two inputs: if biometrics are unusable, a stored true is cleared here
     * so the lock is not left on with no way to use it; otherwise the stored flag picks the state,
     * and the preview row is visible only when the lock is on.
     */
    fun initSwitchState() {
        if (!canUseBiometrics()) {
            setBiologicalLockSetting(false)
            binding.swBiologicalLock.setChecked(false)
            binding.sivShowPreviewLayout.visibility = View.GONE
        } else if (isBiologicalLockEnabled()) {
            binding.swBiologicalLock.setChecked(true)
            binding.sivShowPreviewLayout.visibility = View.VISIBLE
        } else {
            binding.swBiologicalLock.setChecked(false)
            binding.sivShowPreviewLayout.visibility = View.GONE
        }
        // Turning the switch on asks for authentication, or shows the set-up dialog and reverts
        // the switch when biometrics are unusable; turning it off clears the flag at once with no
        // authentication and tracks "0".
        binding.swBiologicalLock.setSwitchCheckListener { buttonView, isChecked ->
            if (isChecked) {
                if (canUseBiometrics()) {
                    enableBiologicalLock()
                } else {
                    SetUpFingerprintDialog().apply {
                        setRightClickListener {
                            dismiss()
                        }
                    }.show(this)
                    binding.swBiologicalLock.setChecked(false)
                }
            } else {
                setBiologicalLockSetting(false)
                AnalyticsTracker.getInstance().getTracker().trackEvent("lockScreen", hashMapOf("lockStatus" to "0"))
                binding.sivShowPreviewLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Both observers handle a Resource in the same way: SUCCESS writes the value to the switch and
     * to the cache, and ERROR flips the switch back to undo the user's toggle, then shows a toast.
     */
    fun observeShowPreviewStatus() {
        viewModel?.getShowPreviewStatus()?.observe(this) { ret ->
            if (ret.status == Status.SUCCESS) {
                ret.data?.apply {
                    val params = HashMap<String, Any>()
                    // The event parameter maps the attribution switch key to the new Boolean value
                    // received for the setting.
                    params[AttributionManager.getInstance().getParams().swtichParam()] = this
                    AttributionManager.getInstance().logEventAndLog(
                        AttributionManager.getInstance().getEvents().getShowPreviewClickEvent(), params
                    )
                    binding.sivShowPreview.setCheckedImmediatelyWithOutEvent(this)
                    // Caching the confirmed value lets initShowPreviewSwitch restore it on the
                    // next launch without a network call.
                    viewModel?.cacheShowPreviewStatus(this)
                }
            } else if (ret.status == Status.ERROR) {
                binding.sivShowPreview.setCheckedImmediatelyWithOutEvent(!binding.sivShowPreview.isChecked)
                showToast(resources.getString(R.string.main_set_message_not_disturb_error_tip))
            }
        }

        viewModel?.getShowPreviewNetLiveData()?.observe(this, { res: Resource<Boolean> ->
            if (res.status == Status.SUCCESS) {
                res.data?.apply {
                    binding.sivShowPreview.setCheckedImmediatelyWithOutEvent(this)
                    viewModel?.cacheShowPreviewStatus(this)
                }
            } else if (res.status == Status.ERROR) {
                binding.sivShowPreview.setCheckedImmediatelyWithOutEvent(!binding.sivShowPreview.isChecked)
                showToast(resources.getString(R.string.main_set_message_not_disturb_error_tip))
            }
        })

    }

    /**
     * Sets the switch from the cached value before it attaches the listener; a change is sent to
     * the view model only when the network is connected, and otherwise it is reverted with an
     * error toast.
     */
    fun initShowPreviewSwitch() {
        with(binding.sivShowPreview) {
            viewModel?.apply {
                setCheckedImmediatelyWithOutEvent(getCachedShowPreviewStatus())
            }
            setSwitchCheckListener { buttonView, isChecked ->
                if (NetworkUtils.isNetworkConnected(applicationContext)) {
                    viewModel?.setShowPreviewStatus(isChecked)
                } else {
                    setChecked(!isChecked)
                    showToast(resources.getString(R.string.main_set_message_not_disturb_error_tip))
                }
            }
        }
    }


    fun setBiologicalLockSetting(enable: Boolean) {
        biologicalLockSwitch = enable
    }

    /**
     * Returns early when the lock is already enabled, so a repeated check does not prompt again;
     * below API N the screen simply finishes.
     */
    private fun enableBiologicalLock() {
        if (isBiologicalLockEnabled()) return

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            val signature = SignatureKeyStore.getSignature()
            // When no signature is available, the switch is unchecked and no prompt is shown, so
            // the stored flag stays false.
            signature ?: run { binding.swBiologicalLock.setChecked(false); return }
            authenticateWithSignature(signature)
        }else {
            finish()
        }
    }


}
