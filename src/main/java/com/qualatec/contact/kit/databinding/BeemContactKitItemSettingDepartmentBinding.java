/*
 * Gives typed access to a settings row with a trailing ImageView, a RecyclerView and a TextView
 * inside a ConstraintLayout. inflate builds the layout, optionally adds it to a parent, and passes
 * the root to bind. bind casts the root, looks up the three children in a fixed order, and either
 * wraps them all in a new instance or throws naming the first ID it could not find. The root and
 * itemLayout end up as the same view object.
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

public final class BeemContactKitItemSettingDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so listeners or styling set on it
   * apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvValue;

  @NonNull
  public final TextView tvContent;

  private BeemContactKitItemSettingDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvValue, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivMore = ivMore;
    this.rvValue = rvValue;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attachment happens separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting_department, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingDepartmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves id on the missing view and jumps past the return to the error
    // below.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      return new BeemContactKitItemSettingDepartmentBinding((ConstraintLayout) rootView, itemLayout,
          ivMore, rvValue, tvContent);
    }
    // Reports only the first missing ID in lookup order; for example, if both iv_more and
    // tv_content are absent, only iv_more is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
