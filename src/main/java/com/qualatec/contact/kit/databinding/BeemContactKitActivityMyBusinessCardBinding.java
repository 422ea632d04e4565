/*
 * Binds the my business card screen layout to typed fields under a ConstraintLayout root: a nested
 * binding for an empty view, a RecyclerView, a second ConstraintLayout and a text-style title bar.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks the views up by
 * ID in a fixed order and builds the instance only when all four are found. Otherwise it throws
 * NullPointerException with the resource name of the first missing one.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.databinding.BeemContactEmptyViewAndRetryBinding;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

public final class BeemContactKitActivityMyBusinessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeemContactEmptyViewAndRetryBinding emptyView;

  @NonNull
  public final RecyclerView rvMyBusinessCard;

  /**
   * Resolved by its own ID, separately from rootView, although both have type ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rvMyBusinessCardContainer;

  @NonNull
  public final CommonTextStyleTitleBar titleBarMyBusinessCard;

  private BeemContactKitActivityMyBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeemContactEmptyViewAndRetryBinding emptyView,
      @NonNull RecyclerView rvMyBusinessCard,
      @NonNull ConstraintLayout rvMyBusinessCardContainer,
      @NonNull CommonTextStyleTitleBar titleBarMyBusinessCard) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvMyBusinessCard = rvMyBusinessCard;
    this.rvMyBusinessCardContainer = rvMyBusinessCardContainer;
    this.titleBarMyBusinessCard = titleBarMyBusinessCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitActivityMyBusinessCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitActivityMyBusinessCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true inflate would return parent, not the layout root
    // that bind searches; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_activity_my_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitActivityMyBusinessCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; after a break it still holds the failing ID, which the message
    // below reports.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining lookups;
      // if a later ID is missing, it is dropped along with everything else.
      BeemContactEmptyViewAndRetryBinding binding_emptyView = BeemContactEmptyViewAndRetryBinding.bind(emptyView);

      id = R.id.rv_my_business_card;
      RecyclerView rvMyBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBusinessCard == null) {
        break missingId;
      }

      id = R.id.rv_my_business_card_container;
      ConstraintLayout rvMyBusinessCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBusinessCardContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_my_business_card;
      CommonTextStyleTitleBar titleBarMyBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMyBusinessCard == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; the private constructor is
      // reached only here, once all four lookups have succeeded.
      return new BeemContactKitActivityMyBusinessCardBinding((ConstraintLayout) rootView,
          binding_emptyView, rvMyBusinessCard, rvMyBusinessCardContainer, titleBarMyBusinessCard);
    }
    // getResourceName gives the package-qualified name in package:type/entry form, so a missing
    // title bar, for example, is reported with the entry title_bar_my_business_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
