/*
 * Renders a quoted location: a static map image built from the location's latitude and longitude
 * and loaded through Glide, plus a fixed location summary as the text line. Each
 * bindClusterContent call rebinds both, with no tag check. The default location icon stands in
 * while the map loads and when it fails.
 */
package com.qualatec.im.feature.reference;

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

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * Referenced location message provider.
 */
public class ReferenceLocationProvider extends ReferenceMessageItemProvider {

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.createViewHolder2(parent, viewType);
        LinearLayout linearLayout = viewHolder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.kit_item_reference_location, linearLayout, true);
        return viewHolder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        if (!super.checkContentSupport(content)) {
            return false;
        }
        // Only references whose quoted content is a location are accepted, which the cast in
        // bindLocationContent depends on.
        return ((ReferenceMessage) content).getReferenceContent() instanceof LocationMessage;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View parent, ReferenceMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindClusterContent(holder, parent, data, uiMessage, position, adapter);
        //引用消息内容
        bindLocationContent(data, holder, uiMessage, adapter);
    }

    public final void bindLocationContent(ReferenceMessage data, ViewHolder holder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        // This cast relies on checkContentSupport having accepted only location references.
        LocationMessage source = (LocationMessage) data.getReferenceContent();
        // The map URL depends only on latitude and longitude, so two references to the same point
        // load the same image.
        String imageUri = GMapLocationActivity.buildStaticMapUrl(source.getLat(), source.getLng());
        ImageView locationImg = holder.getView(R.id.rc_location_img);

        // The 8 dp radius rounds the right side in left-to-right layouts and the left side in
        // right-to-left ones, with CenterCrop applied before it.
        CornerTransform corner = new CornerTransform(DensityUtils.dpToPx(8.0f), 0,
                ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT);
        // Using the same drawable for error and placeholder makes a pending map and a failed one
        // look the same.
        Glide.with(locationImg)
                .load(imageUri)
                .transform(new CenterCrop(), corner)
                .error(R.mipmap.rc_ic_location_item_default)
                .placeholder(R.mipmap.rc_ic_location_item_default)
                .into(locationImg);

        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // The text is always the fixed location summary string; no field of the location message
        // is shown as text.
        bindReferenceTextWithMedia(holder,
                R.id.rc_location_content,
                isSend,
                ConversationSummaryUtils.EmojiType.EMOJI_LOCATION,
                holder.getContext().getString(R.string.rc_conversation_summary_content_location),
                uiMessage,
                adapter);
    }
}
