/*
 * Binds the three child views of the dialog_delete_people layout, whose root is a RelativeLayout,
 * to final fields. inflate builds the tree and calls bind. bind resolves each id in turn and
 * either constructs the binding or throws, naming the first id with no view.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class DialogDeletePeopleBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind. A root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGuestNum;

  private DialogDeletePeopleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGuestNum) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvGuestNum = tvGuestNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_delete_people, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // A break leaves this block with id set to the missing view, and execution falls to the throw
    // below.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Assigning to RecyclerView fixes the class expected for this id. Another class here fails
      // with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_guest_num;
      TextView tvGuestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestNum == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new DialogDeletePeopleBinding((RelativeLayout) rootView, btnClose, recyclerView,
          tvGuestNum);
    }
    // Converts the id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
