/*
 * Binds a row layout holding a divider-style View and one text view under a LinearLayout root. The
 * inflate overloads create the layout and hand it to bind, which looks both views up by id below
 * the root. If either is absent, bind throws instead of returning a binding.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemMyBusinessCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMenuContent;

  private BeemContactKitItemMyBusinessCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull TextView tvMenuContent) {
    this.rootView = rootView;
    this.line = line;
    this.tvMenuContent = tvMenuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemMyBusinessCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemMyBusinessCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply layout params while
    // attachToParent decides on attaching; true requires a non-null parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_my_business_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemMyBusinessCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so after a break it holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_menu_content;
      TextView tvMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuContent == null) {
        break missingId;
      }

      return new BeemContactKitItemMyBusinessCardItemBinding((LinearLayout) rootView, line,
          tvMenuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
