/*
 * Routes view-binding requests for four layouts of this module to their binding classes, and lists
 * the mappers of dependent modules for everything else. A layout resource id is first translated
 * through layoutIds into a small local constant. The view's tag is then compared with the expected
 * tag text before the matching binding class is built. getLayoutId does the reverse, mapping a tag
 * text back to its layout resource id, and convertBrIdToString turns a bindable id into its name.
 * Every lookup table is static and filled once in a static initializer, so all instances share
 * them.
 */
package com.qualatec.im.conversation.restructure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.restructure.databinding.ItemRecipientDeliveredBindingImpl;
import com.qualatec.im.conversation.restructure.databinding.ItemRecipientPlayedBindingImpl;
import com.qualatec.im.conversation.restructure.databinding.ItemRecipientReadedBindingImpl;
import com.qualatec.im.conversation.restructure.databinding.LayoutOfficialStatusPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ITEMRECIPIENTDELIVERED = 1;

  private static final int LAYOUT_ITEMRECIPIENTPLAYED = 2;

  private static final int LAYOUT_ITEMRECIPIENTREADED = 3;

  private static final int LAYOUT_LAYOUTOFFICIALSTATUSPANEL = 4;

  /**
   * Maps each layout resource id to the local constant used by the switch in getDataBinder, sized
   * for exactly four entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.item_recipient_delivered, LAYOUT_ITEMRECIPIENTDELIVERED);
    layoutIds.put(R.layout.item_recipient_played, LAYOUT_ITEMRECIPIENTPLAYED);
    layoutIds.put(R.layout.item_recipient_readed, LAYOUT_ITEMRECIPIENTREADED);
    layoutIds.put(R.layout.layout_official_status_panel, LAYOUT_LAYOUTOFFICIALSTATUSPANEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.common.DataBinderMapperImpl());
    result.add(new com.qualatec.im.conversation.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, which skips the switch and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout's root must carry its layout tag, so a tagless view throws instead of
      // quietly returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_recipient_played maps to 2, so the second case runs. Only the
      // tag "layout/item_recipient_played_0" produces a binding; any other tag throws
      // IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMRECIPIENTDELIVERED: {
          if("layout/item_recipient_delivered_0".equals(tag)) {
            return new ItemRecipientDeliveredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient_delivered is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPIENTPLAYED: {
          if("layout/item_recipient_played_0".equals(tag)) {
            return new ItemRecipientPlayedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient_played is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPIENTREADED: {
          if("layout/item_recipient_readed_0".equals(tag)) {
            return new ItemRecipientReadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient_readed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFICIALSTATUSPANEL: {
          if("layout/layout_official_status_panel_0".equals(tag)) {
            return new LayoutOfficialStatusPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_official_status_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of bindable ids, indexed by the id itself.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "count");
      sKeys.put(2, "info");
      sKeys.put(3, "isMediaMessage");
    }
  }

  /**
   * Maps each tag text to its layout resource id, the inverse of the tag checks in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_recipient_delivered_0", R.layout.item_recipient_delivered);
      sKeys.put("layout/item_recipient_played_0", R.layout.item_recipient_played);
      sKeys.put("layout/item_recipient_readed_0", R.layout.item_recipient_readed);
      sKeys.put("layout/layout_official_status_panel_0", R.layout.layout_official_status_panel);
    }
  }
}
