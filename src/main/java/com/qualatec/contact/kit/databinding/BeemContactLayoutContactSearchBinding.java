/*
 * Binds the contact search header, holding its input field, its clear and search icons, and the
 * header layout. Unlike the other bindings, the root is a RelativeLayout. inflate creates the
 * header and passes it to bind. bind looks up the three children in order and throws, naming the
 * id, as soon as one is absent.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.search.AutoTrimEditText;

public final class BeemContactLayoutContactSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoTrimEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutHead;

  private BeemContactLayoutContactSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoTrimEditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutHead) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactLayoutContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactLayoutContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives layout params without attaching. The header is added by hand
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_layout_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactLayoutContactSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing child.
    missingId: {
      id = R.id.et_search;
      AutoTrimEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so the final step cannot fail with a missing
      // id.
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      // The root appears twice, once as rootView and once as layoutHead.
      return new BeemContactLayoutContactSearchBinding((RelativeLayout) rootView, etSearch, ivClear,
          ivSearch, layoutHead);
    }
    // Reached only after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
