/*
 * Binds the upcoming meeting item layout to typed fields: its ConstraintLayout root, exposed both
 * privately and as rootLayout, plus text views for the join button, the time-and-id line and the
 * title. The inflate overloads inflate without attaching, add the view to the parent only on
 * request, and pass the result to bind. bind resolves the three text views by id in order and
 * stops at the first one absent. It then throws a NullPointerException whose message carries that
 * id's resource name.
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

public final class ItemUpcomingMeetingBinding implements ViewBinding {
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
   * bind hands over one object for both rootView and rootLayout, so the two fields refer to the
   * same view.
   */
  private ItemUpcomingMeetingBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemUpcomingMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout params without attaching. Attaching then
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upcoming_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingMeetingBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the failure path can report exactly which view
    // was missing.
    int id;
    missingId: {
      // The root is taken as rootLayout directly; a root of another view type fails this cast with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_meeting_join_btn;
      // Returns null when no child of the root carries this id, and the null check then jumps to
      // the error path.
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

      // Only reachable once the join button, time-and-id and title views were all found.
      return new ItemUpcomingMeetingBinding((ConstraintLayout) rootView, rootLayout,
          tvMeetingJoinBtn, tvMeetingTimeAndId, tvMeetingTitle);
    }
    // For example, a layout lacking tv_meeting_title leaves id at R.id.tv_meeting_title, and
    // getResourceName turns it into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
