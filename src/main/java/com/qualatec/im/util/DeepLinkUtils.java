package com.qualatec.im.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.hook.SafeInvoker;

import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.group.ui.JoinGroupActionDialog;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.router.RouterUtils;

public class DeepLinkUtils {

    /**
     复制到 im 的格式
     bw://group/join?giid=1003470&
     */
    public static Uri parseJoinGroupUri(String text) {
    	if (TextUtils.isEmpty(text)) {
    		return null;
    	}
    	if (!text.contains("bw://")) {
    		return null;
    	}
        text += "&t=1";
        int idx = text.indexOf("=");
        if (idx == -1) {
        	return null;
        }
        text = text.substring(idx + 1);
        // bw://group/join?giid=1003470&
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        // getPath keeps the leading slash, so "/join" is trimmed to "join" before the comparison.
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }
        if (!("bw".equals(scheme) && "group".equals(host) && "join".equals(path))) {
        	return null;
        }
    	return uri;
    }

    public static void openInBrowser(String url, Context context) {
        // Exceptions thrown while parsing or starting the intent are caught and only printed, so
        // nothing is shown to the user.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            SafeInvoker.safeStartActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void handleTextLink(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String lowerText = text.toLowerCase();
        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
        String pulseUrlPrefix = "";
        if (versionConfigInfo != null && versionConfigInfo.getShimo() != null) {
            pulseUrlPrefix = versionConfigInfo.getShimo().getShimoUrl();
        }

        // Only the lowercased text is matched against the prefix, but the original text is what is
        // passed on as targetUrl.
        if (!TextUtils.isEmpty(pulseUrlPrefix) && lowerText.startsWith(pulseUrlPrefix)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl", text);
            RouterUtils.routerActivity((Activity)context, "/cal_shimo/cal_shimo_web_activity/", bundle);
        } else {
            Uri uri = DeepLinkUtils.parseJoinGroupUri(text);
            if (uri != null) {
                JoinGroupActionDialog dialog = new JoinGroupActionDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                dialog.setArguments(bundle);
                dialog.show(((FragmentActivity)context).getSupportFragmentManager(), "JoinGroupActionDialog");
            } else {
                DeepLinkUtils.openInBrowser(text, context);
            }
        }
    }

}
