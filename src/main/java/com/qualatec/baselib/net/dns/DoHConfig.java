/*
 * Holds the HTTP DNS account id and the gateway domains for the test, pre-release and production
 * environments. It exposes them through two static getters.
 */
package com.qualatec.baselib.net.dns;

import java.util.ArrayList;
import java.util.List;

public class DoHConfig {
    private static final String ALIYUN_ACCOUNT          =  "YOUR_ALIYUN_ACCOUNT_ID";        //阿里account id
    private static final String GATEWAY_DOMAIN_TEST     =  "gateway.pretest.messenger-test.example";        // 测试环境
    private static final String GATEWAY_DOMAIN_PRE      =  "gateway-prepro.messenger.example";             // 预发环境
    private static final String GATEWAY_DOMAIN_PRO      =  "gateway-pro.messenger.example";                // 生产环境

    /**
     * Throws, so this constants-only class can never be instantiated.
     */
    private DoHConfig(){
        throw new IllegalStateException("DoHConfig class");
    }

    /**
     * 返回预缓存域名
     */
    public static List<String> getPreloadDomains(){
        List<String> preloadDomains = new ArrayList<>();
        preloadDomains.add(GATEWAY_DOMAIN_PRO);
        preloadDomains.add(GATEWAY_DOMAIN_PRE);
        preloadDomains.add(GATEWAY_DOMAIN_TEST);
        return preloadDomains;
    }

    /**
     * 返回阿里云账号ID
     */
    public static String getAliyunAccount(){
        return ALIYUN_ACCOUNT;
    }

}
