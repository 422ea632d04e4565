/*
 * Wraps the rc_item_public_service_list layout, holding its LinearLayout root and three children
 * found by id: two TextViews and one ImageView. inflate builds the layout and passes its root to
 * bind. bind looks up introduction, name and portrait in that order, and returns a binding only
 * when all three exist. Otherwise it throws a NullPointerException naming the first view that is
 * missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemPublicServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView portrait;

  private RcItemPublicServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView introduction, @NonNull TextView name, @NonNull ImageView portrait) {
    this.rootView = rootView;
    this.introduction = introduction;
    this.name = name;
    this.portrait = portrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root, which the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_public_service_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      // Each id is set before its lookup, so a break leaves id on the view that failed. For
      // example, if only portrait is missing, introduction and name are found first and id ends as
      // R.id.portrait.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root with every child
      // present throws ClassCastException rather than the missing-view exception.
      return new RcItemPublicServiceListBinding((LinearLayout) rootView, introduction, name,
          portrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
