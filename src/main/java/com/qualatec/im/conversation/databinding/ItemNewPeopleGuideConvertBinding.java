/*
 * Wraps a view tree inflated from R.layout.item_new_people_guide_convert, whose root is a
 * NestedScrollView, holding a ConstraintLayout, two ImageViews and four TextViews. inflate builds
 * the tree and calls bind. bind finds the seven children by ID, stopping at the first one absent,
 * and then casts the root and calls the private constructor. The fields are final and public, so
 * the object only holds view references.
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

public final class ItemNewPeopleGuideConvertBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconConvert;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final TextView tvDescSecond;

  @NonNull
  public final TextView tvRemindTitle;

  @NonNull
  public final TextView tvType;

  private ItemNewPeopleGuideConvertBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clRemind, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconConvert, @NonNull TextView tvDescFirst,
      @NonNull TextView tvDescSecond, @NonNull TextView tvRemindTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clRemind = clRemind;
    this.ivIcon = ivIcon;
    this.ivIconConvert = ivIconConvert;
    this.tvDescFirst = tvDescFirst;
    this.tvDescSecond = tvDescSecond;
    this.tvRemindTitle = tvRemindTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPeopleGuideConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPeopleGuideConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_people_guide_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPeopleGuideConvertBinding bind(@NonNull View rootView) {
    int id;
    // A worked case: if tv_desc_second is missing, the lookups from cl_remind through
    // tv_desc_first succeed. id is then set to R.id.tv_desc_second, the null breaks the block, and
    // the message ends with the full resource name of tv_desc_second.
    missingId: {
      id = R.id.cl_remind;
      ConstraintLayout clRemind = ViewBindings.findChildViewById(rootView, id);
      if (clRemind == null) {
        break missingId;
      }

      // R.id.iv_icon and R.id.tv_type are also used by the other guide layouts; bind searches only
      // the tree it is given, so the same ID constant yields this layout's view.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_convert;
      ImageView ivIconConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivIconConvert == null) {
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

      // The cast to NestedScrollView runs after all seven lookups; a root of another type throws
      // ClassCastException.
      return new ItemNewPeopleGuideConvertBinding((NestedScrollView) rootView, clRemind, ivIcon,
          ivIconConvert, tvDescFirst, tvDescSecond, tvRemindTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
