/*
 * Exposes the two views of the meeting user header item, an unverified-flag image and a
 * CircleImageView avatar from the base library, together with static factories that inflate
 * R.layout.item_meeting_user_header or bind an existing view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones, and only
 * those call into ViewDataBinding. The root view has no field here and is reached through the
 * ViewDataBinding root.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultrameeting.R;

public abstract class ItemMeetingUserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUnverifiedFlag;

  @NonNull
  public final CircleImageView meetingUserHead;

  /**
   * Stores the two views as given. Both fields are final, so they stay fixed for the life of the
   * binding.
   */
  public ItemMeetingUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUnverifiedFlag, CircleImageView meetingUserHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnverifiedFlag = ivUnverifiedFlag;
    this.meetingUserHead = meetingUserHead;
  }

  @NonNull
  public static ItemMeetingUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMeetingUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id, the caller's parent, the
    // attach choice and the component.
    return ViewDataBinding.<ItemMeetingUserHeaderBinding>inflateInternal(inflater, R.layout.item_meeting_user_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMeetingUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and no parent layout params apply to the inflated
    // root.
    return ViewDataBinding.<ItemMeetingUserHeaderBinding>inflateInternal(inflater, R.layout.item_meeting_user_header, null, false, component);
  }

  public static ItemMeetingUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingUserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the superclass bind with this layout id and casts the result to this type.
    return (ItemMeetingUserHeaderBinding)bind(component, view, R.layout.item_meeting_user_header);
  }
}
