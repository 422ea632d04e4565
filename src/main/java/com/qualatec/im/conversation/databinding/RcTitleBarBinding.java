/*
 * Wraps the rc_title_bar layout so callers get typed references to its ten child views and its
 * ConstraintLayout root instead of repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or call bind on a view already inflated
 * from this layout. bind looks up each child by id in a fixed order and builds the object only
 * when every one is found; otherwise it throws a NullPointerException naming the first absent id.
 * All references are final and set at construction, so a binding stays tied to one view tree.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout titleMiddle;

  @NonNull
  public final ConstraintLayout titleMiddleContent;

  @NonNull
  public final TextView toolBarBot;

  @NonNull
  public final ImageView toolBarCall;

  @NonNull
  public final TextView toolBarCount;

  @NonNull
  public final TextView toolBarLeft;

  @NonNull
  public final TextView toolBarMiddle;

  @NonNull
  public final TextView toolBarMiddleTyping;

  @NonNull
  public final TextView toolBarRight;

  @NonNull
  public final TextView tvLastseen;

  private RcTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleMiddle,
      @NonNull ConstraintLayout titleMiddleContent, @NonNull TextView toolBarBot,
      @NonNull ImageView toolBarCall, @NonNull TextView toolBarCount, @NonNull TextView toolBarLeft,
      @NonNull TextView toolBarMiddle, @NonNull TextView toolBarMiddleTyping,
      @NonNull TextView toolBarRight, @NonNull TextView tvLastseen) {
    this.rootView = rootView;
    this.titleMiddle = titleMiddle;
    this.titleMiddleContent = titleMiddleContent;
    this.toolBarBot = toolBarBot;
    this.toolBarCall = toolBarCall;
    this.toolBarCount = toolBarCount;
    this.toolBarLeft = toolBarLeft;
    this.toolBarMiddle = toolBarMiddle;
    this.toolBarMiddleTyping = toolBarMiddleTyping;
    this.toolBarRight = toolBarRight;
    this.tvLastseen = tvLastseen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent, while the flag below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.rc_title_bar, parent, false);
    // A true flag needs a non-null parent because parent is dereferenced here. The one-argument
    // inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTitleBarBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on failure it still holds the id that was not found. For
    // example, if tool_bar_call is absent, id equals R.id.tool_bar_call when the block exits, and
    // that name goes into the message.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below. Reaching the return
    // means all ten views exist.
    missingId: {
      id = R.id.title_middle;
      LinearLayout titleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (titleMiddle == null) {
        break missingId;
      }

      id = R.id.title_middle_content;
      ConstraintLayout titleMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleMiddleContent == null) {
        break missingId;
      }

      id = R.id.tool_bar_bot;
      TextView toolBarBot = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBot == null) {
        break missingId;
      }

      id = R.id.tool_bar_call;
      ImageView toolBarCall = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCall == null) {
        break missingId;
      }

      id = R.id.tool_bar_count;
      TextView toolBarCount = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCount == null) {
        break missingId;
      }

      id = R.id.tool_bar_left;
      TextView toolBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeft == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle;
      TextView toolBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_typing;
      TextView toolBarMiddleTyping = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddleTyping == null) {
        break missingId;
      }

      id = R.id.tool_bar_right;
      TextView toolBarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRight == null) {
        break missingId;
      }

      id = R.id.tv_lastseen;
      TextView tvLastseen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastseen == null) {
        break missingId;
      }

      return new RcTitleBarBinding((ConstraintLayout) rootView, titleMiddle, titleMiddleContent,
          toolBarBot, toolBarCall, toolBarCount, toolBarLeft, toolBarMiddle, toolBarMiddleTyping,
          toolBarRight, tvLastseen);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
