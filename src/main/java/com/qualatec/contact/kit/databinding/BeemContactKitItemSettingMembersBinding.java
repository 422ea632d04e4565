/*
 * Holds the views of a settings row listing members: add, remove and more icons, a RecyclerView
 * and a label, all in a ConstraintLayout. The inflate overloads inflate the layout and hand its
 * root to bind. bind casts the root, finds the five children in a fixed order, and builds the
 * binding only when every one is present. Otherwise it throws, naming the first ID that was not
 * found. The clItem field is the same object as the root.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemSettingMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root in bind, so it is the row container itself and not a nested layout.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final RecyclerView rvValue;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private BeemContactKitItemSettingMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAdd, @NonNull ImageView ivMore,
      @NonNull ImageView ivRemove, @NonNull RecyclerView rvValue, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAdd = ivAdd;
    this.ivMore = ivMore;
    this.ivRemove = ivRemove;
    this.rvValue = rvValue;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingMembersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingMembersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view is returned; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting_members, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingMembersBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks here with id set to the failing view, bypassing construction.
    missingId: {
      // The cast happens before the lookups, so a root of another type throws ClassCastException
      // before any missing-view check runs.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookup order fixes which ID is reported; if iv_add and iv_remove are both absent, iv_add
      // is named.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.rv_value;
      RecyclerView rvValue = ViewBindings.findChildViewById(rootView, id);
      if (rvValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new BeemContactKitItemSettingMembersBinding((ConstraintLayout) rootView, clItem, ivAdd,
          ivMore, ivRemove, rvValue, tvContent);
    }
    // Converts the integer ID into a resource name for the exception message; no partial binding
    // is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
