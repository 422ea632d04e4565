/*
 * Declares the three view references of the ongoing-meeting bottom bar and the static helpers that
 * inflate or bind layout bm_clmt_meeting_ongoing_bottom. The short overloads fill in the default
 * binding component and forward to the deprecated forms. Those forms call the base class's
 * inflateInternal or bind and cast the result to this type.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

/**
 * copyMeetingId, joinMeeting and rootLayout are non-null finals, assigned once in the constructor.
 */
public abstract class BmClmtMeetingOngoingBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyMeetingId;

  @NonNull
  public final TextView joinMeeting;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * rootLayout is the layout's root LinearLayout, passed in alongside the two text views.
   */
  public BmClmtMeetingOngoingBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView copyMeetingId, TextView joinMeeting, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyMeetingId = copyMeetingId;
    this.joinMeeting = joinMeeting;
    this.rootLayout = rootLayout;
  }

  public static BmClmtMeetingOngoingBottomBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, which may be null when none has been
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingOngoingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form so that every inflation path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingOngoingBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this abstract type, and callers use it through the public
    // fields.
    return (BmClmtMeetingOngoingBottomBinding) bind(component, view, R.layout.bm_clmt_meeting_ongoing_bottom);
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingOngoingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, root only supplies the layout params.
    return (BmClmtMeetingOngoingBottomBinding)inflateInternal(inflater, R.layout.bm_clmt_meeting_ongoing_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtMeetingOngoingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: this goes through the two-argument form, which passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingOngoingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root LinearLayout has no layout params until something adds it to a
    // ViewGroup.
    return (BmClmtMeetingOngoingBottomBinding)inflateInternal(inflater, R.layout.bm_clmt_meeting_ongoing_bottom, null, false, component);
  }
}
