/*
 * Declares the binding type for the item_single_read layout, exposing an icon image and two
 * TextViews, strFlag and time. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID. Forms
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class ItemSingleReadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView strFlag;

  @NonNull
  public final TextView time;

  /**
   * The two TextViews are assigned by parameter position, not by type, so a caller that swapped
   * them would fill the wrong fields with no cast to catch it.
   */
  public ItemSingleReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView strFlag, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.strFlag = strFlag;
    this.time = time;
  }

  @NonNull
  public static ItemSingleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added under root only when attachToRoot is true; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ItemSingleReadBinding>inflateInternal(inflater, R.layout.item_single_read, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemSingleReadBinding>inflateInternal(inflater, R.layout.item_single_read, null, false, component);
  }

  public static ItemSingleReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_single_read.
    return (ItemSingleReadBinding)bind(component, view, R.layout.item_single_read);
  }
}
