/*
 * Binds a LinearLayout root and three required children, two RelativeLayout containers and one
 * plain View, into final fields. inflate creates the view tree and delegates to bind. bind checks
 * each id in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingChatRoomExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout meetingExtBoardContainer;

  @NonNull
  public final RelativeLayout meetingExtInputContainer;

  @NonNull
  public final View shadow;

  private MeetingChatRoomExtensionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout meetingExtBoardContainer,
      @NonNull RelativeLayout meetingExtInputContainer, @NonNull View shadow) {
    this.rootView = rootView;
    this.meetingExtBoardContainer = meetingExtBoardContainer;
    this.meetingExtInputContainer = meetingExtInputContainer;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingChatRoomExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingChatRoomExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, and addView attaches the root afterwards. A
    // null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.meeting_chat_room_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingChatRoomExtensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the throw below can name this id if the view is
      // absent.
      id = R.id.meeting_ext_board_container;
      RelativeLayout meetingExtBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingExtBoardContainer == null) {
        break missingId;
      }

      id = R.id.meeting_ext_input_container;
      RelativeLayout meetingExtInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingExtInputContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast only after all three children were found. A root that is not a
      // LinearLayout and lacks a child reports the missing id rather than a ClassCastException.
      return new MeetingChatRoomExtensionBinding((LinearLayout) rootView, meetingExtBoardContainer,
          meetingExtInputContainer, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
