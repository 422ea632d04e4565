/*
 * Wraps the bud_collaborator_header layout, whose root FrameLayout must contain a CircleImageView
 * with id cimg_header. This is the same layout and id that ShimoCollaboratorListAdapter's avatar
 * holder uses. inflate builds the view and always hands it to bind. bind throws
 * NullPointerException naming the id when the image is missing, and casting the root throws if the
 * root is not a FrameLayout.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultradrive.R;

public final class BudCollaboratorHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView cimgHeader;

  private BudCollaboratorHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView cimgHeader) {
    this.rootView = rootView;
    this.cimgHeader = cimgHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudCollaboratorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudCollaboratorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so attachToParent being true requires a non-null parent.
    View root = inflater.inflate(R.layout.bud_collaborator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudCollaboratorHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes a failed lookup to the shared error below, keeping id for the
    // resource name.
    missingId: {
      id = R.id.cimg_header;
      CircleImageView cimgHeader = ViewBindings.findChildViewById(rootView, id);
      if (cimgHeader == null) {
        break missingId;
      }

      return new BudCollaboratorHeaderBinding((FrameLayout) rootView, cimgHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
