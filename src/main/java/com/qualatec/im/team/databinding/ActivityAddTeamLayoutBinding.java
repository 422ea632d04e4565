/*
 * Binds the thirteen required child views of the activity_add_team_layout screen to public final
 * fields: a title bar plus image, layout and text views. Callers either inflate the layout through
 * inflate, which hands the new tree to bind, or call bind on a tree they already hold. bind
 * fetches each id in a fixed order and builds the binding only once all thirteen are found.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

public final class ActivityAddTeamLayoutBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, so callers see the root as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextStyleTitleBar addTeamToolbar;

  @NonNull
  public final ImageView ivCreateNext;

  @NonNull
  public final ImageView ivCreateTeam;

  @NonNull
  public final ImageView ivJoinNext;

  @NonNull
  public final ImageView ivJoinTeam;

  @NonNull
  public final RelativeLayout rlCreateNewTeam;

  @NonNull
  public final RelativeLayout rlJoinNewTeam;

  @NonNull
  public final TextView tvAddTeamDes;

  @NonNull
  public final TextView tvAddTeamTitle;

  @NonNull
  public final TextView tvCreateDes;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvJoinDes;

  @NonNull
  public final TextView tvJoinTitle;

  /**
   * The constructor is private so that instances come only from bind, which has checked every
   * argument for null before this runs.
   */
  private ActivityAddTeamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextStyleTitleBar addTeamToolbar, @NonNull ImageView ivCreateNext,
      @NonNull ImageView ivCreateTeam, @NonNull ImageView ivJoinNext, @NonNull ImageView ivJoinTeam,
      @NonNull RelativeLayout rlCreateNewTeam, @NonNull RelativeLayout rlJoinNewTeam,
      @NonNull TextView tvAddTeamDes, @NonNull TextView tvAddTeamTitle,
      @NonNull TextView tvCreateDes, @NonNull TextView tvCreateTitle, @NonNull TextView tvJoinDes,
      @NonNull TextView tvJoinTitle) {
    this.rootView = rootView;
    this.addTeamToolbar = addTeamToolbar;
    this.ivCreateNext = ivCreateNext;
    this.ivCreateTeam = ivCreateTeam;
    this.ivJoinNext = ivJoinNext;
    this.ivJoinTeam = ivJoinTeam;
    this.rlCreateNewTeam = rlCreateNewTeam;
    this.rlJoinNewTeam = rlJoinNewTeam;
    this.tvAddTeamDes = tvAddTeamDes;
    this.tvAddTeamTitle = tvAddTeamTitle;
    this.tvCreateDes = tvCreateDes;
    this.tvCreateTitle = tvCreateTitle;
    this.tvJoinDes = tvJoinDes;
    this.tvJoinTitle = tvJoinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so no parent's layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding root by hand keeps the returned binding rooted at the layout
    // rather than at parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeamLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The lookup order fixes which id the error reports. If both iv_create_next and
      // tv_join_title were absent, the exception would name iv_create_next, because the block
      // exits at the first null.
      id = R.id.add_team_toolbar;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each check below break out of the block.
      CommonTextStyleTitleBar addTeamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addTeamToolbar == null) {
        break missingId;
      }

      id = R.id.iv_create_next;
      ImageView ivCreateNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNext == null) {
        break missingId;
      }

      id = R.id.iv_create_team;
      ImageView ivCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTeam == null) {
        break missingId;
      }

      id = R.id.iv_join_next;
      ImageView ivJoinNext = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNext == null) {
        break missingId;
      }

      id = R.id.iv_join_team;
      ImageView ivJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinTeam == null) {
        break missingId;
      }

      id = R.id.rl_create_new_team;
      RelativeLayout rlCreateNewTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateNewTeam == null) {
        break missingId;
      }

      id = R.id.rl_join_new_team;
      RelativeLayout rlJoinNewTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinNewTeam == null) {
        break missingId;
      }

      id = R.id.tv_add_team_des;
      TextView tvAddTeamDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeamDes == null) {
        break missingId;
      }

      id = R.id.tv_add_team_title;
      TextView tvAddTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_des;
      TextView tvCreateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDes == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_des;
      TextView tvJoinDes = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDes == null) {
        break missingId;
      }

      id = R.id.tv_join_title;
      TextView tvJoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTitle == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned non-null. The cast requires
      // rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddTeamLayoutBinding((LinearLayout) rootView, addTeamToolbar, ivCreateNext,
          ivCreateTeam, ivJoinNext, ivJoinTeam, rlCreateNewTeam, rlJoinNewTeam, tvAddTeamDes,
          tvAddTeamTitle, tvCreateDes, tvCreateTitle, tvJoinDes, tvJoinTitle);
    }
    // getResourceName maps the number back to its full resource name for a readable message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
