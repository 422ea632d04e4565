/*
 * Wraps the rc_item_official_op_notification_message layout, exposing its LinearLayout root both
 * through getRoot and as informationBg, plus the rc_msg TextView. inflate creates the layout and
 * hands the root to bind. bind casts the root, looks up rc_msg, and throws a NullPointerException
 * carrying the resource name of rc_msg if that view is not found.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemOfficialOpNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind casts the root to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout informationBg;

  @NonNull
  public final TextView rcMsg;

  private RcItemOfficialOpNotificationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout informationBg, @NonNull TextView rcMsg) {
    this.rootView = rootView;
    this.informationBg = informationBg;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemOfficialOpNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemOfficialOpNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields parent-based layout params while still returning the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.rc_item_official_op_notification_message, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemOfficialOpNotificationMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id lookup.
      LinearLayout informationBg = (LinearLayout) rootView;

      id = R.id.rc_msg;
      TextView rcMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcMsg == null) {
        break missingId;
      }

      return new RcItemOfficialOpNotificationMessageBinding((LinearLayout) rootView, informationBg, rcMsg);
    }
    // This line is reached only through the single break above, so id is always R.id.rc_msg here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
