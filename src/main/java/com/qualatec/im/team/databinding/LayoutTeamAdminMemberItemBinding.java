/*
 * Binds the layout_team_admin_member_item resource: one CircleImageView child plus its
 * ConstraintLayout root. inflate creates the view and delegates to bind, which checks that the
 * child exists before building the object.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.team.R;

public final class LayoutTeamAdminMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView teamAdminLogo;

  private LayoutTeamAdminMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView teamAdminLogo) {
    this.rootView = rootView;
    this.teamAdminLogo = teamAdminLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamAdminMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamAdminMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the inflated root, not the
    // parent. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_team_admin_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamAdminMemberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.team_admin_logo;
      // A null result means no descendant of rootView carries this id; control then skips the
      // constructor and reaches the throw.
      CircleImageView teamAdminLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamAdminLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutTeamAdminMemberItemBinding((ConstraintLayout) rootView, teamAdminLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
