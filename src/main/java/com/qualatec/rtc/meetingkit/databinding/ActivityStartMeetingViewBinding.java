/*
 * Binds the activity_start_meeting_view layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. inflate inflates the layout without attaching it, adds it to the
 * parent when asked, and then calls bind.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualatec.rtc.meetingkit.R;

public final class ActivityStartMeetingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStartMeetingViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_start_meeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartMeetingViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation. The cast below throws
    // if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStartMeetingViewBinding((ConstraintLayout) rootView);
  }
}
