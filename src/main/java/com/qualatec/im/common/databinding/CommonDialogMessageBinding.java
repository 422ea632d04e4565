/*
 * Binds the common_dialog_message layout, whose LinearLayout root holds an information TextView
 * and a LoadingView. Control flows from inflate to bind, which resolves the two children by id and
 * reuses the root itself as layoutContent. As in the other bindings, an instance exists only if
 * every lookup succeeds; otherwise bind throws with the missing id's resource name.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.loadview.LoadingView;
import com.qualatec.im.common.R;

public final class CommonDialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonDialogTvInformation;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LoadingView loadingView;

  private CommonDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonDialogTvInformation, @NonNull LinearLayout layoutContent,
      @NonNull LoadingView loadingView) {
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
  public static CommonDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater size the root from the parent's
    // LayoutParams without returning the parent.
    View root = inflater.inflate(R.layout.common_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.common_dialog_tv_information;
      TextView commonDialogTvInformation = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTvInformation == null) {
        break missingId;
      }

      // layoutContent is the root, so it is taken by casting rather than by a child lookup, and it
      // has no failure branch. If the root is not a LinearLayout, this cast throws
      // ClassCastException.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // The information text was checked first, so if both it and the loading view are missing,
      // only common_dialog_tv_information is named.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new CommonDialogMessageBinding((LinearLayout) rootView, commonDialogTvInformation,
          layoutContent, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
