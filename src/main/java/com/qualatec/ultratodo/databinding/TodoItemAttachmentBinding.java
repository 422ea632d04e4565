package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

public abstract class TodoItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgFileType;

  @NonNull
  public final ProgressBar proUpload;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Each view is stored as given, and _localFieldCount is handed to ViewDataBinding unchanged.
   */
  public TodoItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgError, ImageView imgFileType, ProgressBar proUpload,
      ConstraintLayout rootLayout, TextView tvFileName, TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgError = imgError;
    this.imgFileType = imgFileType;
    this.proUpload = proUpload;
    this.rootLayout = rootLayout;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  public static TodoItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false gives the view the parent's layout parameters without
   * adding it to the parent.
   */
  @NonNull
  public static TodoItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoItemAttachmentBinding)bind(component, view, R.layout.todo_item_attachment);
  }

  @Deprecated
  @NonNull
  public static TodoItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoItemAttachmentBinding)inflateInternal(inflater, R.layout.todo_item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static TodoItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return (TodoItemAttachmentBinding)inflateInternal(inflater, R.layout.todo_item_attachment, null, false, component);
  }
}
