/*
 * Declares the data-binding type for the recipient_delivered_title layout and exposes its one
 * TextView. Every way of obtaining an instance goes through ViewDataBinding. The inflate overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call inflateInternal with this layout id. The bind overloads follow the same
 * route through ViewDataBinding.bind. The concrete class for this layout supplies the rebinding
 * logic.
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

public abstract class RecipientDeliveredTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView recipientDeliveredTitle;

  /**
   * Subclasses pass in the views they found. The TextView is stored as final, so it cannot be
   * swapped after binding.
   */
  public RecipientDeliveredTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView recipientDeliveredTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipientDeliveredTitle = recipientDeliveredTitle;
  }

  @NonNull
  public static RecipientDeliveredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientDeliveredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipientDeliveredTitleBinding>inflateInternal(inflater, R.layout.recipient_delivered_title, root, attachToRoot, component);
  }

  @NonNull
  public static RecipientDeliveredTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientDeliveredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the new view detached, with no parent layout params
    // applied.
    return ViewDataBinding.<RecipientDeliveredTitleBinding>inflateInternal(inflater, R.layout.recipient_delivered_title, null, false, component);
  }

  public static RecipientDeliveredTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipientDeliveredTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from recipient_delivered_title, the layout id handed
    // to bind for the lookup.
    return (RecipientDeliveredTitleBinding)bind(component, view, R.layout.recipient_delivered_title);
  }
}
