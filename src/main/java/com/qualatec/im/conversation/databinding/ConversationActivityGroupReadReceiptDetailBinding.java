/*
 * Binds the ten views of the conversation_activity_group_read_receipt_detail layout, including a
 * ViewPager and a BaseTitleBar, to typed final fields under a LinearLayout root. The two inflate
 * overloads build the layout detached from any parent, attach it on request, and hand the new root
 * to bind. bind resolves the ten ids in declaration order and constructs the binding only if all
 * are found. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first id not found. Callers then reach the views through the public fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ConversationActivityGroupReadReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView conversationIvReadMsgExpand;

  @NonNull
  public final TextView conversationTvReadSendMessage;

  @NonNull
  public final TextView conversationTvReadSendTime;

  @NonNull
  public final TextView conversationTvReadSendUserName;

  @NonNull
  public final TextView conversationTvReadTabRead;

  /**
   * Declared as TextView, so the layout must use a TextView or subclass at this id, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView conversationTvReadTabUnderlineRead;

  @NonNull
  public final TextView conversationTvReadTabUnderlineUnread;

  @NonNull
  public final TextView conversationTvReadTabUnread;

  /**
   * Typed as the androidx ViewPager, so the view at this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final ViewPager conversationVpReadMemberPage;

  /**
   * bind only checks that a view with this id exists and can be assigned to BaseTitleBar; nothing
   * here configures it.
   */
  @NonNull
  public final BaseTitleBar privacyToolbar;

  /**
   * Assigns every field exactly once; the parameter order mirrors the order of the lookups in
   * bind.
   */
  private ConversationActivityGroupReadReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView conversationIvReadMsgExpand,
      @NonNull TextView conversationTvReadSendMessage,
      @NonNull TextView conversationTvReadSendTime,
      @NonNull TextView conversationTvReadSendUserName,
      @NonNull TextView conversationTvReadTabRead,
      @NonNull TextView conversationTvReadTabUnderlineRead,
      @NonNull TextView conversationTvReadTabUnderlineUnread,
      @NonNull TextView conversationTvReadTabUnread,
      @NonNull ViewPager conversationVpReadMemberPage, @NonNull BaseTitleBar privacyToolbar) {
    this.rootView = rootView;
    this.conversationIvReadMsgExpand = conversationIvReadMsgExpand;
    this.conversationTvReadSendMessage = conversationTvReadSendMessage;
    this.conversationTvReadSendTime = conversationTvReadSendTime;
    this.conversationTvReadSendUserName = conversationTvReadSendUserName;
    this.conversationTvReadTabRead = conversationTvReadTabRead;
    this.conversationTvReadTabUnderlineRead = conversationTvReadTabUnderlineRead;
    this.conversationTvReadTabUnderlineUnread = conversationTvReadTabUnderlineUnread;
    this.conversationTvReadTabUnread = conversationTvReadTabUnread;
    this.conversationVpReadMemberPage = conversationVpReadMemberPage;
    this.privacyToolbar = privacyToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityGroupReadReceiptDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityGroupReadReceiptDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning this layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.conversation_activity_group_read_receipt_detail, parent, false);
    // The null case of parent is not handled, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityGroupReadReceiptDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that the code after this block can name whichever
    // view was missing.
    missingId: {
      id = R.id.conversation_iv_read_msg_expand;
      ImageView conversationIvReadMsgExpand = ViewBindings.findChildViewById(rootView, id);
      if (conversationIvReadMsgExpand == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_send_message;
      TextView conversationTvReadSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadSendMessage == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_send_time;
      TextView conversationTvReadSendTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadSendTime == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_send_user_name;
      TextView conversationTvReadSendUserName = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadSendUserName == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_read;
      TextView conversationTvReadTabRead = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadTabRead == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_underline_read;
      TextView conversationTvReadTabUnderlineRead = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadTabUnderlineRead == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_underline_unread;
      TextView conversationTvReadTabUnderlineUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadTabUnderlineUnread == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_unread;
      TextView conversationTvReadTabUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadTabUnread == null) {
        break missingId;
      }

      id = R.id.conversation_vp_read_member_page;
      ViewPager conversationVpReadMemberPage = ViewBindings.findChildViewById(rootView, id);
      if (conversationVpReadMemberPage == null) {
        break missingId;
      }

      id = R.id.privacy_toolbar;
      BaseTitleBar privacyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privacyToolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to LinearLayout here, so a
      // root of another type fails with ClassCastException even when every child was found.
      return new ConversationActivityGroupReadReceiptDetailBinding((LinearLayout) rootView,
          conversationIvReadMsgExpand, conversationTvReadSendMessage, conversationTvReadSendTime,
          conversationTvReadSendUserName, conversationTvReadTabRead,
          conversationTvReadTabUnderlineRead, conversationTvReadTabUnderlineUnread,
          conversationTvReadTabUnread, conversationVpReadMemberPage, privacyToolbar);
    }
    // For example, if the ViewPager is the first absent view, id holds
    // R.id.conversation_vp_read_member_page, the message ends with that resource name, and
    // privacy_toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
