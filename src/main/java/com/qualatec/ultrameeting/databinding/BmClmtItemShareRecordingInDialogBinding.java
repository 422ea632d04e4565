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
 * Abstract data binding for bm_clmt_item_share_recording_in_dialog, the share dialog's row whose switch shares the recording; no variables.
 */
public abstract class BmClmtItemShareRecordingInDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final com.qualatec.widget.SwitchButton swBtn;

  public BmClmtItemShareRecordingInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, com.qualatec.widget.SwitchButton swBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.swBtn = swBtn;
  }

  @NonNull
  public static BmClmtItemShareRecordingInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtItemShareRecordingInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtItemShareRecordingInDialogBinding>inflateInternal(inflater, R.layout.bm_clmt_item_share_recording_in_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtItemShareRecordingInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtItemShareRecordingInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClmtItemShareRecordingInDialogBinding>inflateInternal(inflater, R.layout.bm_clmt_item_share_recording_in_dialog, null, false, component);
  }

  public static BmClmtItemShareRecordingInDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtItemShareRecordingInDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClmtItemShareRecordingInDialogBinding)bind(component, view, R.layout.bm_clmt_item_share_recording_in_dialog);
  }
}
