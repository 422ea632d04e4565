/*
 * Implements BvDevToolsServer.Natives by forwarding start, port lookup and activation calls to
 * generated GEN_JNI entry points. Each call passes the calling BvDevToolsServer and, for start and
 * activation, a native browser-context handle. getInstance returns an installed test mock when
 * testing is enabled, throws if a mock is required but none is set, and otherwise confirms that
 * the native library is loaded before building a new instance.
 */
package im.shimo.bison.internal;

import org.chromium.base.JniStaticTestMocker;
import org.chromium.base.NativeLibraryLoadedStatus;
import org.chromium.base.annotations.CheckDiscard;
import org.chromium.base.natives.GEN_JNI;

@CheckDiscard
public class DevToolsServerNativesImpl implements BvDevToolsServer.Natives {
    public static final JniStaticTestMocker<BvDevToolsServer.Natives> testMocker =
            new JniStaticTestMocker<BvDevToolsServer.Natives>() {};
    public static BvDevToolsServer.Natives testInstance;

    public static BvDevToolsServer.Natives getInstance() {
        if (GEN_JNI.TESTING_ENABLED) {
            if (testInstance != null) {
                return testInstance;
            }
            if (GEN_JNI.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for im.shimo.bison.internal.BvDevToolsServer.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        NativeLibraryLoadedStatus.checkLoaded(false);
        return new DevToolsServerNativesImpl();
    }

    @Override
    public void nativeStart(BvDevToolsServer caller, long nativeBrowserContext) {
        GEN_JNI.a0(caller, nativeBrowserContext);
    }

    @Override
    public long nativeGetPort(BvDevToolsServer caller) {
        // The port comes back from the native entry as a long, unchanged.
        return GEN_JNI.b0(caller);
    }

    @Override
    public void nativeSetActive(
            BvDevToolsServer caller, long nativeBrowserContext, boolean active) {
        GEN_JNI.c0(caller, nativeBrowserContext, active);
    }
}
