/*
 * Maps this module's layout resources to their data-binding classes for the androidx data-binding
 * runtime. The static INTERNAL_LAYOUT_ID_LOOKUP table turns an R.layout id into a small local id
 * from 1 to 19, and getDataBinder switches on that local id, checks the root view's tag and builds
 * the matching binding. getLayoutId goes the other way, from a tag string to an R.layout id,
 * through InnerLayoutIdLookup. convertBrIdToString names binding variable ids through
 * InnerBrLookup. collectDependencies lists the mappers of the libraries and modules whose layouts
 * this one does not cover.
 */
package com.qualatec.im.conversation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.databinding.ActivityBusinessCardBindingImpl;
import com.qualatec.im.conversation.databinding.ActivityNewFriendInfoBindingImpl;
import com.qualatec.im.conversation.databinding.BusinessCardItemBindingImpl;
import com.qualatec.im.conversation.databinding.BusinessTeamCardItemBindingImpl;
import com.qualatec.im.conversation.databinding.DriveAuthItemReceiverSkeletonViewBindingImpl;
import com.qualatec.im.conversation.databinding.DriveAuthItemSenderSkeletonViewBindingImpl;
import com.qualatec.im.conversation.databinding.ForwardLinkPreviewSkeletonViewBindingImpl;
import com.qualatec.im.conversation.databinding.InputLinkPreviewSkeletonViewBindingImpl;
import com.qualatec.im.conversation.databinding.ItemRecipientBindingImpl;
import com.qualatec.im.conversation.databinding.ItemReplyActionRowBindingImpl;
import com.qualatec.im.conversation.databinding.ItemReplyActionSectionBindingImpl;
import com.qualatec.im.conversation.databinding.ItemSingleReadBindingImpl;
import com.qualatec.im.conversation.databinding.LayoutReplyActionListDialogBindingImpl;
import com.qualatec.im.conversation.databinding.LayoutSnapshotBusinessCardBindingImpl;
import com.qualatec.im.conversation.databinding.ListItemMemberChooseBindingImpl;
import com.qualatec.im.conversation.databinding.RecipientDeliveredTitleBindingImpl;
import com.qualatec.im.conversation.databinding.RecipientFlagLineBindingImpl;
import com.qualatec.im.conversation.databinding.RecipientReadedTitleBindingImpl;
import com.qualatec.im.conversation.databinding.RecipientRemainingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run contiguously from 1 to 19, one per layout; 0 is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, which getDataBinder reads as a layout
   * that is not this module's.
   */
  private static final int LAYOUT_ACTIVITYBUSINESSCARD = 1;

  private static final int LAYOUT_ACTIVITYNEWFRIENDINFO = 2;

  private static final int LAYOUT_BUSINESSCARDITEM = 3;

  private static final int LAYOUT_BUSINESSTEAMCARDITEM = 4;

  private static final int LAYOUT_DRIVEAUTHITEMRECEIVERSKELETONVIEW = 5;

  private static final int LAYOUT_DRIVEAUTHITEMSENDERSKELETONVIEW = 6;

  private static final int LAYOUT_FORWARDLINKPREVIEWSKELETONVIEW = 7;

  private static final int LAYOUT_INPUTLINKPREVIEWSKELETONVIEW = 8;

  private static final int LAYOUT_ITEMRECIPIENT = 9;

  private static final int LAYOUT_ITEMREPLYACTIONROW = 10;

  private static final int LAYOUT_ITEMREPLYACTIONSECTION = 11;

  private static final int LAYOUT_ITEMSINGLEREAD = 12;

  private static final int LAYOUT_LAYOUTREPLYACTIONLISTDIALOG = 13;

  private static final int LAYOUT_LAYOUTSNAPSHOTBUSINESSCARD = 14;

  private static final int LAYOUT_LISTITEMMEMBERCHOOSE = 15;

  private static final int LAYOUT_RECIPIENTDELIVEREDTITLE = 16;

  private static final int LAYOUT_RECIPIENTFLAGLINE = 17;

  private static final int LAYOUT_RECIPIENTREADEDTITLE = 18;

  private static final int LAYOUT_RECIPIENTREMAINING = 19;

  /**
   * Keys are R.layout ids and values are the local ids above; the initial capacity of 19 equals
   * the number of entries put in below, so the array does not have to grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each R.layout id is paired with the constant of the same layout name; a layout added here
    // also needs a case in getDataBinder and a tag in InnerLayoutIdLookup, or the three tables go
    // out of step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_card, LAYOUT_ACTIVITYBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_friend_info, LAYOUT_ACTIVITYNEWFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_item, LAYOUT_BUSINESSCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_team_card_item, LAYOUT_BUSINESSTEAMCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_auth_item_receiver_skeleton_view, LAYOUT_DRIVEAUTHITEMRECEIVERSKELETONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_auth_item_sender_skeleton_view, LAYOUT_DRIVEAUTHITEMSENDERSKELETONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forward_link_preview_skeleton_view, LAYOUT_FORWARDLINKPREVIEWSKELETONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_link_preview_skeleton_view, LAYOUT_INPUTLINKPREVIEWSKELETONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient, LAYOUT_ITEMRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_action_row, LAYOUT_ITEMREPLYACTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_action_section, LAYOUT_ITEMREPLYACTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_read, LAYOUT_ITEMSINGLEREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_action_list_dialog, LAYOUT_LAYOUTREPLYACTIONLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snapshot_business_card, LAYOUT_LAYOUTSNAPSHOTBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_member_choose, LAYOUT_LISTITEMMEMBERCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipient_delivered_title, LAYOUT_RECIPIENTDELIVEREDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipient_flag_line, LAYOUT_RECIPIENTFLAGLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipient_readed_title, LAYOUT_RECIPIENTREADEDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipient_remaining, LAYOUT_RECIPIENTREMAINING);
  }

  /**
   * Returns a new list of 16 mappers, one per library or module whose layouts and binding ids lie
   * outside this module, so lookups that this mapper answers with null or 0 can be tried on them;
   * the list capacity of 16 matches the count added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.common.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.status.module.privatechat.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.status.sdk.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavio.superadapter.DataBinderMapperImpl());
    result.add(new com.xinlan.imageeditlibrary.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    result.add(new me.jessyan.autosize.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view: an unknown layout yields null, while a known layout
   * whose root tag is missing or unexpected throws instead of returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 from the SparseIntArray, so the next test sends them
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag tells which layout the view was inflated from; it is checked once before the
      // switch, so a null tag fails with RuntimeException for every known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag built from its layout name plus the suffix _0; for example
      // R.layout.item_recipient maps to local id 9, whose case accepts only
      // layout/item_recipient_0, and any other tag reaches an IllegalArgumentException that
      // includes the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUSINESSCARD: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and falls through to the throw instead of causing a cast error.
          if("layout/activity_business_card_0".equals(tag)) {
            return new ActivityBusinessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFRIENDINFO: {
          if("layout/activity_new_friend_info_0".equals(tag)) {
            return new ActivityNewFriendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_friend_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCARDITEM: {
          if("layout/business_card_item_0".equals(tag)) {
            return new BusinessCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSTEAMCARDITEM: {
          if("layout/business_team_card_item_0".equals(tag)) {
            return new BusinessTeamCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_team_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVEAUTHITEMRECEIVERSKELETONVIEW: {
          if("layout/drive_auth_item_receiver_skeleton_view_0".equals(tag)) {
            return new DriveAuthItemReceiverSkeletonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drive_auth_item_receiver_skeleton_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVEAUTHITEMSENDERSKELETONVIEW: {
          if("layout/drive_auth_item_sender_skeleton_view_0".equals(tag)) {
            return new DriveAuthItemSenderSkeletonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drive_auth_item_sender_skeleton_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FORWARDLINKPREVIEWSKELETONVIEW: {
          if("layout/forward_link_preview_skeleton_view_0".equals(tag)) {
            return new ForwardLinkPreviewSkeletonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forward_link_preview_skeleton_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTLINKPREVIEWSKELETONVIEW: {
          if("layout/input_link_preview_skeleton_view_0".equals(tag)) {
            return new InputLinkPreviewSkeletonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_link_preview_skeleton_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPIENT: {
          if("layout/item_recipient_0".equals(tag)) {
            return new ItemRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYACTIONROW: {
          if("layout/item_reply_action_row_0".equals(tag)) {
            return new ItemReplyActionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_action_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYACTIONSECTION: {
          if("layout/item_reply_action_section_0".equals(tag)) {
            return new ItemReplyActionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_action_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEREAD: {
          if("layout/item_single_read_0".equals(tag)) {
            return new ItemSingleReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_read is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPLYACTIONLISTDIALOG: {
          if("layout/layout_reply_action_list_dialog_0".equals(tag)) {
            return new LayoutReplyActionListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reply_action_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSNAPSHOTBUSINESSCARD: {
          if("layout/layout_snapshot_business_card_0".equals(tag)) {
            return new LayoutSnapshotBusinessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_snapshot_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEMBERCHOOSE: {
          if("layout/list_item_member_choose_0".equals(tag)) {
            return new ListItemMemberChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_member_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPIENTDELIVEREDTITLE: {
          if("layout/recipient_delivered_title_0".equals(tag)) {
            return new RecipientDeliveredTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recipient_delivered_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPIENTFLAGLINE: {
          if("layout/recipient_flag_line_0".equals(tag)) {
            return new RecipientFlagLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recipient_flag_line is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPIENTREADEDTITLE: {
          if("layout/recipient_readed_title_0".equals(tag)) {
            return new RecipientReadedTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recipient_readed_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPIENTREMAINING: {
          if("layout/recipient_remaining_0".equals(tag)) {
            return new RecipientRemainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recipient_remaining is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch either returns or throws.
    return null;
  }

  /**
   * Variant for bindings over several root views; it returns null for a null or empty array and,
   * once the tag check passes, for every layout id, known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for this module's layouts; a null tag there
      // throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module has a multi-view case, so a known layout with a tagged first view
    // also ends as null.
    return null;
  }

  /**
   * Returns the R.layout id for a root tag string, or 0 for a null tag or a tag missing from
   * InnerLayoutIdLookup; for example layout/recipient_remaining_0 gives
   * R.layout.recipient_remaining.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag absent from the table.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing tag gives null, which the next line turns into 0
    // instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup, or null for an id not in it,
   * since SparseArray.get yields null for an absent key; for example 1 gives count.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding variable ids to their names, filled once when the class is first initialized;
   * its capacity of 2 equals its number of entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "count");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP together with the tag checks in getDataBinder: each of
   * its 19 keys is the tag string that one case there accepts, and each value is the R.layout id
   * of that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Tags here must stay identical to the literals compared in getDataBinder; if a string
      // changes in only one place, getLayoutId and getDataBinder no longer agree on that layout.
      sKeys.put("layout/activity_business_card_0", R.layout.activity_business_card);
      sKeys.put("layout/activity_new_friend_info_0", R.layout.activity_new_friend_info);
      sKeys.put("layout/business_card_item_0", R.layout.business_card_item);
      sKeys.put("layout/business_team_card_item_0", R.layout.business_team_card_item);
      sKeys.put("layout/drive_auth_item_receiver_skeleton_view_0", R.layout.drive_auth_item_receiver_skeleton_view);
      sKeys.put("layout/drive_auth_item_sender_skeleton_view_0", R.layout.drive_auth_item_sender_skeleton_view);
      sKeys.put("layout/forward_link_preview_skeleton_view_0", R.layout.forward_link_preview_skeleton_view);
      sKeys.put("layout/input_link_preview_skeleton_view_0", R.layout.input_link_preview_skeleton_view);
      sKeys.put("layout/item_recipient_0", R.layout.item_recipient);
      sKeys.put("layout/item_reply_action_row_0", R.layout.item_reply_action_row);
      sKeys.put("layout/item_reply_action_section_0", R.layout.item_reply_action_section);
      sKeys.put("layout/item_single_read_0", R.layout.item_single_read);
      sKeys.put("layout/layout_reply_action_list_dialog_0", R.layout.layout_reply_action_list_dialog);
      sKeys.put("layout/layout_snapshot_business_card_0", R.layout.layout_snapshot_business_card);
      sKeys.put("layout/list_item_member_choose_0", R.layout.list_item_member_choose);
      sKeys.put("layout/recipient_delivered_title_0", R.layout.recipient_delivered_title);
      sKeys.put("layout/recipient_flag_line_0", R.layout.recipient_flag_line);
      sKeys.put("layout/recipient_readed_title_0", R.layout.recipient_readed_title);
      sKeys.put("layout/recipient_remaining_0", R.layout.recipient_remaining);
    }
  }
}
