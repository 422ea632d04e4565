/*
 * Inflates or wraps the dialog_message_list_menu layout and exposes its views as typed final
 * fields: a LinearLayout root, four ImageViews, three TextViews and four LinearLayout containers.
 * Both inflate overloads end in bind, which is the one place that resolves child views, so a view
 * from any source passes the same checks. bind either returns a binding with every field set or
 * throws, so no field of a returned instance is null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogMessageListMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final ImageView ivNewBroadcast;

  @NonNull
  public final ImageView ivNewGroup;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvNewBroadcast;

  @NonNull
  public final TextView tvNewGroup;

  @NonNull
  public final LinearLayout viewContainerFriends;

  @NonNull
  public final LinearLayout viewContainerNewBroadcast;

  @NonNull
  public final LinearLayout viewContainerNewGroup;

  @NonNull
  public final LinearLayout viewContainerScan;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private DialogMessageListMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInviteFriends, @NonNull ImageView ivNewBroadcast,
      @NonNull ImageView ivNewGroup, @NonNull ImageView ivScan, @NonNull TextView tvInviteFriends,
      @NonNull TextView tvNewBroadcast, @NonNull TextView tvNewGroup,
      @NonNull LinearLayout viewContainerFriends, @NonNull LinearLayout viewContainerNewBroadcast,
      @NonNull LinearLayout viewContainerNewGroup, @NonNull LinearLayout viewContainerScan) {
    this.rootView = rootView;
    this.ivInviteFriends = ivInviteFriends;
    this.ivNewBroadcast = ivNewBroadcast;
    this.ivNewGroup = ivNewGroup;
    this.ivScan = ivScan;
    this.tvInviteFriends = tvInviteFriends;
    this.tvNewBroadcast = tvNewBroadcast;
    this.tvNewGroup = tvNewGroup;
    this.viewContainerFriends = viewContainerFriends;
    this.viewContainerNewBroadcast = viewContainerNewBroadcast;
    this.viewContainerNewGroup = viewContainerNewGroup;
    this.viewContainerScan = viewContainerScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, and the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static DialogMessageListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_message_list_menu, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageListMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // on no match. For example, if iv_new_group is absent, the two earlier lookups succeed, the
      // block exits with id set to R.id.iv_new_group, and only that name is reported.
      id = R.id.iv_invite_friends;
      ImageView ivInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.iv_new_broadcast;
      ImageView ivNewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_new_group;
      ImageView ivNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivNewGroup == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_new_broadcast;
      TextView tvNewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_new_group;
      TextView tvNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroup == null) {
        break missingId;
      }

      id = R.id.view_container_friends;
      LinearLayout viewContainerFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerFriends == null) {
        break missingId;
      }

      id = R.id.view_container_new_broadcast;
      LinearLayout viewContainerNewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerNewBroadcast == null) {
        break missingId;
      }

      id = R.id.view_container_new_group;
      LinearLayout viewContainerNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerNewGroup == null) {
        break missingId;
      }

      id = R.id.view_container_scan;
      LinearLayout viewContainerScan = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerScan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here, after all children were found.
      return new DialogMessageListMenuBinding((LinearLayout) rootView, ivInviteFriends,
          ivNewBroadcast, ivNewGroup, ivScan, tvInviteFriends, tvNewBroadcast, tvNewGroup,
          viewContainerFriends, viewContainerNewBroadcast, viewContainerNewGroup,
          viewContainerScan);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
