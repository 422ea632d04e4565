package com.qualatec.ultrameeting.databinding;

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

import com.qualatec.ultrameeting.R;
import com.qualatec.ultrameeting.widgets.UserAvatar;

/**
 * Exposes the views of bm_clmt_member_item_view, one row of the meeting member list: the row
 * layout, the avatar, the name, the unverified-state icon and the unverified tag.
 */
public abstract class BmClmtMemberItemViewBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatar ivAvatar;

  @NonNull
  public final ImageView ivUserState;

  @NonNull
  public final LinearLayout llMemberLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnverifiedTag;

  public BmClmtMemberItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserAvatar ivAvatar, ImageView ivUserState,
      LinearLayout llMemberLayout, TextView tvName, TextView tvUnverifiedTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivUserState = ivUserState;
    this.llMemberLayout = llMemberLayout;
    this.tvName = tvName;
    this.tvUnverifiedTag = tvUnverifiedTag;
  }

  public static BmClmtMemberItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMemberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMemberItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClmtMemberItemViewBinding) bind(component, view, R.layout.bm_clmt_member_item_view);
  }

  @Deprecated
  @NonNull
  public static BmClmtMemberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BmClmtMemberItemViewBinding) inflateInternal(inflater, R.layout.bm_clmt_member_item_view, root, attachToRoot, component);
  }
}
