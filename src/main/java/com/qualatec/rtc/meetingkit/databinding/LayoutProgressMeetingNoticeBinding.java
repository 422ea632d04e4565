/*
 * Wraps the progress notice layout, whose only bound view is its FrameLayout root, so bind needs
 * no id lookups and only checks and casts the given view.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.rtc.meetingkit.R;

public final class LayoutProgressMeetingNoticeBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView_;

  /**
   * Same object as rootView_; it is exposed as a public field, while rootView_ backs getRoot.
   */
  @NonNull public final FrameLayout rootView;

  private LayoutProgressMeetingNoticeBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutProgressMeetingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressMeetingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_meeting_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressMeetingNoticeBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so it is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FrameLayout throws a ClassCastException here.
    FrameLayout frameRoot = (FrameLayout) rootView;

    return new LayoutProgressMeetingNoticeBinding(frameRoot, frameRoot);
  }
}
