/*
 * Holds typed references to a themed title bar's body container, pad view and top-area container.
 * The layout is inflated directly into a caller's parent. inflate attaches the views to that
 * parent and binds against it, so the parent is the root that getRoot returns. bind searches for
 * the three children by id in order and throws with the name of the first one that is absent.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessBaseThemeTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout barBodyContainer;

  @NonNull
  public final View baseThemePadView;

  @NonNull
  public final RelativeLayout baseThemeTopAreaContainer;

  private CommonBusinessBaseThemeTitleBarBinding(@NonNull View rootView,
      @NonNull ConstraintLayout barBodyContainer, @NonNull View baseThemePadView,
      @NonNull RelativeLayout baseThemeTopAreaContainer) {
    this.rootView = rootView;
    this.barBodyContainer = barBodyContainer;
    this.baseThemePadView = baseThemePadView;
    this.baseThemeTopAreaContainer = baseThemeTopAreaContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessBaseThemeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused explicitly, because it becomes both the inflation target and the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent at once. bind therefore receives parent,
    // not a separate layout root.
    inflater.inflate(R.layout.common_business_base_theme_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBusinessBaseThemeTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the search covers the parent's whole tree, a view with this id elsewhere under
      // parent could also satisfy the lookup.
      id = R.id.bar_body_container;
      ConstraintLayout barBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (barBodyContainer == null) {
        break missingId;
      }

      id = R.id.base_theme_pad_view;
      View baseThemePadView = ViewBindings.findChildViewById(rootView, id);
      if (baseThemePadView == null) {
        break missingId;
      }

      id = R.id.base_theme_top_area_container;
      RelativeLayout baseThemeTopAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseThemeTopAreaContainer == null) {
        break missingId;
      }

      return new CommonBusinessBaseThemeTitleBarBinding(rootView, barBodyContainer,
          baseThemePadView, baseThemeTopAreaContainer);
    }
    // id holds the first lookup that failed. For example, if bar_body_container is found but
    // base_theme_pad_view is not, the message names base_theme_pad_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
