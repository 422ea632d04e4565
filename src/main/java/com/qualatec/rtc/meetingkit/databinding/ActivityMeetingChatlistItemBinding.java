/*
 * Binds one chat list row, a RelativeLayout holding a single message TextView, and exposes that
 * text view and the row itself as final fields filled in by bind.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class ActivityMeetingChatlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatroomItemChatlitTvMessage;

  /**
   * Same object as the root; bind casts the row itself into this field instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout chatroomItemConstranint;

  private ActivityMeetingChatlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatroomItemChatlitTvMessage,
      @NonNull RelativeLayout chatroomItemConstranint) {
    this.rootView = rootView;
    this.chatroomItemChatlitTvMessage = chatroomItemChatlitTvMessage;
    this.chatroomItemConstranint = chatroomItemConstranint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingChatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingChatlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row and not the parent. Attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meeting_chatlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingChatlistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is searched for, so any failure here reports chatroom_item_chatlit_tv_message
    // by its resource name.
    missingId: {
      id = R.id.chatroom_item_chatlit_tv_message;
      TextView chatroomItemChatlitTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatroomItemChatlitTvMessage == null) {
        break missingId;
      }

      // No lookup here: the root fills this field, so rootView must be a RelativeLayout or the
      // cast throws a ClassCastException.
      RelativeLayout chatroomItemConstranint = (RelativeLayout) rootView;

      return new ActivityMeetingChatlistItemBinding((RelativeLayout) rootView,
          chatroomItemChatlitTvMessage, chatroomItemConstranint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
