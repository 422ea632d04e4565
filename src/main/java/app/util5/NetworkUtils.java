package app.util5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Whether the device has a network that reaches the internet, from ConnectivityManager.
 * Calls without a Context use the Application held by AppContext.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected(AppContext.getInstance().getApplication());
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    private static volatile boolean lastAvailable;

    /** The active network's capabilities as text (for logs), or "none" when there is none. */
    public static String getNetworkInfo(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        if (network == null) {
            return "none";
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return String.valueOf(caps);
    }

    /** Records the availability that the last connectivity broadcast found. */
    public static void setNetworkAvailable(boolean available) {
        lastAvailable = available;
    }
}
