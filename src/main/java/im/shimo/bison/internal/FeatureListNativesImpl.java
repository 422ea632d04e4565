/*
 * Implements BvFeatureList.Natives, answering feature-enabled queries and integer field-trial
 * parameter lookups by forwarding the names to generated GEN_JNI entry points. getInstance follows
 * the same mock-or-native selection as the other Natives factories in this package.
 */
package im.shimo.bison.internal;

import org.chromium.base.JniStaticTestMocker;
import org.chromium.base.NativeLibraryLoadedStatus;
import org.chromium.base.annotations.CheckDiscard;
import org.chromium.base.annotations.MainDex;
import org.chromium.base.natives.GEN_JNI;

@MainDex
@CheckDiscard
public class FeatureListNativesImpl implements BvFeatureList.Natives {
    public static final JniStaticTestMocker<BvFeatureList.Natives> testMocker =
            new JniStaticTestMocker<BvFeatureList.Natives>() {};
    public static BvFeatureList.Natives testInstance;

    public static BvFeatureList.Natives getInstance() {
        if (GEN_JNI.TESTING_ENABLED) {
            if (testInstance != null) {
                return testInstance;
            }
            if (GEN_JNI.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for im.shimo.bison.internal.BvFeatureList.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        // Passes true here, where the other Natives factories in this package pass false; this
        // class is also the only one of them marked @MainDex.
        NativeLibraryLoadedStatus.checkLoaded(true);
        return new FeatureListNativesImpl();
    }

    @Override
    public boolean isFeatureEnabled(String featureName) {
        return GEN_JNI.e0(featureName);
    }

    @Override
    public int getFieldTrialIntParam(
            String featureName, String paramName, int defaultInt) {
        // defaultInt is handed to the native side along with both names.
        return GEN_JNI.d0(featureName, paramName, defaultInt);
    }
}
