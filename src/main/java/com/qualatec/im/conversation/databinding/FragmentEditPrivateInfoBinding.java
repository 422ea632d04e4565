/*
 * Holds typed references to seven views of fragment_edit_private_info. These include the name
 * field, the photo views, the next button and two text labels. inflate builds the tree unattached,
 * optionally adds it to a parent, and hands it to bind. bind looks up each child id in a fixed
 * order, or throws a NullPointerException naming the first one missing. The root ConstraintLayout
 * is also returned as layoutPrivateInfo.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class FragmentEditPrivateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPrivateinfoNext;

  @NonNull
  public final EditText etPrivateinfoName;

  @NonNull
  public final CircleImageView imvPrivateinfo;

  @NonNull
  public final ImageView imvTakePhoto;

  @NonNull
  public final ConstraintLayout layoutPrivateInfo;

  @NonNull
  public final TextView tvEmptyName;

  @NonNull
  public final TextView tvLengthLeft;

  private FragmentEditPrivateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPrivateinfoNext, @NonNull EditText etPrivateinfoName,
      @NonNull CircleImageView imvPrivateinfo, @NonNull ImageView imvTakePhoto,
      @NonNull ConstraintLayout layoutPrivateInfo, @NonNull TextView tvEmptyName,
      @NonNull TextView tvLengthLeft) {
    this.rootView = rootView;
    this.btnPrivateinfoNext = btnPrivateinfoNext;
    this.etPrivateinfoName = etPrivateinfoName;
    this.imvPrivateinfo = imvPrivateinfo;
    this.imvTakePhoto = imvTakePhoto;
    this.layoutPrivateInfo = layoutPrivateInfo;
    this.tvEmptyName = tvEmptyName;
    this.tvLengthLeft = tvLengthLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned binding always wraps the layout root,
    // whatever parent is given. A null parent with attachToParent true throws a
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_edit_private_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPrivateInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: btn_privateinfo_next
    // first, then et_privateinfo_name, imv_privateinfo, imv_take_photo, tv_empty_name and
    // tv_length_left.
    missingId: {
      id = R.id.btn_privateinfo_next;
      TextView btnPrivateinfoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateinfoNext == null) {
        break missingId;
      }

      id = R.id.et_privateinfo_name;
      EditText etPrivateinfoName = ViewBindings.findChildViewById(rootView, id);
      if (etPrivateinfoName == null) {
        break missingId;
      }

      id = R.id.imv_privateinfo;
      // A view of another type under this id fails with ClassCastException, not through the
      // missing-id path.
      CircleImageView imvPrivateinfo = ViewBindings.findChildViewById(rootView, id);
      if (imvPrivateinfo == null) {
        break missingId;
      }

      id = R.id.imv_take_photo;
      ImageView imvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvTakePhoto == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is cast instead. If it is not a
      // ConstraintLayout, this throws ClassCastException before the later lookups run.
      ConstraintLayout layoutPrivateInfo = (ConstraintLayout) rootView;

      id = R.id.tv_empty_name;
      TextView tvEmptyName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyName == null) {
        break missingId;
      }

      id = R.id.tv_length_left;
      TextView tvLengthLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthLeft == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so getRoot and
      // layoutPrivateInfo return the same view.
      return new FragmentEditPrivateInfoBinding((ConstraintLayout) rootView, btnPrivateinfoNext,
          etPrivateinfoName, imvPrivateinfo, imvTakePhoto, layoutPrivateInfo, tvEmptyName,
          tvLengthLeft);
    }
    // Because id is reassigned just before each lookup, it names the failed view. The root cast
    // between lookups does not touch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
