/*
 * Maps this module's three data-binding layouts to their binding classes and lists the other
 * modules' mappers to consult. getDataBinder turns a layout resource id into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the binding. getLayoutId does the reverse lookup from
 * tag to resource id. convertBrIdToString resolves BR ids through InnerBrLookup.
 */
package com.qualatec.ultradrive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultradrive.databinding.BudActivitySaveDriveSelectTeamBindingImpl;
import com.qualatec.ultradrive.databinding.BudDialogSaveDriveSelectTeamBindingImpl;
import com.qualatec.ultradrive.databinding.BudSelectTeamItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_BUDACTIVITYSAVEDRIVESELECTTEAM = 1;

  private static final int LAYOUT_BUDDIALOGSAVEDRIVESELECTTEAM = 2;

  private static final int LAYOUT_BUDSELECTTEAMITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bud_activity_save_drive_select_team, LAYOUT_BUDACTIVITYSAVEDRIVESELECTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bud_dialog_save_drive_select_team, LAYOUT_BUDDIALOGSAVEDRIVESELECTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bud_select_team_item, LAYOUT_BUDSELECTTEAMITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.ultracommon.DataBinderMapperImpl());
    result.add(new com.qualatec.ultralib.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout id is not one of this module's three layouts, so the method returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout that inflated the view; without it no binding class can be
      // chosen.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUDACTIVITYSAVEDRIVESELECTTEAM: {
          if ("layout/bud_activity_save_drive_select_team_0".equals(tag)) {
            return new BudActivitySaveDriveSelectTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bud_activity_save_drive_select_team is invalid. Received: " + tag);
        }
        case  LAYOUT_BUDDIALOGSAVEDRIVESELECTTEAM: {
          if ("layout/bud_dialog_save_drive_select_team_0".equals(tag)) {
            return new BudDialogSaveDriveSelectTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bud_dialog_save_drive_select_team is invalid. Received: " + tag);
        }
        case  LAYOUT_BUDSELECTTEAMITEM: {
          // For example, a view inflated from bud_select_team_item carries the tag
          // layout/bud_select_team_item_0. Any other tag on that layout throws instead of
          // returning a wrong binding.
          if ("layout/bud_select_team_item_0".equals(tag)) {
            return new BudSelectTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bud_select_team_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, which means no layout in this module.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws. Otherwise this method
      // returns null for all three layouts.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 1 because it holds only the _all entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
     * checks. Both tables must be updated together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/bud_activity_save_drive_select_team_0", com.qualatec.ultradrive.R.layout.bud_activity_save_drive_select_team);
      sKeys.put("layout/bud_dialog_save_drive_select_team_0", com.qualatec.ultradrive.R.layout.bud_dialog_save_drive_select_team);
      sKeys.put("layout/bud_select_team_item_0", com.qualatec.ultradrive.R.layout.bud_select_team_item);
    }

    private InnerLayoutIdLookup() {}
  }
}
