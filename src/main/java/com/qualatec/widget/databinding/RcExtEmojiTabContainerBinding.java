/*
 * Binds the emoji tab container: a LinearLayout root holding a ConstraintLayout, a delete image, a
 * ViewPager2 and a RecyclerView. inflate produces the view and bind fills the fields.
 * emojiPageContainer is the root itself and the other four are found by ID. The first of those
 * four that is absent makes bind throw a NullPointerException naming it, so no partly filled
 * holder is ever returned.
 */
package com.qualatec.widget.databinding;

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

import com.qualatec.widget.R;

public final class RcExtEmojiTabContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContain;

  /**
   * Same object as getRoot(); it is taken from the root view rather than looked up.
   */
  @NonNull
  public final LinearLayout emojiPageContainer;

  @NonNull
  public final ImageView rcEmojiBoardDelete;

  @NonNull
  public final ViewPager2 rcEmojiViewPager;

  @NonNull
  public final RecyclerView rvEmojiTabRv;

  private RcExtEmojiTabContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContain, @NonNull LinearLayout emojiPageContainer,
      @NonNull ImageView rcEmojiBoardDelete, @NonNull ViewPager2 rcEmojiViewPager,
      @NonNull RecyclerView rvEmojiTabRv) {
    this.rootView = rootView;
    this.constraintLayoutContain = constraintLayoutContain;
    this.emojiPageContainer = emojiPageContainer;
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
  public static RcExtEmojiTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. addView below attaches it,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_emoji_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiTabContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every search, so a break reports exactly the child that was not
      // found. The lookups that follow it never run.
      id = R.id.constraintLayout_contain;
      ConstraintLayout constraintLayoutContain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContain == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after
      // constraintLayout_contain has already been found.
      LinearLayout emojiPageContainer = (LinearLayout) rootView;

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

      return new RcExtEmojiTabContainerBinding((LinearLayout) rootView, constraintLayoutContain,
          emojiPageContainer, rcEmojiBoardDelete, rcEmojiViewPager, rvEmojiTabRv);
    }
    // Reached only from a break. getResourceName turns the stored ID into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
