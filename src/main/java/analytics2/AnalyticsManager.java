/*
 * Forwards named analytics events and their parameter bundles to Firebase Analytics, but only
 * while the shared library config reports analytics as enabled; callers reach the one shared
 * instance through getInstance, which delegates to the nested holder.
 */
package analytics2;

import android.os.Bundle;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util5.AppContext;

public class AnalyticsManager {

    public static AnalyticsManager getInstance() {
        return AnalyticsManager.InstanceHolder.getInstance();
    }

    public void logEvent(String name, Bundle bundle) {
        // The flag is read on every call, so switching it affects the next event without
        // rebuilding the manager.
        if(BaseLibConfigProvider.getInstance().isAnalyticsEnabled()){
            FirebaseAnalytics.getInstance(AppContext.getInstance().getApplication()).logEvent(name, bundle);
        }
    }

    public static class InstanceHolder {
        public static AnalyticsManager INSTANCE = new AnalyticsManager();

        public static AnalyticsManager getInstance() {
            return INSTANCE;
        }
    }
}
