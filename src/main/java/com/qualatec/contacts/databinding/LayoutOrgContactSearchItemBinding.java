/*
 * Binds a search-result row for an organisation contact. inflate builds
 * R.layout.layout_org_contact_search_item, and bind finds a CircleImageView, a ConstraintLayout
 * and two TextViews by id inside a RelativeLayout root. rlItem is the root itself, so four of the
 * five fields can be missing. The binding is created only when all four lookups succeed.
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

public final class LayoutOrgContactSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * A ConstraintLayout nested under the root, distinct from rlItem.
   */
  @NonNull
  public final ConstraintLayout rlItemContent;

  @NonNull
  public final TextView tvAdminTag;

  @NonNull
  public final TextView tvUserName;

  private LayoutOrgContactSearchItemBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static LayoutOrgContactSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrgContactSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent sets layout params while attachToRoot false returns the row root itself
    // for bind.
    View root = inflater.inflate(R.layout.layout_org_contact_search_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrgContactSearchItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in order iv_user_image, rl_item_content, tv_admin_tag, tv_user_name. If the
    // image and content are found but tv_admin_tag is not, id holds R.id.tv_admin_tag when the
    // block breaks.
    missingId: {
      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // This step cannot fail; id keeps R.id.iv_user_image until the next lookup reassigns it.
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

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new LayoutOrgContactSearchItemBinding((RelativeLayout) rootView, ivUserImage, rlItem,
          rlItemContent, tvAdminTag, tvUserName);
    }
    // For the earlier example, the message ends in "id/tv_admin_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
