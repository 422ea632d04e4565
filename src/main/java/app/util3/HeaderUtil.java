package app.util3;

import app.net.HttpRequest;

/**
 * HTTP 请求头工具类
 */
public final class HeaderUtil {

    /**
     * 向请求中添加 "Is-Beem" 请求头
     *
     * @param builder HTTP 请求构建器
     * @return 添加了请求头后的请求构建器
     */
    public static HttpRequest.HttpRequestBuilder addBeemHeader(HttpRequest.HttpRequestBuilder builder) {
        // Returns the same builder so further calls can be chained.
        builder.header("Is-Beem", "1");
        return builder;
    }
}
