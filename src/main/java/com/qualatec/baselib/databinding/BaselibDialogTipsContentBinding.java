/*
 * Binds the tips content section: a LinearLayout container, a title TextView and two more
 * TextViews. Unlike the dialog-level bindings, inflate always adds the layout straight into the
 * given parent and then binds the parent itself, so the root field is that parent, not a view from
 * the layout. Bind accepts any root view and does not cast it, which also lets
 * BaselibDialogTipsBinding pass in the container it found.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

public final class BaselibDialogTipsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout baselibDialogTipsContent;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTextReplenishment;

  @NonNull
  public final TextView tvTipsTitle;

  private BaselibDialogTipsContentBinding(@NonNull View rootView,
      @NonNull LinearLayout baselibDialogTipsContent, @NonNull TextView contentText,
      @NonNull TextView contentTextReplenishment, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.baselibDialogTipsContent = baselibDialogTipsContent;
    this.contentText = contentText;
    this.contentTextReplenishment = contentTextReplenishment;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogTipsContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated non-null but is still checked at runtime, so a null fails fast with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next bind
    // searches parent rather than a returned root.
    inflater.inflate(R.layout.baselib_dialog_tips_content, parent);
    return bind(parent);
  }

  @NonNull
  public static BaselibDialogTipsContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Lookups run in field order, and the first one that returns null leaves the block with id set
    // to that view's ID. The exception therefore names only the first missing view, even if later
    // ones are absent too.
    missingId: {
      id = R.id.baselib_dialog_tips_content;
      LinearLayout baselibDialogTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (baselibDialogTipsContent == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_text_replenishment;
      TextView contentTextReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (contentTextReplenishment == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // No cast is made, so any view type works as root as long as all four children are found
      // beneath it.
      return new BaselibDialogTipsContentBinding(rootView, baselibDialogTipsContent, contentText,
          contentTextReplenishment, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
