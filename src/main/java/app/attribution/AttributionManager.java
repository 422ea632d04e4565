/*
 * Holds the app's attribution provider, event names and params, shares them through a singleton,
 * and builds them in init2 from a provider type. Events and params are created on every init2
 * call, but the provider is created only when feature four is enabled. With the switch off,
 * getEvents still returns names while logging and invite links do nothing. Logging runs from
 * logEvent through logEventAndLog to logEventWithCallback, which checks the switch again before
 * forwarding to the provider.
 */
package app.attribution;

import android.content.Context;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.log.Logger;

import java.util.Map;

public class AttributionManager {

    public AttributionProvider provider;
    public AttributionEvents events;
    public AttributionParams params;

    public AttributionManager() {
    }

    public static AttributionManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void init2(final Context context, int providerType, final String token,
                      final String secret) {
        // Set before the switch check so event names stay readable even when no provider is
        // created.
        events = AttributionFactory.createEvents(providerType);
        params = AttributionFactory.createParams(providerType);
        if(!BaseLibConfigProvider.getInstance().isFeatureFourEnabled()){
            return;
        }
        this.provider = AttributionFactory.createProvider(providerType);
        this.provider.init(context, token, secret);
    }

    public void logEvent(final String product) {
        logEventAndLog(product, null);
    }

    public void logEventAndLog(final String product, Map<String, Object> extra) {
        // This callback only writes the outcome to the debug log under the tag Attribution.
        logEventWithCallback(product, extra, new AttributionCallback() {
            @Override
            public void onSuccess() {
                Logger.get().d("Attribution", product + " Success.");
            }

            @Override
            public void onError(int status_code, String message) {
                Logger.get().d("Attribution", product + " error:" + message);
            }
        });
    }

    public void logEventWithCallback(final String product, Map<String, Object> extra,
                                     AttributionCallback listener) {
        // Read on every call: if the switch is off at call time, nothing is sent even when a
        // provider exists.
        if(!BaseLibConfigProvider.getInstance().isFeatureFourEnabled()){
            return;
        }
        if (this.provider != null) {
            this.provider.logEvent(product, extra, listener);
        }
    }

    public void setRelationUid(String uid) {
        // Does nothing until init2 has created a provider.
        if(this.provider != null){
            this.provider.relationUid(uid);
        }
    }

    public AttributionEvents getEvents() {
        return events;
    }

    public AttributionParams getParams() {
        return params;
    }

    public void createInviteLink(String packIndex, String shortTitle, String thumbnailUrl, String targetPkg, String pid,
                                 InviteLinkCallback callback) {
        // Uses packIndex as the channel id and passes empty strings for author, language, title
        // and description.
        createInviteLinkWithParams(packIndex, "", "", "", shortTitle, "", thumbnailUrl, targetPkg, pid, callback);
    }

    public void createInviteLinkWithParams(String channelId, String author, String language, String title, String shortTitle,
                                           String desc, String thumbnailUrl, String targetPkg, String pid, InviteLinkCallback callback) {
        // With no provider, the callback is never invoked, so a caller waiting on it gets no
        // response.
        if (this.provider != null) {
            this.provider.generateInviteLink(channelId, author, language, title, shortTitle, desc, thumbnailUrl, targetPkg, pid, callback);
        }
    }

    public static class InstanceHolder {
        public static AttributionManager INSTANCE = new AttributionManager();

        public static AttributionManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
