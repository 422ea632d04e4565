/*
 * An OkHttp Dns resolver. It uses the system resolver first and falls back to AliyunDoHResolver
 * only when the system lookup fails or returns nothing. A single shared instance is handed out
 * through a synchronized lazy getter.
 */
package com.qualatec.baselib.net.dns;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class AliyunOkHttpDns implements Dns {


    private static final String TAG = "AliyunOkHttpDns";


    /**
     * system dns lookup
     *
     * @return resolved addresses, or an empty list if the lookup failed
     */
    private List<InetAddress> systemDNS(@NonNull String hostname) {
        // Any exception, including UnknownHostException, is logged and turned into an empty list,
        // so lookup falls through to the HTTP DNS path instead of failing.
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception ett) {
            Logger.get().e(TAG, "systemDNS: " + ett.getMessage());
            return new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {


        List<InetAddress> inetAddresses = systemDNS(hostname);
        if (!inetAddresses.isEmpty()) {
            return inetAddresses;
        } else {
            // ip service
            String ip = AliyunDoHResolver.getIPV4ByHost(hostname);
            Logger.get().d(TAG, "mDnsCache IP: " + ip);
            // Throwing UnknownHostException meets the okhttp3.Dns contract for a name that cannot
            // be resolved.
            if (ip == null) {
                throw new UnknownHostException(
                        "Ali yun OkHttpDns " +
                                "Broken system behaviour for dns lookup of  hostname -> "
                                + hostname);
            }
            // getAllByName on a literal IP only parses it and does no further lookup, so this
            // returns a one-element list.
            return Arrays.asList(InetAddress.getAllByName(ip));
        }
    }

    private static AliyunOkHttpDns instance;
    /**
     * Synchronized, so concurrent first calls create only one resolver.
     */
    public static synchronized AliyunOkHttpDns getInstance(){
        if(instance == null){
            instance = new AliyunOkHttpDns();
        }
        return instance;
    }

    private AliyunOkHttpDns() {
    }
}
