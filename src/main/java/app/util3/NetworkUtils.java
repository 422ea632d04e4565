/*
 * Classifies the active connection and names the SIM carrier. getNetworkType turns the active
 * NetworkInfo into one of the int constants and splits mobile links by radio subtype.
 * getNetworkTypeName maps that int to a display label, and getOperatorName reads the SIM fields of
 * TelephonyManager. Each failure path, including a null context, ends in the unknown type or an
 * empty name rather than an exception.
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /** Network type is unknown. */
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    /** Current network is WIFI. */
    public static final int NETWORK_TYPE_WIFI = 1;
    /** Current network is 2G. */
    public static final int NETWORK_TYPE_2G = 2;
    /** Current network is 3G. */
    public static final int NETWORK_TYPE_3G = 3;
    /** Current network is 4G. */
    public static final int NETWORK_TYPE_4G = 4;
    /** Current network is WWAN. */
    public static final int NETWORK_TYPE_WWAN = 5;

    /**
     * Gets the type of network.
     *
     * @param context Context
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_TYPE_UNKNOWN;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NETWORK_TYPE_UNKNOWN;
        }

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // Only a connection that is both available and connected is classified.
        if (netInfo == null || !netInfo.isAvailable() || !netInfo.isConnected()) {
            return NETWORK_TYPE_UNKNOWN;
        }

        // Types other than Wi-Fi and mobile fall past both branches and return
        // NETWORK_TYPE_UNKNOWN below.
        try {
            // 判断是否为WIFI
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_TYPE_WIFI;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //判断是2G还是3G网络
                String subName = netInfo.getSubtypeName();
                int subType = netInfo.getSubtype();
                switch (subType) {
                    // 2G
                    case TelephonyManager.NETWORK_TYPE_GPRS:        // 1 : GPRS
                    case TelephonyManager.NETWORK_TYPE_EDGE:        // 2 : EDGE
                    case TelephonyManager.NETWORK_TYPE_CDMA:        // 4 : CDMA
                    case TelephonyManager.NETWORK_TYPE_1xRTT:       // 7 : 1xRTT
                    case TelephonyManager.NETWORK_TYPE_IDEN:        // 11 : IDEN
                        return NETWORK_TYPE_2G;
                    // 3G
                    case TelephonyManager.NETWORK_TYPE_UMTS:        // 3 : UMTS
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:      // 5 : EVDO_0
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:      // 6 : EVDO_A
                    case TelephonyManager.NETWORK_TYPE_HSDPA:       // 8 : HSDPA
                    case TelephonyManager.NETWORK_TYPE_HSUPA:       // 9 : HSUPA
                    case TelephonyManager.NETWORK_TYPE_HSPA:        // 10 : HSPA
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:      // 12 : EVDO_B
                    case TelephonyManager.NETWORK_TYPE_EHRPD:       // 14 : EHRPD
                    case TelephonyManager.NETWORK_TYPE_HSPAP:       // 15 : HSPA+
                        return NETWORK_TYPE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:         // 13 : LTE
                        return NETWORK_TYPE_4G;
                    // Any subtype not listed lands here and is judged by its name. A null name
                    // throws, and the catch turns that into NETWORK_TYPE_UNKNOWN.
                    default:
                        // 中国移动 联通 电信 三种3G制式
                        if (subName.equalsIgnoreCase("TD-SCDMA") || subName.equalsIgnoreCase("WCDMA") || subName.equalsIgnoreCase("CDMA2000")) {
                            return NETWORK_TYPE_3G;
                        } else {
                            return NETWORK_TYPE_WWAN;
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return NETWORK_TYPE_UNKNOWN;
    }

    /**
     * Gets the name of network type.
     *
     * @param context Context
     */
    public static String getNetworkTypeName(Context context) {
        String type;
        // Both NETWORK_TYPE_UNKNOWN and any value not listed become NotReachable.
        switch (getNetworkType(context)) {
            case NETWORK_TYPE_WIFI:
                type = "wlan";
                break;
            case NETWORK_TYPE_4G:
                type = "4G";
                break;
            case NETWORK_TYPE_3G:
                type = "3G";
                break;
            case NETWORK_TYPE_2G:
                type = "2G";
                break;
            case NETWORK_TYPE_WWAN:
                type = "wwan";
                break;
            default:
                type = "NotReachable";
                break;
        }

        return type;
    }

    /**
     * 获取网络运营商
     *
     * @param context 上下文
     * @return 网络运营商名称
     */
    public static String getOperatorName(Context context) {
        String ProvidersName = "";
        // A null context or a null telephony service throws inside the try, and the empty default
        // is returned.
        try {
            //获取电信管理器
            TelephonyManager telphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operatorName = telphonyManager.getSimOperatorName();
            // String.valueOf turns a null operator code into the text null, which matches no
            // prefix below.
            String operator = String.valueOf(telphonyManager.getSimOperator());
            // An empty carrier name returns the empty default even when the operator code is
            // known. Otherwise the SIM name is kept unless the code starts with one of the listed
            // prefixes, which replace it with a fixed label.
            if (operatorName != null && !operatorName.equals("")) {
                ProvidersName = operatorName;
                if (operator.startsWith("46000") || operator.startsWith("46002") ||
                        operator.startsWith("46004") || operator.startsWith("46007") ||
                        operator.startsWith("46008")) {
                    ProvidersName = "中国移动";
                } else if (operator.startsWith("46001") || operator.startsWith("46006") ||
                        operator.startsWith("46009")) {
                    ProvidersName = "中国联通";
                } else if (operator.startsWith("46003") || operator.startsWith("46005") ||
                        operator.startsWith("46011")) {
                    ProvidersName = "中国电信";
                } else if (operator.startsWith("46020")) {
                    ProvidersName = "中国铁通";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ProvidersName;
    }

}
