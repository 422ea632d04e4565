/*
 * Gives typed access to the twelve child views of the dialog_edit_brush layout under its
 * ConstraintLayout root: the color_gradient_layout frame, a VerticalColorPickerView, two touch
 * views typed as plain View, five brush ImageViews, the ivEditRecall ImageView, a done TextView
 * and a title background View. Callers either inflate through one of the overloads or call bind on
 * an existing tree. bind resolves every view in a fixed order and returns a binding only when all
 * twelve are found, so each public field is non-null once an instance exists.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvelix.imageeditlibrary.editimage2.view.VerticalColorPickerView;
import com.xinlan.imageeditlibrary.R;

public final class DialogEditBrushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout colorGradientLayout;

  @NonNull
  public final VerticalColorPickerView colorPickerView;

  @NonNull
  public final View editImageTouchView;

  @NonNull
  public final View editVideoTouchView;

  @NonNull
  public final ImageView ivBrushMosaic;

  @NonNull
  public final ImageView ivBrushNormal;

  @NonNull
  public final ImageView ivBrushSign;

  @NonNull
  public final ImageView ivBrushSlender;

  @NonNull
  public final ImageView ivBrushThick;

  @NonNull
  public final ImageView ivEditRecall;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final View viewTitleBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogEditBrushBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout colorGradientLayout, @NonNull VerticalColorPickerView colorPickerView,
      @NonNull View editImageTouchView, @NonNull View editVideoTouchView,
      @NonNull ImageView ivBrushMosaic, @NonNull ImageView ivBrushNormal,
      @NonNull ImageView ivBrushSign, @NonNull ImageView ivBrushSlender,
      @NonNull ImageView ivBrushThick, @NonNull ImageView ivEditRecall,
      @NonNull TextView tvDone, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.colorGradientLayout = colorGradientLayout;
    this.colorPickerView = colorPickerView;
    this.editImageTouchView = editImageTouchView;
    this.editVideoTouchView = editVideoTouchView;
    this.ivBrushMosaic = ivBrushMosaic;
    this.ivBrushNormal = ivBrushNormal;
    this.ivBrushSign = ivBrushSign;
    this.ivBrushSlender = ivBrushSlender;
    this.ivBrushThick = ivBrushThick;
    this.ivEditRecall = ivEditRecall;
    this.tvDone = tvDone;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only gives layout params; addView on it runs
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBrushBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of the block with id
    // still naming that view, so the first missing view in this order is the one reported.
    // Reordering these steps changes which id a broken layout reports, but not whether bind
    // succeeds.
    missingId: {
      id = R.id.color_gradient_layout;
      FrameLayout colorGradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorGradientLayout == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      VerticalColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.edit_image_touch_view;
      View editImageTouchView = ViewBindings.findChildViewById(rootView, id);
      if (editImageTouchView == null) {
        break missingId;
      }

      id = R.id.edit_video_touch_view;
      View editVideoTouchView = ViewBindings.findChildViewById(rootView, id);
      if (editVideoTouchView == null) {
        break missingId;
      }

      id = R.id.iv_brush_mosaic;
      ImageView ivBrushMosaic = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushMosaic == null) {
        break missingId;
      }

      id = R.id.iv_brush_normal;
      ImageView ivBrushNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushNormal == null) {
        break missingId;
      }

      id = R.id.iv_brush_sign;
      ImageView ivBrushSign = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushSign == null) {
        break missingId;
      }

      id = R.id.iv_brush_slender;
      ImageView ivBrushSlender = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushSlender == null) {
        break missingId;
      }

      id = R.id.iv_brush_thick;
      ImageView ivBrushThick = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushThick == null) {
        break missingId;
      }

      id = R.id.iv_edit_recall;
      ImageView ivEditRecall = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRecall == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The cast requires the root to
      // be a ConstraintLayout; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new DialogEditBrushBinding((ConstraintLayout) rootView, colorGradientLayout,
          colorPickerView, editImageTouchView, editVideoTouchView, ivBrushMosaic, ivBrushNormal,
          ivBrushSign, ivBrushSlender, ivBrushThick, ivEditRecall, tvDone, viewTitleBg);
    }
    // For example, if the layout lacks iv_brush_sign but has the six views checked before it, id
    // holds R.id.iv_brush_sign here. The NullPointerException message then ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
