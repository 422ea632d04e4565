/*
 * Declares the public face of the call-log item binding: final references to the item's views, the
 * bindable call-log value, and static factories that inflate or bind layout_item_call_log_content.
 * Each factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. The concrete subclass supplies setCallLog and the binding logic.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.StateUserIcon;
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo;

public abstract class LayoutItemCallLogContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callFlag;

  @NonNull
  public final ConstraintLayout collLogContent;

  @NonNull
  public final View dumbView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView goDetail;

  @NonNull
  public final TextView othersName;

  @NonNull
  public final ImageView secretLock;

  @NonNull
  public final StateUserIcon stateUserIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLayoutRoot;

  /**
   * Holds the last value passed to setCallLog and may be null. getCallLog returns this same
   * reference.
   */
  @Bindable
  protected CallLogInfo mCallLog;

  /**
   * Receives views that the subclass has already looked up. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public LayoutItemCallLogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callFlag, ConstraintLayout collLogContent, View dumbView, TextView duration,
      ImageView goDetail, TextView othersName, ImageView secretLock, StateUserIcon stateUserIcon,
      TextView textView, TextView userName, LinearLayout userNameLayoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callFlag = callFlag;
    this.collLogContent = collLogContent;
    this.dumbView = dumbView;
    this.duration = duration;
    this.goDetail = goDetail;
    this.othersName = othersName;
    this.secretLock = secretLock;
    this.stateUserIcon = stateUserIcon;
    this.textView = textView;
    this.userName = userName;
    this.userNameLayoutRoot = userNameLayoutRoot;
  }

  /**
   * The subclass stores the value, marks its dirty flag and schedules a rebind.
   */
  public abstract void setCallLog(@Nullable CallLogInfo callLog);

  @Nullable
  public CallLogInfo getCallLog() {
    return mCallLog;
  }

  /**
   * Inflates the item layout and attaches it to root only when attachToRoot is true. root may be
   * null.
   */
  @NonNull
  public static LayoutItemCallLogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemCallLogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding made for that layout, cast to
    // this type.
    return ViewDataBinding.<LayoutItemCallLogContentBinding>inflateInternal(inflater, R.layout.layout_item_call_log_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCallLogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemCallLogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemCallLogContentBinding>inflateInternal(inflater, R.layout.layout_item_call_log_content, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. Because bind casts its result, the view must come from
   * layout_item_call_log_content.
   */
  public static LayoutItemCallLogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCallLogContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemCallLogContentBinding)bind(component, view, R.layout.layout_item_call_log_content);
  }
}
