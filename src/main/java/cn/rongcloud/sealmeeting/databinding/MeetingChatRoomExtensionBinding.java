/*
 * Holds typed references to the views of the meeting_chat_room_extension layout, whose
 * LinearLayout root contains a board container, an input container and a shadow view. inflate
 * builds the tree and passes it to bind. bind looks up each required child by id and either
 * returns a binding or throws an exception naming the first id it could not find.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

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
    // The parent is given to the inflater only for layout params, and attaching is left to the
    // addView below, so the same root comes back whether attached or not. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.meeting_chat_room_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingChatRoomExtensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both containers are missing, the board container id is
      // the one reported.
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

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // ClassCastException rather than the missing-view error.
      return new MeetingChatRoomExtensionBinding((LinearLayout) rootView, meetingExtBoardContainer,
          meetingExtInputContainer, shadow);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
