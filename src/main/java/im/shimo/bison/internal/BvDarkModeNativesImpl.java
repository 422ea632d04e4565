/*
 * Implements BvDarkMode.Natives over generated GEN_JNI entry points. nativeCreate passes the
 * caller and its WebContents and returns a long handle, while nativeSetMode takes a long handle
 * along with the caller. getInstance supplies a test mock when one is installed, or checks that
 * the native library is loaded and builds a new instance.
 */
package im.shimo.bison.internal;

import org.chromium.base.JniStaticTestMocker;
import org.chromium.base.NativeLibraryLoadedStatus;
import org.chromium.base.annotations.CheckDiscard;
import org.chromium.base.natives.GEN_JNI;
import org.chromium.content_public.browser.WebContents;

@CheckDiscard
public class BvDarkModeNativesImpl implements BvDarkMode.Natives {
    public static final JniStaticTestMocker<BvDarkMode.Natives> testMocker =
            new JniStaticTestMocker<BvDarkMode.Natives>() {};
    /**
     * Installed by tests and consulted only when GEN_JNI.TESTING_ENABLED is true.
     */
    public static BvDarkMode.Natives testInstance;

    public static BvDarkMode.Natives getInstance() {
        if (GEN_JNI.TESTING_ENABLED) {
            if (testInstance != null) {
                return testInstance;
            }
            if (GEN_JNI.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for im.shimo.bison.internal.BvDarkMode.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        NativeLibraryLoadedStatus.checkLoaded(false);
        return new BvDarkModeNativesImpl();
    }

    @Override
    public long nativeCreate(BvDarkMode caller, WebContents webContents) {
        return GEN_JNI.Z(caller, webContents);
    }

    @Override
    public void nativeSetMode(long nativeBvDarkMode, BvDarkMode caller) {
        GEN_JNI.Y(nativeBvDarkMode, caller);
    }
}
