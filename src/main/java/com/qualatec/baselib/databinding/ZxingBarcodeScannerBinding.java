/*
 * Generated view binding for the zxing_barcode_scanner layout. inflate turns the layout into a
 * view tree, and bind finds the five required children by ID and passes them, with the
 * ConstraintLayout root, to the private constructor. Callers then reach the barcode surface, the
 * three text views and the finder placeholder through the public final fields, and getRoot returns
 * the top view to place on a screen.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;
import com.qualatec.baselib.utils.qrcode.barcodescanner.BarcodeView;

public final class ZxingBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView baselibZxingBarcodeSurface;

  @NonNull
  public final TextView baselibZxingOpenLight;

  @NonNull
  public final TextView baselibZxingSelectPic;

  @NonNull
  public final TextView baselibZxingUserTips;

  @NonNull
  public final View finderViewPlaceholder;

  private ZxingBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView baselibZxingBarcodeSurface, @NonNull TextView baselibZxingOpenLight,
      @NonNull TextView baselibZxingSelectPic, @NonNull TextView baselibZxingUserTips,
      @NonNull View finderViewPlaceholder) {
    this.rootView = rootView;
    this.baselibZxingBarcodeSurface = baselibZxingBarcodeSurface;
    this.baselibZxingOpenLight = baselibZxingOpenLight;
    this.baselibZxingSelectPic = baselibZxingSelectPic;
    this.baselibZxingUserTips = baselibZxingUserTips;
    this.finderViewPlaceholder = finderViewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params during
    // inflation while this method controls attachment; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.zxing_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxingBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so when a view is absent the break leaves id
    // holding that view's ID and the exception below names it; all five must be found to reach the
    // constructor.
    missingId: {
      id = R.id.baselib_zxing_barcode_surface;
      BarcodeView baselibZxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (baselibZxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.baselib_zxing_open_light;
      TextView baselibZxingOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (baselibZxingOpenLight == null) {
        break missingId;
      }

      id = R.id.baselib_zxing_select_pic;
      TextView baselibZxingSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (baselibZxingSelectPic == null) {
        break missingId;
      }

      id = R.id.baselib_zxing_user_tips;
      TextView baselibZxingUserTips = ViewBindings.findChildViewById(rootView, id);
      if (baselibZxingUserTips == null) {
        break missingId;
      }

      id = R.id.finderView_placeholder;
      View finderViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (finderViewPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ZxingBarcodeScannerBinding((ConstraintLayout) rootView, baselibZxingBarcodeSurface,
          baselibZxingOpenLight, baselibZxingSelectPic, baselibZxingUserTips,
          finderViewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
