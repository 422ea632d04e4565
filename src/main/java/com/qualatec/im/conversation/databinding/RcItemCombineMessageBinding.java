/*
 * Binds the rc_item_combine_message layout, a RelativeLayout root with two required child views,
 * to typed fields. inflate builds the tree and passes its root to bind. bind finds summary and
 * then title, and either returns the binding or throws naming the first one absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemCombineMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rcMessage;

  @NonNull
  public final EmojiTextView summary;

  @NonNull
  public final TextView title;

  private RcItemCombineMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rcMessage, @NonNull EmojiTextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.rcMessage = rcMessage;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemCombineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemCombineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects. The parent is
    // only consulted for layout params and is attached below, where it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_combine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemCombineMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // rcMessage is the root itself, cast rather than looked up. A root of another class fails
      // here with ClassCastException before either child is checked.
      RelativeLayout rcMessage = (RelativeLayout) rootView;

      id = R.id.summary;
      EmojiTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        // When summary is missing, the title check is skipped, so the error names summary even if
        // title is also absent.
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RcItemCombineMessageBinding((RelativeLayout) rootView, rcMessage, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
