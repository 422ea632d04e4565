/*
 * Declares the data-binding class for layout_reply_action_list_dialog, with typed fields for its
 * dialog views and static entry points. It is abstract: the bind and inflate methods go through
 * ViewDataBinding's bind and inflateInternal, which produce the concrete class for this layout id,
 * and the result is cast back to this type. Overloads without a component fill in
 * DataBindingUtil's default component, while the overloads taking a component are marked
 * deprecated.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;

public abstract class LayoutReplyActionListDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView replyActionClose;

  @NonNull
  public final RecyclerView replyActionRecyclerView;

  @NonNull
  public final TextView replyActionSendTv;

  @NonNull
  public final TextView replyActionTipTv;

  @NonNull
  public final TextView replyTitleTv;

  /**
   * Called by the concrete class with views it has already found; _localFieldCount tells
   * ViewDataBinding how many observable fields it tracks.
   */
  public LayoutReplyActionListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomLayout, ImageView replyActionClose,
      RecyclerView replyActionRecyclerView, TextView replyActionSendTv, TextView replyActionTipTv,
      TextView replyTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.replyActionClose = replyActionClose;
    this.replyActionRecyclerView = replyActionRecyclerView;
    this.replyActionSendTv = replyActionSendTv;
    this.replyActionTipTv = replyActionTipTv;
    this.replyTitleTv = replyTitleTv;
  }

  public static LayoutReplyActionListDialogBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReplyActionListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the concrete binding for this view; the cast assumes
    // that binding is this class.
    return (LayoutReplyActionListDialogBinding)bind(component, view, R.layout.layout_reply_action_list_dialog);
  }

  @NonNull
  public static LayoutReplyActionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReplyActionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no root and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplyActionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root only when
    // attachToRoot is true.
    return (LayoutReplyActionListDialogBinding)inflateInternal(inflater, R.layout.layout_reply_action_list_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutReplyActionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view gets no layout params from a parent.
    return (LayoutReplyActionListDialogBinding)inflateInternal(inflater, R.layout.layout_reply_action_list_dialog, null, false, component);
  }
}
