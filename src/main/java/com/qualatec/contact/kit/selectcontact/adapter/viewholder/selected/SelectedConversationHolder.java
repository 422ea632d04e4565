/*
 * Binds a selected conversation's title and avatar into a row and passes taps to the position
 * listener registered for selectType. The item must be a ConversationInfo, because bindData casts
 * it before reading the portrait URL and conversation type. A non-empty portrait URL is loaded
 * through Glide with a circle crop. Without one, the avatar is chosen locally: a generated bitmap
 * for type 1, a group placeholder for type 3, and the single-avatar drawable for any other type.
 * selectType comes from the Integer extra of the four-argument bindData.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.selected;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.permission3.SelectPositionListener;
import app.permission3.SelectCallbackRegistry;

public class SelectedConversationHolder extends BaseViewHolder<BaseSelectContactInfo> {

    public final CircleImageView avatarView;
    public final AppCompatTextView nameView;
    public int selectType;

    public SelectedConversationHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_selected_team_contact, parent);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(final int position, final BaseSelectContactInfo data, List<Object> payloads) {
        // A data item of any other subtype makes this cast throw ClassCastException.
        ConversationInfo conversation = (ConversationInfo) data;

        if (!TextUtils.isEmpty(data.getDisplayName())) {
            nameView.setText(data.getDisplayName());
        } else {
            nameView.setText("");
        }

        // Avatar
        if (TextUtils.isEmpty(conversation.getPortraitUrl())) {
            // Clears any pending Glide load on this view, so a request from an earlier bind cannot
            // replace the image set locally below.
            Glide.with(context).clear(avatarView);
            int defaultAvatarRes = R.drawable.ic_beem_contact_default_single_avatar;
            boolean useSystemAvatar = true;
            int conversationType = conversation.getConversationType();
            // For type 1, a bitmap is built from the target id and title, and the flag stops the
            // drawable fallback from overwriting it.
            if (conversationType == 1) {
                useSystemAvatar = false;
                Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(
                    conversation.getTargetId(), conversation.getConversationTitle());
                avatarView.setImageBitmap(defaultAvatar);
            } else if (conversation.getConversationType() == 3) {
                defaultAvatarRes = R.mipmap.ic_detault_group_header_place_holder;
            }

            // This is reached for type 3 with the group placeholder and for every type other than
            // 1 with the single-avatar drawable.
            if (useSystemAvatar) {
                avatarView.setImageResource(defaultAvatarRes);
            }
        } else {
            ((RequestBuilder) Glide.with(context).load(conversation.getPortraitUrl()).circleCrop()).into(avatarView);
        }

        // The click lambda captures this bind's position and item.
        itemView.setOnClickListener(v -> onConversationClick(data, position, v));
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads, Object extra) {
        if (extra instanceof Integer) {
            // A non-Integer extra keeps the previous selectType.
            this.selectType = (int) extra;
        }
        super.bindData(position, data, payloads, extra);
    }

    @SensorsDataInstrumented
    private void onConversationClick(BaseSelectContactInfo data, int position, View v) {
        SelectPositionListener listener = SelectCallbackRegistry.getInstance().getPositionListener(selectType);
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Group position is reset to 0 before the listener gets the item, the same as in the other
        // selected holders.
        data.setGroupPosition(0);
        listener.onItemClicked(data, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
