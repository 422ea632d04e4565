/*
 * Gives typed access to the select-picture dialog: a RadiusCardView root with two LinearLayout
 * rows and two TextViews, one for choosing and one for taking a photo. The inflate overloads build
 * the layout and hand its root to bind, and bind can also be called directly on an existing tree.
 * Bind looks up the four children in a fixed order and builds the object only when every one is
 * present, so each public field is non-null after construction.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;
import com.qualatec.baselib.widgets.RadiusCardView;

public final class BaselibDialogSelectPictureBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final LinearLayout text1Layout;

  @NonNull
  public final LinearLayout text2Layout;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvTakePhoto;

  private BaselibDialogSelectPictureBinding(@NonNull RadiusCardView rootView,
      @NonNull LinearLayout text1Layout, @NonNull LinearLayout text2Layout,
      @NonNull TextView tvChoosePhoto, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.text1Layout = text1Layout;
    this.text2Layout = text2Layout;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibDialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, and attaching is done separately
    // by addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.baselib_dialog_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibDialogSelectPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if text1_layout is found but text2_layout is not, the block exits at the
    // second check with id equal to R.id.text2_layout. The message then reports that name, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.text1_layout;
      LinearLayout text1Layout = ViewBindings.findChildViewById(rootView, id);
      if (text1Layout == null) {
        break missingId;
      }

      id = R.id.text2_layout;
      LinearLayout text2Layout = ViewBindings.findChildViewById(rootView, id);
      if (text2Layout == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo;
      TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RadiusCardView, even after all
      // four children were found.
      return new BaselibDialogSelectPictureBinding((RadiusCardView) rootView, text1Layout,
          text2Layout, tvChoosePhoto, tvTakePhoto);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
