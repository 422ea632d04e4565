/*
 * Binds the bottom control bar of a meeting screen. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and passes them,
 * with the root, to the private constructor. The resulting object only holds references, exposing
 * the views as final fields and the root through getRoot. A failed lookup throws before any object
 * is built, so every field of a returned binding is set.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class ActivityMeetingBottomLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same object for
   * meetingControlLayout, so both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cameraControlButton;

  @NonNull
  public final ImageView ivMeetingMore;

  @NonNull
  public final TextView meetingBottomChatRoomImg;

  @NonNull
  public final LinearLayout meetingBottomLayout;

  @NonNull
  public final ImageView meetingBottomMessageUnRead;

  @NonNull
  public final RelativeLayout meetingChatButton;

  /**
   * Not found by id: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout meetingControlLayout;

  @NonNull
  public final LinearLayout meetingControlLayoutOne;

  @NonNull
  public final RelativeLayout meetingMore;

  @NonNull
  public final ImageView meetingMoreMessageUnRead;

  @NonNull
  public final TextView meetingParticipantsButton;

  @NonNull
  public final LinearLayout meetingSettingLayout;

  @NonNull
  public final TextView micControlButton;

  @NonNull
  public final TextView screenShareControlButton;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull marks on the fields.
   */
  private ActivityMeetingBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cameraControlButton, @NonNull ImageView ivMeetingMore,
      @NonNull TextView meetingBottomChatRoomImg, @NonNull LinearLayout meetingBottomLayout,
      @NonNull ImageView meetingBottomMessageUnRead, @NonNull RelativeLayout meetingChatButton,
      @NonNull RelativeLayout meetingControlLayout, @NonNull LinearLayout meetingControlLayoutOne,
      @NonNull RelativeLayout meetingMore, @NonNull ImageView meetingMoreMessageUnRead,
      @NonNull TextView meetingParticipantsButton, @NonNull LinearLayout meetingSettingLayout,
      @NonNull TextView micControlButton, @NonNull TextView screenShareControlButton) {
    this.rootView = rootView;
    this.cameraControlButton = cameraControlButton;
    this.ivMeetingMore = ivMeetingMore;
    this.meetingBottomChatRoomImg = meetingBottomChatRoomImg;
    this.meetingBottomLayout = meetingBottomLayout;
    this.meetingBottomMessageUnRead = meetingBottomMessageUnRead;
    this.meetingChatButton = meetingChatButton;
    this.meetingControlLayout = meetingControlLayout;
    this.meetingControlLayoutOne = meetingControlLayoutOne;
    this.meetingMore = meetingMore;
    this.meetingMoreMessageUnRead = meetingMoreMessageUnRead;
    this.meetingParticipantsButton = meetingParticipantsButton;
    this.meetingSettingLayout = meetingSettingLayout;
    this.micControlButton = micControlButton;
    this.screenShareControlButton = screenShareControlButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller has to add getRoot to a container itself.
   */
  @NonNull
  public static ActivityMeetingBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true returns the parent rather than the new
    // root, and bind needs the new root. The parent is still passed so the root gets layout params
    // that fit it.
    View root = inflater.inflate(R.layout.activity_meeting_bottom_layout, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from this layout; a root of another type fails the
   * casts with a ClassCastException.
   */
  @NonNull
  public static ActivityMeetingBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so on a break id still names the first
    // missing view, and later lookups are skipped. For example, if camera_control_button is found
    // but iv_meeting_more is not, the exception names iv_meeting_more.
    missingId: {
      id = R.id.camera_control_button;
      TextView cameraControlButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlButton == null) {
        break missingId;
      }

      id = R.id.iv_meeting_more;
      ImageView ivMeetingMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingMore == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_chat_room_img;
      TextView meetingBottomChatRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomChatRoomImg == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_layout;
      LinearLayout meetingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomLayout == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_message_un_read;
      ImageView meetingBottomMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomMessageUnRead == null) {
        break missingId;
      }

      id = R.id.meeting_chat_button;
      RelativeLayout meetingChatButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingChatButton == null) {
        break missingId;
      }

      // The root doubles as meeting_control_layout, so no search is made here, id keeps its
      // previous value, and this step can never cause a break.
      RelativeLayout meetingControlLayout = (RelativeLayout) rootView;

      id = R.id.meeting_control_layout_one;
      LinearLayout meetingControlLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (meetingControlLayoutOne == null) {
        break missingId;
      }

      id = R.id.meeting_more;
      RelativeLayout meetingMore = ViewBindings.findChildViewById(rootView, id);
      if (meetingMore == null) {
        break missingId;
      }

      id = R.id.meeting_more_message_un_read;
      ImageView meetingMoreMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (meetingMoreMessageUnRead == null) {
        break missingId;
      }

      id = R.id.meeting_participants_button;
      TextView meetingParticipantsButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingParticipantsButton == null) {
        break missingId;
      }

      id = R.id.meeting_setting_layout;
      LinearLayout meetingSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingSettingLayout == null) {
        break missingId;
      }

      id = R.id.mic_control_button;
      TextView micControlButton = ViewBindings.findChildViewById(rootView, id);
      if (micControlButton == null) {
        break missingId;
      }

      id = R.id.screen_share_control_button;
      TextView screenShareControlButton = ViewBindings.findChildViewById(rootView, id);
      if (screenShareControlButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found a view; the same root is cast again for
      // the private rootView.
      return new ActivityMeetingBottomLayoutBinding((RelativeLayout) rootView, cameraControlButton,
          ivMeetingMore, meetingBottomChatRoomImg, meetingBottomLayout, meetingBottomMessageUnRead,
          meetingChatButton, meetingControlLayout, meetingControlLayoutOne, meetingMore,
          meetingMoreMessageUnRead, meetingParticipantsButton, meetingSettingLayout, micControlButton,
          screenShareControlButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
