/*
 * Holds typed references to the views of the meeting_dialog_member_waiting_more layout, whose root
 * is a ScrollView. Either inflate overload inflates that layout and hands the new root to bind.
 * bind looks up each required child by ID and builds the instance through the private constructor.
 * A failed lookup stops the search and raises a NullPointerException naming the first ID not
 * found, so callers get a fully populated binding or none. The fields are final and set once, so
 * they point at the same views for the life of the binding.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingDialogMemberWaitingMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView moreAlertCancel;

  @NonNull
  public final TextView moreAlertRemoveFromMeeting;

  @NonNull
  public final TextView moreName;

  @NonNull
  public final View moreNameDivider;

  private MeetingDialogMemberWaitingMoreBinding(@NonNull ScrollView rootView,
      @NonNull TextView moreAlertCancel, @NonNull TextView moreAlertRemoveFromMeeting,
      @NonNull TextView moreName, @NonNull View moreNameDivider) {
    this.rootView = rootView;
    this.moreAlertCancel = moreAlertCancel;
    this.moreAlertRemoveFromMeeting = moreAlertRemoveFromMeeting;
    this.moreName = moreName;
    this.moreNameDivider = moreNameDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView the binding was built on; callers attach or show this view.
    return rootView;
  }

  @NonNull
  public static MeetingDialogMemberWaitingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDialogMemberWaitingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // attaching happens separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.meeting_dialog_member_waiting_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDialogMemberWaitingMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so on break id holds the first child not
    // found, used below to name it in the message.
    missingId: {
      id = R.id.more_alert_cancel;
      TextView moreAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertCancel == null) {
        break missingId;
      }

      id = R.id.more_alert_remove_from_meeting;
      TextView moreAlertRemoveFromMeeting = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertRemoveFromMeeting == null) {
        break missingId;
      }

      id = R.id.more_name;
      TextView moreName = ViewBindings.findChildViewById(rootView, id);
      if (moreName == null) {
        break missingId;
      }

      id = R.id.more_name_divider;
      View moreNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreNameDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; binding any other view throws
      // ClassCastException here.
      return new MeetingDialogMemberWaitingMoreBinding((ScrollView) rootView, moreAlertCancel,
          moreAlertRemoveFromMeeting, moreName, moreNameDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
