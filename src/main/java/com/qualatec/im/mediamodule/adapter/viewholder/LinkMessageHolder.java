/*
 * Renders one link list row for a message whose content is text, a reference, a short video, an
 * image or a GIF. Text and reference messages go through bindLinkContent, which prefers a link
 * preview stored in the message extra and otherwise pulls the link out of the text. Media messages
 * go through bindMediaContent, which pulls a link out of the comment stored in the extra, and
 * their thumbnail is loaded as the icon. A tap on the top area reports linkUrl through
 * onLinkClicked and a tap on the bottom area reports the message through onMessageClick; each then
 * also reports an item click. Long presses on either area report an item long click. linkUrl is
 * written during binding, and the last value written is the one a top tap sends.
 */
package com.qualatec.im.mediamodule.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.widget.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.DensityUtils;

import callback.MediaItemCallback;

import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.ui.util.TextIconAppender;
import app.util5.SpannableHelper;

public class LinkMessageHolder extends BaseViewHolder<MediaMessageData> {

    public final TextView titleView;
    public final TextView descView;
    public final TextView addressView;
    public final TextView bottomContentView;
    public final ImageView nextIcon;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout topLayout;
    public final View selectMask;
    public final ImageView iconView;

    /**
     * Shown while Glide is loading, and used directly when loadIcon is asked for the default icon.
     */
    public Drawable placeholder;
    public MediaItemCallback listener;
    /**
     * Written by bindLinkContent, bindMediaContent and bindAddress, and read only by onTopClick.
     */
    public String linkUrl;


