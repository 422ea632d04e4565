/*
 * Typed data-binding class for the bm_clmt_acitivyt_meeting_sharing layout, exposing its
 * FrameLayout as fragmentContentMain. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The data-binding framework creates the concrete instance,
 * BmClmtAcitivytMeetingSharingBindingImpl, from the layout id.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtAcitivytMeetingSharingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContentMain;

  /**
   * The arguments are the binding component, the layout root, the number of observed local fields,
   * and then the views found in the layout.
   */
  public BmClmtAcitivytMeetingSharingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContentMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContentMain = fragmentContentMain;
  }

  @NonNull
  public static BmClmtAcitivytMeetingSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtAcitivytMeetingSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtAcitivytMeetingSharingBinding>inflateInternal(inflater, R.layout.bm_clmt_acitivyt_meeting_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtAcitivytMeetingSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtAcitivytMeetingSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and layout params are not taken from
    // a container.
    return ViewDataBinding.<BmClmtAcitivytMeetingSharingBinding>inflateInternal(inflater, R.layout.bm_clmt_acitivyt_meeting_sharing, null, false, component);
  }

  public static BmClmtAcitivytMeetingSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtAcitivytMeetingSharingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (BmClmtAcitivytMeetingSharingBinding)bind(component, view, R.layout.bm_clmt_acitivyt_meeting_sharing);
  }
}
