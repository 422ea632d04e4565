/*
 * Builds one shared Apache HttpClient and hands it out. getInstance lazily creates a single
 * holder, and its constructor runs initHttpClient, which stores the client in a static field that
 * getHttpClient returns. The client sits on a thread-safe connection pool, so worker threads can
 * share it.
 */
package app.http;

import org.apache.http.client.HttpClient;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpClientHolder {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built holder published
     * by another thread.
     */
    public volatile static HttpClientHolder instance;
    public static HttpClient httpClient;

    public HttpClientHolder() {
        initHttpClient();
    }

    public static HttpClientHolder getInstance() {
        // The outer check skips the lock once the holder exists. The inner check under the lock
        // stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * 初始化HttpClient
     */
    public final void initHttpClient() {
        BasicHttpParams params = new BasicHttpParams();
        // 关闭httpclient本身的重定向
        params.setParameter(ClientPNames.HANDLE_REDIRECTS, false);
        // 是否检查链接的可用的，会增加延迟
        HttpConnectionParams.setStaleCheckingEnabled(params, true);
        // 连接超时
        HttpConnectionParams.setConnectionTimeout(params, 2000);
        // so 请求超时
        HttpConnectionParams.setSoTimeout(params, 4000);
        // socket缓冲区大小
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        // 禁用Nagle算法，数据立即发送
        HttpConnectionParams.setTcpNoDelay(params, true);
        // 链接池对象允许的最大连接数
        ConnManagerParams.setMaxTotalConnections(params, 50);
        // 每个路由的最大连接数
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean();
        // With 4 per route and 50 in total, at most 4 connections can be open to one target at a
        // time, even when the pool has spare room.
        connPerRoute.setDefaultMaxPerRoute(4);
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
        // 从链接池获取链接的超时
        ConnManagerParams.setTimeout(params, 1000);
        // 设置SocketFactory
        SchemeRegistry schemeRegistry = new SchemeRegistry() ;
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();
        // Certificate host names are checked with the library's browser-compatible verifier rather
        // than its strict one.
        sslFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        schemeRegistry.register(new Scheme("https",sslFactory, 443));
        //线程安全ClientConnManager
        ThreadSafeClientConnManager connMgr = new ThreadSafeClientConnManager(params, schemeRegistry) ;
        httpClient = new DefaultHttpClient(connMgr, params);
    }
}
