/*
 * Binds the search screen's layout to typed fields for a fragment container, a search title bar
 * and the root ConstraintLayout. The inflate overloads load the layout and pass its root to bind.
 * bind looks up each required child by ID and builds the binding, or throws an exception naming
 * the first ID it could not find. Callers use getRoot as the content view and reach the children
 * through the public fields.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;
import com.qualatec.widget.title.search.SearchCommonStyleTitleBar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SearchCommonStyleTitleBar organizationToolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull SearchCommonStyleTitleBar organizationToolbar,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.organizationToolbar = organizationToolbar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root view itself is returned rather than the parent.
    // Passing the parent still lets it supply the root's layout params before the optional manual
    // addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.organization_toolbar;
      SearchCommonStyleTitleBar organizationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (organizationToolbar == null) {
        break missingId;
      }

      // The root view itself fills this field, so it is cast rather than searched among the
      // children.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivitySearchBinding((ConstraintLayout) rootView, fragmentContainer,
          organizationToolbar, rootLayout);
    }
    // Turns the ID of the failed lookup into its resource name, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
