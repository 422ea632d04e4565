/*
 * View binding for bw_reply_document_layout, the document header that
 * BwReplyButtonMessageItemBinding binds through its replyDocHeader include. It holds a cover
 * image, name and info texts, a type icon and a FileVoiceLoadStateView under a ConstraintLayout
 * root. inflate inflates detached, optionally adds the root to the parent, then calls bind. bind
 * checks five children by id in a fixed order and throws an error naming the first absent one.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView;

public final class BwReplyDocumentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). When this layout is included elsewhere, it is the include's root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView replyDocCover;

  @NonNull
  public final TextView replyDocInfo;

  @NonNull
  public final TextView replyDocName;

  /**
   * A custom widget, found by id like the others. A view of another type under this id fails at
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FileVoiceLoadStateView replyDocStateView;

  @NonNull
  public final ImageView replyDocTypeIcon;

  private BwReplyDocumentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView replyDocCover, @NonNull TextView replyDocInfo,
      @NonNull TextView replyDocName, @NonNull FileVoiceLoadStateView replyDocStateView,
      @NonNull ImageView replyDocTypeIcon) {
    this.rootView = rootView;
    this.replyDocCover = replyDocCover;
    this.replyDocInfo = replyDocInfo;
    this.replyDocName = replyDocName;
    this.replyDocStateView = replyDocStateView;
    this.replyDocTypeIcon = replyDocTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwReplyDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from one and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwReplyDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step. It needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bw_reply_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwReplyDocumentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being searched, so after a break it names the first missing view, in
    // the order cover, info, name, state view, type icon.
    missingId: {
      id = R.id.reply_doc_cover;
      ImageView replyDocCover = ViewBindings.findChildViewById(rootView, id);
      if (replyDocCover == null) {
        break missingId;
      }

      id = R.id.reply_doc_info;
      TextView replyDocInfo = ViewBindings.findChildViewById(rootView, id);
      if (replyDocInfo == null) {
        break missingId;
      }

      id = R.id.reply_doc_name;
      TextView replyDocName = ViewBindings.findChildViewById(rootView, id);
      if (replyDocName == null) {
        break missingId;
      }

      id = R.id.reply_doc_state_view;
      // The lookup is typed to the custom state view, so the result is cast on assignment.
      FileVoiceLoadStateView replyDocStateView = ViewBindings.findChildViewById(rootView, id);
      if (replyDocStateView == null) {
        break missingId;
      }

      id = R.id.reply_doc_type_icon;
      ImageView replyDocTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyDocTypeIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to ConstraintLayout here.
      return new BwReplyDocumentLayoutBinding((ConstraintLayout) rootView, replyDocCover,
          replyDocInfo, replyDocName, replyDocStateView, replyDocTypeIcon);
    }
    // Converts the failing id to its resource name so the error message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
