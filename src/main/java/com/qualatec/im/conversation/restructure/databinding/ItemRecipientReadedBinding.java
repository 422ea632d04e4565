package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.recipient.viewmodel.ReadedInfo;
import com.qualatec.im.conversation.restructure.R;

/**
 * Abstract base for item_recipient_readed. It adds readTime, textFlags and a MotionLayout on top
 * of the delivered row's views, and the isMediaMessage flag beside the row's info.
 */
public abstract class ItemRecipientReadedBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView readTime;

  /**
   * The MotionLayout passed to the constructor is stored here. It is a separate parameter from
   * _root, which goes to the superclass.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final LinearLayoutCompat textFlags;

  /**
   * Written only through setInfo in a subclass. getInfo returns null until a value is set.
   */
  @Bindable
  protected ReadedInfo mInfo;

  @Bindable
  protected boolean mIsMediaMessage;

  public ItemRecipientReadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deliveredTime, View divider, ImageView icon, LinearLayout iconLayout,
      TextView name, TextView readTime, MotionLayout root,
      LinearLayoutCompat textFlags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveredTime = deliveredTime;
    this.divider = divider;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.name = name;
    this.readTime = readTime;
    this.root = root;
    this.textFlags = textFlags;
  }

  /**
   * A subclass decides how the ReadedInfo reaches the views.
   */
  public abstract void setInfo(@Nullable ReadedInfo info);

  @Nullable
  public ReadedInfo getInfo() {
    return mInfo;
  }

  public abstract void setIsMediaMessage(boolean isMediaMessage);

  public boolean getIsMediaMessage() {
    return mIsMediaMessage;
  }

  @NonNull
  public static ItemRecipientReadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecipientReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecipientReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to item_recipient_readed.
    return ViewDataBinding.<ItemRecipientReadedBinding>inflateInternal(inflater, R.layout.item_recipient_readed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecipientReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecipientReadedBinding>inflateInternal(inflater, R.layout.item_recipient_readed, null, false, component);
  }

  public static ItemRecipientReadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipientReadedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_recipient_readed layout, because the layout id
    // decides which binding class is built.
    return (ItemRecipientReadedBinding)bind(component, view, R.layout.item_recipient_readed);
  }
}
