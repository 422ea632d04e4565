/*
 * Exposes the errorPanel container and tvAppNameLine text of layout_call_log_empty, and offers
 * static factories that inflate that layout or bind to an existing view. Each factory hands
 * R.layout.layout_call_log_empty to ViewDataBinding, substituting
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutCallLogEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat errorPanel;

  @NonNull
  public final TextView tvAppNameLine;

  /**
   * The implementation class passes the layout's root view as errorPanel, so errorPanel and the
   * binding root are the same view.
   */
  public LayoutCallLogEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat errorPanel, TextView tvAppNameLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPanel = errorPanel;
    this.tvAppNameLine = tvAppNameLine;
  }

  @NonNull
  public static LayoutCallLogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCallLogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCallLogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallLogEmptyBinding>inflateInternal(inflater, R.layout.layout_call_log_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCallLogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCallLogEmptyBinding>inflateInternal(inflater, R.layout.layout_call_log_empty, null, false, component);
  }

  public static LayoutCallLogEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallLogEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding requires view to be the root of an inflated layout_call_log_empty; the cast then
    // yields this type.
    return (LayoutCallLogEmptyBinding)bind(component, view, R.layout.layout_call_log_empty);
  }
}
