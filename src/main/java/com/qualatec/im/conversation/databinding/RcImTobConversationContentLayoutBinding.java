/*
 * Binds the rc_im_tob_conversation_content_layout views, which are inflated directly into a
 * caller's container instead of under a root of their own. The only inflate overload requires a
 * parent, attaches the layout's views into it, and binds against that parent, so getRoot returns
 * the caller's container. bind then finds eight views below the given root by id: a pager with its
 * tab header, a header container, a loading overlay, a floating button, a guideline and a divider.
 * It throws a NullPointerException naming the first view it cannot find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.BeemViewPager2;

import com.qualatec.im.conversation.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class RcImTobConversationContentLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into or
   * handed to bind. No cast is made on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout conversationLoadingLayout;

  @NonNull
  public final FloatingActionButton fabMessage;

  @NonNull
  public final FrameLayout flHeaderViewContainer;

  @NonNull
  public final Guideline keyboardGuideline;

  @NonNull
  public final ConstraintLayout layoutPagerContainer;

  @NonNull
  public final TabLayout tablayoutHeader;

  @NonNull
  public final View viewDividerSpace;

  @NonNull
  public final BeemViewPager2 viewpagerConversation;

  private RcImTobConversationContentLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout conversationLoadingLayout, @NonNull FloatingActionButton fabMessage,
      @NonNull FrameLayout flHeaderViewContainer, @NonNull Guideline keyboardGuideline,
      @NonNull ConstraintLayout layoutPagerContainer, @NonNull TabLayout tablayoutHeader,
      @NonNull View viewDividerSpace, @NonNull BeemViewPager2 viewpagerConversation) {
    this.rootView = rootView;
    this.conversationLoadingLayout = conversationLoadingLayout;
    this.fabMessage = fabMessage;
    this.flHeaderViewContainer = flHeaderViewContainer;
    this.keyboardGuideline = keyboardGuideline;
    this.layoutPagerContainer = layoutPagerContainer;
    this.tablayoutHeader = tablayoutHeader;
    this.viewDividerSpace = viewDividerSpace;
    this.viewpagerConversation = viewpagerConversation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument or attachToParent variant: this layout can only be inflated into an
   * existing parent, which becomes the binding's root.
   */
  @NonNull
  public static RcImTobConversationContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception naming the argument, since the layout
    // cannot be inflated without a container to receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the views exist only as
    // descendants of parent after this call.
    inflater.inflate(R.layout.rc_im_tob_conversation_content_layout, parent);
    // Binds against parent itself rather than a new root, since the inflated views are now inside
    // it and getRoot will return parent.
    return bind(parent);
  }

  @NonNull
  public static RcImTobConversationContentLayoutBinding bind(@NonNull View rootView) {
    // Because rootView is never cast, any View can be passed. A root that is not a ViewGroup has
    // no children to search, so the first lookup fails with conversation_loading_layout in the
    // message.
    int id;
    missingId: {
      id = R.id.conversation_loading_layout;
      FrameLayout conversationLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fab_message;
      FloatingActionButton fabMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabMessage == null) {
        break missingId;
      }

      id = R.id.fl_header_view_container;
      FrameLayout flHeaderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderViewContainer == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout helper view, but it is looked up and null-checked like
      // any other child.
      id = R.id.keyboard_guideline;
      Guideline keyboardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (keyboardGuideline == null) {
        break missingId;
      }

      id = R.id.layout_pager_container;
      ConstraintLayout layoutPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagerContainer == null) {
        break missingId;
      }

      id = R.id.tablayout_header;
      TabLayout tablayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutHeader == null) {
        break missingId;
      }

      // The divider is declared only as View, so any view class with this id satisfies the lookup.
      id = R.id.view_divider_space;
      View viewDividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSpace == null) {
        break missingId;
      }

      id = R.id.viewpager_conversation;
      BeemViewPager2 viewpagerConversation = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerConversation == null) {
        break missingId;
      }

      // rootView is stored as given, so a binding made through inflate holds the caller's parent
      // as its root.
      return new RcImTobConversationContentLayoutBinding(rootView, conversationLoadingLayout,
          fabMessage, flHeaderViewContainer, keyboardGuideline, layoutPagerContainer,
          tablayoutHeader, viewDividerSpace, viewpagerConversation);
    }
    // Converts the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
