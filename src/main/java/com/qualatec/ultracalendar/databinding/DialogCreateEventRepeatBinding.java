/*
 * Holds typed references to the views of the dialog_create_event_repeat layout, so callers reach
 * each one through a field instead of looking it up again. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id and stops at the first
 * one missing, throwing with that view's resource name. Otherwise it hands every view to the
 * private constructor. The fields are final and set once, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.widget.BaseSelectItem;

public final class DialogCreateEventRepeatBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of six BaseSelectItem fields for the options in this layout. Each is non-null after
   * construction because bind rejects the layout if any of them is absent.
   */
  @NonNull
  public final BaseSelectItem bstAnnually;

  @NonNull
  public final BaseSelectItem bstCustom;

  @NonNull
  public final BaseSelectItem bstEveryDay;

  @NonNull
  public final BaseSelectItem bstMonthly;

  @NonNull
  public final BaseSelectItem bstNot;

  @NonNull
  public final BaseSelectItem bstWeekly;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivCustomSelect;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final TextView tvCustomTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogCreateEventRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSelectItem bstAnnually, @NonNull BaseSelectItem bstCustom,
      @NonNull BaseSelectItem bstEveryDay, @NonNull BaseSelectItem bstMonthly,
      @NonNull BaseSelectItem bstNot, @NonNull BaseSelectItem bstWeekly,
      @NonNull ImageButton btnBack, @NonNull ImageView ivCustomSelect,
      @NonNull RelativeLayout rlCustom, @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.bstAnnually = bstAnnually;
    this.bstCustom = bstCustom;
    this.bstEveryDay = bstEveryDay;
    this.bstMonthly = bstMonthly;
    this.bstNot = bstNot;
    this.bstWeekly = bstWeekly;
    this.btnBack = btnBack;
    this.ivCustomSelect = ivCustomSelect;
    this.rlCustom = rlCustom;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateEventRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the XML root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateEventRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, while attach is
    // always false. With attach true, LayoutInflater returns the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_create_event_repeat, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateEventRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Any break out of this labelled block skips the return and lands on the error path below,
    // with id still holding the failed lookup. Because of this, the order of the lookups decides
    // which view is named when several are missing.
    missingId: {
      id = R.id.bst_annually;
      // Searches the root's descendants, not the root itself, and yields null rather than throwing
      // when no view has this id.
      BaseSelectItem bstAnnually = ViewBindings.findChildViewById(rootView, id);
      if (bstAnnually == null) {
        break missingId;
      }

      id = R.id.bst_custom;
      BaseSelectItem bstCustom = ViewBindings.findChildViewById(rootView, id);
      if (bstCustom == null) {
        break missingId;
      }

      id = R.id.bst_every_day;
      BaseSelectItem bstEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (bstEveryDay == null) {
        break missingId;
      }

      id = R.id.bst_monthly;
      BaseSelectItem bstMonthly = ViewBindings.findChildViewById(rootView, id);
      if (bstMonthly == null) {
        break missingId;
      }

      id = R.id.bst_not;
      BaseSelectItem bstNot = ViewBindings.findChildViewById(rootView, id);
      if (bstNot == null) {
        break missingId;
      }

      id = R.id.bst_weekly;
      BaseSelectItem bstWeekly = ViewBindings.findChildViewById(rootView, id);
      if (bstWeekly == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_custom_select;
      ImageView ivCustomSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomSelect == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      RelativeLayout rlCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new DialogCreateEventRepeatBinding((LinearLayout) rootView, bstAnnually, bstCustom,
          bstEveryDay, bstMonthly, bstNot, bstWeekly, btnBack, ivCustomSelect, rlCustom,
          tvCustomTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message names the view. The label and this local share a name but live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind throw instead of returning null, so a layout lacking a required
    // view fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
