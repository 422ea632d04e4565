/*
 * Binds the activity_appearance layout: a title bar plus three SettingItemView rows for the auto,
 * dark and light choices. inflate creates the view tree and hands its root to bind, which fetches
 * each child by id and fails fast with a NullPointerException naming the first absent one. A
 * successful bind yields an instance whose final fields point into that one tree.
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

public final class ActivityAppearanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar appearanceToolbar;

  /**
   * The three rows share one type and differ only by id, so swapping ids in the layout would
   * rebind them silently.
   */
  @NonNull
  public final SettingItemView itemAuto;

  @NonNull
  public final SettingItemView itemDark;

  @NonNull
  public final SettingItemView itemLight;

  private ActivityAppearanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDefaultStyleTitleBar appearanceToolbar, @NonNull SettingItemView itemAuto,
      @NonNull SettingItemView itemDark, @NonNull SettingItemView itemLight) {
    this.rootView = rootView;
    this.appearanceToolbar = appearanceToolbar;
    this.itemAuto = itemAuto;
    this.itemDark = itemDark;
    this.itemLight = itemLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() into its
    // window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the addView call below controls
    // attachment and root stays the layout root.
    View root = inflater.inflate(R.layout.activity_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppearanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Every null lookup jumps past the return to the throw, so the constructor only ever receives
    // non-null views.
    missingId: {
      id = R.id.appearance_toolbar;
      CommonDefaultStyleTitleBar appearanceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appearanceToolbar == null) {
        break missingId;
      }

      id = R.id.item_auto;
      SettingItemView itemAuto = ViewBindings.findChildViewById(rootView, id);
      if (itemAuto == null) {
        break missingId;
      }

      id = R.id.item_dark;
      SettingItemView itemDark = ViewBindings.findChildViewById(rootView, id);
      if (itemDark == null) {
        break missingId;
      }

      id = R.id.item_light;
      SettingItemView itemLight = ViewBindings.findChildViewById(rootView, id);
      if (itemLight == null) {
        break missingId;
      }

      // Casts the root without a prior check. A root of another type throws here rather than in
      // the lookups.
      return new ActivityAppearanceBinding((ConstraintLayout) rootView, appearanceToolbar, itemAuto,
          itemDark, itemLight);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
