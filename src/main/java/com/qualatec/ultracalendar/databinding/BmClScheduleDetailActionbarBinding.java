/*
 * Declares the typed holder for the schedule-detail action bar layout, built on the data binding
 * library rather than plain view binding. A subclass constructor fills the five view fields. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind,
 * using this layout's resource id. When the caller gives no component, DataBindingUtil's default
 * component is used. The library picks the concrete instance from the layout id, so these methods
 * return the abstract type.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;

public abstract class BmClScheduleDetailActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocalEvent;

  @NonNull
  public final ImageView scheduleDetailBarBack;

  @NonNull
  public final ImageView scheduleDetailBarEdit;

  @NonNull
  public final ImageView scheduleDetailBarMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields;
   * BmClScheduleDetailActionbarBindingImpl passes 0 because it observes none.
   */
  public BmClScheduleDetailActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocalEvent, ImageView scheduleDetailBarBack, ImageView scheduleDetailBarEdit,
      ImageView scheduleDetailBarMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocalEvent = ivLocalEvent;
    this.scheduleDetailBarBack = scheduleDetailBarBack;
    this.scheduleDetailBarEdit = scheduleDetailBarEdit;
    this.scheduleDetailBarMore = scheduleDetailBarMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BmClScheduleDetailActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClScheduleDetailActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClScheduleDetailActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bm_cl_schedule_detail_actionbar into root, honouring attachToRoot,
    // and returns the binding for the result. The non-deprecated overloads still route through
    // this method.
    return ViewDataBinding.<BmClScheduleDetailActionbarBinding>inflateInternal(inflater, R.layout.bm_cl_schedule_detail_actionbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClScheduleDetailActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClScheduleDetailActionbarBinding>inflateInternal(inflater, R.layout.bm_cl_schedule_detail_actionbar, null, false, component);
  }

  public static BmClScheduleDetailActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClScheduleDetailActionbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves the binding from the layout id. The cast only holds if view was
    // inflated from bm_cl_schedule_detail_actionbar.
    return (BmClScheduleDetailActionbarBinding)bind(component, view, R.layout.bm_cl_schedule_detail_actionbar);
  }
}
