/*
 * Keeps one app-wide HTTP proxy cache server for video playback, built on the first getProxy call
 * and reused after that. createProxy gives it a size-capped cache directory under the media save
 * location and a header rule applied per URL.
 */
package com.qualatec.protocol.utils;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.headers.HeaderInjector;

import io.rong.imlib.NativeClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util5.UrlFileNameGenerator;

public class VideoProxyCache {

    public HttpProxyCacheServer proxyServer;

    public static class SingletonHolder {
        public static VideoProxyCache instance = new VideoProxyCache();
    }

    public static VideoProxyCache getInstance() {
        return SingletonHolder.instance;
    }

    public HttpProxyCacheServer getProxy(Context context) {
        // Only the first context passed in builds the server; later calls return that server and
        // ignore their own context.
        if(proxyServer == null) {
            proxyServer = createProxy(context, null, true);
        }
        return proxyServer;
    }

    public final HttpProxyCacheServer createProxy(Context context, FileNameGenerator fileNameGenerator, boolean flag) {
        Uri rootPath= NativeClient.getInstance().obtainMediaFileSavedUri();
        // The cap 3L * 1024 * 1024 * 1024 is 3221225472 bytes, and the L suffix keeps that product
        // from overflowing int, whose maximum is 2147483647. The cache directory is Cached_Videos
        // under the text form of the save URI.
        return new HttpProxyCacheServer.Builder(context)
                .setCacheWithFileName(flag)
                .fileNameGenerator(fileNameGenerator != null ? fileNameGenerator : new UrlFileNameGenerator())
                .cacheDirectory(new File(rootPath.toString(), "Cached_Videos"))
                .headerInjector(new HeaderInjector() {
                    @Override
                    public Map<String, String> addHeaders(String s) {
                        Map<String, String> headers = new HashMap<>();
                        // URLs containing either of the two host suffixes ask for an uncompressed
                        // body; every other URL gets an empty header map.
                        if(s.contains(".mediahost.example") || s.contains(".bluvalt.com")){
                            headers.put("Accept-Encoding", "identity");
                        }
                        return headers;
                    }
                })
                .maxCacheSize(3L * 1024 * 1024 * 1024)
                .build();
    }
}
