/*
 * Implements BvHttpAuthHandler.Natives with a single method that forwards a native handler handle
 * and its BvHttpAuthHandler to a generated GEN_JNI entry point. getInstance returns the test mock
 * when testing is enabled and one is installed, and throws UnsupportedOperationException when a
 * mock is required but absent. Otherwise it checks that the native library is loaded and creates a
 * new instance.
 */
package im.shimo.bison.internal;

import org.chromium.base.JniStaticTestMocker;
import org.chromium.base.NativeLibraryLoadedStatus;
import org.chromium.base.annotations.CheckDiscard;
import org.chromium.base.natives.GEN_JNI;

@CheckDiscard
public class HttpAuthHandlerNativesImpl implements BvHttpAuthHandler.Natives {
    public static final JniStaticTestMocker<BvHttpAuthHandler.Natives> testMocker =
            new JniStaticTestMocker<BvHttpAuthHandler.Natives>() {};
    public static BvHttpAuthHandler.Natives testInstance;

    public static BvHttpAuthHandler.Natives getInstance() {
        if (GEN_JNI.TESTING_ENABLED) {
            if (testInstance != null) {
                return testInstance;
            }
            if (GEN_JNI.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for im.shimo.bison.internal.BvHttpAuthHandler.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        NativeLibraryLoadedStatus.checkLoaded(false);
        return new HttpAuthHandlerNativesImpl();
    }

    @Override
    public void nativeSetHandler(long nativeBvHttpAuthHandler, BvHttpAuthHandler handler) {
        GEN_JNI.f0(nativeBvHttpAuthHandler, handler);
    }
}
