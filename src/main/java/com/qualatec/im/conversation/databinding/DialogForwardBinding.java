/*
 * Collects typed references to every view of the forward dialog. These are the recipient avatar
 * and name, a list of selected members, a message field inside a scroll view, cancel and send
 * actions, a reminder text and two plain View elements. The inflate overloads create the tree from
 * dialog_forward and hand its root to bind, which checks the ten children in field order and
 * constructs the holder only when all are present. The fields are final and set once in the
 * private constructor, so a binding instance keeps the same views for its lifetime.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class DialogForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLeaveMeassage;

  @NonNull
  public final ScrollView forwardContain;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * line1 and view4 are typed only as View, so no widget-specific methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReminderSend;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View view4;

  private DialogForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLeaveMeassage, @NonNull ScrollView forwardContain,
      @NonNull CircleImageView ivAvatar, @NonNull View line1,
      @NonNull RecyclerView rvSelectedMembers, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvReminderSend, @NonNull TextView tvSend, @NonNull View view4) {
    this.rootView = rootView;
    this.etLeaveMeassage = etLeaveMeassage;
    this.forwardContain = forwardContain;
    this.ivAvatar = ivAvatar;
    this.line1 = line1;
    this.rvSelectedMembers = rvSelectedMembers;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvReminderSend = tvReminderSend;
    this.tvSend = tvSend;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_leave_meassage, forward_contain, iv_avatar, line1, rv_selected_members,
    // tv_cancel, tv_name, tv_reminder_send, tv_send, view4. If, say, tv_cancel and tv_send were
    // both absent, id would still hold tv_cancel when the block is left, so only that one is
    // reported.
    missingId: {
      id = R.id.et_leave_meassage;
      EditText etLeaveMeassage = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveMeassage == null) {
        break missingId;
      }

      id = R.id.forward_contain;
      ScrollView forwardContain = ViewBindings.findChildViewById(rootView, id);
      if (forwardContain == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_selected_members;
      RecyclerView rvSelectedMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMembers == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reminder_send;
      TextView tvReminderSend = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSend == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reaching this return means all ten lookups succeeded. The root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new DialogForwardBinding((ConstraintLayout) rootView, etLeaveMeassage, forwardContain,
          ivAvatar, line1, rvSelectedMembers, tvCancel, tvName, tvReminderSend, tvSend, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
