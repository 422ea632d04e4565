package app.analytics;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.facebook.o_2;

import app.facebook.analytics.EventLogger;

import app.util5.AppContext;

/**
 * Singleton; getInstance() always returns the instance held by InstanceHolder.
 */
public class AnalyticsTracker  {


    public static AnalyticsTracker getInstance() {
        return AnalyticsTracker.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static AnalyticsTracker instance = new AnalyticsTracker();

        public static AnalyticsTracker getInstance() {
            return instance;
        }
    }

    /**
     * Does nothing unless feature five is enabled; otherwise o_2.G runs before
     * EventLogger.activateApp.
     */
    public void init(Application application) {
        if(!BaseLibConfigProvider.getInstance().isFeatureFiveEnabled()) {
            return;
        }
        o_2.G(application);
        EventLogger.activateApp(application);
    }


    /**
     * Dropped when feature five is off or eventName is null or empty; a null valueToSum selects
     * the overload without a value.
     */
    public void logEvent(String eventName,Double valueToSum, Bundle parameters) {
        if(!BaseLibConfigProvider.getInstance().isFeatureFiveEnabled()) {
            return;
        }
        if(TextUtils.isEmpty(eventName)) return;

        EventLogger logger = EventLogger.newLogger(AppContext.getInstance().getApplication());
        if(null==valueToSum){
            logger.logEvent(eventName,parameters);
        } else {
            logger.logEvent(eventName, valueToSum, parameters);
        }

    }



}
