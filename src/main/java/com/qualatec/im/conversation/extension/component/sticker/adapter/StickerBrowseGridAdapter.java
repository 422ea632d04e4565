/*
 * Binds StickerBean items to grid cells that show a sticker image, loading the bean's remote URL
 * with Glide over a placeholder drawable. A tag on the cell's text view remembers the URL being
 * shown, so rebinding the same URL skips the load. An empty URL clears the cell back to the
 * placeholder. GIF, WebP and other URLs are told apart by a case-insensitive suffix and each take
 * their own request chain, and WebP results are started once they are ready.
 */
package com.qualatec.im.conversation.extension.component.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import adaptermodule.AdapterModule;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.component.sticker.bean.StickerBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import loaderror.LoadException;

import loadlistener.ImageLoadListener;

import loadsource.ImageDataSource;

import loadtarget.ImageTarget;

public class StickerBrowseGridAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> implements AdapterModule {

    /**
     * Read on every convert to choose which of two Glide calls runs before loading.
     */
    public boolean requestsPaused = false;

    public StickerBrowseGridAdapter(List<StickerBean> data) {
        super(R.layout.kit_browse_item_sticker, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StickerBean item) {
        if (item == null) {
            return;
        }
        final TextView tagView = helper.getView(R.id.tv_sticker_tag);
        final ImageView imageView = helper.getView(R.id.iv_sticker);
        // Shown while an image loads and whenever there is no URL.
        Drawable holder = imageView
                .getResources()
                .getDrawable(R.drawable.kit_sticker_item_holder_bg);
        final String imageUrl = item.getRemoteImage(getContext());
        Object tag = tagView.getTag();
        CharSequence tagString = (CharSequence) tag;
        // With no URL, any pending load on this view is cancelled, the placeholder is shown and
        // the remembered URL is forgotten, so a later valid URL will load.
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(holder);
            tagView.setTag(null);
        }
        // The tag holds the URL already shown, so the same image is not loaded again
        if (TextUtils.isEmpty(imageUrl) || TextUtils.equals(tagString, imageUrl)) {
            return;
        }
        if (requestsPaused) {
            Glide.with(imageView).A();
        } else {
            Glide.with(imageView).B();
        }
        // Suffix checks run on the lower-cased URL, so ".GIF" and ".gif" match alike. The GIF and
        // default branches record the URL as soon as the request is started.
        if (imageUrl.toLowerCase().endsWith("gif")) {
            Glide.with(imageView)
                    .l()
                    .Z(holder)
                    .load(imageUrl)
                    .into(imageView);
            tagView.setTag(imageUrl);
        } else if (imageUrl.toLowerCase().endsWith("webp")) {
            // The tag is cleared here and set again only when the WebP resource is ready, so a
            // bind that comes before then, or after a failure, loads the image again.
            tagView.setTag(null);
            Glide.with(imageView)
                    .load(imageUrl)
                    .Z(holder)
                    .o0(new ImageLoadListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable LoadException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, ImageDataSource dataSource, boolean isFirstResource) {
                            // Only a WebpDrawable is configured and started here. Any other
                            // drawable just marks the URL as shown.
                            if (resource instanceof WebpDrawable) {
                                WebpDrawable webpDrawable = (WebpDrawable) resource;
                                webpDrawable.o(-1);
                                webpDrawable.start();
                            }
                            tagView.setTag(imageUrl);
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            Glide.with(imageView)
                    .load(imageUrl)
                    .Z(holder)
                    .into(imageView);
            tagView.setTag(imageUrl);
        }
    }

    public boolean isRequestsPaused() {
        return requestsPaused;
    }

    public void setRequestsPaused(boolean requestsPaused) {
        this.requestsPaused = requestsPaused;
    }
}
