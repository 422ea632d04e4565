/*
 * Wraps the chat wallpaper screen's layout in one object with a typed field for each of its eight
 * required views. Both inflate overloads load the layout and pass its root to bind. Bind looks up
 * each child by id and either builds the holder or throws, naming the first view it could not
 * find. Bind can also be called directly on a view that was already inflated from this layout.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

/**
 * Every field is final and set once in the private constructor. Because instances come only from
 * bind, which checks each lookup, every field is non-null.
 */
public final class ActivityChatWallPaperBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar beemSetting2cChatWallPaperToolbar;

  @NonNull
  public final ConstraintLayout clCustomWallPager;

  @NonNull
  public final ImageFilterView ifvThumbImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView settingChatResetWallPaperTx;

  @NonNull
  public final RecyclerView settingChatWallPaperRv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvPicCount;

  /**
   * The constructor is private so that no caller can build an instance that skips bind's checks
   * for missing views.
   */
  private ActivityChatWallPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDefaultStyleTitleBar beemSetting2cChatWallPaperToolbar,
      @NonNull ConstraintLayout clCustomWallPager, @NonNull ImageFilterView ifvThumbImg,
      @NonNull ImageView ivMore, @NonNull TextView settingChatResetWallPaperTx,
      @NonNull RecyclerView settingChatWallPaperRv, @NonNull TextView text1,
      @NonNull TextView tvPicCount) {
    this.rootView = rootView;
    this.beemSetting2cChatWallPaperToolbar = beemSetting2cChatWallPaperToolbar;
    this.clCustomWallPager = clCustomWallPager;
    this.ifvThumbImg = ifvThumbImg;
    this.ivMore = ivMore;
    this.settingChatResetWallPaperTx = settingChatResetWallPaperTx;
    this.settingChatWallPaperRv = settingChatWallPaperRv;
    this.text1 = text1;
    this.tvPicCount = tvPicCount;
  }

  /**
   * The views are looked up in field order, and the first null result stops the search. So if both
   * the thumbnail and the list are missing, only ifv_thumb_img is named. Because findChildViewById
   * searches below rootView, the root itself is never matched. The final cast throws
   * ClassCastException if the layout's root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityChatWallPaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.beem_setting_2c_chat_wall_paper_toolbar;
      CommonDefaultStyleTitleBar beemSetting2cChatWallPaperToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beemSetting2cChatWallPaperToolbar == null) {
        break missingId;
      }

      id = R.id.cl_custom_wall_pager;
      ConstraintLayout clCustomWallPager = ViewBindings.findChildViewById(rootView, id);
      if (clCustomWallPager == null) {
        break missingId;
      }

      id = R.id.ifv_thumb_img;
      ImageFilterView ifvThumbImg = ViewBindings.findChildViewById(rootView, id);
      if (ifvThumbImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.setting_chat_reset_wall_paper_tx;
      TextView settingChatResetWallPaperTx = ViewBindings.findChildViewById(rootView, id);
      if (settingChatResetWallPaperTx == null) {
        break missingId;
      }

      id = R.id.setting_chat_wall_paper_rv;
      RecyclerView settingChatWallPaperRv = ViewBindings.findChildViewById(rootView, id);
      if (settingChatWallPaperRv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      return new ActivityChatWallPaperBinding((ConstraintLayout) rootView,
          beemSetting2cChatWallPaperToolbar, clCustomWallPager, ifvThumbImg, ivMore,
          settingChatResetWallPaperTx, settingChatWallPaperRv, text1, tvPicCount);
    }
    // At this point id still holds the value assigned just before the break, which is the missing
    // view. getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityChatWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from that parent
    // without attaching it. Attaching is done by hand below, before bind runs.
    View root = inflater.inflate(R.layout.activity_chat_wall_paper, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
