/*
 * Wraps the activity_select_team_contacts_parent layout, whose root ConstraintLayout is the only
 * view it exposes, so bind looks up no children.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualatec.contacts.R;

public final class ActivitySelectTeamContactsParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivitySelectTeamContactsParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTeamContactsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTeamContactsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; when attachToParent is
    // true parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_team_contacts_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeamContactsParentBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new ActivitySelectTeamContactsParentBinding((ConstraintLayout) rootView, root);
  }
}
