/*
 * Chooses DNS server addresses from the shared ServerPool lists according to DnsConfig's mode and
 * protocol, and rewrites request URLs with a clock-corrected timestamp and a SHA-256 key. init,
 * through initServers, fills the pools and must run before either picker, because each picker
 * indexes a list and get(0) on an empty list throws. signUrl also stores the measured clock offset
 * in DnsConfig.timeOffset.
 */
package app.dns;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import v2.ServerPool;
import app.debug.DebugFlags;

public class HttpDnsClient {
    public static CopyOnWriteArraySet<String> resolvedHosts = new CopyOnWriteArraySet<>();
    public static String primaryIpv4 = "223.5.5.5";
    public static String secondaryIpv4 = "223.6.6.6";

    public static String dohHostname = "dns.alidns.com";
    public static String primaryIpv6 = "[2400:3200::1]";
    public static String secondaryIpv6 = "[2400:3200:baba::1]";

    // Picks a DNS server according to the configured mode (1: IPv4, 2: IPv6/DoH, 3: mixed).
    public static String pickServer(int i) {
        int mode = DnsConfig.mode;
        String server = "";
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    // In mixed mode only i == 0 may get IPv6 or DoH; any other i gets a random
                    // IPv4 server.
                    if (i == 0) {
                        if (DnsConfig.isEnabled()) {
                            if (DnsConfig.getProtocol().equals("https")) {
                                return ServerPool.dohServers.get(0);
                            } else {
                                // Math.random() times size, truncated, gives an index from 0 to
                                // size - 1; with two entries that is 0 or 1.
                                return ServerPool.ipv6Servers.get((int)(Math.random() * ServerPool.ipv6Servers.size()));
                            }

                        } else {
                            return ServerPool.ipv4Servers.get((int)(Math.random() * ServerPool.ipv4Servers.size()));
                        }
                    } else {
                        return ServerPool.ipv4Servers.get((int)(Math.random() * ServerPool.ipv4Servers.size()));
                    }
                }
            } else {
                if (DnsConfig.getProtocol().equals("https")) {
                    // DoH always takes the first entry, never a random one.
                    return ServerPool.dohServers.get(0);
                } else {
                    return ServerPool.ipv6Servers.get((int)(Math.random() * ServerPool.ipv6Servers.size()));
                }

            }
        } else {
            return ServerPool.ipv4Servers.get((int)(Math.random() * ServerPool.ipv4Servers.size()));
        }
        // Reached only for a mode other than 1, 2 or 3, so the result is the empty string.
        return server;
    }

    // Rewrites the ts and key parameters of the URL, using the server's Date header to correct the clock.
    public static String signUrl(String url, String senderId, HttpResponse httpResponse) {
        String result = "";
        try {
            Header[] headers = httpResponse.getHeaders("Date");
            long j = 0;
            if (headers != null && headers.length > 0) {
                // Server seconds minus local seconds give the skew: server 1000 and local 990 give
                // j = 10, so the timestamp below matches server time.
                long time = DateParser.parse(headers[0].getValue()) / 1000;
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                // A zero parse result leaves j at 0 and the stored offset unchanged.
                if (time != 0) {
                    j = time - currentTimeMillis;
                    DnsConfig.timeOffset.set(j);
                }
            }
            long timestamp = System.currentTimeMillis() / 1000 + j;
            // The key is the SHA-256 hex of account id, access key, timestamp, sender id and
            // secret, joined in this order.
            StringBuffer append = new StringBuffer().append(DnsConfig.getAccountId()).append(DnsConfig.getAccessKey()).append(timestamp).append(senderId).append(DnsConfig.getSecret());
            String digest = HashUtil.digest(append.toString(), "SHA-256");
            // A null URL or one without &ts= skips the rewrite and returns the empty result.
            if (!(url == null || url.indexOf("&ts=") == -1)) {
                String[] split = url.split("&ts=");
                if (split.length > 0) {
                    // Keeps everything before &ts=, writes the new ts and key, then keeps only the
                    // third &-piece after ts: a?x=1&ts=5&key=k&y=2 becomes
                    // a?x=1&ts=NEW&key=DIGEST&y=2. Fewer than three pieces throw and end in the
                    // empty-string catch.
                    return new StringBuffer().append(split[0]).append("&ts=").append(timestamp).append("&key=").append(digest).append("&").append(split[1].split("&")[2]).toString();
                }
            }
        } catch (Exception e) {
            if (DebugFlags.debug) {
                e.printStackTrace();
            }
            return "";
            
        }
        catch (Error e) {
            if (DebugFlags.debug) {
                e.printStackTrace();
            }
            return "";
            
        }
        
        return result;
    }
    public static void initServers(){
        // Clearing first makes repeated calls reset the pools to exactly these five entries
        // instead of appending duplicates.
        ServerPool.ipv4Servers.clear();
        ServerPool.dohServers.clear();
        ServerPool.ipv6Servers.clear();
        ServerPool.ipv4Servers.add(primaryIpv4);
        ServerPool.ipv4Servers.add(secondaryIpv4);
        ServerPool.dohServers.add(dohHostname);
        ServerPool.ipv6Servers.add(primaryIpv6);
        ServerPool.ipv6Servers.add(secondaryIpv6);
    }
    public static void init(Context context) {
        HttpDnsClient.initServers();
    }
    /**
     * Makes the same choice as pickServer(0): mode 3 uses IPv6 or DoH when DnsConfig is enabled
     * and random IPv4 otherwise, and unknown modes yield an empty string.
     */
    public static String pickDefaultServer() {
        int mode = DnsConfig.mode;
        String server = "";
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    if (DnsConfig.isEnabled()) {
                        if (DnsConfig.getProtocol().equals("https")) {
                            return ServerPool.dohServers.get(0);
                        } else {
                            return ServerPool.ipv6Servers.get((int)(Math.random() * ServerPool.ipv6Servers.size()));
                        }

                    } else {
                        return ServerPool.ipv4Servers.get((int)(Math.random() * ServerPool.ipv4Servers.size()));
                    }
                }
            } else {
                if (DnsConfig.getProtocol().equals("https")) {
                    return ServerPool.dohServers.get(0);
                } else {
                    return ServerPool.ipv6Servers.get((int)(Math.random() * ServerPool.ipv6Servers.size()));
                }

            }
        } else {
            return ServerPool.ipv4Servers.get((int)(Math.random() * ServerPool.ipv4Servers.size()));
        }
        return server;
    }
}
