/*
 * Holds typed references to the seven views of the new-host selection dialog layout. It also
 * offers static factories that either inflate that layout or bind a view tree already inflated
 * from it. Every factory ends in the data binding library's bind or inflateInternal with
 * R.layout.meeting2_new_host_selection_dialog and casts the result to this type. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * resolves the views and hands them to the constructor, so each field is final and set once.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.rtc.meetingkit.R;

public abstract class Meeting2NewHostSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final View memberListContainer;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoMember;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments arrive already resolved from the inflated tree, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public Meeting2NewHostSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View memberListContainer, RecyclerView rvMemberList, TextView tvCancel,
      TextView tvConfirm, TextView tvDescription, TextView tvNoMember, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberListContainer = memberListContainer;
    this.rvMemberList = rvMemberList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDescription = tvDescription;
    this.tvNoMember = tvNoMember;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must have been inflated from this dialog layout, because the delegate's result is
   * cast to this binding type.
   */
  public static Meeting2NewHostSelectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static Meeting2NewHostSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2NewHostSelectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for the given layout id and view, and the cast assumes that
    // layout maps to this class.
    return (Meeting2NewHostSelectionDialogBinding)bind(component, view, R.layout.meeting2_new_host_selection_dialog);
  }

  @Deprecated
  @NonNull
  public static Meeting2NewHostSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Meeting2NewHostSelectionDialogBinding)inflateInternal(inflater, R.layout.meeting2_new_host_selection_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static Meeting2NewHostSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2NewHostSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params are applied to the
    // root view.
    return (Meeting2NewHostSelectionDialogBinding)inflateInternal(inflater, R.layout.meeting2_new_host_selection_dialog, null, false, component);
  }
}