    public LinkMessageHolder(Context context, @NonNull ViewGroup parent) {
        super(context, R.layout.item_with_link_mesage, parent);
        iconView = itemView.findViewById(R.id.iv_icon);
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_desc);
        addressView = itemView.findViewById(R.id.tv_address);
        bottomContentView = itemView.findViewById(R.id.tv_bottom_content);
        nextIcon = itemView.findViewById(R.id.iv_next);
        bottomLayout = itemView.findViewById(R.id.cl_bottom);
        topLayout = itemView.findViewById(R.id.cl_top);
        selectMask = itemView.findViewById(R.id.view_select_mask);
        placeholder = context.getResources().getDrawable(R.drawable.beem_conversation_placeholder_link_message_icon);

    }

    private void updateSelectMask(MediaMessageData data) {
        if (data.isSelected()) {
            selectMask.setVisibility(View.VISIBLE);
        } else {
            selectMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(int postion, MediaMessageData data, List<Object> payloads, Object adpater) {
        if (adpater instanceof MediaItemCallback) {
            this.listener = (MediaItemCallback) adpater;
        }
        super.bindData(postion, data, payloads, adpater);
    }

    @Override
    public void bindData(int postion, MediaMessageData data, List<Object> payloads) {
        Message message = data.getMessage();
        // Each branch handles exactly one content class. Any other content type binds only the
        // selection mask and the click listeners.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            bindLinkContent(message.getContent().getExtra(), textMessage.getContent(), data.isStarMessage());
        } else if (message.getContent() instanceof ReferenceMessage) {
            ReferenceMessage referenceMessage = (ReferenceMessage) message.getContent();
            bindLinkContent(message.getContent().getExtra(), referenceMessage.getEditSendText(), data.isStarMessage());
        } else if (message.getContent() instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) message.getContent();
            loadIcon(null, sightMessage.getThumbUri(), false);
            bindMediaContent(data, sightMessage.getExtra());
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            bindMediaContent(data, imageMessage.getExtra());
            loadIcon(null, imageMessage.getThumUri(), false);
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) message.getContent();
            bindMediaContent(data, gifMessage.getExtra());
            // A GIF uses its local file when there is one and falls back to the remote address
            // otherwise.
            Uri uri = gifMessage.getLocalUri();
            if (uri == null) {
                uri = gifMessage.getRemoteUri();
            }
            loadIcon(null, uri, false);
        }

        updateSelectMask(data);


        // The listeners are set again on every bind so that the lambdas capture this row's message
        // and data rather than those of a recycled row.
        bottomLayout.setOnClickListener(v -> onBottomClick(message, data, v));
        topLayout.setOnClickListener(v -> onTopClick(data, v));
        topLayout.setOnLongClickListener(v -> onTopLongClick(data, v));
        bottomLayout.setOnLongClickListener(v -> onBottomLongClick(data, v));


    }

    @SensorsDataInstrumented
    public final void onBottomClick(Message message, MediaMessageData data, View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The message tap is reported before the item click, so the listener receives both in that
        // order.
        listener.onMessageClick(message);
        listener.onItemClick(data, getLayoutPosition(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final boolean onBottomLongClick(MediaMessageData data, View v) {
        return notifyItemClick(data);
    }

    /**
     * Despite its name, this reports a long click. Returning true consumes the long press, so no
     * normal click follows it.
     */
    public final boolean notifyItemClick(MediaMessageData data) {
        if (listener == null) {
            return false;
        }
        listener.onItemLongClick(data, getLayoutPosition());
        return true;
    }

    @SensorsDataInstrumented
    public final void onTopClick(MediaMessageData data, View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // This sends whatever value of linkUrl the latest bind left behind.
        listener.onLinkClicked(linkUrl);
        listener.onItemClick(data, getLayoutPosition(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final boolean onTopLongClick(MediaMessageData data, View v) {
        return notifyItemClick(data);
    }

    public final void bindBottomContent(String content, boolean isStarMessage) {
        // The view is hidden only when there is no text and the message is not starred. A starred
        // message with empty text still shows the star.
        if (TextUtils.isEmpty(content) && !isStarMessage) {
            bottomContentView.setVisibility(View.GONE);
            return;
        }
        if (isStarMessage) {
            TextIconAppender.INSTANCE.appendIcon(bottomContentView, content, R.drawable.beem_conversation_link_message_star);
        } else {
            bottomContentView.setText(content);
        }

        bottomContentView.setVisibility(View.VISIBLE);
    }

    public final void bindLinkContent(String extra, String content, boolean isStarMessage) {
        // When the extra holds a preview with a non-empty link URL, the preview's logo, title,
        // description and URL are shown. bindAddress then writes that URL into linkUrl.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(extra);
        if (!TextUtils.isEmpty(extraModel.getLinkUrl())) {
            loadIcon(extraModel.getLinkLogo(), null, false);
            bindTitle(extraModel.getLinkTitle());
            bindDescription(extraModel.getLinkDescription());
            bindAddress(extraModel.getLinkUrl());
        } else {
            // Without a preview, the link is extracted from the text and normalized. It becomes
            // the title, the placeholder icon is shown and the description is hidden.
            String url = SpannableHelper.normalizeLink(SpannableHelper.extractLink(content));
            this.linkUrl = url;
            bindTitle(url);
            loadIcon("", null, true);
            bindDescription(null);

            // An empty link hides the address view. Because bindAddress writes only non-empty
            // values, linkUrl stays at the empty value set just above.
            if (TextUtils.isEmpty(linkUrl)) {
                bindAddress("");
            } else {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                // When the parsed link has no host, the whole link text is shown as the address
                // instead.
                if (TextUtils.isEmpty(host)) {
                    host = url;
                }
                bindAddress(host);
            }
        }
        bindBottomContent(content, isStarMessage);
    }

    public final void bindDescription(String desc) {
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When defaultIcon is true the placeholder is set directly and url and remoteUri are ignored.
     */
    public final void loadIcon(String url, Uri remoteUri, boolean defaultIcon) {
        if (defaultIcon) {
            iconView.setImageDrawable(placeholder);
            return;
        }

        // A non-empty url string is loaded in preference to the uri
        Object model = TextUtils.isEmpty(url) ? remoteUri : url;
        // The image is centre-cropped and then given corners of 8 dp converted to pixels. The
        // placeholder is shown until the load finishes.
        Glide.with(iconView).load(model)
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(DensityUtils.dpToPx(8))
                )
                .placeholder(placeholder)
                .into(iconView);

    }

    public final void bindTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty address also replaces linkUrl, so after this call a top tap sends the address
     * that is displayed.
     */
    public final void bindAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            addressView.setVisibility(View.GONE);
        } else {
            linkUrl = address;
            addressView.setText(address);
            addressView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindMediaContent(MediaMessageData data, String extra) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(extra);
        // The link comes from the comment stored with the media, not from the message text.
        String url = SpannableHelper.normalizeLink(SpannableHelper.extractLink(extraModel.getMediaCommentInfo()));
        this.linkUrl = url;
        bindTitle(url);
        bindDescription(null);
        String host;
        if(TextUtils.isEmpty(url)){
            host = "";
        } else {
            // getHost can return null for a link without a host; the check below then shows the
            // whole link instead.
            host = Uri.parse(url).getHost();
        }

        bindAddress(TextUtils.isEmpty(host) ? url : host);
        // The bottom line shows the full comment text, and shows the star when the message is
        // starred.
        bindBottomContent(extraModel.getMediaCommentInfo(), data.isStarMessage());
    }
}
