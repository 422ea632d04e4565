/*
 * Binds the invite empty-state layout, whose root is a ConstraintLayout holding one
 * ImportWhatsappEmptyView. Both inflate overloads end in bind, which looks the child up by id and
 * either returns a binding holding the root and the child or throws with the name of the missing
 * id, so callers get a complete binding or an exception.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.widget.ImportWhatsappEmptyView;

public final class RcConversationlistInviteEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImportWhatsappEmptyView layoutImportEmptyView;

  private RcConversationlistInviteEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImportWhatsappEmptyView layoutImportEmptyView) {
    this.rootView = rootView;
    this.layoutImportEmptyView = layoutImportEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistInviteEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistInviteEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_conversationlist_invite_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistInviteEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_import_empty_view;
      ImportWhatsappEmptyView layoutImportEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportEmptyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new RcConversationlistInviteEmptyViewBinding((ConstraintLayout) rootView,
          layoutImportEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
