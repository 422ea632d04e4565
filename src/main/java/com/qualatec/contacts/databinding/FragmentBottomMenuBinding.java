/*
 * Binds the fragment_bottom_menu layout, a LinearLayout holding a ListView of menu entries and a
 * cancel TextView. inflate builds the tree and passes its root to bind, which finds both children
 * and throws naming the first one absent.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;

public final class FragmentBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMenu;

  @NonNull
  public final TextView tvCancel;

  /**
   * lvMenu and tvCancel are stored once and are non-null, since only bind calls this constructor
   * and only after both lookups succeed.
   */
  private FragmentBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMenu,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lvMenu = lvMenu;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself for bind, while parent still supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bottom_menu, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If lv_menu is found but tv_cancel is not, id remains R.id.tv_cancel and the exception below
    // names it.
    missingId: {
      id = R.id.lv_menu;
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new FragmentBottomMenuBinding((LinearLayout) rootView, lvMenu, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
