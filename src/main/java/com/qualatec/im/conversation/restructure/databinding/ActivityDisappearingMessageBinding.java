/*
 * Holds typed references to the eight child views of the disappearing-message screen layout: two
 * image views, a container, a title bar, a RecyclerView for choosing a time limit and three text
 * views. inflate builds the layout, optionally attaches it, and hands the root to bind. bind finds
 * each child by id in a fixed order and throws, naming the first id that is absent. The root must
 * be a ConstraintLayout, because bind casts it when it builds the result.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.restructure.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityDisappearingMessageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDisappearConversation;

  @NonNull
  public final AppCompatImageView ivDisappearHourglass;

  @NonNull
  public final ConstraintLayout limitTimeContainer;

  @NonNull
  public final CommonDefaultStyleTitleBar limitTimeToolbar;

  @NonNull
  public final RecyclerView rvLimitTimeSelect;

  @NonNull
  public final AppCompatTextView tvLimitTimeContentFirst;

  @NonNull
  public final AppCompatTextView tvLimitTimeContentSecond;

  @NonNull
  public final AppCompatTextView tvLimitTimeSelectTitle;

  /**
   * Private, so the only route to an instance is bind, after every child has been found.
   */
  private ActivityDisappearingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDisappearConversation,
      @NonNull AppCompatImageView ivDisappearHourglass,
      @NonNull ConstraintLayout limitTimeContainer,
      @NonNull CommonDefaultStyleTitleBar limitTimeToolbar, @NonNull RecyclerView rvLimitTimeSelect,
      @NonNull AppCompatTextView tvLimitTimeContentFirst,
      @NonNull AppCompatTextView tvLimitTimeContentSecond,
      @NonNull AppCompatTextView tvLimitTimeSelectTitle) {
    this.rootView = rootView;
    this.ivDisappearConversation = ivDisappearConversation;
    this.ivDisappearHourglass = ivDisappearHourglass;
    this.limitTimeContainer = limitTimeContainer;
    this.limitTimeToolbar = limitTimeToolbar;
    this.rvLimitTimeSelect = rvLimitTimeSelect;
    this.tvLimitTimeContentFirst = tvLimitTimeContentFirst;
    this.tvLimitTimeContentSecond = tvLimitTimeContentSecond;
    this.tvLimitTimeSelectTitle = tvLimitTimeSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisappearingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisappearingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; a true value with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_disappearing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisappearingMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // Because id is reassigned before each lookup, the value left after a break is exactly the id
    // that failed.
    missingId: {
      id = R.id.iv_disappear_conversation;
      AppCompatImageView ivDisappearConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivDisappearConversation == null) {
        break missingId;
      }

      id = R.id.iv_disappear_hourglass;
      AppCompatImageView ivDisappearHourglass = ViewBindings.findChildViewById(rootView, id);
      if (ivDisappearHourglass == null) {
        break missingId;
      }

      id = R.id.limit_time_container;
      // Looked up as a child, so this is a ConstraintLayout separate from the root.
      ConstraintLayout limitTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeContainer == null) {
        break missingId;
      }

      id = R.id.limit_time_toolbar;
      CommonDefaultStyleTitleBar limitTimeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeToolbar == null) {
        break missingId;
      }

      id = R.id.rv_limit_time_select;
      RecyclerView rvLimitTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_limit_time_content_first;
      AppCompatTextView tvLimitTimeContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeContentFirst == null) {
        break missingId;
      }

      id = R.id.tv_limit_time_content_second;
      AppCompatTextView tvLimitTimeContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeContentSecond == null) {
        break missingId;
      }

      // Last lookup; if it succeeds all eight children exist and the binding is built.
      id = R.id.tv_limit_time_select_title;
      AppCompatTextView tvLimitTimeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeSelectTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only when every child was found.
      return new ActivityDisappearingMessageBinding((ConstraintLayout) rootView,
          ivDisappearConversation, ivDisappearHourglass, limitTimeContainer, limitTimeToolbar,
          rvLimitTimeSelect, tvLimitTimeContentFirst, tvLimitTimeContentSecond,
          tvLimitTimeSelectTitle);
    }
    // Produces the full resource name for the exception text, for example one ending in
    // "id/rv_limit_time_select" when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
