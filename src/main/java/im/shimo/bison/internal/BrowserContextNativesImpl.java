/*
 * Implements BvBrowserContext.Natives by forwarding to generated GEN_JNI entry points. One maps a
 * native BvBrowserContext handle to another long, and the other returns an object that is cast to
 * BvBrowserContext. Instances come from getInstance, which prefers an installed test mock and
 * otherwise checks that the native library is loaded.
 */
package im.shimo.bison.internal;

import org.chromium.base.JniStaticTestMocker;
import org.chromium.base.NativeLibraryLoadedStatus;
import org.chromium.base.annotations.CheckDiscard;
import org.chromium.base.natives.GEN_JNI;

@CheckDiscard
public class BrowserContextNativesImpl implements BvBrowserContext.Natives {
    public static final JniStaticTestMocker<BvBrowserContext.Natives> testMocker =
            new JniStaticTestMocker<BvBrowserContext.Natives>() {};
    public static BvBrowserContext.Natives testInstance;

    public static BvBrowserContext.Natives getInstance() {
        if (GEN_JNI.TESTING_ENABLED) {
            if (testInstance != null) {
                return testInstance;
            }
            if (GEN_JNI.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for im.shimo.bison.internal.BvBrowserContext.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        NativeLibraryLoadedStatus.checkLoaded(false);
        return new BrowserContextNativesImpl();
    }

    @Override
    public long getNativeContext(long nativeBvBrowserContext) {
        return GEN_JNI.r(nativeBvBrowserContext);
    }

    @Override
    public BvBrowserContext getBrowserContext() {
        // The entry returns an untyped object, and this cast throws ClassCastException if that
        // object is not a BvBrowserContext.
        return (BvBrowserContext) GEN_JNI.q();
    }
}
