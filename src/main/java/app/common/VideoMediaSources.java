/*
 * Builds ExoPlayer media sources for video playback and copies network videos to local files. The
 * default and HTTP data source factories, a 512 MiB least-recently-used disk cache and a
 * cache-backed progressive source factory are created lazily on first use and kept in static
 * fields. createMediaSource plays a URI without caching, createMediaSourceFromUrl plays through
 * the disk cache, and cacheToLocalFile reads a URL through that cache into a file owned by the
 * proxy cache server.
 */
package app.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.utils.VideoProxyCache;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.file.FileCacheForCopy;
import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.io.IOException;

import app.util5.AppContext;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

public class VideoMediaSources {
    public static DefaultDataSource.Factory defaultDataSourceFactory;
    public static DataSource.Factory httpDataSourceFactory;
    /**
     * ExoPlayer rejects a second SimpleCache on a folder already in use, so this instance must be
     * reused rather than rebuilt.
     */
    public static Cache downloadCache;
    public static ProgressiveMediaSource.Factory mediaSourceProviderBuilder;

    public static DataSource.Factory getDefaultDataSourceFactory() {
        if (defaultDataSourceFactory == null) {
            defaultDataSourceFactory = new DefaultDataSource.Factory(getAppContext());
        }
        return defaultDataSourceFactory;
    }

    public static Context getAppContext() {
        return AppContext.getInstance().getApplication();
    }

    public static Cache getDownloadCache() {
        if (downloadCache == null) {
            // Lives in cacheVideo under the external cache directory; the evictor drops least
            // recently used content once the total passes 512 * 1024 * 1024 = 536,870,912 bytes.
            File downloadContentDirectory = new File(getAppContext().getExternalCacheDir().getAbsolutePath(), "cacheVideo");
            LeastRecentlyUsedCacheEvictor cacheEvictor = new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024);
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(getAppContext());
            downloadCache = new SimpleCache(downloadContentDirectory, cacheEvictor, databaseProvider);
        }
        return downloadCache;
    }

    public static DataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            String userAgent = Util.getUserAgent(getAppContext(), getAppContext().getPackageName());
            DefaultHttpDataSource.Factory httpSourceFactoryBuilder = new DefaultHttpDataSource.Factory();
            httpSourceFactoryBuilder.setUserAgent(userAgent);
            httpDataSourceFactory = httpSourceFactoryBuilder;
        }
        return httpDataSourceFactory;
    }

    /**
     * DefaultDataSource picks the reader for file, content, asset or HTTP URIs, but nothing read
     * here enters the disk cache; a null URI gives null.
     */
    public static MediaSource createMediaSource(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        return new ProgressiveMediaSource.Factory(getDefaultDataSourceFactory())
                .createMediaSource(new MediaItem.Builder().setUri(uri).build());
    }

    /**
     * Reads from the disk cache and, on a miss, from the HTTP factory, writing fetched data back.
     * FLAG_IGNORE_CACHE_ON_ERROR makes a request skip the cache after a cache error instead of
     * failing playback.
     */
    public static synchronized ProgressiveMediaSource.Factory getMediaSourceProvider() {
        if (mediaSourceProviderBuilder == null) {
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(getDownloadCache())
                    .setUpstreamDataSourceFactory(getHttpDataSourceFactory())
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            mediaSourceProviderBuilder = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
        }
        return mediaSourceProviderBuilder;
    }

    /**
     * 播放网络视频 带缓存
     */
    public static MediaSource createMediaSourceFromUrl(String mediaUrl) {
        if (TextUtils.isEmpty(mediaUrl)) {
            return null;
        }
        return getMediaSourceProvider().createMediaSource(MediaItem.fromUri(mediaUrl));
    }

    /**
     * 缓存网络视频到本地
     */
    public static Uri cacheToLocalFile(String dataUrl, String cacheExt) {
        HttpProxyCacheServer proxyCacheServer =
                VideoProxyCache.getInstance().getProxy(AppContext.getInstance().getApplication());
        // A copy the proxy server already holds is served from its proxy URL with no network
        // reads.
        if (proxyCacheServer.isCached(dataUrl, cacheExt)) {
            return Uri.parse(proxyCacheServer.getProxyUrl(dataUrl, cacheExt));
        }
        FileCacheForCopy tempCache = proxyCacheServer.getCopyFileCache(dataUrl, cacheExt);
        //启用缓存
        CacheDataSource cacheDataSource = new CacheDataSource(getDownloadCache(),
                getHttpDataSourceFactory().createDataSource(),
                new FileDataSource(),
                new CacheDataSink(downloadCache, 20480L),
                0,
                null);
        boolean copied = false;
        try {
            byte[] data = new byte[1024];
            cacheDataSource.open(new DataSpec(Uri.parse(dataUrl)));
            int read;
            // Copies in 1024-byte chunks, appending only the count actually read, which may be
            // fewer.
            do {
                read = cacheDataSource.read(data, 0, 1024);
                // -1 marks the end of input
                if (read == -1) {
                    break;
                }
                tempCache.append(data, read);
            } while (read != -1);
            copied = true;
        } catch (IOException | ProxyCacheException e) {
            e.printStackTrace();
        } finally {
            Logger.get().d("DataSourceUtils", "getTempFile finish--");
            // copied is true only when the loop reached end of input without an exception; only
            // then is the file completed and its URI returned, otherwise null.
            if (tempCache != null) {
                try {
                    cacheDataSource.close();
                    if (copied) {
                        tempCache.complete();
                    }
                    tempCache.close();
                    if (!copied && !tempCache.isCompleted()) {
                        // A partial file is removed, so a later copy does not append to it.
                        tempCache.file.delete();
                    }
                } catch (ProxyCacheException | IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return tempCache != null && copied ? Uri.fromFile(tempCache.file) : null;
    }
}
