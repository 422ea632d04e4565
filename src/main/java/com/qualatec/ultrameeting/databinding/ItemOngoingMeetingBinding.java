/*
 * Binds the ongoing meeting item layout to typed fields: a ConstraintLayout root, also exposed as
 * rootLayout, and three text views for the join button, the time-and-id line and the title.
 * inflate inflates with attach false, adds the view to the parent itself if asked, and then calls
 * bind. bind looks up each required child by id in a fixed order. At the first missing one, it
 * leaves the labelled block and throws a NullPointerException naming that id's resource name.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultrameeting.R;

public final class ItemOngoingMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMeetingJoinBtn;

  @NonNull
  public final TextView tvMeetingTimeAndId;

  @NonNull
  public final TextView tvMeetingTitle;

  /**
   * bind passes the same object as both rootView and rootLayout.
   */
  private ItemOngoingMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvMeetingJoinBtn,
      @NonNull TextView tvMeetingTimeAndId, @NonNull TextView tvMeetingTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvMeetingJoinBtn = tvMeetingJoinBtn;
    this.tvMeetingTimeAndId = tvMeetingTimeAndId;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOngoingMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOngoingMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached yet. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_ongoing_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOngoingMeetingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      // The root itself serves as rootLayout, so no lookup is needed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_meeting_join_btn;
      // findChildViewById searches the root's children for this id and yields null when none
      // matches, which triggers the break.
      TextView tvMeetingJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingJoinBtn == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time_and_id;
      TextView tvMeetingTimeAndId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTimeAndId == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ItemOngoingMeetingBinding((ConstraintLayout) rootView, rootLayout,
          tvMeetingJoinBtn, tvMeetingTimeAndId, tvMeetingTitle);
    }
    // For example, if the time-and-id view is absent, id still holds R.id.tv_meeting_time_and_id,
    // and the message ends with that id's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
