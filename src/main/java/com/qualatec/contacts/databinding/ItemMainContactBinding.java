/*
 * Holds direct references to the views of the item_main_contact layout so callers can reach them
 * without repeated lookups. Instances come only from inflate or bind: inflate builds the view tree
 * and hands it to bind, which finds each required child by id and passes them to the private
 * constructor. If any child is missing, bind throws instead of returning a partial object, so
 * every public field is non-null once an instance exists. The root is exposed twice, as getRoot()
 * and as rlItem, one object under two names.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;

public final class ItemMainContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ConstraintLayout rlItemContent;

  @NonNull
  public final TextView tvAdminTag;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only values it receives are those bind has already checked for null; it just
   * stores them.
   */
  private ItemMainContactBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUserImage, @NonNull RelativeLayout rlItem,
      @NonNull ConstraintLayout rlItemContent, @NonNull TextView tvAdminTag,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.rlItem = rlItem;
    this.rlItemContent = rlItemContent;
    this.tvAdminTag = tvAdminTag;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ItemMainContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params that suit it; attaching is
    // left to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainContactBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // No lookup here: the root itself is rlItem, so the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_item_content;
      ConstraintLayout rlItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContent == null) {
        break missingId;
      }

      id = R.id.tv_admin_tag;
      TextView tvAdminTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemMainContactBinding((RelativeLayout) rootView, ivUserImage, rlItem,
          rlItemContent, tvAdminTag, tvUserName);
    }
    // Reached only through a break, when id still holds the lookup that failed; lookups run in
    // field order, so if tv_admin_tag and tv_user_name are both absent the message names
    // tv_admin_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
