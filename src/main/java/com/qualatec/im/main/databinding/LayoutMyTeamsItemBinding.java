/*
 * Wraps the layout_my_teams_item layout in a binding that exposes its ConstraintLayout root, a
 * CircleImageView logo and a content TextView. The inflate overloads inflate the layout and pass
 * it to bind, which looks up both children in order and fails on the first one that is absent.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.main.R;

public final class LayoutMyTeamsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView teamLogo;

  @NonNull
  public final TextView tvContent;

  private LayoutMyTeamsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView teamLogo, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyTeamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyTeamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached afterwards by addView when
    // attachToParent is true, so the result is the same as letting the inflater attach it.
    View root = inflater.inflate(R.layout.layout_my_teams_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyTeamsItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.team_logo;
      // team_logo is checked first, so when both views are missing the error names team_logo.
      CircleImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a layout variant with
      // another root type would fail here rather than at lookup.
      return new LayoutMyTeamsItemBinding((ConstraintLayout) rootView, teamLogo, tvContent);
    }
    // getResourceName turns the numeric id still held in id into its full resource name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
