/*
 * Binds the emoji tab container layout: a LinearLayout root holding a ConstraintLayout, a delete
 * ImageView, a ViewPager2 and a RecyclerView. inflate builds the tree detached, attaches it when
 * asked, and calls bind. bind looks up each child in turn and builds the binding only after all
 * four are found. The root is exposed twice, through getRoot and as linelayoutContainer.
 */
package com.qualatec.common.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.common.business.R;

public final class CommonBusinessExtEmojiTabContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContain;

  @NonNull
  public final LinearLayout linelayoutContainer;

  @NonNull
  public final ImageView rcEmojiBoardDelete;

  @NonNull
  public final ViewPager2 rcEmojiViewPager;

  @NonNull
  public final RecyclerView rvEmojiTabRv;

  /**
   * The same LinearLayout arrives as both rootView and linelayoutContainer, so the two fields are
   * interchangeable.
   */
  private CommonBusinessExtEmojiTabContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContain,
      @NonNull LinearLayout linelayoutContainer, @NonNull ImageView rcEmojiBoardDelete,
      @NonNull ViewPager2 rcEmojiViewPager, @NonNull RecyclerView rvEmojiTabRv) {
    this.rootView = rootView;
    this.constraintLayoutContain = constraintLayoutContain;
    this.linelayoutContainer = linelayoutContainer;
    this.rcEmojiBoardDelete = rcEmojiBoardDelete;
    this.rcEmojiViewPager = rcEmojiViewPager;
    this.rvEmojiTabRv = rvEmojiTabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessExtEmojiTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessExtEmojiTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_business_ext_emoji_tab_container, parent, false);
    // A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessExtEmojiTabContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so the exception names only
    // that first missing id. For example, if the delete image is missing, id still holds
    // rc_emoji_board_delete when the break happens.
    missingId: {
      id = R.id.constraintLayout_contain;
      ConstraintLayout constraintLayoutContain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContain == null) {
        break missingId;
      }

      // The container field is the root itself, taken by a cast rather than a child search, so a
      // root of another type throws ClassCastException.
      LinearLayout linelayoutContainer = (LinearLayout) rootView;

      id = R.id.rc_emoji_board_delete;
      ImageView rcEmojiBoardDelete = ViewBindings.findChildViewById(rootView, id);
      if (rcEmojiBoardDelete == null) {
        break missingId;
      }

      id = R.id.rc_emoji_view_pager;
      ViewPager2 rcEmojiViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rcEmojiViewPager == null) {
        break missingId;
      }

      id = R.id.rv_emoji_tab_rv;
      RecyclerView rvEmojiTabRv = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiTabRv == null) {
        break missingId;
      }

      return new CommonBusinessExtEmojiTabContainerBinding((LinearLayout) rootView,
          constraintLayoutContain, linelayoutContainer, rcEmojiBoardDelete, rcEmojiViewPager,
          rvEmojiTabRv);
    }
    // Reached only after a break, this converts the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
