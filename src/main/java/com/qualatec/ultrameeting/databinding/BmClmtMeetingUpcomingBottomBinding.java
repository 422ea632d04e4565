/*
 * Declares the view references for the upcoming-meeting bottom bar, which has a root LinearLayout
 * and accept and decline text views, along with the static helpers that inflate or bind layout
 * bm_clmt_meeting_upcoming_bottom. Every inflate path ends in the base class's inflateInternal,
 * and every explicit bind ends in its bind. Both results are cast to this type.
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
 * All three fields are final and non-null, and they are set once in the constructor.
 */
public abstract class BmClmtMeetingUpcomingBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView scheduleAccept;

  @NonNull
  public final TextView scheduleDecline;

  /**
   * The parameter order is rootLayout, scheduleAccept, scheduleDecline, and the subclass must pass
   * views in exactly that order.
   */
  public BmClmtMeetingUpcomingBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView scheduleAccept,
      TextView scheduleDecline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scheduleAccept = scheduleAccept;
    this.scheduleDecline = scheduleDecline;
  }

  public static BmClmtMeetingUpcomingBottomBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingUpcomingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so every inflation uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingUpcomingBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type. The concrete instance comes from the base class's
    // lookup for this layout id.
    return (BmClmtMeetingUpcomingBottomBinding) bind(component, view, R.layout.bm_clmt_meeting_upcoming_bottom);
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingUpcomingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root as well as returned.
    return (BmClmtMeetingUpcomingBottomBinding)inflateInternal(inflater, R.layout.bm_clmt_meeting_upcoming_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtMeetingUpcomingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which passes a null parent, so the view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingUpcomingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied to the root.
    return (BmClmtMeetingUpcomingBottomBinding)inflateInternal(inflater, R.layout.bm_clmt_meeting_upcoming_bottom, null, false, component);
  }
}
