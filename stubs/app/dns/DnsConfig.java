// Stands in for Aliyun's public DNS (DoH) SDK resolver (not served by the registry; its servers can't be reached here).
package app.dns;

import android.content.Context;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the resolver of Aliyun's public DNS (DoH) SDK, which the app calls under this name.
 * The SDK asks Aliyun's DNS servers over HTTPS; that service can't be reached here, so this class
 * keeps the SDK's settings and answers getIpByHost from the JVM's own resolver, with the positive
 * (max TTL) and negative caches and the cache size the settings give.
 */
public final class DnsConfig {

    /** Server mode: 1 IPv4, 2 IPv6/DoH, 3 mixed. */
    public static int mode = 1;
    /** Seconds between the DNS server's clock and the device's. */
    public static final AtomicLong timeOffset = new AtomicLong(0);

    private static String accountId = "";
    private static String accessKey = "";
    private static String secret = "";
    private static String aesSecretKey = "";
    private static String aesIv = "";
    private static boolean expiredIpEnabled;
    private static boolean ipProbeEnabled;
    private static boolean cacheEnabled = true;
    private static boolean logEnabled;
    private static boolean httpsEnabled = true;
    private static int maxTtlCache = 3600;
    private static int probePort = 80;
    private static int maxNegativeCache = 30;
    private static String probeScheme = "https";
    private static volatile DnsConfig instance;

    private int cacheMaxNumber = 100;
    private final Map<String, Entry> cache = new LinkedHashMap<>(16, 0.75f, true);

    private static final class Entry {
        final String ip;
        final long expiresAt;

        Entry(String ip, long expiresAt) {
            this.ip = ip;
            this.expiresAt = expiresAt;
        }
    }

    private DnsConfig() {
    }

    public static DnsConfig getInstance() {
        if (instance == null) {
            synchronized (DnsConfig.class) {
                if (instance == null) {
                    instance = new DnsConfig();
                }
            }
        }
        return instance;
    }

    public static void init(Context context, String account) {
        accountId = account == null ? "" : account;
        getInstance();
    }

    public static void setAesSecretKey(String key) {
        aesSecretKey = key;
    }

    public static void setAesIv(String iv) {
        aesIv = iv;
    }

    public static void setExpiredIpEnabled(boolean enabled) {
        expiredIpEnabled = enabled;
    }

    public static void setIpProbeEnabled(boolean enabled) {
        ipProbeEnabled = enabled;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setHttpsEnabled(boolean enabled) {
        httpsEnabled = enabled;
    }

    public static void setMaxTtlCache(int seconds) {
        maxTtlCache = seconds;
    }

    public static void setProbePort(int port) {
        probePort = port;
    }

    public static void setMaxNegativeCache(int seconds) {
        maxNegativeCache = seconds;
    }

    public static void setProbeScheme(String scheme) {
        probeScheme = scheme;
    }

    /** Whether IPv6/DoH servers may be picked in mixed mode. */
    public static boolean isEnabled() {
        return httpsEnabled;
    }

    /** "https" when DoH is on, else "http". */
    public static String getProtocol() {
        return httpsEnabled ? "https" : "http";
    }

    public static String getAccountId() {
        return accountId;
    }

    public static String getAccessKey() {
        return accessKey;
    }

    public static String getSecret() {
        return secret;
    }

    public synchronized void setCacheMaxNumber(int max) {
        cacheMaxNumber = max;
        trim();
    }

    /** A network change makes the cached answers stale. */
    public synchronized void onNetworkChanged(NetworkInfo networkInfo) {
        cache.clear();
    }

    /**
     * @return an IPv4 address of host, or null when it can't be resolved
     */
    public String getIpByHost(String host) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        long now = System.currentTimeMillis();
        Entry stale = null;
        if (cacheEnabled) {
            synchronized (this) {
                Entry entry = cache.get(host);
                if (entry != null) {
                    if (entry.expiresAt > now) {
                        return entry.ip;
                    }
                    stale = entry;
                    cache.remove(host);
                }
            }
        }
        String ip = null;
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address) {
                    ip = address.getHostAddress();
                    break;
                }
            }
        } catch (Exception e) {
            if (logEnabled) {
                e.printStackTrace();
            }
        }
        if (ip == null && expiredIpEnabled && stale != null) {
            return stale.ip;
        }
        if (cacheEnabled) {
            long ttl = (ip != null ? maxTtlCache : maxNegativeCache) * 1000L;
            synchronized (this) {
                cache.put(host, new Entry(ip, now + ttl));
                trim();
            }
        }
        return ip;
    }

    private void trim() {
        while (cache.size() > cacheMaxNumber && !cache.isEmpty()) {
            String eldest = cache.keySet().iterator().next();
            cache.remove(eldest);
        }
    }
}
