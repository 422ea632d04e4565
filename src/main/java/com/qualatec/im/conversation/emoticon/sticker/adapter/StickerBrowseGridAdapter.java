/*
 * Binds remote sticker images into a paged grid built on BaseQuickAdapter with load-more support.
 * For each item, convert gets the full URL from StickerBean.getRemoteImage and picks a Glide
 * request by file suffix: an animated GIF, a WebP started as a looping animation, or a plain
 * image. A tag on the label view remembers which URL a recycled row last loaded, so rebinding the
 * same URL skips the reload. scrollPaused, set from outside, decides whether Glide requests are
 * paused when a new load starts.
 */
package com.qualatec.im.conversation.emoticon.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestListener;

import java.util.List;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class StickerBrowseGridAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Only read when a new URL is about to load; toggling it alone does not pause or resume
     * anything.
     */
    public boolean scrollPaused = false;

    public StickerBrowseGridAdapter(List<StickerBean> data) {
        super(R.layout.kit_browse_item_sticker, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final StickerBean item) {
        if (item == null) {
            return;
        }

        final TextView tagView = helper.getView(R.id.tv_sticker_tag);
        final ImageView imageView = helper.getView(R.id.iv_sticker);
        // Placeholder shown while an image loads and for items without a URL.
        final Drawable placeDrawable = imageView.getResources().getDrawable(R.drawable.kit_sticker_item_holder_bg);
        final String url = item.getRemoteImage();

        // 负责复用View和图片的异步更新不匹配问题
        CharSequence currentItemUrl = (CharSequence) tagView.getTag();
        // An empty URL cancels any pending load into this view, shows the placeholder and forgets
        // the remembered URL, so the next real URL loads.
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(placeDrawable);
            tagView.setTag(null);
        }
        // Loads only when the URL differs from the one remembered on the tag; for example,
        // rebinding a row with the same sticker does nothing.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(currentItemUrl, url)) {
            // 暂停黏贴列表的滚动状态则停止请求图片
            if (scrollPaused) {
                Glide.with(imageView).pauseRequests();
            } else {
                Glide.with(imageView).resumeRequests();
            }

            // The suffix test is case-insensitive and has no dot, so "a.GIF" takes the GIF branch.
            if (url.toLowerCase().endsWith("gif")) {
                Glide.with(imageView)
                        .asGif()
                        .placeholder(placeDrawable)
                        .load(url)
                        .into(imageView);
                tagView.setTag(url);
            } else if (url.toLowerCase().endsWith("webp")) {
                // The tag is cleared first and set only in onResourceReady, so a WebP that fails
                // to load is retried on the next bind.
                tagView.setTag(null);
                Glide.with(imageView)
                        .load(url)
                        .placeholder(placeDrawable)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                if (drawable instanceof WebpDrawable) {
                                    WebpDrawable anim = (WebpDrawable) drawable;
                                    // -1 is the loop-forever count, and the explicit start makes
                                    // the drawable animate as soon as it is ready.
                                    anim.setLoopCount(-1);
                                    anim.start();
                                }
                                tagView.setTag(url);
                                // Returning false lets Glide still put the drawable into the view.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                // Also returns false, so Glide handles the failure as usual and
                                // the tag stays null.
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                Glide.with(imageView)
                        .load(url)
                        .placeholder(placeDrawable)
                        .into(imageView);
                tagView.setTag(url);
            }
        }
    }

    /**
     * 获取是否暂停状态
     */
    public boolean getScrollPaused() {
        return scrollPaused;
    }

    /**
     * 设置暂停状态
     */
    public void setScrollPaused(boolean scrollPaused) {
        this.scrollPaused = scrollPaused;
    }
}
