/*
 * Binds a team member row in the select-contact list: the select indicator, the blocked label, the
 * name with an optional highlighted range, a role or organisation tag, the avatar, the busy status
 * and the click handlers. The state provider and listener are looked up in the registry, keyed by
 * the selectType given at construction, on each use rather than being stored. A row tap toggles
 * the item's group position between 0 and 1 and reports the result to the listener. A selected
 * item that is not selectable first goes through confirmUnblock. A rebind whose first payload is a
 * Boolean refreshes only the selection parts.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.team;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.BaseContactViewHolder;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.TeamContactInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import kotlin.Unit;

import util.ResourceUtils;

import app.permission3.SelectStateProvider;
import app.permission3.SelectContactListener;
import app.permission3.SelectCallbackRegistry;

import account.AccountManager2;

public class TeamContactHolder extends BaseContactViewHolder {

    public final AppCompatImageView selectStateView;
    public final CircleImageView avatarView;

    public final View unselectMaskView;

    public AppCompatImageView audioCallButton;
    public AppCompatImageView videoCallButton;
    public final ConstraintLayout normalTagLayout;
    public final TextView normalNameView;
    public final TextView adminTagView;
    public final ConstraintLayout orgTagLayout;
    public final TextView orgNameView;
    public final TextView orgTagView;
    public final ImageView callBusyStatusView;
    public final View blockedView;
    /**
     * Unlike the other holders, which take selectType from the bind extra, this one fixes it at
     * construction.
     */
    public final int selectType;

    public TeamContactHolder(Context context, ViewGroup parent, int selectType) {
        super(context, R.layout.beem_contact_item_select_contact_team_contact, parent);

        this.selectType = selectType;

        selectStateView = itemView.findViewById(R.id.iv_select_state);
        avatarView = itemView.findViewById(R.id.iv_user_image);
        normalTagLayout = itemView.findViewById(R.id.cl_normal_tag);
        normalNameView = normalTagLayout.findViewById(R.id.tv_name_normal);
        adminTagView = normalTagLayout.findViewById(R.id.tv_admin_tag);
        orgTagLayout = itemView.findViewById(R.id.cl_org_tag);
        orgNameView = orgTagLayout.findViewById(R.id.tv_name_org);
        orgTagView = orgTagLayout.findViewById(R.id.tv_org_tag);

        unselectMaskView = itemView.findViewById(R.id.view_unselect_mask);
        callBusyStatusView = itemView.findViewById(R.id.iv_call_busy_status);
        blockedView = itemView.findViewById(R.id.tvBlocked);

        // If no provider is registered yet, the call buttons are never looked up and stay null,
        // which bindClickListeners checks for.
        SelectStateProvider option = getSelectOptions();
        if (option == null) {
            return;
        }

        // When isChecked is true, the row shows audio and video call buttons, and
        // bindClickListeners puts the taps on those buttons instead of the row.
        if (option.isChecked()) {
            audioCallButton = itemView.findViewById(R.id.iv_call_audio);
            audioCallButton.setVisibility(View.VISIBLE);
            videoCallButton = itemView.findViewById(R.id.iv_call_video);
            videoCallButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggle select state
     *
     * @param selectState -1 not selectable and selected, 0 selectable and not selected, 1 selectable and selected, 2 not selectable and not selected
     */
    private void updateSelectState(int selectState) {
        // States 2 and -1 show the dimming mask and disable the indicator. Any value outside the
        // four cases leaves the views exactly as an earlier bind set them.
        switch (selectState) {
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
                selectStateView.setEnabled(false);
                selectStateView.setSelected(false);
                break;

            case -1:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(false);
                selectStateView.setSelected(true);
                break;

            default:
                break;
        }
    }

    /**
     * A highlight needs a visible provider and at least two path indices, the first not negative.
     * For example, [2, 5] on "Jonathan" colours "nat", because the span end is exclusive. Both
     * indices must fall within the name, or setSpan throws.
     */
    private boolean hasHighlightRange(BaseSelectContactInfo info) {
        SelectStateProvider option = getSelectOptions();
        return option != null
            && option.isVisible()
            && info.getPathIndices() != null
            && info.getPathIndices().length > 1
            && info.getPathIndices()[0] > -1;
    }

    @Override
    public void bindData(final int position, @NonNull BaseSelectContactInfo data, List<Object> payloads) {
        super.bindData(position, data, payloads);
        // The item's group position doubles as its select state, with the values described at
        // updateSelectState.
        int selectState = data.getGroupPosition();
        SelectStateProvider option = getSelectOptions();
        if (option == null) {
            return;
        }
        // The provider is non-null here, so this branch tests only isVisible. When it is not
        // visible, the position is stored as the section index; otherwise it is stored as the
        // level. handleItemSelect later reads the section index only when the provider is visible.
        if (isUnavailable()) {
            data.setSectionIndex(position);
        } else {
            data.setLevel(position);
        }

        // The blocked label follows the item's selected flag, and checkBlocked may show it again
        // through showBlocked.
        blockedView.setVisibility(data.selected ? View.VISIBLE : View.GONE);

        // Display selection status
        if (option.isSelectable()) {
            selectStateView.setVisibility(View.GONE);
        } else {
            selectStateView.setVisibility(View.VISIBLE);
            updateSelectState(selectState);
            checkBlocked(data, this::showBlocked);
        }

        // A Boolean first payload is a selection-only refresh, so the name, avatar, busy status
        // and listeners keep the values from the full bind.
        if (payloads != null && payloads.size() > 0 && payloads.get(0) instanceof Boolean) {
            return;
        }

        bindRoleTag(data);

        String portraitUri = data.getPortraitUri();
        if (TextUtils.isEmpty(portraitUri)) {
            // The tag joins the user id and name, for example "u42" and "Ann" give "u42Ann". A
            // matching tag means this view already shows that generated avatar, so the reload is
            // skipped.
            String tag = data.getUserId() + data.getDisplayName();
            if (!tag.equals(avatarView.getTag())) {
                final Bitmap bitmap = AvatarUtils.getCachedAvatar(data.getUserId(), data.getDisplayName());
                ((RequestBuilder) Glide.with(context).load(bitmap).placeholder(R.drawable.ic_beem_contact_default_single_avatar)).into(avatarView);
                avatarView.setTag(tag);
            }
        } else {
            ((RequestBuilder) Glide.with(context).load(portraitUri).placeholder(R.drawable.ic_beem_contact_default_single_avatar)).into(avatarView);
            // The tag is cleared so that, if this recycled view later falls back to a generated
            // avatar, the tag check cannot wrongly skip the load.
            avatarView.setTag(null);
        }

        bindBusyStatus(data);

        bindClickListeners(position, data, option);
    }

    /**
     * This returns null when no listener is registered for selectType.
     */
    public final SelectContactListener getListener() {
        return SelectCallbackRegistry.getInstance().getSelectListener(selectType);
    }

    /**
     * Unit is the return type so this can serve as the callback from confirmUnblock. It hides the
     * blocked label and then runs the normal selection.
     */
    public final Unit onConfirmSelect(int position, BaseSelectContactInfo contactInfo, SelectStateProvider stateProvider, SelectContactListener listener) {
        blockedView.setVisibility(View.GONE);
        handleItemSelect(position, contactInfo, stateProvider, listener);
        return null;
    }

    public final void bindRoleTag(BaseSelectContactInfo data) {
        SelectStateProvider stateProvider = getSelectOptions();
        // The provider must be non-null, since there is no check here; bindData calls this only
        // after its own null check. isEnabled selects the organisation layout, and otherwise the
        // normal layout with a role tag, where the item is cast to TeamContactInfo.
        if (stateProvider.isEnabled()) {
            normalTagLayout.setVisibility(View.GONE);
            orgTagLayout.setVisibility(View.VISIBLE);
            bindNameText(data, this.orgNameView);
            if (!TextUtils.isEmpty(data.getShortName())) {
                orgTagView.setVisibility(View.VISIBLE);
                // For example, the short name "dev" is shown as "@dev".
                orgTagView.setText(String.format("@%s", data.getShortName()));
            } else {
                orgTagView.setVisibility(View.GONE);
            }
        } else {
            orgTagLayout.setVisibility(View.GONE);
            normalTagLayout.setVisibility(View.VISIBLE);
            bindNameText(data, this.normalNameView);
            TeamContactInfo contactInfo = (TeamContactInfo) data;
            int role = contactInfo.getRole();
            // Admin and owner roles get their own tag text, and any other role hides the tag.
            if (role == OrgMemberRoleType.TYPE_ADMIN.getValue()) {
                adminTagView.setVisibility(View.VISIBLE);
                adminTagView.setText(ResourceUtils.getStringRes(R.string.beem_contact_kit_tag_admin));
            } else if (role == OrgMemberRoleType.TYPE_OWNER.getValue()) {
                adminTagView.setVisibility(View.VISIBLE);
                adminTagView.setText(ResourceUtils.getStringRes(R.string.beem_contact_kit_tag_super_admin));
            } else {
                adminTagView.setVisibility(View.GONE);
            }
        }
    }

    private boolean isUnavailable() {
        SelectStateProvider stateProvider = getSelectOptions();
        // A missing provider counts as unavailable, the same as one that is not visible.
        return stateProvider == null || !stateProvider.isVisible();
    }

    @SensorsDataInstrumented
    public final void onRowClick(SelectStateProvider stateProvider, BaseSelectContactInfo contactInfo, int position, SelectContactListener listener, View view) {
        // A not-selectable item whose selected flag is set must be confirmed through
        // confirmUnblock; every other tap selects directly.
        if (!stateProvider.isSelectable() && contactInfo.selected) {
            confirmUnblock(contactInfo,
                () -> onConfirmSelect(position, contactInfo, stateProvider, listener));
        } else {
            handleItemSelect(position, contactInfo, stateProvider, listener);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This returns the Kotlin Unit as null so it can be passed to checkBlocked as a callback.
     */
    private Unit showBlocked() {
        blockedView.setVisibility(View.VISIBLE);
        return null;
    }

    public final void bindBusyStatus(BaseSelectContactInfo data) {
        TeamContactInfo info = (TeamContactInfo) data;
        String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        // The busy icon is hidden when the status is 0 or below, and also for the signed-in user's
        // own row.
        if (info.getBusyStatus() <= 0 || TextUtils.equals(data.getUserId(), currentUserId)) {
            callBusyStatusView.setVisibility(View.GONE);
        } else {
            callBusyStatusView.setVisibility(View.VISIBLE);
        }
    }

    private SelectStateProvider getSelectOptions() {
        return SelectCallbackRegistry.getInstance().getStateProvider(selectType);
    }

    /**
     * If no listener is registered, this returns early and any handlers from an earlier bind of
     * this view stay attached.
     */
    public final void bindClickListeners(int position, BaseSelectContactInfo contactInfo, SelectStateProvider stateProvider) {
        SelectContactListener listener = getListener();
        if (listener == null) {
            return;
        }

        // For states 2 and -1, the handlers are removed. The row's handler is removed when
        // isChecked is false, and the call buttons' handlers when it is true.
        if (contactInfo.getGroupPosition() == 2 || contactInfo.getGroupPosition() == -1) {
            if (!stateProvider.isChecked()) {
                itemView.setOnClickListener(null);
            } else {
                if (audioCallButton != null) {
                    audioCallButton.setOnClickListener(null);
                }

                if (videoCallButton != null) {
                    videoCallButton.setOnClickListener(null);
                }
            }
        } else {
            if (!stateProvider.isChecked()) {
                itemView.setOnClickListener(v -> onRowClick(stateProvider, contactInfo, position, listener, v));
            } else {
                if (audioCallButton != null) {
                    // Each call button reports the same item, and the boolean tells audio from
                    // video.
                    audioCallButton.setOnClickListener(vv -> onAudioClick(listener, contactInfo, vv));
                }

                if (videoCallButton != null) {
                    videoCallButton.setOnClickListener(vv -> onVideoClick(listener, contactInfo, vv));
                }
            }
        }
    }

    /**
     * The toggle happens only when isSelectable is false. It maps 0 to 1 and any other value to 0,
     * so 1 becomes 0.
     */
    private void handleItemSelect(int position, BaseSelectContactInfo contactInfo, SelectStateProvider stateProvider, SelectContactListener listener) {
        if (!stateProvider.isSelectable()) {
            contactInfo.setGroupPosition(contactInfo.getGroupPosition() == 0 ? 1 : 0);
        }
        // The third argument is the tap position when the provider is missing or not visible, and
        // otherwise the section index stored on the item.
        listener.onItemSelectedAt(contactInfo, contactInfo.getGroupPosition() == 1, isUnavailable() ? position : contactInfo.getSectionIndex());
        // onSelectAll gets the same selected flag as onItemSelectedAt.
        listener.onSelectAll(position, contactInfo.getGroupPosition() == 1);
    }

    public final void bindNameText(BaseSelectContactInfo data, TextView view) {
        // Without a valid highlight range, the plain name is set, which also clears a span left by
        // an earlier bind.
        if (hasHighlightRange(data)) {
            SpannableString spanText = new SpannableString(data.getDisplayName());
            spanText.setSpan(new ForegroundColorSpan(ResourceUtils.getAppColor(R.color.beem_contact_color_0a84ff)), data.getPathIndices()[0], data.getPathIndices()[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spanText);
        } else {
            view.setText(data.getDisplayName());
        }
    }

    @SensorsDataInstrumented
    public static void onAudioClick(SelectContactListener listener, BaseSelectContactInfo data, View v) {
        // Audio passes true and video passes false as the second argument of onItemSelected.
        listener.onItemSelected(data, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onVideoClick(SelectContactListener listener, BaseSelectContactInfo data, View v) {
        listener.onItemSelected(data, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
