/*
 * Gives typed access to the rc_ver_code_message_item layout: a LinearLayout root holding four
 * TextViews and one plain View. inflate creates the layout detached, optionally adds it to a
 * parent, and then hands it to bind. bind resolves each child by id in declaration order and
 * throws on the first one missing. The resulting references are final, so the binding belongs to
 * the one view tree it was built from.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcVerCodeMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCopyVerCode;

  @NonNull
  public final TextView tvVerCode;

  @NonNull
  public final TextView tvVerCodeContent;

  /**
   * Typed only as View, so any widget class under R.id.view5 satisfies the lookup.
   */
  @NonNull
  public final View view5;

  private RcVerCodeMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView tvCopyVerCode, @NonNull TextView tvVerCode,
      @NonNull TextView tvVerCodeContent, @NonNull View view5) {
    this.rootView = rootView;
    this.textView = textView;
    this.tvCopyVerCode = tvCopyVerCode;
    this.tvVerCode = tvVerCode;
    this.tvVerCodeContent = tvVerCodeContent;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVerCodeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVerCodeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ver_code_message_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVerCodeMessageItemBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the failure branch reports exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_copy_ver_code;
      TextView tvCopyVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyVerCode == null) {
        break missingId;
      }

      id = R.id.tv_ver_code;
      TextView tvVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCode == null) {
        break missingId;
      }

      id = R.id.tv_ver_code_content;
      TextView tvVerCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCodeContent == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class throws ClassCastException here even
      // though every child was found.
      return new RcVerCodeMessageItemBinding((LinearLayout) rootView, textView, tvCopyVerCode,
          tvVerCode, tvVerCodeContent, view5);
    }
    // Resolves the failing id to its resource name; for example, when only tv_ver_code is missing,
    // the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
