/*
 * Inflates the import-contact empty layout straight into a caller-supplied parent and binds to
 * that parent. The parent then becomes the binding's root. The only required child is a Lottie
 * animation view, found among the parent's children.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.common.R;

public final class LayoutImportOtherContactEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView noCallLottie;

  private LayoutImportOtherContactEmptyBinding(@NonNull View rootView,
      @NonNull LottieAnimationView noCallLottie) {
    this.rootView = rootView;
    this.noCallLottie = noCallLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, because the layout is always added to a parent and the binding
   * needs that parent as its root.
   */
  @NonNull
  public static LayoutImportOtherContactEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to `parent`; the returned view is not kept.
    inflater.inflate(R.layout.layout_import_other_contact_empty, parent);
    // Binds on `parent`, so `getRoot()` returns the caller's parent and the lookup searches
    // everything it holds.
    return bind(parent);
  }

  @NonNull
  public static LayoutImportOtherContactEmptyBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.no_call_lottie;
      LottieAnimationView noCallLottie = ViewBindings.findChildViewById(rootView, id);
      if (noCallLottie == null) {
        break missingId;
      }

      // No cast is needed, since the root is stored as a plain View.
      return new LayoutImportOtherContactEmptyBinding(rootView, noCallLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
