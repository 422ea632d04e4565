/*
 * Abstract data-binding holder for the activity_meeting_setting layout. It exposes a title bar and
 * two SettingItemView switches as final fields, and it offers static inflate and bind factories.
 * Each non-deprecated factory fetches DataBindingUtil's default component and forwards it to a
 * deprecated overload that takes the component explicitly. Those overloads hand the layout id to
 * the ViewDataBinding machinery, which builds the concrete subclass and fills these fields through
 * the constructor.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public abstract class ActivityMeetingSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonDefaultStyleTitleBar beemSetting2cNotificationToolbar;

  @NonNull
  public final SettingItemView swEnablePassword;

  @NonNull
  public final SettingItemView swEnableWait;

  /**
   * Subclasses pass in the views they looked up in the layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityMeetingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonDefaultStyleTitleBar beemSetting2cNotificationToolbar, SettingItemView swEnablePassword,
      SettingItemView swEnableWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beemSetting2cNotificationToolbar = beemSetting2cNotificationToolbar;
    this.swEnablePassword = swEnablePassword;
    this.swEnableWait = swEnableWait;
  }

  public static ActivityMeetingSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding created for this view is an
    // ActivityMeetingSettingBinding; any other binding type raises ClassCastException.
    return (ActivityMeetingSettingBinding)bind(component, view, R.layout.activity_meeting_setting);
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMeetingSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated tree is returned without being attached
    // to anything.
    return (ActivityMeetingSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_setting, null, false, component);
  }
}
