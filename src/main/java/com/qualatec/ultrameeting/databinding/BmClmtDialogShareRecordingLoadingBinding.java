package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

/**
 * Abstract data binding for bm_clmt_dialog_share_recording_loading, the loading cover of the share dialog; no variables.
 */
public abstract class BmClmtDialogShareRecordingLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public BmClmtDialogShareRecordingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BmClmtDialogShareRecordingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtDialogShareRecordingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtDialogShareRecordingLoadingBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording_loading, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtDialogShareRecordingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtDialogShareRecordingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClmtDialogShareRecordingLoadingBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording_loading, null, false, component);
  }

  public static BmClmtDialogShareRecordingLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtDialogShareRecordingLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClmtDialogShareRecordingLoadingBinding)bind(component, view, R.layout.bm_clmt_dialog_share_recording_loading);
  }
}
