package io.rongcloud.beemcall;

/**
 * Bindable property ids of the call module's layouts. Data binding gives every module one shared
 * id space, so each value here equals the one of the same name in the other modules' BR classes
 * (cn.rongcloud.sealmeeting.BR); "all" is BR's "_all", the id meaning every property at once.
 */
public class BindingVariableIds {
  public static final int all = 0;

  public static final int callLog = 3;

  public static final int callType = 4;

  public static final int callUserInfo = 5;

  public static final int duration = 10;

  public static final int isAudio = 13;

  public static final int isInCall = 14;

  public static final int isRTL = 16;

  public static final int isSelected = 17;

  public static final int maxSelect = 18;

  public static final int name = 20;

  public static final int nameFlag = 21;

  public static final int padding = 22;

  public static final int scrollX = 25;

  public static final int showCurrCall = 29;

  public static final int showEmpty = 30;

  public static final int user = 38;
}
