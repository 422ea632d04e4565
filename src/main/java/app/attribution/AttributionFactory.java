/*
 * Builds the provider, the event-name set and the parameter object for an attribution provider
 * type. Only type 1 is mapped; each of the three methods returns null for any other value, so
 * callers must pass 1 to get working objects.
 */
package app.attribution;

import com.qualatec.protocol.attribution.appsflyer.AppsFlyerEvent;
import com.qualatec.protocol.attribution.appsflyer.AppsFlyerParam;
import com.qualatec.protocol.attribution.appsflyer.AppsFlyerProvider;

/**
 * Attribution Factory.
 */
public class AttributionFactory {

    /**
     * AttributionManager.init2 calls this only after the feature-four switch check passes, while
     * events and params are built before it.
     */
    public static AttributionProvider createProvider(int providerType) {
        if (providerType == 1) {
            return new AppsFlyerProvider();
        } else {
            return null;
        }
    }

    /**
     * To Create Events.
     */
    public static AttributionEvents createEvents(int providerType) {
        if (providerType == 1) {
            return new AppsFlyerEvent();
        } else {
            return null;
        }
    }

    public static AttributionParams createParams(int providerType) {
        if (providerType == 1) {
            return new AppsFlyerParam();
        } else {
            return null;
        }
    }
}
