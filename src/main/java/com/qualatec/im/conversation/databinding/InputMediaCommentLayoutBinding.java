/*
 * Binds the views of an input layout whose FrameLayout root holds a SelectionListenEditText, two
 * image views, a LinearLayout panel, a RelativeLayout container, a CardView and a FrameLayout
 * container. inflate builds the view tree and hands it to bind, which resolves seven children by
 * id and stores them with the root in final fields. rootLayout is not a separate child but the
 * root itself, so rootLayout and getRoot refer to the same FrameLayout.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.SelectionListenEditText;

public final class InputMediaCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commentFinish;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SelectionListenEditText inputEdittext;

  @NonNull
  public final LinearLayout inputPanel;

  @NonNull
  public final RelativeLayout mBoardContainer;

  @NonNull
  public final CardView memberChooseLayout;

  /**
   * Same object as rootView; it exposes the root publicly under this name.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private InputMediaCommentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commentFinish, @NonNull ImageView emojiButton,
      @NonNull FrameLayout fragmentContainer, @NonNull SelectionListenEditText inputEdittext,
      @NonNull LinearLayout inputPanel, @NonNull RelativeLayout mBoardContainer,
      @NonNull CardView memberChooseLayout, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.commentFinish = commentFinish;
    this.emojiButton = emojiButton;
    this.fragmentContainer = fragmentContainer;
    this.inputEdittext = inputEdittext;
    this.inputPanel = inputPanel;
    this.mBoardContainer = mBoardContainer;
    this.memberChooseLayout = memberChooseLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMediaCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMediaCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // still returning the layout root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.input_media_comment_layout, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMediaCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups, each guarding the next; the first null exits the block with id naming that
    // view.
    missingId: {
      id = R.id.comment_finish;
      ImageView commentFinish = ViewBindings.findChildViewById(rootView, id);
      if (commentFinish == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.input_edittext;
      // The assignment casts whatever view carries input_edittext to SelectionListenEditText,
      // throwing ClassCastException if it has another class.
      SelectionListenEditText inputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (inputEdittext == null) {
        break missingId;
      }

      id = R.id.input_panel;
      LinearLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.mBoardContainer;
      RelativeLayout mBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (mBoardContainer == null) {
        break missingId;
      }

      id = R.id.member_choose_layout;
      CardView memberChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberChooseLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById does not match the
      // root itself. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // rootView is passed twice, once as the private root and once as rootLayout.
      return new InputMediaCommentLayoutBinding((FrameLayout) rootView, commentFinish, emojiButton,
          fragmentContainer, inputEdittext, inputPanel, mBoardContainer, memberChooseLayout,
          rootLayout);
    }
    // Converts the id left by the failed lookup into its full resource name, ending in, say,
    // id/input_panel, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
