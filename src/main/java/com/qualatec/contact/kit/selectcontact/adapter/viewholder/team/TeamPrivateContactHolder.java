/*
 * Binds one contact row in a team's private-contact selection list. Beyond the external-contact
 * row it adds a first-letter section header, a blocked badge, keyword highlighting in the name and
 * a tap-state background. The teamId arrives as the Integer extra of the four-argument bindData
 * and keys the lookups of the team's SelectStateProvider and SelectContactListener in the
 * SelectCallbackRegistry singleton. bindData sets the indicator, badge and call buttons from the
 * provider, then the name and avatar, then hands clicks to bindClickListeners. Row taps go through
 * onContentClick, which may ask to unblock a contact before selectContact toggles it and notifies
 * the listener, while onItemChanged decides on its own whether the section header shows.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.team;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.BaseContactViewHolder;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import kotlin.Unit;

import util.ResourceUtils;

import app.permission3.SelectStateProvider;
import app.permission3.SelectContactListener;
import app.permission3.SelectCallbackRegistry;

public class TeamPrivateContactHolder extends BaseContactViewHolder {
    public final TextView firstCharView;
    public final ConstraintLayout userInfoLayout;

    public final AppCompatImageView selectStateView;
    public final CircleImageView avatarView;
    public final TextView nameView;
    public final View unselectMaskView;
    public final AppCompatImageView callAudioView;
    public final AppCompatImageView callVideoView;

    /**
     * Registry key for this row's team; assigned in the four-argument bindData and read by every
     * getListener and getTeamConfig call.
     */
    public int teamId;
    public final View blockedView;

    public TeamPrivateContactHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_team_private_contact, parent);
        firstCharView = itemView.findViewById(R.id.tv_first_char);
        userInfoLayout = itemView.findViewById(R.id.layout_user_info);
        selectStateView = itemView.findViewById(R.id.iv_select_state);
        avatarView = itemView.findViewById(R.id.iv_user_image);
        nameView = itemView.findViewById(R.id.tv_user_name);
        unselectMaskView = itemView.findViewById(R.id.view_unselect_mask);

        callAudioView = itemView.findViewById(R.id.iv_call_audio);
        callVideoView = itemView.findViewById(R.id.iv_call_video);
        blockedView = itemView.findViewById(R.id.tvBlocked);
    }

    private SelectContactListener getListener() {
        return SelectCallbackRegistry.getInstance().getSelectListener(teamId);
    }

    private SelectStateProvider getTeamConfig() {
        return SelectCallbackRegistry.getInstance().getStateProvider(teamId);
    }

    /**
     * 没有配置或未开启关键词高亮时返回 true
     */
    private boolean isSelectDisabled() {
        SelectStateProvider config = getTeamConfig();
        return config == null || !config.isVisible();
    }

    @Override
    public void bindData(int position, @NonNull BaseSelectContactInfo contact, List<Object> payloads) {
        super.bindData(position, contact, payloads);
        int state = contact.getGroupPosition();
        SelectStateProvider config = getTeamConfig();
        // With highlighting off or no provider, the position is stored as the section index;
        // otherwise it is stored as the level, and selectContact then reports getSectionIndex
        // instead of the position.
        boolean disableSelect = isSelectDisabled();
        if (disableSelect) {
            contact.setSectionIndex(position);
        } else {
            contact.setLevel(position);
        }

        // The blocked badge follows contact.selected on every bind, partial ones included, and
        // checkBlocked below may also reveal it through the showBlocked callback.
        blockedView.setVisibility(contact.selected ? View.VISIBLE : View.GONE);
        // A missing provider hides the indicator just as isSelectable returning true does.
        boolean hideSelect = config == null || config.isSelectable();
        if (hideSelect) {
            selectStateView.setVisibility(View.GONE);
        } else {
            selectStateView.setVisibility(View.VISIBLE);
            updateSelectState(state);
            checkBlocked(contact, () -> showBlocked());
        }

        // On a Boolean first payload only the indicator and badge are refreshed; call buttons,
        // background, name, avatar and listeners keep the values from the last full bind.
        if (payloads != null && payloads.size() > 0) {
            if (payloads.get(0) instanceof Boolean) {
                //当前只会更新select状态，所以这里直接更新就好
                return;
            }
        }
        // Call buttons are found in the constructor here and are shown only when the provider
        // reports isChecked.
        boolean hideCalls = config == null || !config.isChecked();
        if (hideCalls) {
            callAudioView.setVisibility(View.GONE);
            callVideoView.setVisibility(View.GONE);
        } else {
            callAudioView.setVisibility(View.VISIBLE);
            callVideoView.setVisibility(View.VISIBLE);
        }
        // The three flags are passed in so the background matches exactly the choices made above.
        updateBackground(disableSelect, hideSelect, hideCalls);
        // 关键词高亮显示
        bindName(contact);

        String avatarUri = contact.getPortraitUri();
        // Avatar choice: no URI and no user id gives the fixed default image; no URI with a user
        // id gives a bitmap generated from id and display name; otherwise the URI is loaded.
        if (TextUtils.isEmpty(avatarUri)) {
            if (TextUtils.isEmpty(contact.getUserId())) {
                avatarView.setImageResource(R.drawable.new_contact_default_image_kit);
            } else {
                Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(contact.getUserId(), contact.getDisplayName());
                Glide.with(context)
                        .load(defaultAvatar)
                        .placeholder(R.drawable.beem_contact_default_icon)
                        .into(avatarView);
            }
        } else {
            Glide.with(context)
                    .load(avatarUri)
                    .placeholder(R.drawable.beem_contact_default_icon)
                    .into(avatarView);
        }

        // Clicks are bound only when a provider is present, since bindClickListeners reads its
        // flags in both branches.
        if (config == null) {
            return;
        }
        bindClickListeners(position, contact, config);
    }

    private void bindClickListeners(int position, @NonNull BaseSelectContactInfo contact, @NonNull SelectStateProvider config) {
        SelectContactListener listener = getListener();
        if (listener == null) {
            return;
        }
        // States 2 and -1 refuse input, so the handler of the current mode is cleared, mirroring
        // how the other branch sets it.
        if (contact.getGroupPosition() == 2 || contact.getGroupPosition() == -1) {
            //置灰的时候，不能点击，也不能选择
            if (!config.isChecked()) {
                itemView.setOnClickListener(null);
            } else {
                if (callAudioView != null) {
                    callAudioView.setOnClickListener(null);
                }
                if (callVideoView != null) {
                    callVideoView.setOnClickListener(null);
                }
            }
        } else {
            //处于去勾选状态 且 没有电话图标 就直接在整个item上面设置勾选状态，否则需要单独为电话图标设置监听器
            if (!config.isChecked()) {
                // In row-tap mode the whole item selects; in call mode only the two buttons react
                // and the item listener is not touched here.
                itemView.setOnClickListener(view -> onContentClick(config, contact, position, listener, view));
            } else {
                //设置电话图标的点击事件
                if (callAudioView != null) {
                    callAudioView.setOnClickListener(v -> onAudioCallClick(listener, contact, v));
                }
                if (callVideoView != null) {
                    callVideoView.setOnClickListener(v -> onVideoCallClick(listener, contact, v));
                }
            }
        }
    }

    private void bindName(@NonNull BaseSelectContactInfo contact) {
        if (hasHighlightRange(contact)) {
            SpannableString ss = new SpannableString(contact.getDisplayName());
            // pathIndices holds the start and end of the match, e.g. name "Alice" with [0, 2]
            // colours "Al". setSpan requires the end to lie within the name's length and not below
            // the start.
            int start = contact.getPathIndices()[0];
            int end = contact.getPathIndices()[1];
            ss.setSpan(
                    new ForegroundColorSpan(ResourceUtils.getAppColor(R.color.beem_contact_color_0a84ff)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            nameView.setText(ss);
        } else {
            nameView.setText(contact.getDisplayName());
        }
    }

    public final void updateBackground(boolean disableSelect, boolean hideSelect, boolean hideCalls) {
        // Only when all three flags are true (no highlighting, no indicator, no call buttons) does
        // the row get the tap-feedback selector; any false gives a transparent background.
        boolean hasClick = disableSelect && hideSelect && hideCalls;
        if (hasClick) {
            userInfoLayout.setBackgroundResource(R.drawable.beem_contact_kit_selector_item_click_state);
        } else {
            userInfoLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * -1 and 2 both show the mask, with -1 selected and 2 disabled; 0 and 1 differ only in the
     * selected flag; any other value changes nothing.
     */
    private void updateSelectState(int state) {
        //0 未选中 ；1 已选中；-1 无选择器 ；2已选灰（不可选择）
        switch (state) {
            case 0:
                unselectMaskView.setVisibility(View.GONE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(false);
                break;
            case -1:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
            case 1:
                unselectMaskView.setVisibility(View.GONE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
            case 2:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(false);
                selectStateView.setSelected(false);
                break;
        }
    }

    @Override
    public void onItemChanged(int position, BaseSelectContactInfo oldItem, BaseSelectContactInfo newItem, List<Object> payloads) {
        SelectStateProvider config = getTeamConfig();
        // The header is managed only for searchable teams with a provider; otherwise, or on a
        // Boolean payload, its visibility is left as it was.
        if (config == null || !config.isSearchable()) {
            return;
        }
        if (payloads != null && payloads.size() > 0) {
            if (payloads.get(0) instanceof Boolean) {
                //当前只会更新select状态，所以这里直接更新就好
                return;
            }
        }
        boolean isNameChanged = isNameChanged(oldItem, newItem, position);
        firstCharView.setVisibility(isNameChanged ? View.VISIBLE : View.GONE);
        if (isNameChanged) {
            firstCharView.setText(newItem.getFirstChar());
        }
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo item, List<Object> payloads, Object extra) {
        // A non-Integer extra leaves teamId as it was, which on a fresh holder is 0, Java's int
        // default.
        if (extra instanceof Integer) {
            teamId = (int) extra;
        }
        super.bindData(position, item, payloads, extra);
    }

    /**
     * Used as a Kotlin callback, so it returns null in place of Unit; its only effect is revealing
     * the badge.
     */
    private Unit showBlocked() {
        blockedView.setVisibility(View.VISIBLE);
        return null;
    }

    @SensorsDataInstrumented
    private void onContentClick(@NonNull SelectStateProvider config, @NonNull BaseSelectContactInfo contact, int position, SelectContactListener listener, View view) {
        // When isSelectable is false and contact.selected is true, the row goes through
        // confirmUnblock, and only its callback hides the badge and selects. Any other tap selects
        // directly, and the click is tracked in both cases.
        if (!config.isSelectable() && contact.selected) {
            confirmUnblock(contact, () -> hideBlockedAndSelect(position, contact, config, listener));
        } else {
            selectContact(position, contact, config, listener);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private Unit hideBlockedAndSelect(int position, @NonNull BaseSelectContactInfo contact, @NonNull SelectStateProvider config, SelectContactListener listener) {
        blockedView.setVisibility(View.GONE);
        selectContact(position, contact, config, listener);
        return null;
    }

    private void selectContact(int position, @NonNull BaseSelectContactInfo contact, @NonNull SelectStateProvider config, SelectContactListener listener) {
        if (!config.isSelectable()) {
            int mode = contact.getGroupPosition();
            //1是勾选，0是去勾选
            if (mode == 0) {
                mode = 1;
            } else {
                mode = 0;
            }
            contact.setGroupPosition(mode);
        }
        // Toggle: 0 becomes 1 and anything else becomes 0. The reported index is the adapter
        // position when highlighting is off or there is no provider, otherwise the contact's
        // section index; onSelectAll always receives the position.
        listener.onItemSelectedAt(contact, contact.getGroupPosition() == 1, isSelectDisabled() ? position : contact.getSectionIndex());
        listener.onSelectAll(position, contact.getGroupPosition() == 1);
    }

    /**
     * 判断当前组件是否需要高亮显示关键词
     *
     * @return true:需要匹配显示;false:不需要高亮显示
     */
    private boolean hasHighlightRange(BaseSelectContactInfo contact) {
        SelectStateProvider config = getTeamConfig();
        //1.如果设定了高亮搜索的开关;2.避免数据就是有问题的;
        return config != null && config.isVisible() && contact.getPathIndices() != null && contact.getPathIndices().length > 1 && contact.getPathIndices()[0] > -1;
    }

    public final boolean isNameChanged(BaseSelectContactInfo oldItem, BaseSelectContactInfo newItem, int position) {
        // The first row, or a row with no previous item, shows its header; otherwise the header
        // shows only when the first character differs, e.g. "A" then "B" shows "B", while "A" then
        // "A" hides it.
        if (position == 0 || oldItem == null) {
            return true;
        }
        return !TextUtils.equals(oldItem.getFirstChar(), newItem.getFirstChar());
    }

    @SensorsDataInstrumented
    private static void onAudioCallClick(SelectContactListener listener, BaseSelectContactInfo contact, View v) {
        // Audio reports true and video reports false through the same onItemSelected; neither
        // changes the selection state.
        listener.onItemSelected(contact, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onVideoCallClick(SelectContactListener listener, BaseSelectContactInfo contact, View v) {
        listener.onItemSelected(contact, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
