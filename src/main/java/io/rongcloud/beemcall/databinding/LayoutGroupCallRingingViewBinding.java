/*
 * Holds typed references to the thirteen views of the group-call ringing layout and offers static
 * factories that inflate or bind R.layout.layout_group_call_ringing_view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, and the
 * library hands back a concrete subclass whose constructor supplies the views; this class only
 * stores them in final fields. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers that never set a component all share the
 * default one.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.view.widget.MaxHeightRecyclerView;

public abstract class LayoutGroupCallRingingViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRingingViewRoot;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibTurnCamera;

  @NonNull
  public final UserIcon ivAvatar;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final MaxHeightRecyclerView rvMemberList;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final AppCompatTextView tvJoin;

  @NonNull
  public final TextView tvRingingSubtitle;

  @NonNull
  public final TextView tvRingingTitle;

  @NonNull
  public final View viewTextureFg;

  /**
   * _localFieldCount is how many observable fields the subclass watches; both subclasses in this
   * package pass 0. Each field is final, so a view reference cannot be swapped after construction.
   */
  public LayoutGroupCallRingingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRingingViewRoot, ImageButton ibBack,
      ImageButton ibTurnCamera, UserIcon ivAvatar, ImageView ivJoin, LinearLayout llButtons,
      LinearLayout llJoin, MaxHeightRecyclerView rvMemberList, TextView tvIgnore,
      AppCompatTextView tvJoin, TextView tvRingingSubtitle, TextView tvRingingTitle,
      View viewTextureFg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRingingViewRoot = clRingingViewRoot;
    this.ibBack = ibBack;
    this.ibTurnCamera = ibTurnCamera;
    this.ivAvatar = ivAvatar;
    this.ivJoin = ivJoin;
    this.llButtons = llButtons;
    this.llJoin = llJoin;
    this.rvMemberList = rvMemberList;
    this.tvIgnore = tvIgnore;
    this.tvJoin = tvJoin;
    this.tvRingingSubtitle = tvRingingSubtitle;
    this.tvRingingTitle = tvRingingTitle;
    this.viewTextureFg = viewTextureFg;
  }

  @NonNull
  public static LayoutGroupCallRingingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with no parent and attachToRoot false, so the root's
    // layout params from the XML are not applied until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGroupCallRingingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root as well, but the binding is
    // returned either way; root may be null only with attachToRoot false for the usual
    // LayoutInflater rules to hold.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupCallRingingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component reaches the binding constructor as its DataBindingComponent and may be null.
    return ViewDataBinding.<LayoutGroupCallRingingViewBinding>inflateInternal(inflater, R.layout.layout_group_call_ringing_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGroupCallRingingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<LayoutGroupCallRingingViewBinding>inflateInternal(inflater, R.layout.layout_group_call_ringing_view, null, false, component);
  }

  public static LayoutGroupCallRingingViewBinding bind(@NonNull View view) {
    // The view is expected to be the root of a layout_group_call_ringing_view, because the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupCallRingingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a subclass of this class, as the
    // two Impl classes in this package are.
    return (LayoutGroupCallRingingViewBinding)bind(component, view, R.layout.layout_group_call_ringing_view);
  }
}
