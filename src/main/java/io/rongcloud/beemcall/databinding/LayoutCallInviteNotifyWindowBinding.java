/*
 * Exposes the eight views of layout_call_invite_notify_window as final public fields and offers
 * static factories that inflate that layout or bind an already inflated view. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.layout_call_invite_notify_window. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutCallInviteNotifyWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView and;

  @NonNull
  public final TextView appendDisplay;

  @NonNull
  public final LinearLayout appendParent;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView firstDisplay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView invited;

  @NonNull
  public final LinearLayout userName;

  /**
   * Each view reference is assigned once here and never changes; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  public LayoutCallInviteNotifyWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView and, TextView appendDisplay, LinearLayout appendParent,
      ImageView dismiss, TextView firstDisplay, ImageView icon, TextView invited,
      LinearLayout userName) {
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
  public static LayoutCallInviteNotifyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCallInviteNotifyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCallInviteNotifyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallInviteNotifyWindowBinding>inflateInternal(inflater, R.layout.layout_call_invite_notify_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCallInviteNotifyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCallInviteNotifyWindowBinding>inflateInternal(inflater, R.layout.layout_call_invite_notify_window, null, false, component);
  }

  public static LayoutCallInviteNotifyWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallInviteNotifyWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a binding for this layout id, so view must be the root of an inflated
    // layout_call_invite_notify_window.
    return (LayoutCallInviteNotifyWindowBinding)bind(component, view, R.layout.layout_call_invite_notify_window);
  }
}
