/*
 * Wraps the appbar_layout resource with direct references to its image view and title text view.
 * The binding is built by bind, either after inflate or from an existing view. bind throws when
 * the root is not a ConstraintLayout or either child is missing.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;

public final class AppbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvToolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private AppbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvToolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imvToolbar = imvToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so root is always the
    // layout's own root view and can be handed to bind.
    View root = inflater.inflate(R.layout.appbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing id leaves the block with id still pointing at it; if imv_toolbar is
    // missing, tv_toolbar_title is never searched for.
    missingId: {
      id = R.id.imv_toolbar;
      ImageView imvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new AppbarLayoutBinding((ConstraintLayout) rootView, imvToolbar, tvToolbarTitle);
    }
    // The resource name of the failing id, such as one ending in :id/tv_toolbar_title, makes the
    // message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
