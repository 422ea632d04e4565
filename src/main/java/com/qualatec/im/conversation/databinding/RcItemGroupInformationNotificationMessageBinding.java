/*
 * Keeps references to the two views of the rc_item_group_information_notification_message layout.
 * Both inflate methods end in bind, which treats the root as the container and looks up a single
 * child. With only one lookup, bind needs no labelled block or shared id variable.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemGroupInformationNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of finding it by ID.
   */
  @NonNull
  public final FrameLayout layoutGroupNotificationContainer;

  @NonNull
  public final TextView rcMsg;

  private RcItemGroupInformationNotificationMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutGroupNotificationContainer, @NonNull TextView rcMsg) {
    this.rootView = rootView;
    this.layoutGroupNotificationContainer = layoutGroupNotificationContainer;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so bind receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_group_information_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or this cast throws ClassCastException before the lookup
    // runs.
    FrameLayout layoutGroupNotificationContainer = (FrameLayout) rootView;

    // A null result means no child of the root carries this ID; the message then gives the ID's
    // resource name.
    TextView rcMsg = ViewBindings.findChildViewById(rootView, R.id.rc_msg);
    if (rcMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rc_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layoutGroupNotificationContainer receive the same object.
    return new RcItemGroupInformationNotificationMessageBinding((FrameLayout) rootView,
        layoutGroupNotificationContainer, rcMsg);
  }
}
