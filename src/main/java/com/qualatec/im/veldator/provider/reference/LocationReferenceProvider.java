package com.qualatec.im.veldator.provider.reference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.CornerTransform;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util5.DensityUtils;
import util.ResourceUtils;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

/**
 * Provider for rendering LocationMessage references within a ReferenceMessage.
 * This class is responsible for displaying LocationMessage types that are
 * part of a ReferenceMessage. It loads a map image for the location's
 * coordinates and shows the location summary text.
 */
public class LocationReferenceProvider extends ReferenceMessageItemProvider {

    /**
     * The cast below relies on the superclass check passing only for ReferenceMessage content. A
     * null reference content fails instanceof.
     */
    @Override
    public boolean isSupportedContent(MessageContent content) {
        if (super.isSupportedContent(content)) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            return referenceMessage.getReferenceContent() instanceof LocationMessage;
        }
        return false;
    }

    /**
     * Creates the content ViewHolder for LocationReference.
     * It inflates the location-specific layout into the container provided by ReferenceMessageItemProvider.
     *
     * @param viewGroup The parent ViewGroup.
     * @param viewType  The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType) {
        // The location layout is inflated into the superclass's fl_reference_content container,
        // which the superclass layout must provide.
        ViewHolder holder = super.createContentViewHolder(viewGroup, viewType);
        LinearLayout fl_reference_content = holder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater.from(fl_reference_content.getContext()).inflate(R.layout.kit_item_reference_location, fl_reference_content, true);
        return holder;
    }

    /**
     * Binds data to the Location content views within the reference area.
     */
    @Override
    public void bindContent(ViewHolder holder, View foldLayout, ReferenceMessage uiMessage, UiMessage model, int position, BaseAdapter<UiMessage> listener) {
        super.bindContent(holder, foldLayout, uiMessage, model, position, listener);
        showLocationReference(uiMessage, holder, model);
    }

    /**
     * This method is final, so subclasses cannot change how location references are shown.
     */
    public final void showLocationReference(ReferenceMessage uiMessage, ViewHolder holder, UiMessage model) {
        // There is no null check here, so reference content must already have passed
        // isSupportedContent as a LocationMessage.
        LocationMessage msg = (LocationMessage) uiMessage.getReferenceContent();
        // The map image is a static map URL built from the message's latitude and longitude.
        String url = GMapLocationActivity.buildStaticMapUrl(msg.getLat(), msg.getLng());
        ImageView imageView = holder.getView(R.id.rc_location_img);
        // The image is center-cropped and given 8dp corners on the side that mirrors with RTL
        // layout. The default location mipmap is passed to both following calls.
        Glide.with(imageView).load(url)
            .transform(new CenterCrop(),
                new CornerTransform(DensityUtils.dp(8.0F), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
            .error(R.mipmap.rc_ic_location_item_default)
            .placeholder(R.mipmap.rc_ic_location_item_default)
            .into(imageView);
        boolean isSend = model.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // The label is always the fixed localized location summary, not any text carried by the
        // message.
        bindReferenceNameWithImage(holder, R.id.rc_location_content, isSend, ConversationSummaryUtils.EmojiType.EMOJI_LOCATION, holder.getContext().getString(R.string.rc_conversation_summary_content_location));
    }
}
