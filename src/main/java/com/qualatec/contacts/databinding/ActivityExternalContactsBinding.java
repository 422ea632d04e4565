/*
 * Wraps the activity_external_contacts layout, finding its title bar and fragment container view
 * by id and holding them beside the root ConstraintLayout. Both inflate overloads end in bind,
 * which throws a NullPointerException naming whichever of the two views is missing first.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;
import com.qualatec.lib.ui.title.custom.BaseTitleBar;

public final class ActivityExternalContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleBar externalContactsTitlebar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityExternalContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar externalContactsTitlebar,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.externalContactsTitlebar = externalContactsTitlebar;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_external_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break leaves it pointing at the missing view. The
    // title bar is checked before the container.
    missingId: {
      id = R.id.external_contacts_titlebar;
      BaseTitleBar externalContactsTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (externalContactsTitlebar == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityExternalContactsBinding((ConstraintLayout) rootView, externalContactsTitlebar,
          fragmentContainerView);
    }
    // The message carries the package-qualified resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
