/*
 * Declares the data-binding holder for a delivered-recipient list row: typed fields for its five
 * views plus one bindable DeliveredInfo variable. Concrete binding logic lives in a subclass that
 * implements setInfo. The static inflate and bind methods all route through the library's
 * inflateInternal or bind with this row's layout id, using the default binding component when none
 * is given.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.recipient.viewmodel.DeliveredInfo;
import com.qualatec.im.conversation.restructure.R;

public abstract class ItemRecipientDeliveredBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveredTime;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView name;

  /**
   * Read by getInfo and written by the subclass's setInfo, which also marks bindings dirty so the
   * row's text and background refresh.
   */
  @Bindable
  protected DeliveredInfo mInfo;

  public ItemRecipientDeliveredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deliveredTime, View divider, ImageView icon, LinearLayout iconLayout,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveredTime = deliveredTime;
    this.divider = divider;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.name = name;
  }

  /**
   * Abstract because the concrete subclass must both store the value and schedule a rebind; null
   * is allowed and clears the bound text.
   */
  public abstract void setInfo(@Nullable DeliveredInfo info);

  @Nullable
  public DeliveredInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemRecipientDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecipientDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecipientDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the row layout id; the library picks the concrete
    // binding class for that layout.
    return ViewDataBinding.<ItemRecipientDeliveredBinding>inflateInternal(inflater, R.layout.item_recipient_delivered, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecipientDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecipientDeliveredBinding>inflateInternal(inflater, R.layout.item_recipient_delivered, null, false, component);
  }

  public static ItemRecipientDeliveredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipientDeliveredBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the view must come from the delivered-row layout
    // for the cast to hold.
    return (ItemRecipientDeliveredBinding)bind(component, view, R.layout.item_recipient_delivered);
  }
}
