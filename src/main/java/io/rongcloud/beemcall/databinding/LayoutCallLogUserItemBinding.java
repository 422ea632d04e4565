/*
 * Gives typed access to layout_call_log_user_item: two ImageViews, a UserIcon, a TextView for the
 * name, and a bindable UserInfo2 variable. The subclass implements setUser, which stores the value
 * in mUser and schedules a rebind, and getUser returns the value last set. The static inflate and
 * bind forms resolve the default component when none is given and delegate to the framework with
 * this layout's id.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.model.beans.UserInfo2;

public abstract class LayoutCallLogUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callLogItemIcon;

  @NonNull
  public final ImageView goUserDetail;

  @NonNull
  public final UserIcon userIcon;

  @NonNull
  public final TextView userName;

  @Bindable
  protected UserInfo2 mUser;

  /**
   * The subclass passes the mapped views in this parameter order, so reordering the parameters
   * would assign views to the wrong fields.
   */
  public LayoutCallLogUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callLogItemIcon, ImageView goUserDetail, UserIcon userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLogItemIcon = callLogItemIcon;
    this.goUserDetail = goUserDetail;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Implementations must store the user and mark the binding dirty so that userName is refreshed.
   */
  public abstract void setUser(@Nullable UserInfo2 user);

  @Nullable
  public UserInfo2 getUser() {
    // Returns the last value given to setUser, which may be null.
    return mUser;
  }

  @NonNull
  public static LayoutCallLogUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallLogUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached.
    return ViewDataBinding.<LayoutCallLogUserItemBinding>inflateInternal(inflater, R.layout.layout_call_log_user_item, null, false, component);
  }

  @NonNull
  public static LayoutCallLogUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallLogUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallLogUserItemBinding>inflateInternal(inflater, R.layout.layout_call_log_user_item, root, attachToRoot, component);
  }

  public static LayoutCallLogUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallLogUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout, and the framework's result is cast to this type.
    return (LayoutCallLogUserItemBinding)bind(component, view, R.layout.layout_call_log_user_item);
  }
}
