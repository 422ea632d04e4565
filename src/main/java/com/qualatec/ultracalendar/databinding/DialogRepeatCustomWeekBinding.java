/*
 * Binds a dialog layout with a LinearLayout root to typed view references. inflate loads
 * R.layout.dialog_repeat_custom_week and hands the root to bind. bind looks up seven
 * BaseSelectItem views and one ImageButton by ID, and builds the holder only when all eight are
 * found. A layout that lacks any of these IDs fails in bind with a NullPointerException naming
 * that resource, so a constructed instance never has a null field.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.widget.BaseSelectItem;

public final class DialogRepeatCustomWeekBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bstWeek1 to bstWeek7 are filled from bst_week1 to bst_week7 in matching order. None can be
   * null after construction, because bind rejects a missing one before reaching the constructor.
   */
  @NonNull
  public final BaseSelectItem bstWeek1;

  @NonNull
  public final BaseSelectItem bstWeek2;

  @NonNull
  public final BaseSelectItem bstWeek3;

  @NonNull
  public final BaseSelectItem bstWeek4;

  @NonNull
  public final BaseSelectItem bstWeek5;

  @NonNull
  public final BaseSelectItem bstWeek6;

  @NonNull
  public final BaseSelectItem bstWeek7;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private DialogRepeatCustomWeekBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSelectItem bstWeek1, @NonNull BaseSelectItem bstWeek2,
      @NonNull BaseSelectItem bstWeek3, @NonNull BaseSelectItem bstWeek4,
      @NonNull BaseSelectItem bstWeek5, @NonNull BaseSelectItem bstWeek6,
      @NonNull BaseSelectItem bstWeek7, @NonNull ImageButton btnBack) {
    this.rootView = rootView;
    this.bstWeek1 = bstWeek1;
    this.bstWeek2 = bstWeek2;
    this.bstWeek3 = bstWeek3;
    this.bstWeek4 = bstWeek4;
    this.bstWeek5 = bstWeek5;
    this.bstWeek6 = bstWeek6;
    this.bstWeek7 = bstWeek7;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatCustomWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatCustomWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own root and
    // not the parent; passing parent still lets the inflater build matching layout params.
    // Attaching then happens by hand, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_repeat_custom_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatCustomWeekBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.bst_week1;
      BaseSelectItem bstWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (bstWeek1 == null) {
        break missingId;
      }

      id = R.id.bst_week2;
      BaseSelectItem bstWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (bstWeek2 == null) {
        break missingId;
      }

      id = R.id.bst_week3;
      BaseSelectItem bstWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (bstWeek3 == null) {
        break missingId;
      }

      id = R.id.bst_week4;
      BaseSelectItem bstWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (bstWeek4 == null) {
        break missingId;
      }

      id = R.id.bst_week5;
      BaseSelectItem bstWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (bstWeek5 == null) {
        break missingId;
      }

      id = R.id.bst_week6;
      BaseSelectItem bstWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (bstWeek6 == null) {
        break missingId;
      }

      id = R.id.bst_week7;
      BaseSelectItem bstWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (bstWeek7 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogRepeatCustomWeekBinding((LinearLayout) rootView, bstWeek1, bstWeek2,
          bstWeek3, bstWeek4, bstWeek5, bstWeek6, bstWeek7, btnBack);
    }
    // Resolves the failed ID to its full package:id/entry name for the message; an ID unknown to
    // the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
