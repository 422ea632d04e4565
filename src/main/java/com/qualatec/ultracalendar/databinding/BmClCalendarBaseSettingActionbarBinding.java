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
 * Abstract data binding for bm_cl_calendar_base_setting_actionbar, the action bar of the calendar base-setting screens; it names no views and no variables.
 */
public abstract class BmClCalendarBaseSettingActionbarBinding extends ViewDataBinding {

  public BmClCalendarBaseSettingActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BmClCalendarBaseSettingActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClCalendarBaseSettingActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClCalendarBaseSettingActionbarBinding>inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static BmClCalendarBaseSettingActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClCalendarBaseSettingActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClCalendarBaseSettingActionbarBinding>inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_actionbar, null, false, component);
  }

  public static BmClCalendarBaseSettingActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClCalendarBaseSettingActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClCalendarBaseSettingActionbarBinding)bind(component, view, R.layout.bm_cl_calendar_base_setting_actionbar);
  }
}
