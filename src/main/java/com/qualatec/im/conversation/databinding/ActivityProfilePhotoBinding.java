/*
 * Binds the activity_profile_photo layout to typed fields: an ImageView, a PhotoView, two
 * TextViews, a StatusBarStanceView, a plain View and two ConstraintLayouts, one of which is the
 * root itself. inflate builds the tree and passes it to bind. bind resolves each child id in a
 * fixed order and throws a NullPointerException naming the first absent one. If every child is
 * found, it builds the binding through the private constructor, so every field is non-null once an
 * instance exists.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.picture.photoview.PhotoView;
import com.qualatec.widget.statusbar.StatusBarStanceView;

public final class ActivityProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPhotoToolbar;

  @NonNull
  public final PhotoView imvProfilePhoto;

  @NonNull
  public final ConstraintLayout profilePhotoToolbar;

  /**
   * This is the same object as rootView: bind fills both from the one inflated root, so root and
   * getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StatusBarStanceView statusBar;

  @NonNull
  public final TextView tvEditPhoto;

  @NonNull
  public final TextView tvToolbarPhotoTitle;

  @NonNull
  public final View vPhotoDivider;

  private ActivityProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPhotoToolbar, @NonNull PhotoView imvProfilePhoto,
      @NonNull ConstraintLayout profilePhotoToolbar, @NonNull ConstraintLayout root,
      @NonNull StatusBarStanceView statusBar, @NonNull TextView tvEditPhoto,
      @NonNull TextView tvToolbarPhotoTitle, @NonNull View vPhotoDivider) {
    this.rootView = rootView;
    this.imvPhotoToolbar = imvPhotoToolbar;
    this.imvProfilePhoto = imvProfilePhoto;
    this.profilePhotoToolbar = profilePhotoToolbar;
    this.root = root;
    this.statusBar = statusBar;
    this.tvEditPhoto = tvEditPhoto;
    this.tvToolbarPhotoTitle = tvToolbarPhotoTitle;
    this.vPhotoDivider = vPhotoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no parent layout params and stays detached until the caller adds it,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent;
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id on the first view not
    // found and skips all later lookups.
    missingId: {
      id = R.id.imv_photo_toolbar;
      ImageView imvPhotoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imvPhotoToolbar == null) {
        break missingId;
      }

      id = R.id.imv_profile_photo;
      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but another class throws ClassCastException here rather than returning null.
      PhotoView imvProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvProfilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_toolbar;
      ConstraintLayout profilePhotoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoToolbar == null) {
        break missingId;
      }

      // root is not looked up by id. This cast of the inflated root runs before the status_bar
      // lookup, so a root that is not a ConstraintLayout fails with ClassCastException even if
      // later views are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      StatusBarStanceView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_photo;
      TextView tvEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhoto == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_photo_title;
      TextView tvToolbarPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarPhotoTitle == null) {
        break missingId;
      }

      id = R.id.v_photo_divider;
      // Declared as plain View, so any view class carrying this id is accepted.
      View vPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoDivider == null) {
        break missingId;
      }

      return new ActivityProfilePhotoBinding((ConstraintLayout) rootView, imvPhotoToolbar,
          imvProfilePhoto, profilePhotoToolbar, root, statusBar, tvEditPhoto, tvToolbarPhotoTitle,
          vPhotoDivider);
    }
    // If, say, tv_edit_photo is absent, id holds R.id.tv_edit_photo here and the message ends with
    // id/tv_edit_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
