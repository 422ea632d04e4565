/*
 * Binds a single AppCompatTextView inside a ConstraintLayout root. inflate creates the layout and
 * passes it to bind. Because there is only one lookup, bind checks it inline without a labeled
 * block and throws with the view's resource name if it is missing.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemSelectContactTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private BeemContactKitItemSelectContactTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSelectContactTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSelectContactTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent layout params
    // still apply; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_select_contact_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSelectContactTitleViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_content;
    AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      // Turns the numeric id into its resource name so the error names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BeemContactKitItemSelectContactTitleViewBinding((ConstraintLayout) rootView,
        tvContent);
  }
}
