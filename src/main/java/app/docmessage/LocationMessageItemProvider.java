/*
 * Renders location chat messages as a static map image, a point-of-interest title and an optional
 * detail address taken from the message's JSON extra. It also builds the conversation-list
 * summary, opens a map preview on tap and recolours the timestamp. The instance initializer fixes
 * the bubble style before any binding happens. bindContent and bindViewHolder each decide sender
 * versus receiver on their own, from the message direction, to pick colours.
 */
package app.docmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.im.feature.location.GMapPreviewActivity;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;

import app.util.Logger2;
import app.util5.DensityUtils;
import util.ResourceUtils;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * <p>
 * 位置消息体
 */
public class LocationMessageItemProvider extends StarBaseMessageItemProvider<LocationMessage> {
    public static final String TAG = "z";

    {
        // Runs for every instance before the constructor body; with showBubble false the content
        // is drawn without the standard bubble, while avatar, name and time stay visible.
        styleConfig.showAvatar = true;
        styleConfig.showName = true;
        styleConfig.showBubble = false;
        styleConfig.showTime = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        return content instanceof LocationMessage;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_location_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindContent(ViewHolder holder, View convertView, LocationMessage messageContent, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        messageContent.getImgUri();
        double lat = messageContent.getLat();
        double lng = messageContent.getLng();
        GMapLocationActivity.buildStaticMapUrl(lat, lng);
        ImageView imageView = holder.getView(R.id.rc_img);
        boolean isSender = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        LinearLayout linearLayoutRoot = holder.getView(R.id.ll_title);
        LinearLayout.LayoutParams layoutParamsRoot = (LinearLayout.LayoutParams) linearLayoutRoot.getLayoutParams();
        int marginLeft = DensityUtils.dp2px(10.0F);
        int marginRight = DensityUtils.dp2px(12.0F);


        // In RTL start is the right edge, so both branches keep the same physical margins: 12dp on
        // the left and 10dp on the right.
        if (ResourceUtils.isRtl()) {
            layoutParamsRoot.setMarginStart(marginLeft);
            layoutParamsRoot.setMarginEnd(marginRight);
        } else {
            layoutParamsRoot.setMarginStart(marginRight);
            layoutParamsRoot.setMarginEnd(marginLeft);
        }
        linearLayoutRoot.setLayoutParams(layoutParamsRoot);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        int imgLeftPadding = DensityUtils.dp2px(8.0F);
        int imgRightPadding = DensityUtils.dp2px(4.0F);
        layoutParams.setMarginStart(imgLeftPadding);
        layoutParams.setMarginEnd(imgRightPadding);
        imageView.setLayoutParams(layoutParams);
        // The default location icon shows while the static map loads and stays if the load fails.
        Glide.with(imageView)
                .load(GMapLocationActivity.buildStaticMapUrl(lat, lng))
                .error(R.mipmap.rc_ic_location_item_default)
                .placeholder(R.mipmap.rc_ic_location_item_default)
                .into(imageView);

        ((TextView) holder.getView(R.id.rc_location_content)).setText(messageContent.getPoi());

        // 地址详情适配浅深配色
        String extra = messageContent.getExtra();
        ExtraModel extraModel;
        String locationName = null;
        // The assignment inside the condition only runs for a non-empty extra, so a null or empty
        // extra or unparseable JSON leaves locationName null.
        if (!TextUtils.isEmpty(extra) && (extraModel = MessageExtraUtils.fromJson(extra)) != null) {
            locationName = extraModel.getLocationName();
        }

        // Hidden when the name is missing, so a recycled row never shows the previous message's
        // address.
        if (!TextUtils.isEmpty(locationName)) {
            holder.setVisibleOrGone(R.id.rc_detail_address, true);
            holder.setText3(R.id.rc_detail_address, locationName);
            // 根据发送/接收修改颜色
            if (isSender) {
                holder.setTextColorRes(R.id.rc_detail_address, R.color.location_message_address_detail_sender_color);
            } else {
                holder.setTextColorRes(R.id.rc_detail_address, R.color.color_8c959e_night_7a7a7a);
            }
        } else {
            holder.setVisibleOrGone(R.id.rc_detail_address, false);
        }
    }

    @Override
    public Spannable buildSummary(Context context, LocationMessage data, Conversation.ConversationType type, String sessionId, String messageId) {
        // A null or empty POI becomes "", so the summary ends with the resource text instead of
        // the word "null".
        String poi = TextUtils.isEmpty(data.getPoi()) ? "" : data.getPoi();
        String summary = context.getString(R.string.rc_conversation_summary_content_location) + poi;
        // The summary is prefixed with a fixed character before the localized label and POI.
        return new SpannableString("\ud83d\udccd" + summary);
    }

    @Override
    public boolean onContentClick(ViewHolder holder, LocationMessage messageContent, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // Any exception from launching the preview is caught and logged, and returning false
        // reports the click as not handled.
        try {
            GMapPreviewActivity.launch(holder.getContext(), messageContent.getLng(), messageContent.getLat(), "d");
            return true;
        } catch (Exception e) {
            Logger2.info(TAG, "Not default AMap Location");
            Logger2.error(TAG, "onItemClick", e);
            return false;
        }
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // The super call runs first, so the time colour set below replaces whatever the base
        // binding applied.
        super.bindViewHolder(viewHolder, message, position, adapter);
        boolean isSender = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        int colorResId = isSender ? R.color.kit_rc_msg_send_time : R.color.beem_conversation_color_8c959e_night_7a7a7a;
        viewHolder.setTextColorRes(R.id.rc_content_time, colorResId);
    }
}
