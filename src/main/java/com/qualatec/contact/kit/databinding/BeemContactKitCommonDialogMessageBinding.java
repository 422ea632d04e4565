/*
 * Binds the common message dialog layout, a LinearLayout holding an information text view and a
 * loading image. The root is exposed both by getRoot and as layoutContent. bind looks up the two
 * children in order and throws a NullPointerException naming the first one it cannot find. inflate
 * only creates the tree and delegates to bind.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitCommonDialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonDialogTvInformation;

  /**
   * The same object as rootView, kept under its content name so callers can use either reference.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView loadingView;

  private BeemContactKitCommonDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonDialogTvInformation, @NonNull LinearLayout layoutContent,
      @NonNull ImageView loadingView) {
    this.rootView = rootView;
    this.commonDialogTvInformation = commonDialogTvInformation;
    this.layoutContent = layoutContent;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitCommonDialogMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitCommonDialogMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view for bind; if attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.beem_contact_kit_common_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitCommonDialogMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_dialog_tv_information;
      TextView commonDialogTvInformation = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTvInformation == null) {
        break missingId;
      }

      // Assigned from rootView with a cast instead of a lookup, because the root carries this id
      // and findChildViewById never matches the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, before loading_view is checked.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new BeemContactKitCommonDialogMessageBinding((LinearLayout) rootView,
          commonDialogTvInformation, layoutContent, loadingView);
    }
    // Example: if the information text is absent, id is still common_dialog_tv_information, and
    // the block is left before the root cast or the loading_view lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
