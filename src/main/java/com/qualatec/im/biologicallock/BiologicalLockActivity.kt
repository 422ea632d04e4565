/*
 * A screen that holds the user until a strong biometric check passes. onCreate binds the layout
 * and makes a tap on the lock icon retry the check. onResume resets the icon, closes the screen if
 * strong biometrics can't be used, and otherwise starts the prompt. The prompt is tied to a
 * Signature from SignatureKeyStore. A success that returns the signature clears
 * SignatureKeyStore.isLocked and closes the screen. Errors, failed attempts or a missing signature
 * show the error tip and icon. Back sends the user home.
 */
package com.qualatec.im.biologicallock

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.hook.SafeInvoker
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityBiologicalLockBinding
import java.security.Signature
import java.security.SignatureException

class BiologicalLockActivity() : BaseActivity() {
    private lateinit var biometricManager: BiometricManager
    private val binding: ActivityBiologicalLockBinding by lazy {
        ActivityBiologicalLockBinding.inflate(layoutInflater)
    }

    /**
     * Only BIOMETRIC_STRONG counts here. Any other status, such as nothing enrolled, no hardware
     * or only weak sensors, returns false.
     */
    private fun isBiometricAvailable(): Boolean {
        val canAuthenticate = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        )
        return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * With a null signature no prompt appears and the screen does not change. Wrapping the
     * signature in a CryptoObject makes the library return it in the success result.
     */
    private fun authenticateWithSignature(signature: Signature?) {
        if (signature == null) {
            return
        }
        val biometricPrompt = BiometricPrompt(this, createAuthenticationCallback())
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.beem_biological_dialog_title))
            .setNegativeButtonText(getString(R.string.beem_cancle_string))
            .build()
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
    }

    private fun createAuthenticationCallback(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            /**
             * Errors include the user pressing the cancel button. The screen stays open, so
             * tapping the icon starts a new attempt.
             */
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                binding.tvTip.text = getString(R.string.beem_biological_check_error)
                binding.ivLockCheck.setImageResource(R.drawable.ic_biological_error)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // A success result that comes back without the signature is shown as an error and
                // keeps the lock in place.
                val signature = result.cryptoObject?.signature
                if (signature == null) {
                    binding.tvTip.text = getString(R.string.beem_biological_check_error)
                    binding.ivLockCheck.setImageResource(R.drawable.ic_biological_error)
                    return
                }
                try {
                    binding.tvTip.text = ""
                    binding.ivLockCheck.setImageResource(R.drawable.ic_biological_success)
                    // The flag is cleared before finish(), so it already reads false when the
                    // screen closes.
                    SignatureKeyStore.isLocked = false
                    finish()
                } catch (e: SignatureException) {
                    binding.tvTip.text = getString(R.string.beem_biological_check_error)
                    binding.ivLockCheck.setImageResource(R.drawable.ic_biological_error)
                    return
                }
            }

            /**
             * Called for a biometric that does not match. Only the tip and icon change here.
             */
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                binding.tvTip.text = getString(R.string.beem_biological_check_error)
                binding.ivLockCheck.setImageResource(R.drawable.ic_biological_error)
            }
        }
    }

    private fun startBiometricAuth() {
        // Below API 24 (N), the screen closes without a prompt and SignatureKeyStore.isLocked is
        // not changed. If getSignature returns null, nothing is shown and the screen stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val signature = SignatureKeyStore.getSignature()
            if (signature != null) {
                authenticateWithSignature(signature)
            }
        } else {
            finish()
        }
    }

    // Back goes to the home screen so the lock screen cannot be skipped
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addCategory(Intent.CATEGORY_HOME)
        }
        SafeInvoker.safeStartActivity(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
        // Uses the application context rather than the activity to get the BiometricManager.
        biometricManager = BiometricManager.from(this@BiologicalLockActivity.getApplication())
        binding.ivLockCheck.setOnClickListener {
            startBiometricAuth()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the icon from any earlier success or error state before a new attempt.
        binding.ivLockCheck.setImageResource(R.drawable.ic_biological_finger)
        // Finishing here closes the lock screen without clearing SignatureKeyStore.isLocked.
        if (!isBiometricAvailable()) {
            finish()
            return
        }
        startBiometricAuth()
    }

    companion object
}
