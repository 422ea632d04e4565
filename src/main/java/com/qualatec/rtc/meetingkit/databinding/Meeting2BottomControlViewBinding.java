/*
 * Binds the bottom control panel layout with plain view lookups and no observable data. The caller
 * either inflates the layout or passes an existing root; bind then resolves all 23 child views by
 * ID and returns an object whose final fields point at them. The root must be a NestedScrollView,
 * and getRoot hands it back with that type. Lookup order matters only when something fails: bind
 * stops at the first ID it cannot find, so a layout missing several views reports only the
 * earliest one in the list.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.widget.switchbutton.ListItemSwitchButton;

public final class Meeting2BottomControlViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers get the scroll container typed as
   * NestedScrollView rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout chatRoomLayout;

  @NonNull
  public final TextView chatRoomPartTxt;

  @NonNull
  public final LinearLayout hostCameraAccess;

  @NonNull
  public final LinearLayout hostVirtualBackground;

  @NonNull
  public final ImageView meetingBottomChatRoomImg;

  @NonNull
  public final ImageView meetingBottomLowerHandImg;

  @NonNull
  public final ImageView meetingBottomMessageUnRead;

  @NonNull
  public final ImageView meetingBottomRaiseHandImg;

  @NonNull
  public final ImageView otherRecordingStatusImg;

  @NonNull
  public final RelativeLayout otherRecordingStatusLayout;

  @NonNull
  public final TextView otherRecordingStatusTxt;

  @NonNull
  public final LinearLayout recordLayout;

  /**
   * Typed as plain View, so calls specific to any widget need a cast first.
   */
  @NonNull
  public final View recordMaskView;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final RelativeLayout rlLowerHand;

  @NonNull
  public final RelativeLayout rlRaiseHand;

  /**
   * The lookup is typed to ListItemSwitchButton; if the view under this ID is of another class,
   * the implicit cast on assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ListItemSwitchButton settingEnableWaiting;

  @NonNull
  public final TextView settingEnableWaitingDesc;

  @NonNull
  public final ListItemSwitchButton settingLockMeeting;

  @NonNull
  public final ImageView startOrStopRecordingImg;

  @NonNull
  public final RelativeLayout startOrStopRecordingLayout;

  @NonNull
  public final TextView tvMeetingBottomLowerHand;

  @NonNull
  public final TextView tvMeetingBottomRaiseHand;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private Meeting2BottomControlViewBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout chatRoomLayout, @NonNull TextView chatRoomPartTxt,
      @NonNull LinearLayout hostCameraAccess, @NonNull LinearLayout hostVirtualBackground,
      @NonNull ImageView meetingBottomChatRoomImg, @NonNull ImageView meetingBottomLowerHandImg,
      @NonNull ImageView meetingBottomMessageUnRead, @NonNull ImageView meetingBottomRaiseHandImg,
      @NonNull ImageView otherRecordingStatusImg,
      @NonNull RelativeLayout otherRecordingStatusLayout, @NonNull TextView otherRecordingStatusTxt,
      @NonNull LinearLayout recordLayout, @NonNull View recordMaskView,
      @NonNull TextView recordTitle, @NonNull RelativeLayout rlLowerHand,
      @NonNull RelativeLayout rlRaiseHand, @NonNull ListItemSwitchButton settingEnableWaiting,
      @NonNull TextView settingEnableWaitingDesc,
      @NonNull ListItemSwitchButton settingLockMeeting, @NonNull ImageView startOrStopRecordingImg,
      @NonNull RelativeLayout startOrStopRecordingLayout,
      @NonNull TextView tvMeetingBottomLowerHand, @NonNull TextView tvMeetingBottomRaiseHand) {
    this.rootView = rootView;
    this.chatRoomLayout = chatRoomLayout;
    this.chatRoomPartTxt = chatRoomPartTxt;
    this.hostCameraAccess = hostCameraAccess;
    this.hostVirtualBackground = hostVirtualBackground;
    this.meetingBottomChatRoomImg = meetingBottomChatRoomImg;
    this.meetingBottomLowerHandImg = meetingBottomLowerHandImg;
    this.meetingBottomMessageUnRead = meetingBottomMessageUnRead;
    this.meetingBottomRaiseHandImg = meetingBottomRaiseHandImg;
    this.otherRecordingStatusImg = otherRecordingStatusImg;
    this.otherRecordingStatusLayout = otherRecordingStatusLayout;
    this.otherRecordingStatusTxt = otherRecordingStatusTxt;
    this.recordLayout = recordLayout;
    this.recordMaskView = recordMaskView;
    this.recordTitle = recordTitle;
    this.rlLowerHand = rlLowerHand;
    this.rlRaiseHand = rlRaiseHand;
    this.settingEnableWaiting = settingEnableWaiting;
    this.settingEnableWaitingDesc = settingEnableWaitingDesc;
    this.settingLockMeeting = settingLockMeeting;
    this.startOrStopRecordingImg = startOrStopRecordingImg;
    this.startOrStopRecordingLayout = startOrStopRecordingLayout;
    this.tvMeetingBottomLowerHand = tvMeetingBottomLowerHand;
    this.tvMeetingBottomRaiseHand = tvMeetingBottomRaiseHand;
  }

  /**
   * Meets the ViewBinding contract with the narrower NestedScrollView type; it returns the same
   * object that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Meeting2BottomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's XML layout parameters; use the
    // three-argument form when that sizing must be kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Meeting2BottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, with attaching left off. Attaching is
    // done by hand so that bind always receives the layout's own root, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.meeting2_bottom_control_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Meeting2BottomControlViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out and report its resource name.
    int id;
    // Any failed lookup leaves the labeled block with break, which skips the constructor. id is
    // assigned before each lookup, so after the break it still names the view that was missing.
    missingId: {
      id = R.id.chat_room_layout;
      // ViewBindings.findChildViewById searches only below rootView and never rootView itself, and
      // it returns null when rootView is not a ViewGroup, so in that case the very first lookup
      // fails.
      RelativeLayout chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.chat_room_part_txt;
      TextView chatRoomPartTxt = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomPartTxt == null) {
        break missingId;
      }

      id = R.id.host_camera_access;
      LinearLayout hostCameraAccess = ViewBindings.findChildViewById(rootView, id);
      if (hostCameraAccess == null) {
        break missingId;
      }

      id = R.id.host_virtual_background;
      LinearLayout hostVirtualBackground = ViewBindings.findChildViewById(rootView, id);
      if (hostVirtualBackground == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_chat_room_img;
      ImageView meetingBottomChatRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomChatRoomImg == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_lower_hand_img;
      ImageView meetingBottomLowerHandImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomLowerHandImg == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_message_un_read;
      ImageView meetingBottomMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomMessageUnRead == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_raise_hand_img;
      ImageView meetingBottomRaiseHandImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomRaiseHandImg == null) {
        break missingId;
      }

      id = R.id.other_recording_status_img;
      ImageView otherRecordingStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordingStatusImg == null) {
        break missingId;
      }

      id = R.id.other_recording_status_layout;
      RelativeLayout otherRecordingStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordingStatusLayout == null) {
        break missingId;
      }

      id = R.id.other_recording_status_txt;
      TextView otherRecordingStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordingStatusTxt == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_mask_view;
      // Any View class matches here, so this lookup can fail only when the view is absent, never
      // because of its type.
      View recordMaskView = ViewBindings.findChildViewById(rootView, id);
      if (recordMaskView == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.rl_lower_hand;
      RelativeLayout rlLowerHand = ViewBindings.findChildViewById(rootView, id);
      if (rlLowerHand == null) {
        break missingId;
      }

      id = R.id.rl_raise_hand;
      RelativeLayout rlRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (rlRaiseHand == null) {
        break missingId;
      }

      id = R.id.setting_enable_waiting;
      ListItemSwitchButton settingEnableWaiting = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableWaiting == null) {
        break missingId;
      }

      id = R.id.setting_enable_waiting_desc;
      TextView settingEnableWaitingDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableWaitingDesc == null) {
        break missingId;
      }

      id = R.id.setting_lock_meeting;
      ListItemSwitchButton settingLockMeeting = ViewBindings.findChildViewById(rootView, id);
      if (settingLockMeeting == null) {
        break missingId;
      }

      id = R.id.start_or_stop_recording_img;
      ImageView startOrStopRecordingImg = ViewBindings.findChildViewById(rootView, id);
      if (startOrStopRecordingImg == null) {
        break missingId;
      }

      id = R.id.start_or_stop_recording_layout;
      RelativeLayout startOrStopRecordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (startOrStopRecordingLayout == null) {
        break missingId;
      }

      id = R.id.tv_meeting_bottom_lower_hand;
      TextView tvMeetingBottomLowerHand = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingBottomLowerHand == null) {
        break missingId;
      }

      id = R.id.tv_meeting_bottom_raise_hand;
      TextView tvMeetingBottomRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingBottomRaiseHand == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root class throws
      // ClassCastException here, after all the lookups have succeeded.
      return new Meeting2BottomControlViewBinding((NestedScrollView) rootView, chatRoomLayout,
          chatRoomPartTxt, hostCameraAccess, hostVirtualBackground, meetingBottomChatRoomImg,
          meetingBottomLowerHandImg, meetingBottomMessageUnRead, meetingBottomRaiseHandImg,
          otherRecordingStatusImg, otherRecordingStatusLayout, otherRecordingStatusTxt,
          recordLayout, recordMaskView, recordTitle, rlLowerHand, rlRaiseHand,
          settingEnableWaiting, settingEnableWaitingDesc, settingLockMeeting,
          startOrStopRecordingImg, startOrStopRecordingLayout, tvMeetingBottomLowerHand,
          tvMeetingBottomRaiseHand);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name for the message, and throws Resources.NotFoundException itself if rootView's resources
    // do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if record_title is absent but every view before it exists, the message ends
    // with that ID's resource name, and later views such as rl_lower_hand are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
