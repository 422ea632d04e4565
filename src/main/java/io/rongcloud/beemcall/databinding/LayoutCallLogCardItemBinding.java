/*
 * Holds the callFlag image, duration text and startTime text of a layout_call_log_card_item row,
 * and supplies static factories that inflate that layout or bind to an existing view. All
 * overloads reduce to ViewDataBinding calls with R.layout.layout_call_log_card_item, defaulting
 * the component to DataBindingUtil.getDefaultComponent().
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutCallLogCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callFlag;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView startTime;

  /**
   * The three view references are final and assigned once; the constructor does no null checks of
   * its own.
   */
  public LayoutCallLogCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callFlag, TextView duration, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callFlag = callFlag;
    this.duration = duration;
    this.startTime = startTime;
  }

  @NonNull
  public static LayoutCallLogCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with a null parent and attachToRoot false, so the
    // row's root layout parameters are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCallLogCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false keeps the root layout parameters without
    // adding the row to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCallLogCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallLogCardItemBinding>inflateInternal(inflater, R.layout.layout_call_log_card_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCallLogCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCallLogCardItemBinding>inflateInternal(inflater, R.layout.layout_call_log_card_item, null, false, component);
  }

  public static LayoutCallLogCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallLogCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCallLogCardItemBinding)bind(component, view, R.layout.layout_call_log_card_item);
  }
}
