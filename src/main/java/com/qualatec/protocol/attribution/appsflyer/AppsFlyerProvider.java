package com.qualatec.protocol.attribution.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import app.attribution.AttributionCallback;
import app.attribution.AttributionProvider;
import app.attribution.InviteLinkCallback;

import java.util.Map;

/**
 * Attribution through AppsFlyer: token is the AppsFlyer dev key, secret the OneLink template id that
 * invite links are made from.
 */
public class AppsFlyerProvider implements AttributionProvider {
    private Context context;

    @Override
    public void init(Context application, String token, String secret) {
        this.context = application.getApplicationContext();
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.init(token, null, this.context);
        appsFlyer.setAppInviteOneLink(secret);
        appsFlyer.start(this.context);
    }

    @Override
    public void logEvent(String eventCode, Map<String, Object> extra, AttributionCallback listener) {
        AppsFlyerLib.getInstance().logEvent(context, eventCode, extra, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    @Override
    public void relationUid(String uid) {
        AppsFlyerLib.getInstance().setCustomerUserId(uid);
    }

    /** The link's preview (title, description, image) uses AppsFlyer's open-graph parameters. */
    @Override
    public void generateInviteLink(String channelId, String author, String language, String title, String shortTitle,
                                   String desc, String thumbnailUrl, String targetPackageName, String pid,
                                   InviteLinkCallback callback) {
        LinkGenerator generator = ShareInviteHelper.generateInviteUrl(context)
                .setChannel(channelId)
                .setReferrerName(author)
                .addParameter("pid", pid)
                .addParameter("language", language)
                .addParameter("af_og_title", title)
                .addParameter("short_title", shortTitle)
                .addParameter("af_og_description", desc)
                .addParameter("af_og_image", thumbnailUrl)
                .addParameter("af_android_url", targetPackageName);
        generator.generateLink(context, new LinkGenerator.ResponseListener() {
            @Override
            public void onResponse(String url) {
                if (callback != null) {
                    callback.onResponse(url);
                }
            }

            @Override
            public void onResponseError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }
}
