/*
 * Binds GifResult items to grid cells, loading each one with Glide as an animated GIF. A cell
 * prefers the item's local cached file and falls back to the tiny remote URL. When a load finishes
 * and GifCacheManager has no file for that URL, the decoded GIF bytes are written to a new file in
 * a cache directory. That path is then stored both in the cache entry, keyed by the tiny URL, and
 * on the item itself, so later binds load the file. An optional "recent" slot at position 0 is
 * kept by setRecentItem and flagged by showRecent, which also shows a marker view on the first
 * cell.
 */
package com.qualatec.im.conversation.emoticon.gif;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.qualatec.baselib.gif.bean.GifResult;
import com.qualatec.im.cache.GifCacheInfo;
import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.GlideException;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util5.BitmapUtils;
import app.util5.HexUtils;
import app.util5.MediaUtils;

import cache.CacheDirs;
import com.bumptech.glide.load.DataSource;
import gifcache.GifCacheManager;

public class GifSearchAdapter extends BaseQuickAdapter<GifResult, BaseViewHolder> implements LoadMoreModule {
    /**
     * Tells setRecentItem whether slot 0 already holds a recent item, so it replaces that item
     * rather than inserting a new one.
     */
    public boolean showRecent = false;

    public GifSearchAdapter(List<GifResult> gifList) {
        super(R.layout.kit_item_gif, gifList);
    }

    @Override
    public void convert(BaseViewHolder helper, GifResult gifResult) {
        // Null entries, such as one inserted by setRecentItem, are left unbound.
        if (gifResult == null)
            return;
        // The recent marker shows only on the first item, and only while showRecent is set.
        helper.setVisible(R.id.ll_recent, getItemPosition(gifResult) == 0 && showRecent);
        ImageView imageView = helper.getView(R.id.iv_gif);
        // 优先使用缓存的gif
        String imagePath = gifResult.getLocalUrl();
        // When CacheDirs reports the local file missing, the tiny remote URL is loaded instead.
        if (!CacheDirs.exists(imagePath)) {
            imagePath = gifResult.getTinyGifUrl();
        }
        String finalImageUrl = imagePath;
        RequestBuilder<GifDrawable> builder = Glide.with(imageView).asGif();
        Drawable placeHolder = imageView.getResources().getDrawable(R.drawable.kit_sticker_item_holder_bg);
        // The placeholder stays up until the GIF decodes; RESOURCE makes Glide keep the decoded
        // resource in its disk cache.
        builder.placeholder(placeHolder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(imagePath)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<GifDrawable> target, boolean b) {
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                        // The cache entry is looked up by the tiny URL, the same key putCacheInfo
                        // writes below.
                        GifCacheInfo info = GifCacheManager.getInstance().getCacheInfo(gifResult.getTinyGifUrl());
                        // 如果已经缓存,则使用缓存。
                        if (info != null && !TextUtils.isEmpty(info.getGifUrl())) {
                            // An item that already has a local path keeps it; only an empty one
                            // takes the cached path.
                            if (TextUtils.isEmpty(gifResult.getLocalUrl())) {
                                gifResult.setLocalUrl(info.getGifUrl());
                            }
                            // Returning false here and below lets Glide still set the drawable on
                            // the ImageView.
                            return false;
                        }

                        // 如果尚未缓存
                        String cacheDir = BitmapUtils.getCacheDirectory(getContext(), "BeemGif");
                        // The file name is the MD5 hex of the tiny URL.
                        String fileName = HexUtils.md5(gifResult.getTinyGifUrl());
                        // duplicate().clear() gives a view with its own position and limit
                        // spanning the whole capacity, so all bytes are copied without moving the
                        // drawable's buffer.
                        ByteBuffer byteBuffer = gifDrawable.getBuffer();
                        byte[] data = new byte[byteBuffer.capacity()];
                        ((ByteBuffer) byteBuffer.duplicate().clear()).get(data);

                        if (info == null) {
                            info = new GifCacheInfo();
                        }
                        // The timestamp suffix makes every write a new file, e.g.
                        // hash_<millis>.gif. A load whose cached file is missing writes another
                        // file and repoints the cache entry to it.
                        String path = cacheDir + File.separator + fileName + "_" + System.currentTimeMillis() + ".gif";
                        MediaUtils.writeBytesToFile(path, data);
                        // The use count starts at 0 for a new file, and is also reset on an
                        // existing entry whose path was empty.
                        info.setUseCount(0);
                        info.setGifUrl(path);
                        GifCacheManager.getInstance().putCacheInfo(gifResult.getTinyGifUrl(), info);
                        // Later binds of this item check this written file first.
                        gifResult.setLocalUrl(path);
                        return false;
                    }
                }).into(imageView);

    }

    public boolean getShowRecent() {
        return showRecent;
    }

    /**
     * Changes the list only; no notify call is made here. On empty data nothing happens. A null
     * item with showRecent set removes slot 0. Otherwise slot 0 is replaced when showRecent is
     * set, or gets a new item inserted when it is not. showRecent itself is not changed. E.g.
     * [A,B] with false gives [R,A,B]; after setShowRecent(true), an item S gives [S,A,B], and null
     * then gives [A,B].
     */
    public void setRecentItem(GifResult recentItem) {
        if (getData().isEmpty()) {
            return;
        }
        if (recentItem == null && showRecent) {
            getData().remove(0);
            return;
        }
        if (showRecent) {
            getData().set(0, recentItem);
        } else {
            getData().add(0, recentItem);
        }
    }

    public void setShowRecent(boolean showRecent) {
        this.showRecent = showRecent;
    }
}
