/*
 * Gives typed access to the views of one RelativeLayout-rooted layout: fifteen required children
 * plus the root itself. inflate parses the layout and passes the root to bind. bind looks up the
 * children one by one and then builds the binding with all fields final. Any absent child aborts
 * with a NullPointerException naming its resource, so a returned instance never holds a null
 * field. getRoot returns the same RelativeLayout that bottomLabelLayout holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingBottomMeetingInfoLayoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. It is returned by getRoot and is also stored in
   * bottomLabelLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLabel;

  /**
   * This field comes from no child lookup: bind assigns the root itself, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout bottomLabelLayout;

  /**
   * It is typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View bottomLabelLine;

  @NonNull
  public final TextView hostInfo;

  /**
   * The lookup result is cast to ConstraintLayout on assignment. A view of another class under
   * this id therefore throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final ConstraintLayout hostInfoLayout;

  @NonNull
  public final TextView hostInfoMe;

  @NonNull
  public final TextView linkCopy;

  @NonNull
  public final TextView linkInfo;

  @NonNull
  public final ImageView meetingIdCopy;

  @NonNull
  public final TextView meetingIdInfo;

  @NonNull
  public final TextView meetingTitleInfo;

  @NonNull
  public final TextView passcodeInfo;

  @NonNull
  public final TextView tmpHost;

  @NonNull
  public final TextView tmpLink;

  @NonNull
  public final TextView tmpMeetingId;

  @NonNull
  public final TextView tmpPasscode;

  private MeetingBottomMeetingInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLabel, @NonNull RelativeLayout bottomLabelLayout,
      @NonNull View bottomLabelLine, @NonNull TextView hostInfo,
      @NonNull ConstraintLayout hostInfoLayout, @NonNull TextView hostInfoMe,
      @NonNull TextView linkCopy, @NonNull TextView linkInfo, @NonNull ImageView meetingIdCopy,
      @NonNull TextView meetingIdInfo, @NonNull TextView meetingTitleInfo,
      @NonNull TextView passcodeInfo, @NonNull TextView tmpHost, @NonNull TextView tmpLink,
      @NonNull TextView tmpMeetingId, @NonNull TextView tmpPasscode) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.bottomLabelLayout = bottomLabelLayout;
    this.bottomLabelLine = bottomLabelLine;
    this.hostInfo = hostInfo;
    this.hostInfoLayout = hostInfoLayout;
    this.hostInfoMe = hostInfoMe;
    this.linkCopy = linkCopy;
    this.linkInfo = linkInfo;
    this.meetingIdCopy = meetingIdCopy;
    this.meetingIdInfo = meetingIdInfo;
    this.meetingTitleInfo = meetingTitleInfo;
    this.passcodeInfo = passcodeInfo;
    this.tmpHost = tmpHost;
    this.tmpLink = tmpLink;
    this.tmpMeetingId = tmpMeetingId;
    this.tmpPasscode = tmpPasscode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingBottomMeetingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false). With no parent, the root gets no
    // parent-derived layout parameters and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingBottomMeetingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build the LayoutParams for the root. Attaching is done
    // by hand afterwards, so bind always receives the layout's own root and not parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.meeting_bottom_meeting_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingBottomMeetingInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out to the throw below and skips the
    // constructor. Checks run in declaration order, so if both link_copy and tmp_host are absent,
    // only link_copy is reported.
    missingId: {
      id = R.id.bottom_label;
      LinearLayout bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      // This casts the root itself and throws ClassCastException if the view passed in is not a
      // RelativeLayout. That happens only after bottom_label has been found.
      RelativeLayout bottomLabelLayout = (RelativeLayout) rootView;

      id = R.id.bottom_label_line;
      View bottomLabelLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelLine == null) {
        break missingId;
      }

      id = R.id.host_info;
      TextView hostInfo = ViewBindings.findChildViewById(rootView, id);
      if (hostInfo == null) {
        break missingId;
      }

      id = R.id.host_info_layout;
      ConstraintLayout hostInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoLayout == null) {
        break missingId;
      }

      id = R.id.host_info_me;
      TextView hostInfoMe = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoMe == null) {
        break missingId;
      }

      id = R.id.link_copy;
      TextView linkCopy = ViewBindings.findChildViewById(rootView, id);
      if (linkCopy == null) {
        break missingId;
      }

      id = R.id.link_info;
      TextView linkInfo = ViewBindings.findChildViewById(rootView, id);
      if (linkInfo == null) {
        break missingId;
      }

      id = R.id.meeting_id_copy;
      ImageView meetingIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (meetingIdCopy == null) {
        break missingId;
      }

      id = R.id.meeting_id_info;
      TextView meetingIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (meetingIdInfo == null) {
        break missingId;
      }

      id = R.id.meeting_title_info;
      TextView meetingTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitleInfo == null) {
        break missingId;
      }

      id = R.id.passcode_info;
      TextView passcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInfo == null) {
        break missingId;
      }

      id = R.id.tmp_host;
      TextView tmpHost = ViewBindings.findChildViewById(rootView, id);
      if (tmpHost == null) {
        break missingId;
      }

      id = R.id.tmp_link;
      TextView tmpLink = ViewBindings.findChildViewById(rootView, id);
      if (tmpLink == null) {
        break missingId;
      }

      id = R.id.tmp_meeting_id;
      TextView tmpMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tmpMeetingId == null) {
        break missingId;
      }

      id = R.id.tmp_passcode;
      TextView tmpPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tmpPasscode == null) {
        break missingId;
      }

      return new MeetingBottomMeetingInfoLayoutBinding((RelativeLayout) rootView, bottomLabel,
          bottomLabelLayout, bottomLabelLine, hostInfo, hostInfoLayout, hostInfoMe, linkCopy,
          linkInfo, meetingIdCopy, meetingIdInfo, meetingTitleInfo, passcodeInfo, tmpHost, tmpLink,
          tmpMeetingId, tmpPasscode);
    }
    // This line is reached only through a break. id still holds the last id assigned, which is the
    // first missing one, and getResourceName turns it into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
