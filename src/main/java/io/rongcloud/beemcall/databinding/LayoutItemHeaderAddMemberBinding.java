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
 * Abstract data binding for layout_item_header_add_member, the add-member header row of the call member sheet.
 */
public abstract class LayoutItemHeaderAddMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAddMember;

  @NonNull
  public final android.widget.TextView tvAddMember;

  public LayoutItemHeaderAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAddMember, android.widget.TextView tvAddMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddMember = ivAddMember;
    this.tvAddMember = tvAddMember;
  }

  @NonNull
  public static LayoutItemHeaderAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemHeaderAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHeaderAddMemberBinding>inflateInternal(inflater, R.layout.layout_item_header_add_member, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHeaderAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemHeaderAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHeaderAddMemberBinding>inflateInternal(inflater, R.layout.layout_item_header_add_member, null, false, component);
  }

  public static LayoutItemHeaderAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHeaderAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemHeaderAddMemberBinding)bind(component, view, R.layout.layout_item_header_add_member);
  }
}
