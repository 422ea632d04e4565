/*
 * Binds the QR-scan layout to three typed references: a progress bar, a title bar and a
 * DecoratedBarcodeView from the journeyapps barcode scanner library. inflate loads
 * R.layout.activity_scan_qr and delegates to bind. bind checks each view in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.qualatec.im.main.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar analyzeImageLoading;

  @NonNull
  public final BaseTitleBar titleBarScanQr;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityScanQrBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar analyzeImageLoading, @NonNull BaseTitleBar titleBarScanQr,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.analyzeImageLoading = analyzeImageLoading;
    this.titleBarScanQr = titleBarScanQr;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root; a true attachToParent then adds it, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw; success on all three falls through to the return.
    missingId: {
      id = R.id.analyze_image_loading;
      ProgressBar analyzeImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (analyzeImageLoading == null) {
        break missingId;
      }

      id = R.id.title_bar_scan_qr;
      BaseTitleBar titleBarScanQr = ViewBindings.findChildViewById(rootView, id);
      if (titleBarScanQr == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the progress bar and title bar were both found.
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root has
      // another class.
      return new ActivityScanQrBinding((LinearLayout) rootView, analyzeImageLoading,
          titleBarScanQr, zxingBarcodeScanner);
    }
    // id still holds the failed lookup here, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
