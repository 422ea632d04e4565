/*
 * Binds the views of the kit_dialog_forward layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the layout and hands its root to bind, which looks up
 * eight required children by id in a fixed order. Only once all eight are found does bind pass
 * them, with the LinearLayout root, to the private constructor. A child that is not found stops
 * the build with a NullPointerException naming its id, rather than leaving a null field.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class KitDialogForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLeaveMeassage;

  @NonNull
  public final ScrollView forwardContain;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * first.
   */
  private KitDialogForwardBinding(@NonNull LinearLayout rootView, @NonNull EditText etLeaveMeassage,
      @NonNull ScrollView forwardContain, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llSingle, @NonNull RecyclerView rvSelectedMembers,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etLeaveMeassage = etLeaveMeassage;
    this.forwardContain = forwardContain;
    this.ivAvatar = ivAvatar;
    this.llSingle = llSingle;
    this.rvSelectedMembers = rvSelectedMembers;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  /**
   * Returns the LinearLayout the layout was inflated into; the narrower return type saves callers
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; use the three-argument form when a container is at hand.
   */
  @NonNull
  public static KitDialogForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitDialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view; parent, when given, only
    // supplies layout params, and the view is added below on request. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.kit_dialog_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitDialogForwardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed;
    // e.g. if et_leave_meassage and the next four are found but tv_cancel is not, id holds
    // R.id.tv_cancel when the block exits.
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

      id = R.id.ll_single;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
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

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type makes this cast throw
      // ClassCastException.
      return new KitDialogForwardBinding((LinearLayout) rootView, etLeaveMeassage, forwardContain,
          ivAvatar, llSingle, rvSelectedMembers, tvCancel, tvName, tvSend);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
