/*
 * Binds the item_main_contact_org_group layout: it inflates or accepts a view tree, finds six
 * required children by id and keeps them, with the root, in final public fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so an instance
 * exists only when every lookup has succeeded. A failed lookup ends bind with an exception naming
 * the missing id rather than leaving a null field. The root is both getRoot() and rlItem.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;

public final class ItemMainContactOrgGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView icOrgGroupImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ConstraintLayout rlItemContent;

  @NonNull
  public final TextView tvGroupTag;

  @NonNull
  public final TextView tvOrgDeptMemberCount;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final ImageView tvWorkGroupTag;

  /**
   * Only stores its arguments; bind is the sole caller and has null-checked every view first.
   */
  private ItemMainContactOrgGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView icOrgGroupImg, @NonNull RelativeLayout rlItem,
      @NonNull ConstraintLayout rlItemContent, @NonNull TextView tvGroupTag,
      @NonNull TextView tvOrgDeptMemberCount, @NonNull TextView tvOrgName,
      @NonNull ImageView tvWorkGroupTag) {
    this.rootView = rootView;
    this.icOrgGroupImg = icOrgGroupImg;
    this.rlItem = rlItem;
    this.rlItemContent = rlItemContent;
    this.tvGroupTag = tvGroupTag;
    this.tvOrgDeptMemberCount = tvOrgDeptMemberCount;
    this.tvOrgName = tvOrgName;
    this.tvWorkGroupTag = tvWorkGroupTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root carries
   * no parent layout params.
   */
  @NonNull
  public static ItemMainContactOrgGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainContactOrgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params from that
    // parent; the parent is changed only by the addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_contact_org_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainContactOrgGroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its id.
    int id;
    // Each failed lookup leaves the block with id set to that lookup, so the code after the block
    // always has an id to report; reaching the return inside skips the throw.
    missingId: {
      id = R.id.ic_org_group_img;
      CircleImageView icOrgGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (icOrgGroupImg == null) {
        break missingId;
      }

      // rlItem needs no lookup: it is the root cast to RelativeLayout, and a root of any other
      // type throws ClassCastException here.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_item_content;
      ConstraintLayout rlItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContent == null) {
        break missingId;
      }

      id = R.id.tv_group_tag;
      TextView tvGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTag == null) {
        break missingId;
      }

      id = R.id.tv_org_dept_member_count;
      TextView tvOrgDeptMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgDeptMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_work_group_tag;
      ImageView tvWorkGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGroupTag == null) {
        break missingId;
      }

      return new ItemMainContactOrgGroupBinding((RelativeLayout) rootView, icOrgGroupImg, rlItem,
          rlItemContent, tvGroupTag, tvOrgDeptMemberCount, tvOrgName, tvWorkGroupTag);
    }
    // getResourceName turns the numeric id into package:id/name form for the message; with
    // tv_org_name and tv_work_group_tag both absent, the earlier tv_org_name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
