/*
 * Binds the business card menu dialog layout: a cancel text view, a RecyclerView for the menu, and
 * the root ConstraintLayout. The root is exposed both through getRoot and as
 * dialogContentContainer. The view tree comes from inflate or from the caller, and bind checks the
 * two child ids in order, throwing a NullPointerException that names the first missing one.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitBusinessCardMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  /**
   * Refers to the same object as rootView; it is held twice so code can use it under the
   * content-container name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogContentContainer;

  @NonNull
  public final RecyclerView rvMenu;

  private BeemContactKitBusinessCardMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull ConstraintLayout dialogContentContainer,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.dialogContentContainer = dialogContentContainer;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitBusinessCardMenuDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitBusinessCardMenuDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view; attaching afterwards needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.beem_contact_kit_business_card_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitBusinessCardMenuDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, because findChildViewById only searches
      // the root's children, so a lookup by the root's own id would return null. This step cannot
      // fail.
      ConstraintLayout dialogContentContainer = (ConstraintLayout) rootView;

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new BeemContactKitBusinessCardMenuDialogBinding((ConstraintLayout) rootView, btCancel,
          dialogContentContainer, rvMenu);
    }
    // Example: if rv_menu is missing, the cancel lookup has already succeeded and id holds the
    // rv_menu resource, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
