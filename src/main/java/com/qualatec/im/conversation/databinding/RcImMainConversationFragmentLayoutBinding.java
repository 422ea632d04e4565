/*
 * Binds the rc_im_main_conversation_fragment_layout layout: a LinearLayout with a title bar and an
 * embedded notice container. The container is exposed through its own
 * RcConversationlistNoticeViewBinding rather than as a plain view. bind first finds the
 * container's root, hands it to that binding's bind, and then looks up the title bar. A failure at
 * either level stops the whole bind with an exception.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.home.ConversationListTitleBar;

public final class RcImMainConversationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the notice container, built from the view with id
   * rc_conversationlist_notice_container. Its own fields reach the container's children.
   */
  @NonNull
  public final RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer;

  @NonNull
  public final ConversationListTitleBar titleBar;

  private RcImMainConversationFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer,
      @NonNull ConversationListTitleBar titleBar) {
    this.rootView = rootView;
    this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImMainConversationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImMainConversationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_im_main_conversation_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImMainConversationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is fetched as a plain View because only its root is needed here. Its
      // children are resolved by the nested binding's bind.
      id = R.id.rc_conversationlist_notice_container;
      View rcConversationlistNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeContainer == null) {
        break missingId;
      }
      // The nested bind runs before title_bar is checked. If the container lacks one of its own
      // required children, that inner bind throws first, with a message naming the inner id, and
      // the title bar is never searched.
      RcConversationlistNoticeViewBinding rcConversationlistNoticeContainerBinding =
          RcConversationlistNoticeViewBinding.bind(rcConversationlistNoticeContainer);

      // Reaching this line means the notice container and its nested binding are complete.
      id = R.id.title_bar;
      // The title bar is a custom view class, so the view with this id must be a
      // ConversationListTitleBar, or the typed lookup throws ClassCastException.
      ConversationListTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The nested binding, not the raw container view, is stored, so callers reach the
      // container's root through its getRoot.
      return new RcImMainConversationFragmentLayoutBinding((LinearLayout) rootView,
          rcConversationlistNoticeContainerBinding, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
