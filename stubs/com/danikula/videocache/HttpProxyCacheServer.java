// Stands in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, the app's fork; not served by the registry).
// The real one is a local HTTP proxy that serves a video while it downloads; this one only caches:
// the first request for a url downloads it to the cache directory in a background thread, and
// getProxyUrl returns the original url until the file is complete, then the cached file's URI.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileCacheForCopy;
import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.headers.HeaderInjector;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final HeaderInjector headerInjector;
    private final long maxCacheSize;
    private final boolean cacheWithFileName;

    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Map<String, Download> downloads = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "VideoCacheDownload");
        thread.setDaemon(true);
        return thread;
    });
    private volatile SocketChangeListener socketChangeListener;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.headerInjector = builder.headerInjector;
        this.maxCacheSize = builder.maxCacheSize;
        this.cacheWithFileName = builder.cacheWithFileName;
    }

    /**
     * The cached file's URI when url is fully cached; otherwise url itself, and the download of
     * url starts in the background if it is not running yet.
     */
    public String getProxyUrl(String url, String name) {
        File file = getCacheFile(url, name);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        startDownload(url, name, 100);
        return url;
    }

    public boolean isCached(String url, String name) {
        return getCacheFile(url, name).exists();
    }

    /**
     * Downloads url into the cache in the background, up to percentsToLoad percent of it (100
     * caches the whole file). Registered listeners get the progress.
     */
    public void preLoad(String url, String name, int percentsToLoad) {
        File file = getCacheFile(url, name);
        if (file.exists()) {
            notifyAvailable(file, url, 100);
            return;
        }
        startDownload(url, name, percentsToLoad);
    }

    /** Stops the running download of url; its partial file is dropped. */
    public void pauseDownload(String url) {
        stopDownload(url);
    }

    public void registerCacheListener(CacheListener listener, String url, String name) {
        if (listener == null || url == null) {
            return;
        }
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterCacheListener(CacheListener listener, String url, String name) {
        List<CacheListener> list = url == null ? null : listeners.get(url);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(url);
            }
        }
    }

    /** Ends the work for url once its file is cached. */
    public void removeClients(String url) {
        stopDownload(url);
    }

    /** Ends the work for url after it failed. */
    public void removeShutDownClients(String url) {
        stopDownload(url);
    }

    /** Told whenever a download ends, with the number of downloads still running. */
    public void setSocketChangeListener(SocketChangeListener listener) {
        this.socketChangeListener = listener;
    }

    /**
     * A cache file for url that the caller fills itself; null if it can't be opened.
     */
    public FileCacheForCopy getCopyFileCache(String url, String name) {
        try {
            return new FileCacheForCopy(getCacheFile(url, name));
        } catch (ProxyCacheException e) {
            return null;
        }
    }

    private File getCacheFile(String url, String name) {
        String fileName = cacheWithFileName && name != null && !name.isEmpty()
                ? fileNameGenerator.generate(url, name)
                : fileNameGenerator.generate(url);
        return new File(cacheRoot, fileName);
    }

    private void startDownload(String url, String name, int percentsToLoad) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        Download download = new Download(url, getCacheFile(url, name), percentsToLoad);
        if (downloads.putIfAbsent(url, download) == null) {
            executor.execute(download);
        }
    }

    private void stopDownload(String url) {
        Download download = url == null ? null : downloads.remove(url);
        if (download != null) {
            download.cancelled = true;
        }
    }

    private void notifyAvailable(File file, String url, int percents) {
        List<CacheListener> list = listeners.get(url);
        if (list != null) {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file, url, percents);
            }
        }
    }

    private void notifyError(File file, String url, int percents) {
        List<CacheListener> list = listeners.get(url);
        if (list != null) {
            for (CacheListener listener : list) {
                listener.onError(file, url, percents);
            }
        }
    }

    private void onDownloadEnded(Download download) {
        downloads.remove(download.url, download);
        SocketChangeListener listener = socketChangeListener;
        if (listener != null) {
            listener.socketClosed(null, downloads.size(), download.url);
        }
    }

    /** Deletes the least recently used complete files while the cache is larger than allowed. */
    private void trimCache(File keep) {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= maxCacheSize) {
            return;
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        sorted.sort(Comparator.comparingLong(File::lastModified));
        for (File f : sorted) {
            if (total <= maxCacheSize) {
                break;
            }
            if (f.equals(keep) || f.getName().endsWith(".download")) {
                continue;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            }
        }
    }

    private final class Download implements Runnable {
        final String url;
        final File target;
        final int percentsToLoad;
        volatile boolean cancelled;

        Download(String url, File target, int percentsToLoad) {
            this.url = url;
            this.target = target;
            this.percentsToLoad = percentsToLoad;
        }

        @Override
        public void run() {
            File partial = new File(target.getParentFile(), target.getName() + ".download");
            partial.delete();
            FileCacheForCopy cache = null;
            int percents = 0;
            HttpURLConnection connection = null;
            try {
                cache = new FileCacheForCopy(target);
                if (cache.isCompleted()) {
                    cache.close();
                    notifyAvailable(target, url, 100);
                    return;
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (headerInjector != null) {
                    Map<String, String> headers = headerInjector.addHeaders(url);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                long length = connection.getContentLengthLong();
                long written = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream()) {
                    int read;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        cache.append(buffer, read);
                        written += read;
                        if (length > 0) {
                            int now = (int) (written * 100 / length);
                            if (now != percents && now < 100) {
                                percents = now;
                                notifyAvailable(cache.file, url, percents);
                            }
                            if (percentsToLoad < 100 && percents >= percentsToLoad) {
                                break;
                            }
                        }
                    }
                }
                if (cancelled || (length > 0 && written < length)) {
                    cache.close();
                    cache.file.delete();
                    return;
                }
                cache.complete();
                cache.close();
                target.setLastModified(System.currentTimeMillis());
                trimCache(target);
                notifyAvailable(target, url, 100);
            } catch (IOException | ProxyCacheException e) {
                if (cache != null) {
                    try {
                        cache.close();
                    } catch (ProxyCacheException ignored) {
                        // already closed
                    }
                    if (!cache.isCompleted()) {
                        cache.file.delete();
                    }
                }
                if (!cancelled) {
                    notifyError(cache != null ? cache.file : partial, url, percents);
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                onDownloadEnded(this);
            }
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private HeaderInjector headerInjector;
        private long maxCacheSize = 512L * 1024 * 1024;
        private boolean cacheWithFileName;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder setCacheWithFileName(boolean cacheWithFileName) {
            this.cacheWithFileName = cacheWithFileName;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder headerInjector(HeaderInjector headerInjector) {
            this.headerInjector = headerInjector;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            if (fileNameGenerator == null) {
                fileNameGenerator = new FileNameGenerator() {
                    @Override
                    public String generate(String url) {
                        return ProxyCacheUtils.computeMD5(url);
                    }

                    @Override
                    public String generate(String url, String key) {
                        return ProxyCacheUtils.computeMD5(url);
                    }
                };
            }
            return new HttpProxyCacheServer(this);
        }
    }
}
