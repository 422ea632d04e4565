/*
 * Wraps the bud_collaborator_header_more layout, whose root FrameLayout must contain a TextView
 * with id collaborator_num. This is the layout that ShimoCollaboratorListAdapter inflates for its
 * remaining-count row. inflate creates the view and always passes it to bind. bind throws
 * NullPointerException naming the missing id when the text view is absent, and casting the root
 * throws if the root is not a FrameLayout.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultradrive.R;

public final class BudCollaboratorHeaderMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView collaboratorNum;

  private BudCollaboratorHeaderMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView collaboratorNum) {
    this.rootView = rootView;
    this.collaboratorNum = collaboratorNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudCollaboratorHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudCollaboratorHeaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bud_collaborator_header_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudCollaboratorHeaderMoreBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the shared error path, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.collaborator_num;
      TextView collaboratorNum = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorNum == null) {
        break missingId;
      }

      return new BudCollaboratorHeaderMoreBinding((FrameLayout) rootView, collaboratorNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
