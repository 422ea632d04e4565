/*
 * Binds GifResult items into a GIF grid, loading each one from its saved local file when one is
 * known and from its tiny GIF URL otherwise. When a load finishes, it makes sure the GIF has a
 * file on disk. It reuses the path the cache manager already holds for the tiny URL, or else
 * writes the loaded bytes to a new file in the cache directory and records that path. In both
 * cases the item's local URL is filled, so a later pick can be sent from the local file. A flag
 * can show a recent marker on the first cell.
 */
package com.qualatec.im.conversation.extension.component.emoticon.gif;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import bj.GifAdapterModule;

import com.qualatec.baselib.gif.bean.GifResult;
import com.qualatec.im.cache.GifCacheInfo;
import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h1.CacheDirUtils;
import h1.FileHelper;
import h1.UrlUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import mi.RequestListener;

import ni.Target;

import gifcache.GifCacheManager;

import uh.DataSource;

import wh.DiskCacheStrategy;
import wh.GlideException;

public class GifSearchAdapter extends BaseQuickAdapter<GifResult, BaseViewHolder> implements GifAdapterModule {

    /**
     * When true, convert shows the ll_recent view only for the item at position 0.
     */
    public boolean showRecent = false;

    public GifSearchAdapter(List<GifResult> data) {
        super(R.layout.kit_item_gif, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GifResult item) {
        if (item == null) return;
        if (getItemPosition(item) == 0 && showRecent) {
            helper.setVisible(R.id.ll_recent, true);
        } else {
            helper.setVisible(R.id.ll_recent, false);
        }
        ImageView gifIv = helper.getView(R.id.iv_gif);

        String thumbPath = item.getLocalUrl();
        // A null or empty local path falls back to the tiny URL, so a GIF that has not been saved
        // yet is fetched from the network.
        String url = TextUtils.isEmpty(thumbPath) ? item.getTinyGifUrl() : thumbPath;
        Drawable loadingBu = gifIv.getResources().getDrawable(R.drawable.kit_sticker_item_holder_bg);
        Glide.with(gifIv)
                .asGif()
                .Z(loadingBu)
                .diskCacheStrategy(DiskCacheStrategy.d)
                .load(url)
                .B0(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        // The lookup is keyed by the tiny URL, so all items with the same URL
                        // share one cache entry and one file.
                        GifCacheInfo gifCacheInfo = GifCacheManager.getInstance().getCacheInfo(item.getTinyGifUrl());

                        if(gifCacheInfo!=null && !TextUtils.isEmpty(gifCacheInfo.getLocalPath())){
                            // An item that already has a local URL keeps it; only an empty one
                            // takes the cached path.
                            if (TextUtils.isEmpty(item.getLocalUrl()) ) {
                                item.setLocalUrl(gifCacheInfo.getLocalPath());
                            }
                        }else{
                            String fileDir = CacheDirUtils.getCacheDirPath(getContext(),"BeemGif");
                            String fileName = UrlUtils.toFileName(item.getTinyGifUrl());

                            // duplicate() leaves the original buffer's position and limit
                            // untouched. clear() then sets the copy's position to 0 and its limit
                            // to capacity, so all capacity bytes are copied from the start.
                            ByteBuffer byteBuffer = resource.getBuffer();
                            byte[] gifBytes = new byte[byteBuffer.capacity()];
                            byteBuffer.duplicate().clear().get(gifBytes);

                            // The millisecond suffix gives every write its own file name, so
                            // saving the same URL twice produces two files instead of overwriting
                            // one.
                            String localGifPath = fileDir + File.separator + fileName + "_" + System.currentTimeMillis() + ".gif";
                            FileHelper.writeBytes(localGifPath, gifBytes);

                            // An entry that was found but has an empty local path is updated in
                            // place instead of being replaced.
                            if (gifCacheInfo == null) {
                                gifCacheInfo = new GifCacheInfo();
                            }

                            gifCacheInfo.setLoadState(0);
                            gifCacheInfo.setLocalPath(localGifPath);
                            GifCacheManager.getInstance().putCacheInfo(item.getTinyGifUrl(), gifCacheInfo);

                            // Filling the item here lets GifRecentListActivity send the saved file
                            // when this cell is tapped.
                            item.setLocalUrl(localGifPath);

                        }
                        return false;
                    }
                }).into(gifIv);
    }


    /**
     * Replaces the first item in the backing list without notifying the adapter, so the view
     * changes only after the caller refreshes. On an empty list it does nothing.
     */
    public void setFirstResult(GifResult gifResult) {
        if (getData().size() > 0) {
            getData().set(0, gifResult);
        }
    }

    public void setShowRecent(boolean showRecent) {
        this.showRecent = showRecent;
    }

}
