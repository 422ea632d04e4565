/*
 * Gives typed access to the views of the message long-click menu list layout. inflate builds the
 * view tree and passes its root to bind. bind checks the back button, the selection counter and
 * the list in that order, and throws a NullPointerException naming the first one missing. The
 * edit-mode title container is not looked up: it is the root view itself.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.restructure.R;

public final class LayoutMessageLongclickMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout conversationTitleEditMode;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final RecyclerView widgetList;

  private LayoutMessageLongclickMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout conversationTitleEditMode,
      @NonNull TextView selectCount, @NonNull RecyclerView widgetList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.conversationTitleEditMode = conversationTitleEditMode;
    this.selectCount = selectCount;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageLongclickMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageLongclickMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. Attaching is done
    // separately, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_message_longclick_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageLongclickMenuListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id pointing at the missing view. A complete match returns
    // from inside the block.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This field needs no lookup and cannot be missing. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout conversationTitleEditMode = (ConstraintLayout) rootView;

      id = R.id.select_count;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.widget_list;
      RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      return new LayoutMessageLongclickMenuListBinding((ConstraintLayout) rootView, backBtn,
          conversationTitleEditMode, selectCount, widgetList);
    }
    // For example, if both select_count and widget_list are absent, the loop stops at
    // select_count, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
