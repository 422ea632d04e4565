/*
 * Gives typed access to the six child views of R.layout.activity_join_create_org, whose root must
 * be a LinearLayout. inflate passes the freshly inflated root to bind. bind looks up ivCreateNext
 * through tvJoin in that order and throws on the first id it cannot find, so every binding it
 * builds has all fields set.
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

public final class ActivityJoinCreateOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateNext;

  @NonNull
  public final ImageView ivJoinNext;

  @NonNull
  public final RelativeLayout rlCreateNewTeam;

  @NonNull
  public final RelativeLayout rlJoinNewTeam;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvJoin;

  /**
   * Private so that instances exist only after bind has checked all six views for null.
   */
  private ActivityJoinCreateOrgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateNext, @NonNull ImageView ivJoinNext,
      @NonNull RelativeLayout rlCreateNewTeam, @NonNull RelativeLayout rlJoinNewTeam,
      @NonNull TextView tvCreate, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivCreateNext = ivCreateNext;
    this.ivJoinNext = ivJoinNext;
    this.rlCreateNewTeam = rlCreateNewTeam;
    this.rlJoinNewTeam = rlJoinNewTeam;
    this.tvCreate = tvCreate;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinCreateOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinCreateOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that root, not the parent the inflater would
    // otherwise return, reaches bind.
    View root = inflater.inflate(R.layout.activity_join_create_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinCreateOrgBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Worked case: if both tv_create and tv_join are absent, the break at tv_create leaves id
      // there, and only that name appears in the exception.
      id = R.id.iv_create_next;
      ImageView ivCreateNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNext == null) {
        break missingId;
      }

      id = R.id.iv_join_next;
      ImageView ivJoinNext = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNext == null) {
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

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root is another kind of view,
      // even after all six lookups succeed.
      return new ActivityJoinCreateOrgBinding((LinearLayout) rootView, ivCreateNext, ivJoinNext,
          rlCreateNewTeam, rlJoinNewTeam, tvCreate, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
