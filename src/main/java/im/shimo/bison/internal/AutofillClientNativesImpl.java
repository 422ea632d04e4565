/*
 * Bridges BvAutofillClient.Natives calls to generated GEN_JNI entry points, passing along the
 * native object handle and the calling BvAutofillClient. getInstance returns the installed test
 * mock when testing is enabled, throws if a mock is required but absent, and otherwise verifies
 * that the native library is loaded and constructs a new instance.
 */
package im.shimo.bison.internal;

import org.chromium.base.JniStaticTestMocker;
import org.chromium.base.NativeLibraryLoadedStatus;
import org.chromium.base.annotations.CheckDiscard;
import org.chromium.base.natives.GEN_JNI;

@CheckDiscard
public class AutofillClientNativesImpl implements BvAutofillClient.Natives {
    public static final JniStaticTestMocker<BvAutofillClient.Natives> testMocker =
            new JniStaticTestMocker<BvAutofillClient.Natives>() {};
    public static BvAutofillClient.Natives testInstance;

    public static BvAutofillClient.Natives getInstance() {
        if (GEN_JNI.TESTING_ENABLED) {
            if (testInstance != null) {
                return testInstance;
            }
            if (GEN_JNI.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for im.shimo.bison.internal.BvAutofillClient.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        NativeLibraryLoadedStatus.checkLoaded(false);
        return new AutofillClientNativesImpl();
    }

    @Override
    public void nativeSetResult(long nativeAwAutofillClient, BvAutofillClient caller, int result) {
        GEN_JNI.p(nativeAwAutofillClient, caller, result);
    }

    @Override
    public void nativeReset(long nativeAwAutofillClient, BvAutofillClient caller) {
        GEN_JNI.o(nativeAwAutofillClient, caller);
    }
}
