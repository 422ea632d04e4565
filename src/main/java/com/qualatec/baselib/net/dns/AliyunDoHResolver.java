/*
 * Configures the app.dns DnsConfig HTTP DNS client and queries it for a host's IPv4 address.
 * initDNSResolver sets the account, caching, HTTPS and probing options. getIPV4ByHost then asks
 * the shared DnsConfig instance and turns any failure into null. AliyunOkHttpDns uses it as its
 * fallback resolver.
 */
package com.qualatec.baselib.net.dns;

import android.content.Context;

import java.util.List;

import app.dns.DnsConfig;

public final class AliyunDoHResolver {
    /**
     * 缓存最大 TTL
     */
    private static final int MAX_TTL_CACHE = 3600;
    /**
     * 负缓存有效时长
     */
    private static final int MAX_NEGATIVE_CACHE = 300;
    /**
     * 缓存最大数量
     */
    private static final int CACHE_MAX_NUMBER = 100;

    /**
     * Throws, so this static-only class can never be instantiated.
     */
    private AliyunDoHResolver(){
        throw new IllegalStateException("AliyunDoHResolver class");
    }
    /**
     * Calls init with the account first, then sets each option. Expired entries are refused and
     * caching is kept on, with the TTL, negative-cache and count limits taken from the constants
     * above.
     */
    public static void initDNSResolver(Context context, String aliAccount, List<String> domains){
        DnsConfig.init(context, aliAccount); // 阿里云account id
        DnsConfig.setAesSecretKey(""); // 设置aes加密的密钥
        DnsConfig.setAesIv(""); // 设置aes加密用的iv
        DnsConfig.setExpiredIpEnabled(false); // 设置是否允许过期DNS
        DnsConfig.setIpProbeEnabled(false); //  是否开启ip探测
        DnsConfig.setCacheEnabled(true); // 设置是否允许用缓存DNS
        DnsConfig.setLogEnabled(false); //  设置是否打开调试日志
        DnsConfig.setHttpsEnabled(true); // 设置是否使用https方案请求httpdns
        DnsConfig.setMaxTtlCache(MAX_TTL_CACHE); // 缓存最大 TTL
        DnsConfig.setProbePort(80); // http请求探测的端口。
        DnsConfig.setMaxNegativeCache(MAX_NEGATIVE_CACHE); // 负缓存有效时长
        DnsConfig.setProbeScheme("https"); // 设置探测的scheme
        // The cache size limit goes through the instance, unlike the static setters above.
        DnsConfig.getInstance().setCacheMaxNumber(CACHE_MAX_NUMBER); //  设置缓存的最大数量
    }

    /***
     * 根据域名取IP
     */
    public static String getIPV4ByHost(String domain) {
        // Stays null if the lookup throws or itself returns null. Callers must handle null as "not
        // resolved".
        String ipv4 = null;
        // 通过httpDns获取域名对应的ip地址
        try {
            ipv4 = DnsConfig.getInstance().getIpByHost(domain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipv4;
    }

}
