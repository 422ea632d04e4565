/*
 * Inflates or wraps the media preview comment layout. Its NestedScrollView root contains an
 * ExpandableTextView for the comment text. bind casts the root, then requires the single child
 * tvComment and throws, naming that id, if it is absent. layoutComment and the private root field
 * are the same scroll view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.ExpandableTextView;
import com.qualatec.im.conversation.R;

public final class LayoutMediaPreviewCommentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView layoutComment;

  @NonNull
  public final ExpandableTextView tvComment;

  private LayoutMediaPreviewCommentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView layoutComment, @NonNull ExpandableTextView tvComment) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPreviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPreviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added only when attachToParent is true. The parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_media_preview_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPreviewCommentBinding bind(@NonNull View rootView) {
    // The root is reused as layoutComment rather than looked up. A root of another type throws
    // ClassCastException here, before the child lookup.
    NestedScrollView layoutComment = (NestedScrollView) rootView;

    // With only one required child there is no labeled block; the missing-id throw sits directly
    // in the null check.
    int id = R.id.tvComment;
    ExpandableTextView tvComment = ViewBindings.findChildViewById(rootView, id);
    if (tvComment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutMediaPreviewCommentBinding((NestedScrollView) rootView, layoutComment,
        tvComment);
  }
}
