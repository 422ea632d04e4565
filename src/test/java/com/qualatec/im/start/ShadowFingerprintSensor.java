package com.qualatec.im.start;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Executor;

/**
 * Stands in for the phone's fingerprint sensor behind the system's biometric prompt (there is no sensor
 * here): a prompt waits for a finger; {@link #touchEnrolledFinger} is a finger the phone has enrolled
 * touching it, which unlocks the prompt's crypto object and hands it back, as the sensor does.
 */
@Implements(value = BiometricPrompt.class, minSdk = 28)
public class ShadowFingerprintSensor extends ShadowBiometricPrompt {

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Override
    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        ShadowFingerprintSensor.crypto = crypto;
        ShadowFingerprintSensor.executor = executor;
        ShadowFingerprintSensor.callback = callback;
    }

    /** Whether a prompt waits for a finger. */
    static boolean waiting() {
        return callback != null;
    }

    /** An enrolled finger touches the sensor: the waiting prompt succeeds with its crypto object. */
    static void touchEnrolledFinger() {
        BiometricPrompt.AuthenticationCallback waiting = callback;
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ReflectionHelpers.ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ReflectionHelpers.ClassParameter.from(int.class, 2));
        callback = null;
        executor.execute(() -> waiting.onAuthenticationSucceeded(result));
    }
}
