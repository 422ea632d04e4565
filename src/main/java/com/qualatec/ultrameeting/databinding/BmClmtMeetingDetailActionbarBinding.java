/*
 * Declares the binding type for the meeting-detail action bar layout, exposing its back and
 * forward ImageViews. Callers get an instance either by inflating through the overloads here or by
 * binding a view that was already inflated from that layout. The short overloads supply
 * DataBindingUtil's default component. The deprecated overloads do the work through
 * ViewDataBinding, keyed by the layout id.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtMeetingDetailActionbarBinding extends ViewDataBinding {
  /**
   * Both view fields are final and are set once by the constructor. Listeners and images are left
   * to callers, since this type holds no variables.
   */
  @NonNull
  public final ImageView scheduleDetailBarBack;

  @NonNull
  public final ImageView scheduleDetailBarForward;

  /**
   * Arguments are stored in order, back first and then forward, so a subclass must pass the views
   * in that order.
   */
  public BmClmtMeetingDetailActionbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView scheduleDetailBarBack, ImageView scheduleDetailBarForward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleDetailBarBack = scheduleDetailBarBack;
    this.scheduleDetailBarForward = scheduleDetailBarForward;
  }

  @NonNull
  public static BmClmtMeetingDetailActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingDetailActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtMeetingDetailActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever the value of attachToRoot.
    return ViewDataBinding.<BmClmtMeetingDetailActionbarBinding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail_actionbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClmtMeetingDetailActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached view tree.
    return ViewDataBinding.<BmClmtMeetingDetailActionbarBinding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail_actionbar, null, false, component);
  }

  public static BmClmtMeetingDetailActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingDetailActionbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already exists, so no inflation happens; the cast assumes the component
    // returns this layout's binding type.
    return (BmClmtMeetingDetailActionbarBinding)bind(component, view, R.layout.bm_clmt_meeting_detail_actionbar);
  }
}
