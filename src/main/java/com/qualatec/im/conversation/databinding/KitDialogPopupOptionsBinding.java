/*
 * Binds the kit_dialog_popup_options layout: a divider view and two RecyclerViews under a
 * LinearLayout root. inflate creates the layout and hands its root to bind. bind looks up the
 * three children by id in order and builds the binding only when all are present. The first id not
 * found is reported through a NullPointerException naming it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitDialogPopupOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View kitLongClickActionDivider;

  /**
   * Uses the same id as KitDialogQuickEmojiMenuPopupBinding's field; each binding searches only
   * within its own root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView kitQuickEmojiOptions;

  @NonNull
  public final RecyclerView kitRvDialogPopupOptions;

  private KitDialogPopupOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull View kitLongClickActionDivider, @NonNull RecyclerView kitQuickEmojiOptions,
      @NonNull RecyclerView kitRvDialogPopupOptions) {
    this.rootView = rootView;
    this.kitLongClickActionDivider = kitLongClickActionDivider;
    this.kitQuickEmojiOptions = kitQuickEmojiOptions;
    this.kitRvDialogPopupOptions = kitRvDialogPopupOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; attachToParent true needs a non-null parent,
    // as addView is called on it.
    View root = inflater.inflate(R.layout.kit_dialog_popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitDialogPopupOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order fixes which id is reported when several are absent: with both RecyclerViews
    // missing, the divider passes, id becomes R.id.kit_quick_emoji_options, and the break reports
    // only that one.
    missingId: {
      id = R.id.kit_long_click_action_divider;
      View kitLongClickActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (kitLongClickActionDivider == null) {
        break missingId;
      }

      id = R.id.kit_quick_emoji_options;
      RecyclerView kitQuickEmojiOptions = ViewBindings.findChildViewById(rootView, id);
      if (kitQuickEmojiOptions == null) {
        break missingId;
      }

      id = R.id.kit_rv_dialog_popup_options;
      RecyclerView kitRvDialogPopupOptions = ViewBindings.findChildViewById(rootView, id);
      if (kitRvDialogPopupOptions == null) {
        break missingId;
      }

      return new KitDialogPopupOptionsBinding((LinearLayout) rootView, kitLongClickActionDivider,
          kitQuickEmojiOptions, kitRvDialogPopupOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
