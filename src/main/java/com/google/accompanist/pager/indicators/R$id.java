/*
 * Int resource identifiers for view ids used by this package, one constant per name. The private
 * constructor prevents instances, so the class only serves as a namespace for the constants.
 */
package com.google.accompanist.pager.indicators;

public final class R$id {
  private R$id() {}

  /**
   * accessibility_custom_action_0 through _31 take consecutive values in the text order of their
   * names, not numeric order. For example, _1 is followed by _10, and _19 is followed by _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0054;

  public static final int accessibility_custom_action_1 = 0x7f0a0055;

  public static final int accessibility_custom_action_10 = 0x7f0a0056;

  public static final int accessibility_custom_action_11 = 0x7f0a0057;

  public static final int accessibility_custom_action_12 = 0x7f0a0058;

  public static final int accessibility_custom_action_13 = 0x7f0a0059;

  public static final int accessibility_custom_action_14 = 0x7f0a005a;

  public static final int accessibility_custom_action_15 = 0x7f0a005b;

  public static final int accessibility_custom_action_16 = 0x7f0a005c;

  public static final int accessibility_custom_action_17 = 0x7f0a005d;

  public static final int accessibility_custom_action_18 = 0x7f0a005e;

  public static final int accessibility_custom_action_19 = 0x7f0a005f;

  public static final int accessibility_custom_action_2 = 0x7f0a0060;

  public static final int accessibility_custom_action_20 = 0x7f0a0061;

  public static final int accessibility_custom_action_21 = 0x7f0a0062;

  public static final int accessibility_custom_action_22 = 0x7f0a0063;

  public static final int accessibility_custom_action_23 = 0x7f0a0064;

  public static final int accessibility_custom_action_24 = 0x7f0a0065;

  public static final int accessibility_custom_action_25 = 0x7f0a0066;

  public static final int accessibility_custom_action_26 = 0x7f0a0067;

  public static final int accessibility_custom_action_27 = 0x7f0a0068;

  public static final int accessibility_custom_action_28 = 0x7f0a0069;

  public static final int accessibility_custom_action_29 = 0x7f0a006a;

  public static final int accessibility_custom_action_3 = 0x7f0a006b;

  public static final int accessibility_custom_action_30 = 0x7f0a006c;

  public static final int accessibility_custom_action_31 = 0x7f0a006d;

  public static final int accessibility_custom_action_4 = 0x7f0a006e;

  public static final int accessibility_custom_action_5 = 0x7f0a006f;

  public static final int accessibility_custom_action_6 = 0x7f0a0070;

  public static final int accessibility_custom_action_7 = 0x7f0a0071;

  public static final int accessibility_custom_action_8 = 0x7f0a0072;

  public static final int accessibility_custom_action_9 = 0x7f0a0073;

  /**
   * This constant and the tag ids below are not in the block of consecutive action ids. Their
   * values only rise in name order.
   */
  public static final int androidx_compose_ui_view_composition_context = 0x7f0a00b4;

  public static final int compose_view_saveable_id_tag = 0x7f0a0242;

  public static final int consume_window_insets_tag = 0x7f0a024d;

  public static final int hide_in_inspector_tag = 0x7f0a0461;

  public static final int inspection_slot_table_set = 0x7f0a051c;

  public static final int wrapped_composition_tag = 0x7f0a117d;
}
