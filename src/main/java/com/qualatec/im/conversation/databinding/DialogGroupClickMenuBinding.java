/*
 * Gives typed access to the four text views of the dialog_group_click_menu layout, whose root is a
 * LinearLayout. Each inflate overload inflates the layout and passes the root to bind. bind
 * searches for the views one by one and constructs the binding only when all four are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class DialogGroupClickMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOperationUser;

  @NonNull
  public final TextView tvRemoveUser;

  @NonNull
  public final TextView tvViewMsgInfo;

  @NonNull
  public final TextView tvViewUserInfo;

  /**
   * Private, so every instance comes from bind and holds four views that passed their null checks.
   */
  private DialogGroupClickMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOperationUser, @NonNull TextView tvRemoveUser,
      @NonNull TextView tvViewMsgInfo, @NonNull TextView tvViewUserInfo) {
    this.rootView = rootView;
    this.tvOperationUser = tvOperationUser;
    this.tvRemoveUser = tvRemoveUser;
    this.tvViewMsgInfo = tvViewMsgInfo;
    this.tvViewUserInfo = tvViewUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupClickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupClickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when a parent is given. Attaching happens in the
    // addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_group_click_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupClickMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order. If several views are absent, only the first of them
      // in this sequence is named in the exception.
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

      id = R.id.tv_view_msg_info;
      TextView tvViewMsgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMsgInfo == null) {
        break missingId;
      }

      id = R.id.tv_view_user_info;
      TextView tvViewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewUserInfo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogGroupClickMenuBinding((LinearLayout) rootView, tvOperationUser, tvRemoveUser,
          tvViewMsgInfo, tvViewUserInfo);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
