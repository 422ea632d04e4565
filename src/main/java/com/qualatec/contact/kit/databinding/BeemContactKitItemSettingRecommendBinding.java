/*
 * Binds one recommendation row of a settings screen, made of a content text, a round image and a
 * divider view. inflate creates the row and hands it to bind. bind looks up the three children in
 * order and throws, naming the first one it cannot find. The root has no field of its own and is
 * reached only through getRoot.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemSettingRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecommendContent;

  @NonNull
  public final CircleImageView tvRecommendValue;

  @NonNull
  public final View vDivider;

  private BeemContactKitItemSettingRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecommendContent, @NonNull CircleImageView tvRecommendValue,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvRecommendContent = tvRecommendContent;
    this.tvRecommendValue = tvRecommendValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. addView attaches the row when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in order: content text, then image, then divider. The first one missing ends the
    // block.
    missingId: {
      id = R.id.tv_recommend_content;
      TextView tvRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_value;
      CircleImageView tvRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All three children were found, and the root is cast to ConstraintLayout without a check.
      return new BeemContactKitItemSettingRecommendBinding((ConstraintLayout) rootView,
          tvRecommendContent, tvRecommendValue, vDivider);
    }
    // The id of the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
