/*
 * Binds the external contacts screen layout, a ConstraintLayout root with a title bar and a
 * fragment container, to typed fields. The inflate overloads inflate the layout and pass its root
 * to bind, which finds both views by ID, title bar first. If either is missing, bind throws
 * NullPointerException with the resource name of the first one not found.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.title.common.CommonImageStyleTitleBar;

public final class BeemContactKitActivityExternalContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageStyleTitleBar externalContactsTitlebar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private BeemContactKitActivityExternalContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageStyleTitleBar externalContactsTitlebar,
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
  public static BeemContactKitActivityExternalContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitActivityExternalContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
    // attaching happens below instead, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_activity_external_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitActivityExternalContactsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found; the throw after this block reports it.
    missingId: {
      id = R.id.external_contacts_titlebar;
      CommonImageStyleTitleBar externalContactsTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (externalContactsTitlebar == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BeemContactKitActivityExternalContactsBinding((ConstraintLayout) rootView,
          externalContactsTitlebar, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
