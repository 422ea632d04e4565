/*
 * Gives typed access to the views of the activity_meeting_top_layout resource. Each inflate
 * overload inflates the layout without attaching it, adds the result to the parent only when
 * asked, and then hands the root to bind. bind looks up each child by ID, stops at the first one
 * it cannot find, and otherwise builds an instance whose fields all hold non-null views. The root
 * RelativeLayout is stored twice: once as the value getRoot returns, and once as meetingTopView.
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

public final class ActivityMeetingTopLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root. It is the same object as meetingTopView, and getRoot returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioControlButton;

  @NonNull
  public final ImageView meetingEndButton;

  @NonNull
  public final ImageView meetingPipButtom;

  @NonNull
  public final ImageView meetingSwitchCameraButton;

  @NonNull
  public final ImageView meetingTestButton;

  @NonNull
  public final LinearLayout meetingTimeNetStateLayout;

  @NonNull
  public final ImageView meetingTopNetState;

  @NonNull
  public final TextView meetingTopTime;

  @NonNull
  public final TextView meetingTopTitle;

  /**
   * This is not found by child lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout meetingTopView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has succeeded.
   */
  private ActivityMeetingTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioControlButton, @NonNull ImageView meetingEndButton,
      @NonNull ImageView meetingPipButtom, @NonNull ImageView meetingSwitchCameraButton,
      @NonNull ImageView meetingTestButton, @NonNull LinearLayout meetingTimeNetStateLayout,
      @NonNull ImageView meetingTopNetState, @NonNull TextView meetingTopTime,
      @NonNull TextView meetingTopTitle, @NonNull RelativeLayout meetingTopView) {
    this.rootView = rootView;
    this.audioControlButton = audioControlButton;
    this.meetingEndButton = meetingEndButton;
    this.meetingPipButtom = meetingPipButtom;
    this.meetingSwitchCameraButton = meetingSwitchCameraButton;
    this.meetingTestButton = meetingTestButton;
    this.meetingTimeNetStateLayout = meetingTimeNetStateLayout;
    this.meetingTopNetState = meetingTopNetState;
    this.meetingTopTime = meetingTopTime;
    this.meetingTopTitle = meetingTopTitle;
    this.meetingTopView = meetingTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout params for the root from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the layout root
    // rather than the parent. When attachToParent is true, the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_meeting_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingTopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the return and falls through to the exception below,
    // with id still holding the ID that was not found.
    missingId: {
      // id is set before each lookup so that, whichever lookup fails first, the error message
      // names that view.
      id = R.id.audio_control_button;
      ImageView audioControlButton = ViewBindings.findChildViewById(rootView, id);
      if (audioControlButton == null) {
        break missingId;
      }

      id = R.id.meeting_end_button;
      ImageView meetingEndButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingEndButton == null) {
        break missingId;
      }

      id = R.id.meeting_pip_buttom;
      ImageView meetingPipButtom = ViewBindings.findChildViewById(rootView, id);
      if (meetingPipButtom == null) {
        break missingId;
      }

      id = R.id.meeting_switch_camera_button;
      ImageView meetingSwitchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingSwitchCameraButton == null) {
        break missingId;
      }

      id = R.id.meeting_test_button;
      ImageView meetingTestButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingTestButton == null) {
        break missingId;
      }

      id = R.id.meeting_time_net_state_layout;
      LinearLayout meetingTimeNetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeNetStateLayout == null) {
        break missingId;
      }

      id = R.id.meeting_top_net_state;
      ImageView meetingTopNetState = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopNetState == null) {
        break missingId;
      }

      id = R.id.meeting_top_time;
      TextView meetingTopTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopTime == null) {
        break missingId;
      }

      id = R.id.meeting_top_title;
      TextView meetingTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before the constructor runs.
      RelativeLayout meetingTopView = (RelativeLayout) rootView;

      return new ActivityMeetingTopLayoutBinding((RelativeLayout) rootView, audioControlButton,
          meetingEndButton, meetingPipButtom, meetingSwitchCameraButton, meetingTestButton,
          meetingTimeNetStateLayout, meetingTopNetState, meetingTopTime, meetingTopTitle,
          meetingTopView);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
