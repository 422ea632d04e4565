/*
 * Supplies the Java implementation of AndroidProtocolHandler.Natives, whose two methods return
 * strings obtained from generated GEN_JNI entry points. Callers get an instance through
 * getInstance, which hands back a test mock when one is installed and otherwise checks that the
 * native library is loaded before constructing a new object.
 */
package im.shimo.bison.internal;

import org.chromium.base.JniStaticTestMocker;
import org.chromium.base.NativeLibraryLoadedStatus;
import org.chromium.base.annotations.CheckDiscard;
import org.chromium.base.natives.GEN_JNI;

@CheckDiscard
public class AndroidProtocolHandlerNativesImpl implements AndroidProtocolHandler.Natives {
    public static final JniStaticTestMocker<AndroidProtocolHandler.Natives> testMocker =
            new JniStaticTestMocker<AndroidProtocolHandler.Natives>() {};
    /**
     * Set by tests; when testing is enabled and this is non-null, getInstance returns it instead
     * of the native-backed object.
     */
    public static AndroidProtocolHandler.Natives testInstance;

    public static AndroidProtocolHandler.Natives getInstance() {
        if (GEN_JNI.TESTING_ENABLED) {
            if (testInstance != null) {
                return testInstance;
            }
            if (GEN_JNI.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for im.shimo.bison.internal.AndroidProtocolHandler.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        NativeLibraryLoadedStatus.checkLoaded(false);
        return new AndroidProtocolHandlerNativesImpl();
    }

    @Override
    public String getSchemeName() {
        return GEN_JNI.m();
    }

    @Override
    public String getHostName() {
        return GEN_JNI.n();
    }
}
