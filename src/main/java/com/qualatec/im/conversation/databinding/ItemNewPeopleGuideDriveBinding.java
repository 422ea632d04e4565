/*
 * Wraps a view tree inflated from R.layout.item_new_people_guide_drive, whose root is a
 * NestedScrollView, holding thirteen child views: two ConstraintLayouts, three ImageViews and
 * eight TextViews. inflate builds the tree and calls bind. bind looks the children up by ID one
 * after another, stops at the first one absent, and only after all are found casts the root and
 * calls the private constructor. The constructor takes fourteen views in a fixed order, so binding
 * another view needs a new field, lookup and argument kept in matching positions.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ItemNewPeopleGuideDriveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final TextView tvDescSecond;

  @NonNull
  public final TextView tvFileDetailTwo;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvPictureDetail;

  @NonNull
  public final TextView tvRemindTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Eight parameters share the TextView type, so two swapped arguments in bind would still compile
   * and bind each field to the other's view.
   */
  private ItemNewPeopleGuideDriveBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPicture, @NonNull ConstraintLayout clRemind,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconOne, @NonNull ImageView ivIconTwo,
      @NonNull TextView tvDescFirst, @NonNull TextView tvDescSecond,
      @NonNull TextView tvFileDetailTwo, @NonNull TextView tvFiles, @NonNull TextView tvPicture,
      @NonNull TextView tvPictureDetail, @NonNull TextView tvRemindTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clPicture = clPicture;
    this.clRemind = clRemind;
    this.ivIcon = ivIcon;
    this.ivIconOne = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.tvDescFirst = tvDescFirst;
    this.tvDescSecond = tvDescSecond;
    this.tvFileDetailTwo = tvFileDetailTwo;
    this.tvFiles = tvFiles;
    this.tvPicture = tvPicture;
    this.tvPictureDetail = tvPictureDetail;
    this.tvRemindTitle = tvRemindTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPeopleGuideDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are made from the root's XML layout attributes, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPeopleGuideDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams; with attachToParent true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.item_new_people_guide_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPeopleGuideDriveBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so whichever lookup fails, id names it when control leaves the
    // block; the lookups of all thirteen IDs share this one exit.
    missingId: {
      id = R.id.cl_picture;
      ConstraintLayout clPicture = ViewBindings.findChildViewById(rootView, id);
      if (clPicture == null) {
        break missingId;
      }

      id = R.id.cl_remind;
      ConstraintLayout clRemind = ViewBindings.findChildViewById(rootView, id);
      if (clRemind == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_one;
      ImageView ivIconOne = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOne == null) {
        break missingId;
      }

      id = R.id.iv_icon_two;
      ImageView ivIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc_first;
      TextView tvDescFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFirst == null) {
        break missingId;
      }

      id = R.id.tv_desc_second;
      TextView tvDescSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSecond == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, so with tv_file_detail_two and tv_picture
      // both missing, the message names tv_file_detail_two.
      id = R.id.tv_file_detail_two;
      TextView tvFileDetailTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDetailTwo == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_picture_detail;
      TextView tvPictureDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureDetail == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast runs after all thirteen lookups; a root that is not a NestedScrollView
      // throws ClassCastException rather than the missing-view exception.
      return new ItemNewPeopleGuideDriveBinding((NestedScrollView) rootView, clPicture, clRemind,
          ivIcon, ivIconOne, ivIconTwo, tvDescFirst, tvDescSecond, tvFileDetailTwo, tvFiles,
          tvPicture, tvPictureDetail, tvRemindTitle, tvType);
    }
    // getResourceName yields the full package:type/entry name of the missing ID, and the exception
    // ends bind without returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
