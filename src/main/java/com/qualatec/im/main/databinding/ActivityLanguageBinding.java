/*
 * Binds the language layout: a CommonDefaultStyleTitleBar and two SettingItemView rows, which bind
 * looks up under a ConstraintLayout root. inflate produces the root from the layout resource and
 * delegates to bind, which throws for the first id not found.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar appearanceToolbar;

  @NonNull
  public final SettingItemView itemAr;

  @NonNull
  public final SettingItemView itemEn;

  /**
   * Called only from bind, once all three views are known to exist.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDefaultStyleTitleBar appearanceToolbar, @NonNull SettingItemView itemAr,
      @NonNull SettingItemView itemEn) {
    this.rootView = rootView;
    this.appearanceToolbar = appearanceToolbar;
    this.itemAr = itemAr;
    this.itemEn = itemEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attaching happens afterwards through addView, which
   * requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // An early break leaves id at the failing lookup; with item_ar and item_en both absent,
    // item_ar is reported because it is checked first.
    missingId: {
      id = R.id.appearance_toolbar;
      CommonDefaultStyleTitleBar appearanceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appearanceToolbar == null) {
        break missingId;
      }

      id = R.id.item_ar;
      SettingItemView itemAr = ViewBindings.findChildViewById(rootView, id);
      if (itemAr == null) {
        break missingId;
      }

      id = R.id.item_en;
      SettingItemView itemEn = ViewBindings.findChildViewById(rootView, id);
      if (itemEn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, appearanceToolbar, itemAr,
          itemEn);
    }
    // The missing view is reported by resource name, wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
