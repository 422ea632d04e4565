/*
 * Declares the data-binding base for a member-choice list item with an avatar, a root layout, name
 * and status texts and a divider view. Static inflate and bind resolve through ViewDataBinding's
 * inflateInternal or bind for R.layout.list_item_member_choose, with DataBindingUtil's default
 * component filled in when none is given. A concrete subclass created by that machinery passes the
 * found views to the constructor. The class holds no variables of its own and only exposes those
 * views.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public abstract class ListItemMemberChooseBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cimgHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  /**
   * Takes the views already located by the subclass; _localFieldCount tells the base how many
   * observable fields the subclass will watch.
   */
  public ListItemMemberChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cimgHeader, ConstraintLayout rootLayout, TextView tvName, TextView tvStatus,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cimgHeader = cimgHeader;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ListItemMemberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then defers to the deprecated form that holds the actual inflate
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemMemberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, which is common before handing the root to a list adapter that attaches
    // it later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMemberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout and returns its registered binding; attachToRoot true attaches the
    // view to root immediately.
    return ViewDataBinding.<ListItemMemberChooseBinding>inflateInternal(inflater, R.layout.list_item_member_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemMemberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, since no parent is passed, whatever the component.
    return ViewDataBinding.<ListItemMemberChooseBinding>inflateInternal(inflater, R.layout.list_item_member_choose, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one being reused as a list row, using
   * the default component.
   */
  public static ListItemMemberChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMemberChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns the general binding type, so the result is cast; it only holds for
    // views from this layout.
    return (ListItemMemberChooseBinding)bind(component, view, R.layout.list_item_member_choose);
  }
}
