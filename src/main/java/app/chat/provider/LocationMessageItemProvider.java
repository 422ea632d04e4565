/*
 * Renders location messages as a card with a map thumbnail, the POI name and an optional detail
 * address. Margins are mirrored by message direction and by RTL layout. bindClusterContent skips a
 * row already bound to an equal UiMessage, using a tag on the address view. It then sets title
 * margins, loads the thumbnail through bindLocationImage, and reads the detail address from the
 * extra JSON. bindViewHolder restyles the time label, buildSummary builds the conversation
 * preview, and canShowMenu opens the map preview.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.Logger2;

import app.util5.DensityUtils;
import util.ResourceUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.im.feature.location.GMapPreviewActivity;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class LocationMessageItemProvider extends BaseMessageItemProvider<LocationMessage> {

    /**
     * Log tag used by canShowMenu.
     */
    public static final String TAG = "b2";

    public LocationMessageItemProvider() {
        // The card draws no content bubble around itself, but shows the portrait, the read state
        // and the warning indicator.
        bubbleConfig.showReadState = true;
        bubbleConfig.showPortrait = true;
        bubbleConfig.showContentBubble = false;
        bubbleConfig.showWarning = true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_location_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        return content instanceof LocationMessage;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View itemView, LocationMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // The tag is compared with equals, so rebinding an equal UiMessage leaves the row
        // untouched.
        if (message.equals(holder.getView(R.id.rc_location_content).getTag())) {
            return;
        }
        holder.getView(R.id.rc_location_content).setTag(message);
        boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        LinearLayout llTitle = holder.getView(R.id.ll_title);
        ViewGroup.MarginLayoutParams llTitleParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
        int left = DensityUtils.dp2px(10);
        int right = DensityUtils.dp2px(12);
        // Traced for a sent message: under LTR the start margin is 10dp and the end 12dp, and
        // under RTL the values swap. Received messages take the opposite pair.
        if (ResourceUtils.isRtlLayout()) {
            llTitleParams.setMarginStart(isSend ? right : left);
            llTitleParams.setMarginEnd(isSend ? left : right);
        } else {
            llTitleParams.setMarginStart(isSend ? left : right);
            llTitleParams.setMarginEnd(isSend ? right : left);
        }

        llTitle.setLayoutParams(llTitleParams);
        bindLocationImage(holder, content, isSend);
        // 地址
        TextView address = holder.getView(R.id.rc_location_content);
        address.setText(content.getPoi());
        // 详细地址
        String detailAddress = null;
        String extra = content.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            // The extra is parsed only when non-empty. A missing extra, a null model or an empty
            // location name each hide the detail view.
            ExtraModel extraModel = MessageExtraUtils.fromJson(extra);
            if (extraModel != null) {
                detailAddress = extraModel.getLocationName();
            }
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            int detailAddressId = R.id.rc_detail_address;
            holder.setVisibleOrGone(detailAddressId, true);
            holder.setCharSequence(detailAddressId, detailAddress);
            // The text color depends on direction, so a recycled row switching sides is recolored.
            holder.setTextColorRes(detailAddressId, isSend ? R.color.location_message_address_detail_sender_color : R.color.base_lib_message_location_des_text_color);
        } else {
            holder.setVisibleOrGone(R.id.rc_detail_address, false);
        }
    }

    public static void bindLocationImage(ViewHolder holder, LocationMessage content, boolean isSend) {
        ImageView imageView = holder.getView(R.id.rc_img);
        ViewGroup.MarginLayoutParams rcImgParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        int leftSize = DensityUtils.dp2px(2);
        int rightSize = DensityUtils.dp2px(6);
        // Uses start and end margins: 2dp at start and 6dp at end for sent messages, the reverse
        // for received ones.
        rcImgParams.setMarginStart(isSend ? leftSize : rightSize);
        rcImgParams.setMarginEnd(isSend ? rightSize : leftSize);
        imageView.setLayoutParams(rcImgParams);
        double latitude = content.getLat();
        double longitude = content.getLng();

        // An embedded Base64 thumbnail is preferred. Otherwise a static map URL is built from the
        // latitude and longitude. Both loads use the default location image as placeholder and
        // error image.
        if (!TextUtils.isEmpty(content.getBase64())) {
            byte[] imageBytes = Base64.decode(content.getBase64(), Base64.NO_WRAP);
            if (imageBytes != null) {
                Glide.with(imageView)
                        .load(imageBytes)
                        .error(R.mipmap.rc_ic_location_item_default)
                        .placeholder(R.mipmap.rc_ic_location_item_default)
                        .into(imageView);
                // Returns here so the static map URL is not loaded over the embedded image.
                return;
            }
        }

        String uri = GMapLocationActivity.buildStaticMapUrl(latitude, longitude);
        Glide.with(imageView)
                .load(uri)
                .error(R.mipmap.rc_ic_location_item_default)
                .placeholder(R.mipmap.rc_ic_location_item_default)
                .into(imageView);
    }

    @Override
    public Spannable buildSummary(Context context, LocationMessage data, Conversation.ConversationType conversationType, String targetId, String openChannelId) {
        String gpsAddress = data.getPoi();
        // A null or empty POI yields just the location label text.
        if (TextUtils.isEmpty(gpsAddress)) {
            gpsAddress = "";
        }
        String content = context.getString(R.string.rc_conversation_summary_content_location) + gpsAddress;
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_LOCATION, content);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // The base binding runs first, so the color and margin set below override it.
        super.bindViewHolder(holder, message, position, adapter);
        boolean isSelf = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        holder.setTextColorRes(R.id.rc_content_time, isSelf ? R.color.kit_rc_msg_send_time : R.color.beem_conversation_color_8c959e_night_7a7a7a);

        ViewGroup locationLayout = holder.getView(R.id.rc_content_time_layout);
        ViewGroup.MarginLayoutParams locationLayoutParams = (RelativeLayout.LayoutParams) locationLayout.getLayoutParams();
        // The time layout's end margin is 5dp for sent messages and 2dp for received ones.
        locationLayoutParams.setMarginEnd(DensityUtils.dp2px(isSelf ? 5 : 2));
        locationLayout.setLayoutParams(locationLayoutParams);
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, LocationMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        try {
            // Passes longitude before latitude. Any exception is logged and the method returns
            // false; otherwise it returns true after launching.
            GMapPreviewActivity.launch(holder.getContext(), content.getLng(), content.getLat(), "d");
            return true;
        } catch (Exception e) {
            Logger2.info(TAG, "Not default AMap Location");
            Logger2.error(TAG, "onItemClick", e);
        }
        return false;
    }
}
