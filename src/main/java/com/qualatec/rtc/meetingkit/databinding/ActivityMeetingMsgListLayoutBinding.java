/*
 * Binds the chat message area of a meeting screen: a RelativeLayout root holding a
 * ChatRecyclerView for messages and a quick-emoji panel with a GridView. bind resolves the three
 * children by id in a fixed order, takes the root itself for meetingMsgListLayout, and passes
 * everything to the private constructor. The first missing id ends bind with a
 * NullPointerException.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.ChatRecyclerView;

public final class ActivityMeetingMsgListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's ChatRecyclerView. The lookup result is cast on assignment to this type,
   * so a view of another class under this id would fail with a ClassCastException.
   */
  @NonNull
  public final ChatRecyclerView meetingChatMessageListChat;

  /**
   * The root view, held again under this name; bind does not search for it.
   */
  @NonNull
  public final RelativeLayout meetingMsgListLayout;

  @NonNull
  public final GridView meetingQuickEmojiGv;

  @NonNull
  public final RelativeLayout meetingQuickEmojiLayout;

  private ActivityMeetingMsgListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatRecyclerView meetingChatMessageListChat,
      @NonNull RelativeLayout meetingMsgListLayout, @NonNull GridView meetingQuickEmojiGv,
      @NonNull RelativeLayout meetingQuickEmojiLayout) {
    this.rootView = rootView;
    this.meetingChatMessageListChat = meetingChatMessageListChat;
    this.meetingMsgListLayout = meetingMsgListLayout;
    this.meetingQuickEmojiGv = meetingQuickEmojiGv;
    this.meetingQuickEmojiLayout = meetingQuickEmojiLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingMsgListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingMsgListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would return the parent, not the list root
    // that bind expects. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_meeting_msg_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingMsgListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it still names the first view that could
    // not be found. Lookups after that one do not run.
    missingId: {
      id = R.id.meeting_chat_message_list_chat;
      ChatRecyclerView meetingChatMessageListChat = ViewBindings.findChildViewById(rootView, id);
      if (meetingChatMessageListChat == null) {
        break missingId;
      }

      // The root fills this field, so id is untouched here; rootView must be a RelativeLayout or
      // the cast throws.
      RelativeLayout meetingMsgListLayout = (RelativeLayout) rootView;

      id = R.id.meeting_quick_emoji_gv;
      GridView meetingQuickEmojiGv = ViewBindings.findChildViewById(rootView, id);
      if (meetingQuickEmojiGv == null) {
        break missingId;
      }

      id = R.id.meeting_quick_emoji_layout;
      RelativeLayout meetingQuickEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingQuickEmojiLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups have found a view.
      return new ActivityMeetingMsgListLayoutBinding((RelativeLayout) rootView,
          meetingChatMessageListChat, meetingMsgListLayout, meetingQuickEmojiGv,
          meetingQuickEmojiLayout);
    }
    // Resolves the failed numeric id to its resource name so the exception reports which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
