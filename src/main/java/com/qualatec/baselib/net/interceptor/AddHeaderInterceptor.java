/*
 * OkHttp interceptor that copies each outgoing request and adds shared headers before passing it
 * on. These are the cached app token, device ids, OS and app versions and a server-adjusted
 * timestamp. It also adds a random nonce, an MD5 signature over those values, the channel, the
 * language, the device model and an ocode. The signature, ts and nonce headers are built from the
 * same local values, so they must stay in step.
 */
package com.qualatec.baselib.net.interceptor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;

import channel.ChannelInfo;
import app.security.DeviceIdProvider;

import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import app.util5.AppInfo;
import app.util5.KeyValueStore;
import app.util5.LanguageUtils;

/**
 * 添加公共的请求头信息
 */
public class AddHeaderInterceptor implements Interceptor {

    /**
     * Used for the package manager, the package name and device id lookups on every request.
     */
    private Context mContext;

    public AddHeaderInterceptor(Context context){
        mContext = context;
    }

    /**
     * 获取本地语言
     * @return 语言
     */
    public String getLocalLanguage() {
        return LanguageUtils.getLanguageCode();
    }

    public String getTimeMillis() {
        // Subtracts the IM client's reported delta from the local clock; for example, local
        // 1,000,000 ms with delta 250 sends ts 999750.
        long time = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        return String.valueOf(time);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // An empty default means no Authorization header is added at all.
        String appToken = KeyValueStore.getInstance("USER_CACHE").getStringOrDefault("APP_TOKEN", "");
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        // A caller-supplied ocode wins; only a missing or empty one falls back to the default.
        String ocode = chain.request().header("ocode");
        if (TextUtils.isEmpty(ocode)) {
            ocode = Consts.DefaultOrgCode;
        }

        if (!TextUtils.isEmpty(appToken)) {
            builder.addHeader("Authorization", "Beem " + appToken);
        }

        String deviceType = "1";
        String appVersion = AppInfo.getAppVersionName();
        String ts = getTimeMillis();
        String nonce = UUID.randomUUID().toString();
        String tsSignSource = deviceType + appVersion + ts;
        // The signed text is deviceType + appVersion + ts + userId + nonce with no separators; a
        // null userId is concatenated as the text "null".
        String tsSignSource2 = tsSignSource + userId +  nonce;
        byte[] tsSignBytes = DigestUtils.md5(tsSignSource2);
        String tsSign = "";
        // MD5 gives 16 bytes, so tsSign is 32 lowercase hex characters; if the digest is null, an
        // empty ts-sign is sent.
        if (tsSignBytes != null){
            char[] tsSignChar = Hex.encodeHex(tsSignBytes);
            tsSign = String.valueOf(tsSignChar);
            tsSign = tsSign.toLowerCase();
        }

        //获取渠道信息
        ApplicationInfo appInfo = null;
        String channel = "";
        // Failure to read meta-data is only printed and leaves channel empty, so the ChannelInfo
        // fallback below is used.
        try {
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            channel = appInfo.metaData.getString("CHANNEL", "");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelInfo.getChannel(mContext);
            // OkHttp rejects null header values, so a missing channel becomes an empty string.
            if (channel == null) {
                channel = "";
            }
        }

        // A lang header already set by the caller is kept rather than overwritten.
        if (TextUtils.isEmpty(chain.request().header("lang"))) {
            builder.addHeader("lang", getLocalLanguage());
        }
        // addHeader keeps any same-named headers already present, whereas header() on ocode
        // replaces them. device-id joins the package name and device id with "!".
        builder
                .addHeader("device-id", String.format("%s!%s",
                        mContext.getPackageName(), DeviceIdProvider.getDeviceId(mContext)))
                .addHeader("im-device-id", DeviceIdProvider.getDeviceId(mContext))
                .addHeader("device-type", deviceType)
                .addHeader("os-ver", Build.VERSION.RELEASE)
                .addHeader("app-ver", appVersion)
                .addHeader("ts", ts)
                .addHeader("channel", channel)
                .addHeader("nonce", nonce)
                .addHeader("ts-sign", tsSign)
                .addHeader("p-model", Build.MANUFACTURER + ":" + Build.MODEL)
                .header("ocode", ocode);
        return chain.proceed(builder.build());
    }
}
