/*
 * Declares the data-binding holder for a contact-selection bottom bar: six child views plus two
 * bindable int counts. The setters are abstract, so a concrete subclass decides how a count change
 * reaches the views. The getters just read the protected fields that the subclass writes. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this bar's
 * layout id. They use DataBindingUtil's default component unless a component is passed explicitly.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contact.kit.R;

public abstract class BeemContactLayoutSelectContactBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Protected so the implementing subclass can store into it from setTotalCount; getTotalCount
   * reads it back unchanged.
   */
  @Bindable
  protected int mTotalCount;

  /**
   * Written by the subclass's setSelectedCount and returned as is by getSelectedCount.
   */
  @Bindable
  protected int mSelectedCount;

  /**
   * The first three arguments pass straight to ViewDataBinding; the view arguments become the
   * public fields, in the order the subclass extracts them.
   */
  public BeemContactLayoutSelectContactBottomBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topLine, TextView tvCreateGroup, TextView tvOk, TextView tvSelected,
      TextView tvSelectedCount, TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLine = topLine;
    this.tvCreateGroup = tvCreateGroup;
    this.tvOk = tvOk;
    this.tvSelected = tvSelected;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Implementations must store the value in mTotalCount for getTotalCount to reflect it.
   */
  public abstract void setTotalCount(int totalCount);

  public int getTotalCount() {
    return mTotalCount;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  @NonNull
  public static BeemContactLayoutSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is whatever was registered through DataBindingUtil and may be null,
    // which inflateInternal accepts.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactLayoutSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemContactLayoutSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; attachToRoot has the usual
    // LayoutInflater meaning, so root must be non-null when it is true.
    return ViewDataBinding.<BeemContactLayoutSelectContactBottomBarBinding>inflateInternal(inflater, R.layout.beem_contact_layout_select_contact_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemContactLayoutSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BeemContactLayoutSelectContactBottomBarBinding>inflateInternal(inflater, R.layout.beem_contact_layout_select_contact_bottom_bar, null, false, component);
  }

  public static BeemContactLayoutSelectContactBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemContactLayoutSelectContactBottomBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id; the cast holds because that id maps
    // to a binding of this type.
    return (BeemContactLayoutSelectContactBottomBarBinding)bind(component, view, R.layout.beem_contact_layout_select_contact_bottom_bar);
  }
}
