package com.qualatec.rtc.meetingkit;

/**
 * Bindable property ids. The values are separate from the ones in InnerBrLookup below, so neither
 * can be read as a key into the other.
 */
public class BR {
  /**
   * 0 is "_all", the id used to refer to every property at once.
   */
  public static final int _all = 0;

  public static final int UserInfo = 1;

  public static final int beemMemberManagerModel = 2;

  public static final int callLog = 3;

  public static final int callType = 4;

  public static final int callUserInfo = 5;

  public static final int cameraOn = 6;

  public static final int count = 7;

  public static final int currentData = 8;

  public static final int dismiss = 9;

  public static final int duration = 10;

  public static final int errorText = 11;

  public static final int info = 12;

  public static final int isAudio = 13;

  public static final int isInCall = 14;

  public static final int isMediaMessage = 15;

  public static final int isRTL = 16;

  public static final int isSelected = 17;

  public static final int maxSelect = 18;

  public static final int micOn = 19;

  public static final int name = 20;

  public static final int nameFlag = 21;

  public static final int padding = 22;

  public static final int pcData = 23;

  public static final int rule = 24;

  public static final int scrollX = 25;

  public static final int searchResultCount = 26;

  public static final int selectedCount = 27;

  public static final int showActiveSession = 28;

  public static final int showCurrCall = 29;

  public static final int showEmpty = 30;

  public static final int showError = 31;

  public static final int showMeetingFlag = 32;

  public static final int showRecipientsTips = 33;

  public static final int showSelectList = 34;

  public static final int speakerOn = 35;

  public static final int titleMode = 36;

  public static final int totalCount = 37;

  public static final int user = 38;

  public static final int vm = 39;
}
