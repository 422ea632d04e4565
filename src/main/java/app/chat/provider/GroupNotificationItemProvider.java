/*
 * Turns group notification messages into text for chat rows and for conversation summaries. The
 * message kinds are group creation, joins, invites, removals, quits, dissolution, renames, owner
 * transfer, admin changes, failed adds and disappearing-message changes. bindNotice and
 * buildSummary both call buildNotificationText. That method parses the message's data payload with
 * GroupNotificationConverter, resolves operator and target names, then switches on the operation
 * string to pick a localized template. Disappearing-message changes go through
 * buildDisappearingText, which in row mode adds a leading icon and may add a clickable span that
 * opens the disappearing-message settings screen. Silent messages collapse to zero height in the
 * list and give an empty summary.
 */
package app.chat.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.notification.convert.GroupNotificationConverter;
import app.span.VerticalImageSpan;
import app.util.Logger2;
import app.util5.ClickThrottle;
import util.ResourceUtils;

import clientholder.ServiceRegistry;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.mention.MentionManager;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.utils.TimeFormatter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class GroupNotificationItemProvider extends BaseNoticeProvider<BeemGroupNotificationMessage> {

    /**
     * Captured once from the first bound row's container, then set on every non-silent row this
     * provider binds, so all those rows share one LayoutParams object.
     */
    public FrameLayout.LayoutParams normalLayoutParams;
    /**
     * Zero height with WRAP_CONTENT width, so a silent notification's container takes no vertical
     * space in the list.
     */
    public FrameLayout.LayoutParams silenceLayoutParams;

    @Override
    public boolean isNoticeContent(MessageContent content) {
        return content instanceof BeemGroupNotificationMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_information_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindNotice(ViewHolder holder, BeemGroupNotificationMessage message, UiMessage msgEntity, int position, BaseAdapter<UiMessage> viewBaseAdapter) {
        Context context = holder.getContext();
        // Both layout-param fields are filled lazily on the first bind and never replaced
        // afterwards.
        if (normalLayoutParams == null) {
            normalLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.layout_group_notification_container).getLayoutParams();
        }
        if (silenceLayoutParams == null) {
            silenceLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        }
        // Row mode (isSummery false) passes the real UiMessage, which the tap-to-change span needs
        // in order to build its routing bundle.
        CharSequence text = buildNotificationText(context, message, msgEntity, false);
        // When the text is null or empty, the row's text, movement method and layout params are
        // all left as they were.
        if (!TextUtils.isEmpty(text)) { // null safe
            ((TextView) holder.getView(R.id.rc_msg)).setMovementMethod(LinkMovementMethod.getInstance());
            holder.setCharSequence(R.id.rc_msg, text);

            FrameLayout container = (FrameLayout) holder.getView(R.id.layout_group_notification_container);
            if (container != null) {
                // The silent/normal choice is made again on every bind, because recycled holders
                // may have carried the other state.
                if (message.isSilence()) {
                    container.setLayoutParams(silenceLayoutParams);
                } else {
                    container.setLayoutParams(normalLayoutParams);
                }
                container.invalidate();
            }
        }
    }

    /**
     * Returns true when currentUserId appears in targetUserIds at an index that also exists in
     * targetUserNames. For example, with ids [a, b, c], names [A, B] and current user c, index 2
     * is not below 2, so the result is false. A null id list throws, and buildNotificationText's
     * outer catch turns that into the unknown-message string.
     */
    public final boolean isCurrentUserTarget(Context context, String currentUserId, List<String> targetUserNames, List<String> targetUserIds) {
        for (int i = 0; i < targetUserIds.size(); ++i) {
            if (currentUserId.equals(targetUserIds.get(i))) {
                if (i < targetUserNames.size()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ImageSpan createDisappearingIcon(Context context) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.beem_conversation_disappearing);
        // An ImageSpan draws nothing useful until its drawable has bounds, so the intrinsic size
        // is set here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return new VerticalImageSpan(drawable, 0, -6, 0, 2);
    }

    /**
     * Returns null for empty text. Otherwise both the colour span and the click span cover the
     * whole string, with SPAN_EXCLUSIVE_INCLUSIVE so text appended at the end would extend them.
     */
    public final Spannable createTapToSettingSpan(Context context, final String text, final UiMessage msgEntity) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString tapToSettingSpan;
        tapToSettingSpan = new SpannableString(text);
        // ResourceUtils.getColorOrDefault supplies a fallback colour if the resource can't be
        // resolved.
        tapToSettingSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, R.color.color_announcement_notification_clickable_txt)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tapToSettingSpan.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // Routes only when both MentionManager flags are set and no other click happened
                // within the last 300 ms. These are the same two flags buildDisappearingText
                // checks before adding this span. The analytics call below runs in every case.
                if (MentionManager.INSTANCE.isMentionEnabled() && MentionManager.INSTANCE.isSuppressMention() && !ClickThrottle.isFastClickWithin(300L)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("target_id", msgEntity.getMessage().getTargetId());
                    bundle.putString("channel_id", msgEntity.getMessage().getChannelId());
                    // The conversation type is passed as its numeric value, not as the enum.
                    bundle.putInt("conversation_type", msgEntity.getMessage().getConversationType().getValue());
                    RouterUtils.routerActivity("/restructure/conversation/disappear_setting", bundle);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Clears the underline that ClickableSpan draws by default, so the link is marked
                // only by the foreground colour.
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return tapToSettingSpan;
    }

    /**
     * isSummery is true only from buildSummary, which passes a null msgEntity; bindNotice passes
     * false and its UiMessage. Several cases return the unknown-message string: a null message,
     * null data, a parse failure, an unrecognised operation, or any exception thrown while
     * building the text, such as a null operation or a null operator id.
     */
    public final CharSequence buildNotificationText(Context context, BeemGroupNotificationMessage value, UiMessage msgEntity, boolean isSummery) {
        try {
            if (null == value) {
                return ResourceUtils.getStringRes(R.string.rc_message_unknown);
            }

            String data = value.getData();
            if (data == null) {
                return ResourceUtils.getStringRes(R.string.rc_message_unknown);
            }

            // Parse the notification payload
            BeemGroupNotificationMessageData groupData = null;
            try {
                groupData = new BeemGroupNotificationMessageData();
                // The parsed object is seeded with the message's operator id before the payload is
                // filled into it. The converter's return value replaces the seeded object.
                if (!TextUtils.isEmpty(value.getOperatorUserId())) {
                    groupData.setOperatorUserId(value.getOperatorUserId());
                }
                groupData = GroupNotificationConverter.fillGroupData(value.getData(), groupData);
            } catch (Exception e) {
                Logger2.error("BeemGroupNotificationMessageItemProvider", "getContentSummary", e);
                return ResourceUtils.getStringRes(R.string.rc_message_unknown);
            }

            CharSequence contentMessage = "";

            String currentUserId = IMCenter.getInstance().getCurrentUserId();
            String operation = value.getOperation();
            String operatorUserId = value.getOperatorUserId();
            String operatorName = groupData.getOperatorNickname();
            List<String> targetUserNames = groupData.getTargetUserDisplayNames();
            List<String> targetUserIds = groupData.getTargetUserIds();
            String targetGroupName = groupData.getTargetGroupName();
            int channel = groupData.getChannel();

            // Computed once before the switch, but only the Invited case reads it.
            boolean isTargeted = isCurrentUserTarget(context, currentUserId, targetUserNames, targetUserIds);

            // The operator name falls back in order: payload nickname, then the display name of
            // the locally cached user, then the raw operator id.
            if (operatorName == null) {
                User cachedUserInfo = ServiceRegistry.INSTANCE.getUserInfoManager()
                        .getUserInfo(operatorUserId, null);
                if (cachedUserInfo != null) {
                    operatorName = CommonUserInfoUtils.userDisplayName(cachedUserInfo);
                }
            }

            if (operatorName == null) {
                operatorName = value.getOperatorUserId();
            }

            // Despite its name, this variable holds display names. One name is used as is. Several
            // names are joined only when there is also more than one id. Each name gets a divider
            // appended and the last character is then cut, so with a one-character divider such as
            // ",", [A, B] becomes "A,B," and then "A,B". In any other case it stays null.
            String formattedTargetUserIds = null;
            if (targetUserNames != null) {
                if (targetUserNames.size() == 1) {
                    formattedTargetUserIds = targetUserNames.get(0);
                } else if (targetUserIds != null && targetUserIds.size() > 1) {
                    StringBuilder builder = new StringBuilder();
                    for (String userDisplayName : targetUserNames) {
                        builder.append(userDisplayName);
                        builder.append(context.getString(R.string.rc_item_divided_string));
                    }
                    String result = builder.toString();
                    formattedTargetUserIds = result.substring(0, result.length() - 1);
                }
            }

            switch (operation) {
                // 创建群
                case "Create":
                    if (!operatorUserId.equals(currentUserId)) {
                        contentMessage = context.getString(R.string.rc_item_created_group, operatorName);
                    } else {
                        contentMessage = context.getString(R.string.rc_item_you_created_group);
                    }
                    break;

                case "Add":
                    // Org and department groups use the welcome template. It names the operator
                    // when there are no target ids and the target names otherwise, and it skips
                    // the channel and self-join checks below.
                    if (OrgGroupType.TYPE_ORG.getValue() == groupData.getGroupType()
                            || OrgGroupType.TYPE_DEPARTMENT.getValue() == groupData.getGroupType()) {
                        if (targetUserIds.size() == 0) {
                            contentMessage = context.getString(R.string.kit_welcome_join_team, operatorName, targetGroupName);
                        } else {
                            contentMessage = context.getString(R.string.kit_welcome_join_team, formattedTargetUserIds, targetGroupName);
                        }
                        break;
                    }

                    // When channel is 1, the kit_join_group_qr_code template is used with the
                    // target names first and the operator second.
                    if (channel == 1) {
                        contentMessage = context.getString(R.string.kit_join_group_qr_code, formattedTargetUserIds, operatorName);
                        break;
                    }

                    // True only when there is exactly one target and its id equals the operator's
                    // id. For example, operator u1 with targets [u1] gives true, while targets
                    // [u1, u2] compare u1 to null and give false.
                    boolean joinedByThemselves =
                            operatorUserId.equals(targetUserIds != null && targetUserIds.size() == 1
                                    ? targetUserIds.get(0)
                                    : null);

                    // The self-join check runs before the "operator is current user" check, so a
                    // current user who joined alone gets rc_item_join_group with their own name,
                    // not the "you invited" text.
                    if (joinedByThemselves) {
                        // User joined the group by themselves.
                        contentMessage = context.getString(R.string.rc_item_join_group, operatorName);
                    } else if (operatorUserId.equals(currentUserId)) {
                        // Operator is the current user
                        contentMessage = context.getString(R.string.kit_you_invited_join_team, formattedTargetUserIds);
                    } else {
                        contentMessage = context.getString(R.string.kit_invited_join_team, operatorName, formattedTargetUserIds);
                    }
                    break;

                case "Invited":
                    if (OrgGroupType.TYPE_ORG.getValue() != groupData.getGroupType() && 1 == channel) {
                        if (groupData.getType() == 1) {
                            if (operatorUserId.equals(currentUserId)) {
                                contentMessage = context.getString(R.string.kit_join_group_link_share_by_you, formattedTargetUserIds);
                            } else if (isTargeted) {
                                contentMessage = context.getString(R.string.kit_join_group_link_share_with_you, operatorName);
                            } else {
                                contentMessage = context.getString(R.string.kit_join_group_link_share, formattedTargetUserIds, operatorName);
                            }
                        } else {
                            if (operatorUserId.equals(currentUserId)) {
                                contentMessage = context.getString(R.string.kit_join_group_qr_code_by_you, formattedTargetUserIds);
                            } else if (isTargeted) {
                                contentMessage = context.getString(R.string.kit_join_group_qr_code_with_you, operatorName);
                            } else {
                                contentMessage = context.getString(R.string.kit_join_group_qr_code, formattedTargetUserIds, operatorName);
                            }
                        }
                    } else {
                        contentMessage = context.getString(R.string.rc_item_invited_member_into_group, operatorName, formattedTargetUserIds);
                    }
                    break;

                // Names are matched to ids by position, so the two lists are read as parallel.
                case "Kicked":
                    String kickedMemberDisplay;
                    StringBuilder builder = new StringBuilder();
                    // When the current user is among the removed members, the text starts with the
                    // localized "removed you" phrase.
                    if (targetUserIds.contains(currentUserId)) {
                        builder.append(context.getString(R.string.kit_string_group_remove_you));
                    }
                    // Other removed members are appended comma-separated, skipping null ids and
                    // the current user. The loop stops at the first id with no name at its index.
                    // For example, ids [me, u2, u3] with names [Me, B] give "<you phrase>, B",
                    // because u3 at index 2 has no name.
                    for (int i = 0; i < targetUserIds.size(); i++) {
                        if (targetUserIds.get(i) != null) {
                            if (!targetUserIds.get(i).equals(currentUserId)) {
                                if (i > targetUserNames.size() - 1) {
                                    break;
                                }
                                if (builder.length() != 0) {
                                    builder.append(", ");
                                }
                                builder.append(targetUserNames.get(i));
                            }
                        }
                    }
                    kickedMemberDisplay = builder.toString();

                    // If the current user did the removing, the operator slot is replaced by a
                    // localized self-reference instead of their name.
                    if (operatorUserId.equals(currentUserId)) {
                        operatorName = context.getString(R.string.kit_string_group_remove_you_updater);
                    }

                    contentMessage = context.getString(R.string.rc_item_remove_group_member, operatorName, kickedMemberDisplay);
                    break;

                case "Quit":
                    contentMessage = context.getString(R.string.rc_item_quit_groups, operatorName);
                    break;

                // 解散群
                case "Dismiss":
                    contentMessage = context.getString(R.string.rc_item_dismiss_groups, operatorName);
                    break;

                // 群名称修改
                case "Rename":
                    String name;
                    // TextUtils.equals accepts null, so a null operator id falls through to
                    // operatorName here instead of throwing as equals() does in earlier cases.
                    if (TextUtils.equals(operatorUserId, currentUserId)) {
                        name = context.getString(R.string.baselib_you);
                    } else {
                        name = operatorName;
                    }
                    String group = groupData.getTargetGroupName();
                    contentMessage = context.getString(R.string.rc_item_change_group_name, name, group);
                    break;

                case "Transfer":
                    // 群主转移
                    String oldId = groupData.getOldCreatorId();
                    String oldName = groupData.getOldCreatorName();
                    String newId = groupData.getNewCreatorId();
                    String newName = groupData.getNewCreatorName();
                    // Prefer the locally cached name when it differs from the one in the message
                    User oldCache = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(oldId, null);
                    User newCache = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(newId, null);
                    if (oldCache != null && !TextUtils.isEmpty(oldCache.getName()) && !TextUtils.equals(oldCache.getName(), oldName)) {
                        oldName = oldCache.getName();
                    }
                    if (newCache != null && !TextUtils.isEmpty(newCache.getName()) && !TextUtils.equals(newCache.getName(), newName)) {
                        newName = newCache.getName();
                    }
                    contentMessage = context.getString(R.string.rc_item_transfer_groups, oldName, newName);
                    break;

                case "AddAdmin":
                    // The admin-change texts are fixed strings that take no operator or target
                    // names.
                    contentMessage = ResourceUtils.getStringRes(R.string.kit_add_group_admin);
                    break;

                case "RemoveAdmin":
                    contentMessage = ResourceUtils.getStringRes(R.string.kit_remove_group_admin);
                    break;

                case "AddFail":
                    contentMessage = ResourceUtils.getFormattedString(R.string.kit_add_group_fail, formattedTargetUserIds);
                    break;

                case "KickOutMessageDelay":
                    // The operator is shown as the localized "you" when they are the current user.
                    // The delay goes through TimeFormatter.formatSeconds, and the type selects the
                    // off, on or update wording in buildDisappearingText.
                    contentMessage = buildDisappearingText(context, TextUtils.equals(operatorUserId, currentUserId) ? context.getString(R.string.baselib_you) : operatorName, TimeFormatter.formatSeconds(groupData.getKickOutMessageDelay()), groupData.getKickOutMessageType(), msgEntity, isSummery);
                    break;
                default:
                    contentMessage = ResourceUtils.getStringRes(R.string.rc_message_unknown);
                    break;
            }

            return contentMessage;
        } catch (Exception e) {
            Logger2.error("BeemGroupNotificationMessageItemProvider", "BeemGroupNotificationMessageItemProvider" + "getGroupNotificationMessage", e);
            return ResourceUtils.getStringRes(R.string.rc_message_unknown);
        }
    }

    /**
     * Type 0 selects the "turned off" text, 1 "turned on" with the time, and 2 "updated" with the
     * time. Any other type leaves the text empty. Summary mode returns the plain text. Row mode
     * prepends two spaces: an icon span covers the first and the second stays as a gap before the
     * words.
     */
    public final CharSequence buildDisappearingText(Context context, String operatorName, @NonNull String time, int type, UiMessage msgEntity, boolean isSummery) {
        String disappiringMessageText = "";
        switch (type) {
            case 0:
                disappiringMessageText = context.getString(R.string.beem_conversation_turn_off_disappearing_message, operatorName);
                break;
            case 1:
                disappiringMessageText = context.getString(R.string.beem_conversation_turn_on_disappearing_message, operatorName, time);
                break;
            case 2:
                disappiringMessageText = context.getString(R.string.beem_conversation_update_disappearing_message, operatorName, time);
                break;
        }
        SpannableStringBuilder spannableDisppearing = new SpannableStringBuilder();
        if (isSummery) {
            spannableDisppearing.append(disappiringMessageText);
        } else {
            spannableDisppearing.append("  ").append(disappiringMessageText);
            // The tap-to-change span is added only under the same two MentionManager flags its
            // click handler checks. It is only reached in row mode, where bindNotice has supplied
            // a non-null msgEntity.
            if (MentionManager.INSTANCE.isMentionEnabled() && MentionManager.INSTANCE.isSuppressMention()) {
                spannableDisppearing.append(" ").append(createTapToSettingSpan(context, context.getString(R.string.beem_conversation_tap_to_change), msgEntity));
            }
            // SPAN_INCLUSIVE_EXCLUSIVE over [0, 1) puts the icon in place of the first leading
            // space only.
            spannableDisppearing.setSpan(createDisappearingIcon(context), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableDisppearing;
    }

    @Override
    public Spannable buildSummary(Context context, BeemGroupNotificationMessage message, Conversation.ConversationType type,
                                         String label, String extra) {
        // Silent messages give an empty summary. Otherwise the text is built in summary mode with
        // no UiMessage, and an empty result falls back to the unknown-message string.
        if (message.isSilence()) {
            return new SpannableString("");
        } else {
            CharSequence s = buildNotificationText(context, message, null, true);
            if (!TextUtils.isEmpty(s)) {
                return new SpannableString(s);
            }
        }
        return new SpannableString(context.getResources().getString(R.string.rc_message_unknown));
    }
}
