/*
 * Int resource identifiers for string resources, one constant per name. The names cover drawer,
 * sheet, menu, selection, on/off, range and progress labels. The private constructor prevents
 * instances.
 */
package com.google.accompanist.pager.indicators;

public final class R$string {
  private R$string() {}

  public static final int close_drawer = 0x7f140647;

  public static final int close_sheet = 0x7f140648;

  public static final int default_error_message = 0x7f14071d;

  public static final int default_popup_window_title = 0x7f14071f;

  public static final int dropdown_menu = 0x7f14073b;

  public static final int in_progress = 0x7f1407ea;

  public static final int indeterminate = 0x7f1407eb;

  public static final int navigation_menu = 0x7f140a43;

  public static final int not_selected = 0x7f140a5d;

  public static final int off = 0x7f140a6a;

  public static final int on = 0x7f140a71;

  public static final int range_end = 0x7f140af8;

  public static final int range_start = 0x7f140af9;

  public static final int selected = 0x7f140d3f;

  public static final int tab = 0x7f140e08;

  public static final int template_percent = 0x7f140e11;
}
