/*
 * Holds typed references to the views of one list-item layout: a round image, a content container
 * and four text views under a RelativeLayout root. Either inflate overload creates the layout and
 * passes it to bind. bind can also be called directly on a view inflated elsewhere. It looks up
 * each child by id and builds the instance only when all are found, so a binding never holds a
 * partial set of views.
 */
package com.qualatec.contact.kit.databinding;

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
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemMainContactOrgGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlItem points to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView icOrgGroupImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ConstraintLayout rlItemContent;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTag;

  @NonNull
  public final TextView tvOrgDeptMemberCount;

  @NonNull
  public final TextView tvTeamName;

  private BeemContactKitItemMainContactOrgGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView icOrgGroupImg, @NonNull RelativeLayout rlItem,
      @NonNull ConstraintLayout rlItemContent, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupTag, @NonNull TextView tvOrgDeptMemberCount,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.icOrgGroupImg = icOrgGroupImg;
    this.rlItem = rlItem;
    this.rlItemContent = rlItemContent;
    this.tvGroupName = tvGroupName;
    this.tvGroupTag = tvGroupTag;
    this.tvOrgDeptMemberCount = tvOrgDeptMemberCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static BeemContactKitItemMainContactOrgGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemMainContactOrgGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // addView attaches afterwards, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_main_contact_org_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemMainContactOrgGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id names
    // the first missing view in field order.
    missingId: {
      id = R.id.ic_org_group_img;
      CircleImageView icOrgGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (icOrgGroupImg == null) {
        break missingId;
      }

      // The root itself serves as rlItem, so no lookup is needed; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_item_content;
      ConstraintLayout rlItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContent == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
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

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new BeemContactKitItemMainContactOrgGroupBinding((RelativeLayout) rootView,
          icOrgGroupImg, rlItem, rlItemContent, tvGroupName, tvGroupTag, tvOrgDeptMemberCount,
          tvTeamName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
