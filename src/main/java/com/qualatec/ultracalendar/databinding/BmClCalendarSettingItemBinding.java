/*
 * Holds typed references to the four views of the bm_cl_calendar_setting_item layout: a title
 * text, a content text, an arrow image and a SwitchButton. The settings screen binding includes
 * this layout four times, so each copy gets its own instance with its own view references. The
 * non-deprecated bind and inflate overloads add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take an explicit component.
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
import com.qualatec.widget.SwitchButton;

public abstract class BmClCalendarSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewScheduleArrow;

  @NonNull
  public final SwitchButton settingSwitch;

  @NonNull
  public final TextView tvSelectContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field-name order; the Impl passes slots 3, 4, 2 and 1, so tvTitle is slot 1
   * and ivNewScheduleArrow is slot 3.
   */
  public BmClCalendarSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNewScheduleArrow, SwitchButton settingSwitch,
      TextView tvSelectContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewScheduleArrow = ivNewScheduleArrow;
    this.settingSwitch = settingSwitch;
    this.tvSelectContent = tvSelectContent;
    this.tvTitle = tvTitle;
  }

  public static BmClCalendarSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClCalendarSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClCalendarSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClCalendarSettingItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding returned for layout bm_cl_calendar_setting_item to this type.
    return (BmClCalendarSettingItemBinding)bind(bindingComponent, view, R.layout.bm_cl_calendar_setting_item);
  }

  @Deprecated
  @NonNull
  public static BmClCalendarSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BmClCalendarSettingItemBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_setting_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BmClCalendarSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller attaches the
    // returned root.
    return (BmClCalendarSettingItemBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_setting_item, null, false, bindingComponent);
  }
}
