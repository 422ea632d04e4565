/*
 * Declares the binding type for the item_reply_action_row layout. It exposes a check-box image, a
 * title text, a description text, and the ConstraintLayout root itself as rootLayout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource ID. Forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). Instances come from a subclass such as
 * ItemReplyActionRowBindingImpl, which passes views in the parameter order declared here.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class ItemReplyActionRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionRowCheckBoxImg;

  @NonNull
  public final TextView actionRowDes;

  @NonNull
  public final TextView actionRowTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order is check box, description, title, root, and the subclass relies on it when
   * handing over views from its bindings array. Title and description are both TextViews, so
   * swapping them here without changing the caller would put each view in the wrong field, and no
   * cast would catch it.
   */
  public ItemReplyActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionRowCheckBoxImg, TextView actionRowDes, TextView actionRowTitle,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRowCheckBoxImg = actionRowCheckBoxImg;
    this.actionRowDes = actionRowDes;
    this.actionRowTitle = actionRowTitle;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemReplyActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is attached under root only when attachToRoot is true.
    return ViewDataBinding.<ItemReplyActionRowBinding>inflateInternal(inflater, R.layout.item_reply_action_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplyActionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent supplying layout params.
    return ViewDataBinding.<ItemReplyActionRowBinding>inflateInternal(inflater, R.layout.item_reply_action_row, null, false, component);
  }

  public static ItemReplyActionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyActionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_reply_action_row.
    return (ItemReplyActionRowBinding)bind(component, view, R.layout.item_reply_action_row);
  }
}
