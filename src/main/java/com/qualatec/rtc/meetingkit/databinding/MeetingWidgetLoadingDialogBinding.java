/*
 * Binds the loading dialog layout, a RelativeLayout that holds a container frame and a details
 * label, in the same way as the other view bindings. inflate loads the layout without attaching it
 * and then adds it if asked, and bind resolves the two required children in order before building
 * the binding.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingWidgetLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout rceContainer;

  @NonNull
  public final TextView rceDetailsLabel;

  private MeetingWidgetLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout rceContainer, @NonNull TextView rceDetailsLabel) {
    this.rootView = rootView;
    this.rceContainer = rceContainer;
    this.rceDetailsLabel = rceDetailsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingWidgetLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingWidgetLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies parent's layout params, and the view is only added when
    // attachToParent is true; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.meeting_widget_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingWidgetLoadingDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" and breaks out to the error below.
    int id;
    missingId: {
      // rce_container is checked first, so if both children are missing the message names it.
      id = R.id.rce_container;
      FrameLayout rceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceContainer == null) {
        break missingId;
      }

      id = R.id.rce_details_label;
      TextView rceDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceDetailsLabel == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new MeetingWidgetLoadingDialogBinding((RelativeLayout) rootView, rceContainer,
          rceDetailsLabel);
    }
    // The full resource name, in package:type/name form, makes the exception message name the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
