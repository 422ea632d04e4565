package com.qualatec.baselib.linkpreview;

import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.linkpreview.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the page behind a link and reads its preview from the page head: the Open Graph title,
 * description and image, else the &lt;title&gt; and the description meta tag. Previews with a
 * title are kept in a small in-memory cache by url; clearCache() drops it (on memory pressure).
 */
public class LinkPreviewRepository {

    private static final String TAG = "LinkPreviewRepository";
    /** Only the start of the page is read: the head with its meta tags comes first. */
    private static final int MAX_BYTES = 512 * 1024;

    public interface Callback {
        void onSuccess(@NonNull LinkPreview preview);

        void onError(@NonNull Error error);
    }

    public enum Error {
        /** The page could not be fetched. */
        NETWORK_ERROR,
        /** The page was fetched but has nothing to show. */
        PREVIEW_NOT_AVAILABLE
    }

    private static final class Holder {
        static final LinkPreviewRepository INSTANCE = new LinkPreviewRepository();
    }

    public static LinkPreviewRepository getInstance() {
        return Holder.INSTANCE;
    }

    private final LruCache<String, LinkPreview> cache = new LruCache<>(50);
    private volatile OkHttpClient client;

    private LinkPreviewRepository() {
    }

    private OkHttpClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .followRedirects(true)
                            .build();
                }
            }
        }
        return client;
    }

    public void clearCache() {
        cache.evictAll();
    }

    /**
     * The preview of url, stamped with time (the caller's request time, read back as the
     * preview's date). A cached preview answers at once unless this is a retry, which always
     * fetches the page again.
     */
    public RequestController getLinkPreview(Context context, String url, long time, @NonNull Callback callback, boolean retried) {
        RequestController controller = new RequestController();
        if (!retried) {
            LinkPreview cached = cache.get(url);
            if (cached != null) {
                callback.onSuccess(new LinkPreview(cached.getUrl(), cached.getTitle(), cached.getDescription(), time,
                        cached.getImageUrl(), 0L));
                return controller;
            }
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onError(Error.PREVIEW_NOT_AVAILABLE);
            return controller;
        }
        Request request = new Request.Builder().url(httpUrl).header("Accept", "text/html").get().build();
        Call call = getClient().newCall(request);
        controller.setCall(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (controller.isCanceled()) {
                    return;
                }
                Logger.get().d(TAG, "fetch failed " + e.getMessage());
                callback.onError(Error.NETWORK_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                LinkPreview preview = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        preview = parse(url, response.request().url(), readHead(body), time);
                    }
                } catch (IOException e) {
                    Logger.get().d(TAG, "read failed " + e.getMessage());
                }
                if (controller.isCanceled()) {
                    return;
                }
                if (preview == null || preview.isEmpty()) {
                    callback.onError(Error.PREVIEW_NOT_AVAILABLE);
                    return;
                }
                if (!Util.isEmpty(preview.getTitle())) {
                    cache.put(url, preview);
                }
                callback.onSuccess(preview);
            }
        });
        return controller;
    }

    private static String readHead(ResponseBody body) throws IOException {
        MediaType type = body.contentType();
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        byte[] buffer = new byte[MAX_BYTES];
        int total = 0;
        try (InputStream in = body.byteStream()) {
            int read;
            while (total < MAX_BYTES && (read = in.read(buffer, total, MAX_BYTES - total)) != -1) {
                total += read;
            }
        }
        return new String(buffer, 0, total, charset);
    }

    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([a-zA-Z:_-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static LinkPreview parse(String url, HttpUrl pageUrl, String html, long time) {
        String ogTitle = null, ogDescription = null, ogImage = null, description = null;
        Matcher meta = META.matcher(html);
        while (meta.find()) {
            String key = null, content = null;
            Matcher attr = ATTR.matcher(meta.group());
            while (attr.find()) {
                String name = attr.group(1).toLowerCase();
                String value = attr.group(3) != null ? attr.group(3) : attr.group(4);
                if (name.equals("property") || name.equals("name")) {
                    key = value.toLowerCase();
                } else if (name.equals("content")) {
                    content = value;
                }
            }
            if (key == null || Util.isEmpty(content)) {
                continue;
            }
            switch (key) {
                case "og:title": if (ogTitle == null) ogTitle = content; break;
                case "og:description": if (ogDescription == null) ogDescription = content; break;
                case "og:image": if (ogImage == null) ogImage = content; break;
                case "description": if (description == null) description = content; break;
                default: break;
            }
        }
        String title = ogTitle;
        if (Util.isEmpty(title)) {
            Matcher t = TITLE.matcher(html);
            title = t.find() ? t.group(1) : "";
        }
        String image = "";
        if (!Util.isEmpty(ogImage)) {
            HttpUrl resolved = pageUrl.resolve(unescape(ogImage));
            image = resolved != null ? resolved.toString() : "";
        }
        return new LinkPreview(url, unescape(title), unescape(Util.isEmpty(ogDescription) ? description : ogDescription),
                time, image, 0L);
    }

    private static String unescape(String text) {
        if (Util.isEmpty(text)) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
