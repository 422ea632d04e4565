/*
 * Gives typed access to the views of the rc_conversationlist_fragment layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required child by id
 * and wraps the notice container in its own binding. It then builds the instance through the
 * private constructor, whose final fields never change afterwards. A missing child ends binding
 * with an exception naming its id instead of leaving a null field.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.conversation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RcConversationlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout callNoticeView;

  @NonNull
  public final ProgressWheel conversationLoading;

  @NonNull
  public final RecyclerView rcConversationList;

  /**
   * The included notice layout is held as its own binding, so its children are reached through
   * this field rather than as direct fields of this class.
   */
  @NonNull
  public final RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private RcConversationlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout callNoticeView, @NonNull ProgressWheel conversationLoading,
      @NonNull RecyclerView rcConversationList,
      @NonNull RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer,
      @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.callNoticeView = callNoticeView;
    this.conversationLoading = conversationLoading;
    this.rcConversationList = rcConversationList;
    this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so layout params can be resolved, and the root is
    // attached one step later. attachToParent true therefore needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.rc_conversationlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.call_notice_view;
      FrameLayout callNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (callNoticeView == null) {
        break missingId;
      }

      id = R.id.conversation_loading;
      ProgressWheel conversationLoading = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoading == null) {
        break missingId;
      }

      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_container;
      View rcConversationlistNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeContainer == null) {
        break missingId;
      }
      // The nested binding is built before rc_refresh is checked, so it already exists when a
      // missing rc_refresh is reported.
      RcConversationlistNoticeViewBinding binding_rcConversationlistNoticeContainer = RcConversationlistNoticeViewBinding.bind(rcConversationlistNoticeContainer);

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      return new RcConversationlistFragmentBinding((LinearLayout) rootView, callNoticeView,
          conversationLoading, rcConversationList, binding_rcConversationlistNoticeContainer,
          rcRefresh);
    }
    // Reached only through a break, with id still holding the first lookup that returned null;
    // getResourceName turns it into a package:type/entry name, for example ending in
    // :id/rc_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
