/*
 * Typed view holder for the share-recording content layout: three nested item bindings (password
 * protection, share this recording, viewer can download), plus the root FrameLayout and a
 * copy-share TextView. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * bm_clmt_dialog_share_recording_content, and bind casts the result of ViewDataBinding.bind for
 * that layout. The overloads without a component pass DataBindingUtil's default one.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtDialogShareRecordingContentBinding extends ViewDataBinding {
  /**
   * The subclass fills each field from its own array index, not from field order, so any change to
   * these fields must keep those casts in step.
   */
  @NonNull
  public final BmClmtItemPasswordProtectionInDialogBinding itemPasswordProtection;

  @NonNull
  public final BmClmtItemShareRecordingInDialogBinding itemShareThisRecord;

  @NonNull
  public final BmClmtItemViewerCanDownloadInDialogBinding itemViewerCanDownload;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvCopyShare;

  /**
   * Parameters come in the same order as the fields, so callers pass the password item first even
   * though it is the last include in the mapped array.
   */
  public BmClmtDialogShareRecordingContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BmClmtItemPasswordProtectionInDialogBinding itemPasswordProtection,
      BmClmtItemShareRecordingInDialogBinding itemShareThisRecord,
      BmClmtItemViewerCanDownloadInDialogBinding itemViewerCanDownload, FrameLayout rootLayout,
      TextView tvCopyShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPasswordProtection = itemPasswordProtection;
    this.itemShareThisRecord = itemShareThisRecord;
    this.itemViewerCanDownload = itemViewerCanDownload;
    this.rootLayout = rootLayout;
    this.tvCopyShare = tvCopyShare;
  }

  @NonNull
  public static BmClmtDialogShareRecordingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtDialogShareRecordingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the given parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogShareRecordingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtDialogShareRecordingContentBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogShareRecordingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<BmClmtDialogShareRecordingContentBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording_content, null, false, component);
  }

  /**
   * Expects a view inflated from this layout and uses the default component.
   */
  public static BmClmtDialogShareRecordingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtDialogShareRecordingContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BmClmtDialogShareRecordingContentBinding)bind(component, view, R.layout.bm_clmt_dialog_share_recording_content);
  }
}
