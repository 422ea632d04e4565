/*
 * View binding for the toast layout, without data binding. It inflates
 * R.layout.meeting2_toast_layout and resolves its root LinearLayout and message TextView. Both
 * inflate overloads end in bind, the only place that locates views. bind throws a
 * NullPointerException naming the missing ID's resource when the text view is absent.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class Meeting2ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because the root LinearLayout is itself the toast
   * container.
   */
  @NonNull
  public final LinearLayout llMsgToastLayout;

  @NonNull
  public final TextView tvMsgToast;

  private Meeting2ToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMsgToastLayout, @NonNull TextView tvMsgToast) {
    this.rootView = rootView;
    this.llMsgToastLayout = llMsgToastLayout;
    this.tvMsgToast = tvMsgToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Meeting2ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Meeting2ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so parent only supplies layout params. When
    // attachToParent is true, attaching happens separately through addView.
    View root = inflater.inflate(R.layout.meeting2_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Meeting2ToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump past the return to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llMsgToastLayout = (LinearLayout) rootView;

      id = R.id.tv_msg_toast;
      // Searches the root's descendants for the ID and yields null when no view has it.
      TextView tvMsgToast = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgToast == null) {
        break missingId;
      }

      return new Meeting2ToastLayoutBinding((LinearLayout) rootView, llMsgToastLayout, tvMsgToast);
    }
    // Uses the resource name rather than the numeric ID, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
