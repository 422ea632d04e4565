/*
 * Sends the user to this app's own listing in an app store, or to a web page when that is not
 * possible. openStoreOrUrl picks the route: a non-empty web URL wins outright; otherwise a channel
 * name from manifest meta-data, or from ChannelInfo, selects a store package in openChannelStore.
 * openMarketDetail then fires a market details intent at that package, but only if some activity
 * resolves it. When no store matches or resolves, the fallback URL is opened through openUrl.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.hook.SafeInvoker;
import channel.ChannelInfo;

public class AppStoreLauncher {
    /**
     * Any exception while reading package info is only printed, and then neither a store nor the
     * url is opened. The current package name is passed as the store id, so the listing requested
     * is always this app's own.
     */
    public static void openStoreOrUrl(Context context, String url, String weburl) {
        if (!TextUtils.isEmpty(weburl)) {
            openUrl(context, weburl);
            return;
        }
        String channel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest declares no meta-data, metaData is null and the channel stays
            // empty, so the ChannelInfo fallback is used.
            channel = appInfo.metaData != null ? appInfo.metaData.getString("CHANNEL", "") : "";
            if (!openChannelStore(context, TextUtils.isEmpty(channel) ? ChannelInfo.getChannel(context) : channel, context.getPackageName())) {
                openUrl(context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because context may be an application or service context
     * rather than an Activity.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SafeInvoker.safeStartActivity(context, intent);
    }

    /**
     * Returns false for an empty channel or id and for any channel name not in the chain below,
     * which sends openStoreOrUrl to its url fallback. Matching is exact and case-sensitive, so
     * "Huawei" does not match "huawei".
     */
    public static boolean openChannelStore(Context context, String channel, String appId) {
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(appId)) {
            return false;
        }
        if (TextUtils.equals(channel, "googleplay")) {
            return openMarketDetail(context, appId, "com.android.vending");
        } else if (TextUtils.equals(channel, "huawei")) {
            return openMarketDetail(context, appId, "com.huawei.appmarket");
        } else if (TextUtils.equals(channel, "xiaomi")) {
            return openMarketDetail(context, appId, "com.xiaomi.market");
        } else if (TextUtils.equals(channel, "oppo")) {
            return openMarketDetail(context, appId, "com.oppo.market");
        } else if (TextUtils.equals(channel, "vivo")) {
            return openMarketDetail(context, appId, "com.bbk.appstore");
        } else if (TextUtils.equals(channel, "meizu")) {
            return openMarketDetail(context, appId, "com.meizu.mstore");
        } else if (TextUtils.equals(channel, "lianxiang")) {
            return openMarketDetail(context, appId, "com.lenovo.leos.appstore");
        } else if (TextUtils.equals(channel, "zte")) {
            return openMarketDetail(context, appId, "zte.com.market");
        } else if (TextUtils.equals(channel, "zhuyi")) {
            return openMarketDetail(context, appId, "com.zhuoyi.market");
        } else if (TextUtils.equals(channel, "baidu")) {
            return openMarketDetail(context, appId, "com.baidu.appsearch");
        } else if (TextUtils.equals(channel, "tencent")) {
            return openMarketDetail(context, appId, "com.tencent.android.qqdownloader");
        } else if (TextUtils.equals(channel, "nubia")) {
            return openMarketDetail(context, appId, "com.nubia.neostore");
        } else if (TextUtils.equals(channel, "meitu")) {
            return openMarketDetail(context, appId, "com.android.mobile.appstore");
        } else if (TextUtils.equals(channel, "ppzhushou")) {
            return openMarketDetail(context, appId, "com.pp.assistant");
        } else if (TextUtils.equals(channel, "anzhi")) {
            return openMarketDetail(context, appId, "com.goapk.market");
        } else if (TextUtils.equals(channel, "wandoujia")) {
            return openMarketDetail(context, appId, "com.wandoujia.phonenix2");
        }
        return false;
    }

    public static boolean openMarketDetail(Context context, String appId, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                SafeInvoker.safeStartActivity(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
