/*
 * Binds one conversation row in a contact picker and turns taps into selection callbacks. The
 * state provider and the listeners are looked up in SelectCallbackRegistry by selectorId, so the
 * four-argument bindData must set that id before the row is used. The integer groupPosition on the
 * item drives the check icon and mask, and in non-selectable mode a tap toggles it between 0 and 1
 * before reporting to the listener. For private rows in non-selectable mode a blocked label
 * follows the inherited block checks, and tapping a blocked row goes through confirmUnblock before
 * selecting. A Boolean payload refreshes only the selection state.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.BaseContactViewHolder;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactListener;
import app.permission3.SelectStateProvider;
import util.ResourceUtils;

public class ConversationHolder extends BaseContactViewHolder {
    public final AppCompatImageView selectStateView;
    public final CircleImageView avatarView;
    public final TextView nameView;
    public final TextView tagView;
    public final TextView countView;
    public final View unselectMaskView;
    public final View blockedView;
    /**
     * Key into SelectCallbackRegistry; it keeps its last value when a later bind passes no Integer
     * args, so a recycled holder keeps its previous id.
     */
    public int selectorId;

    public ConversationHolder(Context context, @NonNull ViewGroup container) {
        super(context, R.layout.beem_contact_item_select_contact_conversation, container);
        selectStateView = itemView.findViewById(R.id.iv_select_state);
        avatarView = itemView.findViewById(R.id.iv_conversation_avatar);
        nameView = itemView.findViewById(R.id.tv_conversation_name);
        tagView = itemView.findViewById(R.id.tv_tag);
        countView = itemView.findViewById(R.id.tv_count);
        unselectMaskView = itemView.findViewById(R.id.view_unselect_mask);
        blockedView = itemView.findViewById(R.id.tvBlocked);
    }

    @Override
    public void bindData(int position, @NonNull BaseSelectContactInfo data, List<Object> payloads) {
        super.bindData(position, data, payloads);
        // The click listener captures this instance rather than looking the provider up again at
        // tap time.
        SelectStateProvider policy = getPolicy();

        // In single mode the position is stored as sectionIndex, otherwise as level. performSelect
        // later reports either the position or the stored level to match.
        if (isSingleMode()) {
            data.setSectionIndex(position);
        } else {
            data.setLevel(position);
        }
        // Group position codes: 0 unselected, 1 selected, 2 masked and unchecked, -1 masked and
        // checked; both masked codes get no click listener below.
        int state = data.getGroupPosition();
        ConversationInfo conversationInfo = (ConversationInfo) data;

        // The item's selected flag serves as the blocked marker here, so the label mirrors it
        // before the block checks below may change it.
        blockedView.setVisibility(data.selected ? View.VISIBLE : View.GONE);

        // A selectable provider hides the check icon and skips the block checks; with no provider
        // the icon is shown.
        if (policy != null && policy.isSelectable()) {
            selectStateView.setVisibility(View.GONE);
        } else {
            selectStateView.setVisibility(View.VISIBLE);
            if (conversationInfo.getConversationType() == Conversation.ConversationType.PRIVATE.getValue()) {
                // showBlockedView can only make the label visible, while the observer callback
                // stores the new flag on the item and can also hide it.
                checkBlocked(data, this::showBlockedView);
                observeBlockState(data, selected -> updateBlocked(data, selected));
            }
        }

        // Runs before the payload check so a Boolean partial refresh still updates the check icon
        // and mask.
        updateSelectState(state);
        // On a partial refresh text, tag, avatar and click listener stay as bound before, so the
        // old listener keeps its captured position and data.
        if (payloads != null && payloads.size() > 0 && payloads.get(0) instanceof Boolean) {
            return;
        }

        bindTexts(conversationInfo);

        if (!TextUtils.isEmpty(conversationInfo.getShortName())) {
            tagView.setVisibility(View.VISIBLE);
            // A non-empty short name shows as @name, e.g. ab gives @ab; otherwise INVISIBLE keeps
            // the tag's space in the layout.
            tagView.setText(String.format("@%s", conversationInfo.getShortName()));
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }


        // Without a portrait URL, type 1 (marked private) gets a bitmap generated from target id
        // and title, type 3 (marked group) the group placeholder, and any other type the default
        // single avatar.
        if (TextUtils.isEmpty(conversationInfo.getPortraitUrl())) {
            int resId = R.drawable.ic_beem_contact_default_single_avatar;
            if (conversationInfo.getConversationType() == 1) {// private
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(conversationInfo.getTargetId(),
                        conversationInfo.getConversationTitle());
                // Clearing Glide first cancels any load still pending for this recycled view,
                // which would otherwise replace the generated bitmap when it finished.
                Glide.with(context).clear(avatarView);
                avatarView.setImageBitmap(bitmap);
            } else {
                if (conversationInfo.getConversationType() == 3) {// group
                    resId = R.mipmap.ic_detault_group_header_place_holder;
                }
                ((RequestBuilder) Glide.with(context).load(resId).circleCrop()).into(avatarView);
            }
        } else {
            ((RequestBuilder) Glide.with(context)
                    .load(conversationInfo.getPortraitUrl())
                    .circleCrop())
                    .into(avatarView);
        }

        // Masked rows lose their listener so a tap on a recycled view cannot fire the previous
        // item's selection.
        if (data.getGroupPosition() == 2 ||
                data.getGroupPosition() == -1) {
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(v -> onItemClick(policy, data, conversationInfo, position, v));
        }
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads, Object args) {
        // Only an Integer arg replaces selectorId, and it is set before delegating so registry
        // lookups made during the bind use the new id.
        if (args instanceof Integer) {
            selectorId = (int) args;
        }
        super.bindData(position, data, payloads, args);
    }

    // the member count is only shown for group conversations
    public final boolean shouldShowCount(ConversationInfo conversationInfo, SelectStateProvider policy) {
        return (policy == null || policy.isLoading()) && conversationInfo.getConversationType() == Conversation.ConversationType.GROUP.getValue();
    }

    /**
     * True only for a visible provider and pathIndices with at least two entries and a
     * non-negative start; bindTexts uses the first two as the colored range.
     */
    public final boolean hasHighlightRange(BaseSelectContactInfo data) {
        SelectStateProvider policy = getPolicy();
        return policy != null
                && policy.isVisible()
                && data.getPathIndices() != null
                && data.getPathIndices().length > 1
                && data.getPathIndices()[0] > -1;
    }

    public final SelectStateProvider getPolicy() {
        return SelectCallbackRegistry.getInstance().getStateProvider(selectorId);
    }

    /**
     * A missing provider counts as single mode, as does a provider that is not visible.
     */
    public final boolean isSingleMode() {
        SelectStateProvider policy = getPolicy();
        return policy == null || !policy.isVisible();
    }

    /**
     * Returns null typed as Unit to match the callback type that checkBlocked takes.
     */
    public final Unit showBlockedView() {
        blockedView.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Stores the observed flag on the item so the next bind and onItemClick see the same blocked
     * state.
     */
    public final Unit updateBlocked(BaseSelectContactInfo data, Boolean selected) {
        data.selected = selected;
        blockedView.setVisibility(selected ? View.VISIBLE : View.GONE);
        return null;
    }

    /**
     * Runs after the unblock confirmation: hides the blocked label, then selects with the
     * position, item, provider and listener captured at tap time.
     */
    public final Unit confirmSelect(int position, BaseSelectContactInfo data, SelectStateProvider policy, SelectContactListener listener) {
        blockedView.setVisibility(View.GONE);
        performSelect(position, data, policy, listener);
        return null;
    }

    @SensorsDataInstrumented
    public final void onItemClick(
            SelectStateProvider policy,
            BaseSelectContactInfo data,
            ConversationInfo conversationInfo,
            int position,
            View view) {
        // With no listener or provider the tap is only tracked; performSelect dereferences both.
        SelectContactListener listener = SelectCallbackRegistry.getInstance().getSelectListener(selectorId);
        if (listener == null || policy == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A blocked private row in non-selectable mode selects only through the confirmUnblock
        // callback; every other tap selects at once.
        if (!policy.isSelectable() && data.selected &&
                conversationInfo.getConversationType() == Conversation.ConversationType.PRIVATE.getValue()) {
            confirmUnblock(data, () -> confirmSelect(position, data, policy, listener));
        } else {
            performSelect(position, data, policy, listener);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void performSelect(int position, @NonNull BaseSelectContactInfo data, SelectStateProvider policy, SelectContactListener listener) {
        // Only non-selectable mode toggles, 0 to 1 or 1 to 0; in selectable mode the current code
        // is reported unchanged.
        if (!policy.isSelectable()) {
            data.setGroupPosition(data.getGroupPosition() == 0 ? 1 : 0);
        }
        // Example: in multi mode a row bound at position 4 and at code 0 becomes 1, so this
        // reports true with index 4 from the stored level, then onSelectAll(4, true).
        listener.onItemSelectedAt(
                data,
                data.getGroupPosition() == 1,
                isSingleMode() ? position : data.getLevel()
        );
        listener.onSelectAll(position, data.getGroupPosition() == 1);
    }

    public final void bindTexts(ConversationInfo conversationInfo) {
        if (hasHighlightRange(conversationInfo)) {
            // Example: name Alice Wong with pathIndices {2, 5} colors characters 2 to 4, ice,
            // since the end index is exclusive.
            SpannableString spannableString = new SpannableString(conversationInfo.getDisplayName());
            spannableString.setSpan(
                    new ForegroundColorSpan(ResourceUtils.getAppColor(R.color.beem_contact_color_0a84ff)),
                    conversationInfo.getPathIndices()[0],
                    conversationInfo.getPathIndices()[1],
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            nameView.setText(spannableString);
        } else {
            nameView.setText(conversationInfo.getDisplayName());
        }
        if (shouldShowCount(conversationInfo, getPolicy())) {
            countView.setVisibility(View.VISIBLE);
            // The count comes from getSortOrder and is formatted in the default locale, e.g. 12
            // shows as (12).
            countView.setText(String.format(Locale.getDefault(), "(%d)", conversationInfo.getSortOrder()));
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    /**
     * Every case keeps the icon enabled; values outside 0, 1, 2 and -1 leave the views as the
     * previous bind set them.
     */
    public final void updateSelectState(int stateGroupPosition) {
        switch (stateGroupPosition) {
            case 0:
                unselectMaskView.setVisibility(View.GONE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(false);
                break;
            case 1:
                unselectMaskView.setVisibility(View.GONE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
            case 2:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(false);
                break;
            case -1:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
        }
    }
}
