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
 * Abstract data binding for activity_call_log_detail, the call-log detail screen: back button, call summary row (type flag, date, time, duration) and the detail list.
 */
public abstract class ActivityCallLogDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView callLogDetailList;

  @NonNull
  public final android.widget.ImageView callTypeFlag;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView duration;

  @NonNull
  public final android.widget.TextView time;

  public ActivityCallLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView back, androidx.recyclerview.widget.RecyclerView callLogDetailList, android.widget.ImageView callTypeFlag, android.widget.TextView date, android.widget.TextView duration, android.widget.TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.callLogDetailList = callLogDetailList;
    this.callTypeFlag = callTypeFlag;
    this.date = date;
    this.duration = duration;
    this.time = time;
  }

  @NonNull
  public static ActivityCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallLogDetailBinding>inflateInternal(inflater, R.layout.activity_call_log_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallLogDetailBinding>inflateInternal(inflater, R.layout.activity_call_log_detail, null, false, component);
  }

  public static ActivityCallLogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallLogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCallLogDetailBinding)bind(component, view, R.layout.activity_call_log_detail);
  }
}
