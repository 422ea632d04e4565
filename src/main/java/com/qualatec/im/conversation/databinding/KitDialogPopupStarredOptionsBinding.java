/*
 * Binds the kit_dialog_popup_starred_options layout, whose ConstraintLayout root holds one
 * required RecyclerView. inflate builds the layout and passes its root to bind. bind succeeds only
 * when that RecyclerView is found; otherwise it throws a NullPointerException naming its id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitDialogPopupStarredOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView kitRvDialogPopupStarredOptions;

  private KitDialogPopupStarredOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView kitRvDialogPopupStarredOptions) {
    this.rootView = rootView;
    this.kitRvDialogPopupStarredOptions = kitRvDialogPopupStarredOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static KitDialogPopupStarredOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitDialogPopupStarredOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the view is added after inflation rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.kit_dialog_popup_starred_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitDialogPopupStarredOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.kit_rv_dialog_popup_starred_options;
      // Looked up among the root's descendants; a null result sends control past the return to the
      // error path.
      RecyclerView kitRvDialogPopupStarredOptions = ViewBindings.findChildViewById(rootView, id);
      if (kitRvDialogPopupStarredOptions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new KitDialogPopupStarredOptionsBinding((ConstraintLayout) rootView,
          kitRvDialogPopupStarredOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
