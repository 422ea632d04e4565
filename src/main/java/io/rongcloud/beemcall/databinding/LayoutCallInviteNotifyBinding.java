package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

/**
 * Abstract data binding for layout_call_invite_notify, the in-call invite notice: caller icon, the first name and the appended names, and the dismiss button (the same views as layout_call_invite_notify_window).
 */
public abstract class LayoutCallInviteNotifyBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View and;

  @NonNull
  public final android.view.View appendDisplay;

  @NonNull
  public final android.widget.LinearLayout appendParent;

  @NonNull
  public final android.widget.ImageView dismiss;

  @NonNull
  public final android.view.View firstDisplay;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView invited;

  @NonNull
  public final android.widget.LinearLayout userName;

  public LayoutCallInviteNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View and, android.view.View appendDisplay, android.widget.LinearLayout appendParent, android.widget.ImageView dismiss, android.view.View firstDisplay, android.widget.ImageView icon, android.widget.TextView invited, android.widget.LinearLayout userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.and = and;
    this.appendDisplay = appendDisplay;
    this.appendParent = appendParent;
    this.dismiss = dismiss;
    this.firstDisplay = firstDisplay;
    this.icon = icon;
    this.invited = invited;
    this.userName = userName;
  }

  @NonNull
  public static LayoutCallInviteNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallInviteNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallInviteNotifyBinding>inflateInternal(inflater, R.layout.layout_call_invite_notify, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCallInviteNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallInviteNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCallInviteNotifyBinding>inflateInternal(inflater, R.layout.layout_call_invite_notify, null, false, component);
  }

  public static LayoutCallInviteNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallInviteNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCallInviteNotifyBinding)bind(component, view, R.layout.layout_call_invite_notify);
  }
}
