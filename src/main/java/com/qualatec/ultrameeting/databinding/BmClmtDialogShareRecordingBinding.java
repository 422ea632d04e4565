/*
 * Typed view holder for the share-recording dialog: three nested bindings for the content, error
 * and loading states, plus the root LinearLayout and a done TextView. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * bm_clmt_dialog_share_recording layout. The shorter overloads fill in DataBindingUtil's default
 * component, and the subclass constructor supplies the view references.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtDialogShareRecordingBinding extends ViewDataBinding {
  /**
   * Nested binding for the included content layout; its own views are reached through its fields.
   */
  @NonNull
  public final BmClmtDialogShareRecordingContentBinding content;

  @NonNull
  public final BmClmtDialogShareRecordingErrorBinding errorLayout;

  @NonNull
  public final BmClmtDialogShareRecordingLoadingBinding loadingLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDone;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks; the view
   * arguments arrive already cast from the mapped array.
   */
  public BmClmtDialogShareRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BmClmtDialogShareRecordingContentBinding content,
      BmClmtDialogShareRecordingErrorBinding errorLayout,
      BmClmtDialogShareRecordingLoadingBinding loadingLayout, LinearLayout rootLayout,
      TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
    this.tvDone = tvDone;
  }

  @NonNull
  public static BmClmtDialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtDialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtDialogShareRecordingBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogShareRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClmtDialogShareRecordingBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_share_recording, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static BmClmtDialogShareRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtDialogShareRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BmClmtDialogShareRecordingBinding)bind(component, view, R.layout.bm_clmt_dialog_share_recording);
  }
}
