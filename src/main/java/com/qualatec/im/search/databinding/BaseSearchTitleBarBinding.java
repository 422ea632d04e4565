/*
 * Binds the base search title bar, whose LinearLayout root holds a back button, a body container,
 * a contact search bar and a right-hand text view. inflate loads the layout and passes its root to
 * bind. bind looks up four children by ID in a fixed order and takes the root itself as
 * barMainBody. It throws a NullPointerException naming the first missing ID, so getRoot and
 * barMainBody return the same LinearLayout instance.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;
import com.qualatec.widget.search.ContactSearchBar;

public final class BaseSearchTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout barBody;

  /**
   * Same object as rootView, because bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout barMainBody;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final TextView tvRightText;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private BaseSearchTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout barBody, @NonNull LinearLayout barMainBody,
      @NonNull ContactSearchBar searchBar, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barBody = barBody;
    this.barMainBody = barMainBody;
    this.searchBar = searchBar;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's own root; the parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.base_search_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar_body;
      ConstraintLayout barBody = ViewBindings.findChildViewById(rootView, id);
      if (barBody == null) {
        break missingId;
      }

      // The root is not among the children that are searched, so it is cast directly. This step
      // cannot fail with a missing ID, only with a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout barMainBody = (LinearLayout) rootView;

      id = R.id.search_bar;
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Checked last, so a missing back_btn is reported even when this view is also missing.
      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      return new BaseSearchTitleBarBinding((LinearLayout) rootView, backBtn, barBody, barMainBody,
          searchBar, tvRightText);
    }
    // The ID left by the failed step is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
