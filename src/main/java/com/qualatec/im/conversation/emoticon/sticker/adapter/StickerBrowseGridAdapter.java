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

import image.ImageRequestListener;

import java.util.List;

import st.p_2;

import scroll.PersonBuilders;

/**
 * Grid of remote stickers. The tag on the label view records the url last loaded into this
 * recycled row, so a rebind with the same url sends no new request.
 */
public class StickerBrowseGridAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> implements PersonBuilders {
    public boolean scrollPaused = false;

    public StickerBrowseGridAdapter(List<StickerBean> data) {
        super(R.layout.kit_browse_item_sticker, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final StickerBean item) {
        // A null item leaves the row as it was last bound.
        if (item == null) {
            return;
        }

        final TextView tagView = helper.getView(R.id.tv_sticker_tag);
        final ImageView imageView = helper.getView(R.id.iv_sticker);
        final Drawable placeDrawable = imageView.getResources().getDrawable(R.drawable.kit_sticker_item_holder_bg);
        final String url = item.getRemoteImage();

        // 负责复用View和图片的异步更新不匹配问题
        CharSequence currentItemUrl = (CharSequence) tagView.getTag();
        // Skips an empty url and one already shown in this row.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(currentItemUrl, url)) {
            // 暂停黏贴列表的滚动状态则停止请求图片
            if (scrollPaused) {
                Glide.v(imageView).z();
            } else {
                Glide.v(imageView).A();
            }

            // The format is picked by url suffix, ignoring case, e.g. "A.GIF" takes the gif
            // branch.
            if (url.toLowerCase().endsWith("gif")) {
                Glide.v(imageView)
                        .e()
                        .e0(placeDrawable)
                        .N0(url)
                        .F0(imageView);
                // The gif and plain branches tag at once. The webp branch tags only when the
                // resource is ready.
                tagView.setTag(url);
            } else if (url.toLowerCase().endsWith("webp")) {
                Glide.v(imageView)
                        .u(url)
                        .e0(placeDrawable)
                        .u0(new ImageRequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, qt.a_2 dataSource, boolean b) {
                                if (drawable instanceof WebpDrawable) {
                                    WebpDrawable anim = (WebpDrawable) drawable;
                                    anim.o(-1);
                                    anim.start();
                                }
                                tagView.setTag(url);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable p_2 e, Object o, Target<Drawable> target, boolean b) {
                                return false;
                            }
                        })
                        .F0(imageView);
            } else {
                Glide.v(imageView)
                        .u(url)
                        .e0(placeDrawable)
                        .F0(imageView);
                tagView.setTag(url);
            }
        }
    }

    /**
     * 获取是否暂停状态
     */
    @Override
    public boolean getScrollPaused() {
        return scrollPaused;
    }

    /**
     * 设置暂停状态
     */
    @Override
    public void setScrollPaused(boolean scrollPaused) {
        this.scrollPaused = scrollPaused;
    }
}
