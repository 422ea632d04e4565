/*
 * Binds the views of the picture_selector layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one that is absent, throwing
 * with that ID's resource name. The root is stored twice, as rootView for getRoot and as the
 * public container field, so both refer to the same ConstraintLayout. Once built, the binding
 * holds final references and no other state.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class PictureSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; container points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkOriginalImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout flBottom;

  @NonNull
  public final RelativeLayout flTop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final ImageView pictureCancel;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final TextView pictureTvOk;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, which passes an argument here only after its lookup
   * has returned a non-null view.
   */
  private PictureSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView checkOriginalImage, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout flBottom, @NonNull RelativeLayout flTop, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAlbum, @NonNull ImageView pictureCancel,
      @NonNull RecyclerView pictureRecycler, @NonNull TextView pictureTitle,
      @NonNull TextView pictureTvOk, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.checkOriginalImage = checkOriginalImage;
    this.container = container;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivArrow = ivArrow;
    this.llAlbum = llAlbum;
    this.pictureCancel = pictureCancel;
    this.pictureRecycler = pictureRecycler;
    this.pictureTitle = pictureTitle;
    this.pictureTvOk = pictureTvOk;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so inflate returns the layout root
    // instead of the parent; the addView below then attaches it, and bind still receives the root
    // it expects.
    View root = inflater.inflate(R.layout.picture_selector, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, with id
    // still holding the ID that was not found. The label and the later local variable share a
    // name, which Java permits because labels have their own namespace.
    missingId: {
      // findChildViewById searches the root's descendants for this ID and returns null when none
      // matches.
      id = R.id.check_original_image;
      AppCompatCheckedTextView checkOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (checkOriginalImage == null) {
        break missingId;
      }

      // The root itself is cast instead of looked up, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_bottom;
      RelativeLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      RelativeLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_Album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.picture_cancel;
      ImageView pictureCancel = ViewBindings.findChildViewById(rootView, id);
      if (pictureCancel == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view.
      return new PictureSelectorBinding((ConstraintLayout) rootView, checkOriginalImage, container,
          flBottom, flTop, ivArrow, llAlbum, pictureCancel, pictureRecycler, pictureTitle,
          pictureTvOk, tvEmpty);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
