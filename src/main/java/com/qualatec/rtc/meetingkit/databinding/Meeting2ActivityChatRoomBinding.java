/*
 * Holds typed references to the chat room screen's views: a ChatRoomExtension, a FrameLayout list
 * parent, a RecyclerView of messages and a BaseTitleBar, all under a ConstraintLayout root.
 * inflate builds the tree from the layout and hands it to bind. bind resolves the four ids in
 * order and either returns a binding or throws a NullPointerException naming the first missing id.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.chatold.ChatRoomExtension;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class Meeting2ActivityChatRoomBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ChatRoomExtension chatRoomExtension;

  @NonNull public final FrameLayout listParent;

  @NonNull public final RecyclerView meetingMessageList;

  @NonNull public final BaseTitleBar titleBar;

  private Meeting2ActivityChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatRoomExtension chatRoomExtension, @NonNull FrameLayout listParent,
      @NonNull RecyclerView meetingMessageList, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.chatRoomExtension = chatRoomExtension;
    this.listParent = listParent;
    this.meetingMessageList = meetingMessageList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Meeting2ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Meeting2ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // requires; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.meeting2_activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Meeting2ActivityChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the error path with id still set to the missing
    // view's id, for example title_bar when the first three were found.
    missingId: {
      id = R.id.chat_room_extension;
      // The custom view types are checked only by the implicit cast of the lookup result, which
      // throws a ClassCastException if a view under this id has another type.
      ChatRoomExtension chatRoomExtension = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomExtension == null) {
        break missingId;
      }

      id = R.id.list_parent;
      FrameLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.meeting_message_list;
      RecyclerView meetingMessageList = ViewBindings.findChildViewById(rootView, id);
      if (meetingMessageList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new Meeting2ActivityChatRoomBinding((ConstraintLayout) rootView, chatRoomExtension,
          listParent, meetingMessageList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
