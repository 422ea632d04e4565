/*
 * Static holder for the detector manager host and the STUN server lookup, both read from
 * navigation config. The host is cached in a static field that refreshHost overwrites only with a
 * non-empty value. ensureHost calls refreshHost only while the cache is empty.
 */
package app.rtc.detector;

import android.text.TextUtils;

import app.util3.NavConfig;

import cn.rongcloud.rtc.model.navigation.StunServerBean;

import java.util.List;

public class StunConfig {
    public static String cachedHost = null;

    // Returns {host, port} of the first STUN server, or null
    public static String[] getStunServer() {
        try {
            List<StunServerBean> servers = NavConfig.getInstance().getStunServers();
            if (servers == null) {
                return null;
            }
            String [] out = new String[2];
            // On an empty list get(0) throws, and the catch turns that into null, as it does for
            // any other config error.
            StunServerBean ssb = servers.get(0);
            out[0] = ssb.host;
            out[1] = String.valueOf(ssb.port);
            return out;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCachedHost(){
        return cachedHost;
    }

    public static void ensureHost(){
        if (TextUtils.isEmpty(cachedHost)){
            refreshHost();
        }
    }

    public static boolean refreshHost(){
        String newHost = fetchHostFromConfig();
        if (!TextUtils.isEmpty(newHost)){
            cachedHost = newHost;
            return true;
        }
        return false;
    }

    public static String fetchHostFromConfig(){
        return NavConfig.getInstance().getDetectorManager();
    }
}
