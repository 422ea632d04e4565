/*
 * Gives typed references to nine child views of the layout_seal_title resource, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each child by id in a fixed order.
 * bind then either builds the instance or throws an exception naming the first id it could not
 * find. The private constructor only stores what bind found, so every public field on an instance
 * is non-null. getRoot returns the inflated root for the caller to place in a window or container.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;
import com.qualatec.im.widget.ClearWriteEditText;

public final class LayoutSealTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ClearWriteEditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTyping;

  /**
   * Private, so an instance comes only from bind, after every reference has been checked for null.
   */
  private LayoutSealTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
      @NonNull ImageButton btnRight, @NonNull ClearWriteEditText etSearch,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llSearch, @NonNull TextView tvClear,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull TextView tvTyping) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.llSearch = llSearch;
    this.tvClear = tvClear;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTyping = tvTyping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSealTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSealTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it. Forcing attachToRoot to
    // false makes the call return the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_seal_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSealTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup leave early while id still holds the failing id, so
    // one error path serves all nine views.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearWriteEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_typing;
      TextView tvTyping = ViewBindings.findChildViewById(rootView, id);
      if (tvTyping == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new LayoutSealTitleBinding((LinearLayout) rootView, btnLeft, btnRight, etSearch,
          flContent, llSearch, tvClear, tvRight, tvTitle, tvTyping);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, an
    // absent title view is reported by its tv_title entry rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, because every public field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
