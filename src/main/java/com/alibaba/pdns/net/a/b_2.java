/*
 * Holds a process-wide application context and reports which network the device is on. The nested
 * a_2 reads the Wi-Fi, telephony and connectivity services through the context stored by
 * b(Context) and classifies the validated active network into a type code. d() on the singleton
 * from a() runs that classification and caches the code, the Wi-Fi BSSID and a name (SSID or
 * carrier) in fields a, c and b. Most lookups throw, or catch and return a default, when no
 * context has been stored yet.
 */
package com.alibaba.pdns.net.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.debug.DebugFlags;

public class b_2 {
    /**
     * Application context set by b(Context) and null until then; the lookups in a_2.c, d, f and g
     * all depend on it.
     */
    public static Context d;
    public static volatile b_2 e = null;
    /**
     * Type code from the last d() call, -1111 until the first one; c and b keep their old values
     * whenever that call's code does not refresh them.
     */
    public int a = -1111;
    public String b = "UNKNOWN";
    public String c = "-1111";

    /**
     * The unsynchronized first check keeps later calls lock-free, the second check inside the lock
     * stops two racing threads from each creating an instance, and volatile on e makes the
     * finished object visible to other threads.
     */
    public static b_2 a() {
        if (e == null) {
            synchronized (b_2.class) {
                if (e == null) {
                    e = new b_2();
                }
            }
        }
        return e;
    }

    /**
     * Keeps the application context rather than the argument, so the static field does not hold a
     * short-lived Activity or Service; a null argument throws.
     */
    public static void b(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is not null!!");
        }
        else {
            Context newAppContext = context.getApplicationContext();
            if (d == newAppContext) {
                return;
            }
            d = newAppContext;
            return;
        }
    }

    public static Context c() {
        return d;
    }

    /**
     * Example: on Wi-Fi, h returns 1, so c becomes the BSSID and b the SSID; on 4G, h returns 4
     * and b becomes the carrier name while c keeps its earlier value. With no validated network, h
     * returns -1 and b is returned unchanged, so a caller may get the name from an earlier call.
     */
    public String d() {
        try {
            a = a_2.h();
            switch (a) {
                case 1:
                    c = a_2.c();
                    b = a_2.a(d);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    b = a_2.d();
                    break;
                default:
                    break;
            }
        } catch (Exception | Error e) {
            if (DebugFlags.debug) {
                e.printStackTrace();
            }
        }
        return b;
    }

    public static class a_2 {

        public static String a(Context context) {
            if (context == null) {
                throw new RuntimeException("Context is not null!!");
            }
            WifiInfo wiFiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (wiFiInfo != null) {
                return wiFiInfo.getSSID();
            }
            return "";
        }

        // Maps a SIM operator code (MCC+MNC) to the carrier name
        public static String b(String str) {
            // Example: "46001" returns the second name, while an unlisted code such as "31026"
            // comes back unchanged; a null code would throw, which is why d checks for empty
            // first.
            switch (str) {
                case "46000":
                case "46002":
                case "46007":
                case "46020":
                    return "中国移动";
                case "46001":
                case "46006":
                case "46009":
                    return "中国联通";
                case "46003":
                case "46005":
                case "46011":
                    return "中国电信";
                default:
                    return str;
            }
        }

        /**
         * Returns "0" when the connection info is null or any lookup fails, including a missing
         * context, whose exception is caught here.
         */
        public static String c() {
            try {
                if (b_2.c() == null) {
                    throw new RuntimeException("Context is not null!!");
                }
                WifiInfo wiFiInfo = ((WifiManager) b_2.c().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                if (wiFiInfo == null) {
                    return "0";
                }
                return wiFiInfo.getBSSID();
            } catch (Exception | Error e) {
                if (DebugFlags.debug) {
                    e.printStackTrace();
                }
            }
            return "0";
        }

        /**
         * An empty operator code, a missing context or any failure yields the empty string.
         */
        public static String d() {
            try {
                if (b_2.c() == null) {
                    throw new RuntimeException("Context is not null!!");
                }
                String simCarrier = ((TelephonyManager) b_2.c().getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
                if (!TextUtils.isEmpty(simCarrier)) {
                    return b(simCarrier);
                }
            } catch (Exception | Error e) {
                if (DebugFlags.debug) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        /**
         * Used by f below API 23: true only when an active network is both available and
         * CONNECTED. This method does not catch the exception g throws without a context; f does.
         */
        public static boolean e() {
            NetworkInfo activeNetwork = g();
            return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.getState() == NetworkInfo.State.CONNECTED;
        }

        public static boolean f() {
            try {
                if (b_2.c() == null) {
                    throw new RuntimeException("Context is not null!!");
                }
                ConnectivityManager cm = (ConnectivityManager) b_2.c().getSystemService(Context.CONNECTIVITY_SERVICE);
                // From API 23 the active network's capabilities are checked for validation, so a
                // connected network that has not been validated counts as not validated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network network = cm.getActiveNetwork();
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        // 16: NET_CAPABILITY_VALIDATED
                        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    }
                    return false;
                }
                return e();
            } catch (Exception | Error e) {
                if (DebugFlags.debug) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        /**
         * Unlike most of its neighbours it does not catch, so a missing context reaches the caller
         * as a RuntimeException.
         */
        public static NetworkInfo g() {
            if (b_2.c() == null) {
                throw new RuntimeException("Context is not null!!");
            }
            ConnectivityManager cm = (ConnectivityManager) b_2.c().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return null;
            }
            return cm.getActiveNetworkInfo();
        }

        // -1: no validated network, 0: other, 1: Wi-Fi, 2..5: 2G..5G mobile
        public static int h() {
            try {
                if (f()) {
                    NetworkInfo activeNetworkInfo = g();
                    // Any transport other than Wi-Fi and mobile yields 0.
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    }
                    if (activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                        return 0;
                    }
                    // Subtype values are TelephonyManager network-type constants grouped by
                    // generation; for example 13 gives 4 and 20 gives 5.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            return 2;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            return 3;
                        case 13:
                        case 18:
                        case 19:
                            return 4;
                        case 20:
                            return 5;
                        default:
                            // Unlisted subtypes fall back to the subtype name: the three named 3G
                            // technologies give 3, and anything else gives 0.
                            String subtypeName = activeNetworkInfo.getSubtypeName();
                            if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                return 3;
                            }
                            return 0;
                    }
                } else {
                    return -1;
                }
            } catch (Exception | Error e) {
                if (DebugFlags.debug) {
                    e.printStackTrace();
                }
                return -1;
            }
        }
    }
}
