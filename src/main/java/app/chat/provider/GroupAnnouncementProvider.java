/*
 * Renders group announcement notifications as one line of text. buildAnnouncementText merges the
 * notification's data with a fallback holding the operator id, picks the operator's name (a local
 * user's display name wins), formats a "published" string and, outside summaries, appends a
 * clickable link. Tapping the link posts the group id on the LiveDataBus key
 * "publish_show_group_announcement" and records an analytics event. bindNotice shows the text with
 * link handling on, while buildSummary reuses the same builder without the link.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.group.BeemGroupAnnouncementNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import app.analytics.AnalyticsTracker;
import bus.LiveDataBus;
import app.notification.convert.GroupNotificationConverter;
import util.ResourceUtils;
import clientholder.ServiceRegistry;

public class GroupAnnouncementProvider extends BaseNoticeProvider<BeemGroupAnnouncementNotificationMessage> {


  @Override
  public boolean isNoticeContent(MessageContent messageContent) {
    return messageContent instanceof BeemGroupAnnouncementNotificationMessage;
  }

  @Override
  public ViewHolder createViewHolder(ViewGroup group, int viewType) {
    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.rc_item_group_information_notification_message, group, false);
    return new ViewHolder(group.getContext(), view);
  }


  @Override
  public void bindNotice(ViewHolder holder, BeemGroupAnnouncementNotificationMessage messageContent, UiMessage data, int position, BaseAdapter<UiMessage> adapter) {

    // The group id is the message's target id; without a message it stays null and is passed to
    // the link as null.
    String groupId = null;
    if (data != null && data.getMessage() != null) {
      groupId = data.getMessage().getTargetId();
    }

    Spannable text = buildAnnouncementText(holder.getContext(), groupId, messageContent, false);
    TextView view = (TextView) holder.getView(R.id.rc_msg);
    if (!TextUtils.isEmpty(text)) {
      // LinkMovementMethod is what lets the ClickableSpan in the text receive taps.
      view.setMovementMethod(LinkMovementMethod.getInstance());
      view.setText(text);
    } else {
      view.setText("");
    }
  }


  public final Spannable createAnnouncementLink(Context context, String text, final String groupId, final BeemGroupNotificationMessageData data) {

    // Empty text gives null, which buildAnnouncementText appends after a space.
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    SpannableString string = new SpannableString(text);


    ForegroundColorSpan what = new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context,com.qualatec.im.conversation.R.color.color_announcement_notification_clickable_txt));
    // Both spans cover the whole text, from 0 to its length, so the entire tip is colored and
    // clickable.
    string.setSpan(what, 0, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


    string.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {

        LiveDataBus.getInstance().with("publish_show_group_announcement").post(groupId);

        ArrayMap<String, Object> properties = new ArrayMap<>();
        properties.put("group_id", groupId);
        properties.put("from_page", "conversation_details");
        properties.put("initiating_entry", "annoucement_push");
        AnalyticsTracker.getInstance().getTracker().track("groupAnnouceButtonClick", properties);

      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        // Removes the default link underline, leaving only the color span as a visual cue.
        ds.setUnderlineText(false);
      }
    }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    return string;
  }

  /**
   * Returns null when msg, its data or the merged data is missing or the merge throws; returns the
   * empty builder when reading the data throws or any later step throws. Only the operation
   * "Announcement" produces text; any other operation leaves the builder empty.
   */
  public Spannable buildAnnouncementText(Context context, String groupId, BeemGroupAnnouncementNotificationMessage msg, boolean isSummary) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (msg == null) {
      return null;
    }

    String data = null;
    try {
      data = msg.getData();
    } catch (Exception e) {
      return builder;
    }
    if (data == null) {
      return null;
    }

    BeemGroupNotificationMessageData messageData = null;
    try {
      BeemGroupNotificationMessageData fallback = new BeemGroupNotificationMessageData();
      if (!TextUtils.isEmpty(msg.getOperatorUserId())) {
        fallback.setOperatorUserId(msg.getOperatorUserId());
      }
      // The fallback carries the operator id into the merged data when the data itself may not
      // have it.
      messageData = GroupNotificationConverter.fillGroupData(msg.getData(), fallback);
    } catch (Exception e) {
      return null;
    }

    try {
      String operation = msg.getOperation();
      String fromId =  msg.getOperatorUserId();
      String fromNickname = messageData.getOperatorNickname();
      User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(fromId, null);
      // A local user's display name replaces the nickname from the data, even when that display
      // name is empty.
      if (user != null) {
        String displayName = user.getDisplayName();
        fromNickname = displayName;
      }

      switch (operation) {
        case "Announcement":
          String publishedText = ResourceUtils.getFormattedString(R.string.group_announcement_published,fromNickname);
          builder.append(publishedText);
          // Summaries stop after the published text; the chat row also gets a space and the
          // clickable tip.
          if(!isSummary){
            Spannable link = createAnnouncementLink(context, ResourceUtils.getStringRes(R.string.group_announcement_published_click_tip), groupId, messageData);
            builder.append(" ").append(link);
          }
          break;
      }
    } catch (Exception e) {
    }
    return builder;

  }


  @Override
  public Spannable buildSummary(Context context, BeemGroupAnnouncementNotificationMessage messageContent, Conversation.ConversationType conversationType, String selfUid, String selfName) {
    // selfUid fills the group id slot, which only the link reads, and summaries build no link.
    Spannable text = buildAnnouncementText(context, selfUid, messageContent, true);
    if (!TextUtils.isEmpty(text)) {
      return text;
    }
    // An empty or null result becomes an empty SpannableString, so callers always get a non-null
    // value.
    return new SpannableString("");
  }
}
