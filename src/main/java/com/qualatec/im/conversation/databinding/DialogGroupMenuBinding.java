/*
 * Gives typed access to the views of the dialog_group_menu layout: four text views and one untyped
 * view, under a LinearLayout root. Either inflate overload inflates the layout and calls bind on
 * the root. bind looks each view up in a fixed order and builds the binding only after all five
 * are found. The first missing one stops binding with a NullPointerException that names its
 * resource id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogGroupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOperationUser;

  @NonNull
  public final TextView tvRemoveUser;

  @NonNull
  public final TextView tvViewMessageInfo;

  @NonNull
  public final TextView tvViewUserInfo;

  /**
   * Typed as a plain View, so the layout element with this id may be of any widget class.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances exist only after bind has checked each of the five lookups against null.
   */
  private DialogGroupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOperationUser, @NonNull TextView tvRemoveUser,
      @NonNull TextView tvViewMessageInfo, @NonNull TextView tvViewUserInfo,
      @NonNull View view2) {
    this.rootView = rootView;
    this.tvOperationUser = tvOperationUser;
    this.tvRemoveUser = tvRemoveUser;
    this.tvViewMessageInfo = tvViewMessageInfo;
    this.tvViewUserInfo = tvViewUserInfo;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root here. Attaching is done
    // separately below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_group_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_operation_user;
      TextView tvOperationUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationUser == null) {
        break missingId;
      }

      id = R.id.tv_remove_user;
      TextView tvRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveUser == null) {
        break missingId;
      }

      // The id here is tv_view_message_info, not tv_view_msg_info; a layout that uses the other
      // name fails at this lookup.
      id = R.id.tv_view_message_info;
      TextView tvViewMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMessageInfo == null) {
        break missingId;
      }

      id = R.id.tv_view_user_info;
      TextView tvViewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewUserInfo == null) {
        break missingId;
      }

      id = R.id.view2;
      // No cast is needed because the field is a View, so only absence, not widget type, can fail
      // this step.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogGroupMenuBinding((LinearLayout) rootView, tvOperationUser, tvRemoveUser,
          tvViewMessageInfo, tvViewUserInfo, view2);
    }
    // id still holds the id whose lookup broke out of the block. If both tv_remove_user and view2
    // are absent, only tv_remove_user is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
