/*
 * View holder for the share-recording error layout, exposing a refresh Button and the root
 * RelativeLayout. Every inflate and bind overload targets the bm_clmt_dialog_share_recording_error
 * layout, and the shorter forms fill in DataBindingUtil's default component.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtDialogShareRecordingErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Takes the already cast views from the subclass; the base keeps the root view and the local
   * field count.
   */
  public BmClmtDialogShareRecordingErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BmClmtDialogShareRecordingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtDialogShareRecordingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogShareRecordingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<BmClmtDialogShareRecordingErrorBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogShareRecordingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<BmClmtDialogShareRecordingErrorBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording_error, null, false, component);
  }

  public static BmClmtDialogShareRecordingErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtDialogShareRecordingErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the component argument may be null.
    return (BmClmtDialogShareRecordingErrorBinding)bind(component, view, R.layout.bm_clmt_dialog_share_recording_error);
  }
}
