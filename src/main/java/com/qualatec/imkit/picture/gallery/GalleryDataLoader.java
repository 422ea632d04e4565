/*
 * Pages gallery media out of a MediaLoader2 in blocks of 50 and hands each block to a single
 * MediaLoadCallback. startLoading builds the loader once, registers this object as its callback
 * and requests the first block from offset 0. onFoldersLoaded reads only the first folder's
 * images, drops any item past the 50th, passes the rest on and adds their count to mediaCount,
 * which is the offset for the next request. loadMoreIfNeeded issues that request when scrolling
 * nears the end, and mHasMore and mLoadMore keep it from firing with nothing left or with a
 * request already pending.
 */
package com.qualatec.imkit.picture.gallery;

import android.content.Context;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;

import media.picker.MediaLoader2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data Loader
 *
 * Loads gallery media page by page.
 */
public class GalleryDataLoader implements MediaLoader2.LoadCallback {
    public final Context context;
    public MediaLoadCallback callback;
    public MediaLoader2 mediaLoader;
    public int mediaCount = 0;
    public boolean mHasMore;
    public boolean mLoadMore;

    public GalleryDataLoader(Context context) {
        this.context = context;
    }

    public void setCallback(MediaLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFoldersLoaded(List<LocalMediaFolder> folders) {
        if (callback == null) {
            return;
        }
        if (folders == null || folders.isEmpty()) {
            Logger.get().d("DataModule", "folders is empty");
            // isLoadMore is derived from mediaCount, so an empty first page reports false and an
            // empty later page reports true.
            callback.onMediaLoaded(Collections.emptyList(), mediaCount > 0);
            return;
        }
        List<LocalMedia> images = folders.get(0).getImages();
        if (images.isEmpty()) {
            Logger.get().d("DataModule", "images is empty");
            callback.onMediaLoaded(images, mediaCount > 0);
            return;
        }
        // one item more than the page size means there is another page
        mHasMore = images.size() > 50;
        // Example: 51 images gives mHasMore true and copies the first 50; 30 images gives mHasMore
        // false and copies all 30.
        ArrayList<LocalMedia> newImages = new ArrayList<>(images.size() - (mHasMore ? 1 : 0));
        int size = mHasMore ? images.size() - 1 : images.size();
        for (int i = 0; i < size; i++) {
            newImages.add(images.get(i));
        }
        // The flag is computed before mediaCount grows, so the first page after startLoading
        // reports false. The count then advances by the delivered size only, so the next offset
        // skips the dropped marker item.
        callback.onMediaLoaded(newImages, mediaCount > 0);
        mediaCount += newImages.size();
        Logger.get().d("DataModule", "mMediaCount=" + mediaCount);
        mLoadMore = false;
    }

    @Override
    public void onLoadComplete() {
        // Clearing the flag lets loadMoreIfNeeded issue the next request.
        mLoadMore = false;
    }

    /**
     * Start loading data
     */
    public void startLoading() {
        // The loader and its fixed selection config are built once and reused by later
        // startLoading calls.
        if (mediaLoader == null) {
            PictureSelectionConfig config = new PictureSelectionConfig();
            config.chooseMode = 1;
            config.showDoodleImages = true;
            config.showLongImages = true;
            config.showWebpImages = true;
            config.showGif = false;
            config.showRecycleBin = false;
            config.showVideoDuration = true;
            config.isCamera = false;
            config.minSelectNum = 1;
            config.maxSelectNum = 1;
            mediaLoader = new MediaLoader2(context, config);
            mediaLoader.setCallback(this);
        }
        // Resetting the count restarts the paging offset at 0 and makes the first page report
        // isLoadMore false.
        mediaCount = 0;
        mediaLoader.loadMedia(50, 0);
    }

    /**
     * Load more data if needed
     */
    public void loadMoreIfNeeded(int lastVisibleItemPosition) {
        Logger.get().d("DataModule", "lastVisibleItemPosition=" + lastVisibleItemPosition + ",mLoadMore=" + mLoadMore + ",mHasMore=" + mHasMore);
        if (mLoadMore || !mHasMore) {
            return;
        }
        // Example: with 50 items delivered and the last visible position 29, currentPosition is 30
        // and diff is 20, so the next page is requested from offset 50; position 28 gives diff 21
        // and no request.
        int currentPosition = lastVisibleItemPosition + 1;
        int diff = mediaCount - currentPosition;
        Logger.get().d("DataModule", "loadMedia mMediaCount=" + mediaCount + ",currentPosition=" + currentPosition + ",diff=" + diff);
        if (diff <= 20) {
            // Set before the request so that further scroll events cannot send a duplicate until
            // onFoldersLoaded or onLoadComplete clears it.
            mLoadMore = true;
            mediaLoader.loadMedia(50, mediaCount);
        }
    }

    public interface MediaLoadCallback {
        /**
         * medias is one delivered page, and isLoadMore is false only while no items have been
         * counted since startLoading.
         */
        void onMediaLoaded(List<LocalMedia> medias, boolean isLoadMore);
    }
}
