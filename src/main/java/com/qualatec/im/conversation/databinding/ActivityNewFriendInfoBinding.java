/*
 * Declares the typed fields for the new friend info layout on top of the data binding library's
 * ViewDataBinding. The inflate and bind methods delegate to ViewDataBinding and DataBindingUtil,
 * which pick the concrete subclass and return it cast to this type. Overloads without a component
 * argument use DataBindingUtil's default component; the deprecated overloads take one explicitly.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

/**
 * Abstract because the binding logic lives in a subclass; callers hold this type and read the view
 * fields directly.
 */
public abstract class ActivityNewFriendInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Receives the views already resolved by the subclass. _localFieldCount is passed through to
   * ViewDataBinding as the number of observed fields.
   */
  public ActivityNewFriendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivUserAvatar, FrameLayout rootLayout, TextView textView3,
      TextView tvAddContact, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.rootLayout = rootLayout;
    this.textView3 = textView3;
    this.tvAddContact = tvAddContact;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityNewFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which can be null when no default has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns a binding object rather than a bare view;
    // attachToRoot is honored by the inflation itself.
    return ViewDataBinding.<ActivityNewFriendInfoBinding>inflateInternal(inflater, R.layout.activity_new_friend_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view stays detached.
    return ViewDataBinding.<ActivityNewFriendInfoBinding>inflateInternal(inflater, R.layout.activity_new_friend_info, null, false, component);
  }

  public static ActivityNewFriendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID on an existing view; the result
    // is cast to this type.
    return (ActivityNewFriendInfoBinding)bind(component, view, R.layout.activity_new_friend_info);
  }
}
