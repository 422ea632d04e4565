/*
 * Declares the binding type for the item_reply_action_section layout and exposes its one TextView
 * as actionSectionTitle. All inflate and bind overloads pass this layout's resource ID to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). Instances are built by a subclass such as
 * ItemReplyActionSectionBindingImpl.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class ItemReplyActionSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionSectionTitle;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  public ItemReplyActionSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSectionTitle = actionSectionTitle;
  }

  @NonNull
  public static ItemReplyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added under root; root may be null only
    // when it is false.
    return ViewDataBinding.<ItemReplyActionSectionBinding>inflateInternal(inflater, R.layout.item_reply_action_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplyActionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyActionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemReplyActionSectionBinding>inflateInternal(inflater, R.layout.item_reply_action_section, null, false, component);
  }

  public static ItemReplyActionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyActionSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_reply_action_section for this cast to succeed.
    return (ItemReplyActionSectionBinding)bind(component, view, R.layout.item_reply_action_section);
  }
}
