package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

/**
 * Abstract data binding for call_alert_window_first_page, a layout with no named views and no variables.
 */
public abstract class CallAlertWindowFirstPageBinding extends ViewDataBinding {

  public CallAlertWindowFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CallAlertWindowFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallAlertWindowFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallAlertWindowFirstPageBinding>inflateInternal(inflater, R.layout.call_alert_window_first_page, root, attachToRoot, component);
  }

  @NonNull
  public static CallAlertWindowFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallAlertWindowFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CallAlertWindowFirstPageBinding>inflateInternal(inflater, R.layout.call_alert_window_first_page, null, false, component);
  }

  public static CallAlertWindowFirstPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallAlertWindowFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CallAlertWindowFirstPageBinding)bind(component, view, R.layout.call_alert_window_first_page);
  }
}
