/*
 * Declares the binding for one attachment row. A ConstraintLayout root holds a thumbnail, delete
 * and warning icons, name and size texts, an upload ProgressBar and an inner LinearLayout, each
 * exposed as a final field. Callers get an instance through the static inflate or bind methods,
 * which pass the row layout ID to the data binding library. The overloads without a component
 * supply DataBindingUtil's default one.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;

/**
 * This is auto-generated binding class.
 */
public abstract class DialogAddAttachmentsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar pbUpload;

  /**
   * The concrete subclass fills this from slot 0, the row's root view itself, so it is the same
   * object the binding's root refers to.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Fields are assigned in parameter order, and the concrete subclass must pass its views in
   * exactly this order.
   */
  public DialogAddAttachmentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivThumb, ImageView ivWarn, LinearLayout linearLayout2,
      ProgressBar pbUpload, ConstraintLayout rootLayout, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivThumb = ivThumb;
    this.ivWarn = ivWarn;
    this.linearLayout2 = linearLayout2;
    this.pbUpload = pbUpload;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static DialogAddAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is false and a parent is given, the parent only supplies layout params and
    // the row comes back unattached.
    return ViewDataBinding.<DialogAddAttachmentsItemBinding>inflateInternal(inflater, R.layout.dialog_add_attachments_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogAddAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is passed, so the root is inflated without layout params from a container.
    return ViewDataBinding.<DialogAddAttachmentsItemBinding>inflateInternal(inflater, R.layout.dialog_add_attachments_item, null, false, _bindingComponent);
  }

  public static DialogAddAttachmentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddAttachmentsItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The binding class is chosen by the layout ID passed, and the cast assumes the view came from
    // this row layout.
    return (DialogAddAttachmentsItemBinding)bind(_bindingComponent, view, R.layout.dialog_add_attachments_item);
  }
}
