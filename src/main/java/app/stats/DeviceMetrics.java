package app.stats;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import app.util5.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/** The device's description sent with the app-start event: model, OS, screen, locale, app version. */
final class DeviceMetrics {

    private DeviceMetrics() {
    }

    /** The description as URL-encoded JSON, ready to append to a query; "" if it cannot be made. */
    static String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("device", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("os", "Android");
            info.put("os_version", Build.VERSION.RELEASE);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("resolution", metrics.widthPixels + "x" + metrics.heightPixels);
            info.put("density", metrics.densityDpi);
            info.put("locale", Locale.getDefault().toString());
            info.put("app_version", AppInfo.getVersionName(context));
            return URLEncoder.encode(info.toString(), "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            return "";
        }
    }
}
