package app.analytics;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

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
     * Does nothing unless feature five is enabled; otherwise the Facebook SDK is
     * initialised before AppEventsLogger.activateApp.
     */
    public void init(Application application) {
        if(!BaseLibConfigProvider.getInstance().isFeatureFiveEnabled()) {
            return;
        }
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
    }


    /**
     * Runs init(application), then starts the event tracker: provider type 1 is SensorsData,
     * which reports to serverUrl. Without a server URL the SDK is not started.
     */
    public void init(Application application, int providerType, String serverUrl) {
        init(application);
        if (providerType != 1 || TextUtils.isEmpty(serverUrl)) {
            return;
        }
        SensorsDataAPI.startWithConfigOptions(application, new SAConfigOptions(serverUrl));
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

        AppEventsLogger logger = AppEventsLogger.newLogger(AppContext.getInstance().getApplication());
        if(null==valueToSum){
            logger.logEvent(eventName,parameters);
        } else {
            logger.logEvent(eventName, valueToSum, parameters);
        }

    }




    private final EventTracker tracker = new EventTracker();

    /** The event tracker (SensorsData). */
    public EventTracker getTracker() {
        return tracker;
    }

    public EventTracker getReporter() {
        return tracker;
    }

    public EventTracker reporter() {
        return tracker;
    }

    public EventTracker getApi() {
        return tracker;
    }

    public EventTracker getSdk() {
        return tracker;
    }

    public EventTracker getTrackService() {
        return tracker;
    }

    public EventTracker getSensors() {
        return tracker;
    }

    public EventTracker getConfig() {
        return tracker;
    }

    /**
     * Sends events and user properties to SensorsData. Property maps become the event's JSON
     * properties; a value JSON can't hold is sent as its string.
     */
    public static class EventTracker {

        private static SensorsDataAPI api() {
            return SensorsDataAPI.sharedInstance();
        }

        static JSONObject toJson(Map<String, ?> properties) {
            JSONObject json = new JSONObject();
            if (properties == null) {
                return json;
            }
            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                try {
                    Object value = entry.getValue();
                    json.put(entry.getKey(), value == null || value instanceof Number || value instanceof Boolean
                            || value instanceof String || value instanceof JSONObject ? value : String.valueOf(value));
                } catch (JSONException ignored) {
                    // A null key can't be sent; the entry is left out.
                }
            }
            return json;
        }

        public void track(String event) {
            api().track(event);
        }

        public void track(String event, Map<String, ?> properties) {
            api().track(event, toJson(properties));
        }

        public void trackEvent(String event, Map<String, ?> properties) {
            track(event, properties);
        }

        public void trackWithProperties(String event, Map<String, ?> properties) {
            track(event, properties);
        }

        public void report(String event, Map<String, ?> properties) {
            track(event, properties);
        }

        /** Properties sent with every later event. */
        public void registerSuperProperties(Map<String, ?> properties) {
            api().registerSuperProperties(toJson(properties));
        }

        /** Properties of the user (profile), not of one event. */
        public void setUserProperties(Map<String, ?> properties) {
            api().profileSet(toJson(properties));
        }

        public void registerUserProperties(Map<String, ?> properties) {
            setUserProperties(properties);
        }

        public void reportProperties(Map<String, ?> properties) {
            setUserProperties(properties);
        }

        /** Ties later events to the signed-in user's id. */
        public void relationUid(String uid) {
            api().login(uid);
        }

        /** Records the install with the store it came from (sent once by the SDK). */
        public void setChannel(String channel) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("DownloadChannel", channel);
            } catch (JSONException ignored) {
                // A string value under a fixed key can't fail.
            }
            api().trackAppInstall(properties);
        }

        public void trackSource(String channel) {
            setChannel(channel);
        }

        public String getAnonymousId() {
            return api().getAnonymousId();
        }

        public JSONObject getPresetProperties() {
            return api().getPresetProperties();
        }
    }
}
