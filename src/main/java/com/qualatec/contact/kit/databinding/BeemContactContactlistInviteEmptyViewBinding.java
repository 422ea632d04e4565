/*
 * Binds the beem_contact_contactlist_invite_empty_view layout, whose LinearLayout root holds one
 * required ImportWhatsappEmptyView. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the id if that child is absent.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.imkit.widget.ImportWhatsappEmptyView;

public final class BeemContactContactlistInviteEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImportWhatsappEmptyView emptyContactsView;

  private BeemContactContactlistInviteEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImportWhatsappEmptyView emptyContactsView) {
    this.rootView = rootView;
    this.emptyContactsView = emptyContactsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactContactlistInviteEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactContactlistInviteEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.beem_contact_contactlist_invite_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactContactlistInviteEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With only one required view, id can hold nothing but empty_contacts_view when the break is
      // taken, so the error always names that id.
      id = R.id.empty_contacts_view;
      ImportWhatsappEmptyView emptyContactsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContactsView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new BeemContactContactlistInviteEmptyViewBinding((LinearLayout) rootView,
          emptyContactsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
