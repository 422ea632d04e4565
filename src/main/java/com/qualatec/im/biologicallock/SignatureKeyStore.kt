package com.qualatec.im.biologicallock

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec

/**
 * The key behind the biometric lock: an EC key pair in the Android key store whose private key
 * can sign only after the user has passed a biometric check. The lock screens hand the
 * Signature from getSignature() to the biometric prompt; a successful prompt unlocks the app.
 */
object SignatureKeyStore {
    private const val TAG = "SignatureKeyStore"
    private const val KEYSTORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "beem_biological_lock"

    /** True until the user passes the lock screen, and again once the app goes to the background. */
    @JvmStatic
    var isLocked: Boolean = true

    private var appContext: Context? = null

    /** Creates the key pair once; a key already in the store is kept. */
    fun init(context: Context) {
        appContext = context.applicationContext
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        try {
            if (loadPrivateKey() == null) {
                generateKeyPair()
            }
        } catch (e: Exception) {
            Log.e(TAG, "init failed: ${e.message}")
        }
    }

    /**
     * A Signature ready to sign with the lock key, or null when the key store has no usable
     * key (then no prompt can be shown). A key invalidated by new enrolments is replaced.
     */
    fun getSignature(): Signature? {
        return try {
            val key = loadPrivateKey() ?: run {
                generateKeyPair()
                loadPrivateKey()
            } ?: return null
            Signature.getInstance("SHA256withECDSA").apply { initSign(key) }
        } catch (e: android.security.keystore.KeyPermanentlyInvalidatedException) {
            deleteKey()
            null
        } catch (e: Exception) {
            Log.e(TAG, "getSignature failed: ${e.message}")
            null
        }
    }

    private fun loadPrivateKey(): PrivateKey? {
        val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
        return keyStore.getKey(KEY_ALIAS, null) as? PrivateKey
    }

    private fun deleteKey() {
        try {
            KeyStore.getInstance(KEYSTORE).apply { load(null) }.deleteEntry(KEY_ALIAS)
        } catch (e: Exception) {
            Log.e(TAG, "deleteKey failed: ${e.message}")
        }
    }

    private fun generateKeyPair() {
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE)
        val builder = KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(true)
        }
        generator.initialize(builder.build())
        generator.generateKeyPair()
    }
}
