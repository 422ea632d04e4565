package app.rtc;

import android.text.TextUtils;

import app.util3.RtcLog;

public class MediaServerInfo {
    public String server;
    public int type;

    public static MediaServerInfo create(int type, String server) {
        MediaServerInfo MSWrapper = new MediaServerInfo();
        MSWrapper.type = type;
        MSWrapper.server = normalizeServer(server);
        return MSWrapper;
    }

    public static String normalizeServer(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        if (s.startsWith("http")) {
            RtcLog.logInfo("MSWrapper","mOrderedMediaServer = " +s);
            return s;
        }
        return "https://" + s;
    }

    public static MediaServerInfo createNormalized(int type, String server) {
        // create normalizes again, which changes nothing because the first pass already yields a
        // value starting with "http".
        return MediaServerInfo.create(type, normalizeServer(server));
    }

    @Override
    public String toString() {
        return "MSWrapper{" +
                "type=" + type +
                ", server='" + server + '\'' +
                '}';
    }
}
