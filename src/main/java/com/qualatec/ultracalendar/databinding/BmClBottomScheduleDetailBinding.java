package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;

/**
 * Abstract data binding for bm_cl_bottom_schedule_detail, the bottom sheet that the schedule details screen includes; it names no views and no variables.
 */
public abstract class BmClBottomScheduleDetailBinding extends ViewDataBinding {

  public BmClBottomScheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BmClBottomScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClBottomScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClBottomScheduleDetailBinding>inflateInternal(inflater, R.layout.bm_cl_bottom_schedule_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BmClBottomScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClBottomScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClBottomScheduleDetailBinding>inflateInternal(inflater, R.layout.bm_cl_bottom_schedule_detail, null, false, component);
  }

  public static BmClBottomScheduleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClBottomScheduleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClBottomScheduleDetailBinding)bind(component, view, R.layout.bm_cl_bottom_schedule_detail);
  }
}
