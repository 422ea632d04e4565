/*
 * Maps attribute names to fixed integer resource IDs, one public static final int per name, so
 * code can name a styleable attribute by symbol instead of by number. Nothing here runs and no
 * state is kept beyond the constants. Each field is a compile-time constant, so javac copies its
 * number into every class that reads it, and those classes must be rebuilt whenever these IDs
 * change. Every value begins with 0x7f04. Declarations follow name order rather than value order,
 * and the values have gaps, so no ID can be derived from another by arithmetic.
 */
package com.qualatec.im.team;

/**
 * The class is final and its only constructor is private, so it works purely as a namespace: it
 * cannot be subclassed and only its own code could create an instance. Since $ is an ordinary
 * identifier character in Java, source code refers to the class by the exact name R$attr.
 */
public final class R$attr {
  /**
   * The four BaseLib_ corner entries hold the lowest IDs, 0x7f040000 through 0x7f040003, and come
   * first because names starting with an uppercase letter sort before lowercase ones. They are
   * separate from the baseLib_ and baselib_ families further down. Java names are case-sensitive,
   * so each of the three families must be spelled exactly as declared.
   */
  public static final int BaseLib_bottomLeftRadius = 0x7f040000;

  public static final int BaseLib_bottomRightRadius = 0x7f040001;

  public static final int BaseLib_topLeftRadius = 0x7f040002;

  public static final int BaseLib_topRightRadius = 0x7f040003;

  /**
   * SharedValue and SharedValueId differ by exactly one, 0x7f04001c and 0x7f04001d, but they are
   * two separate attributes: reading one never yields the other. In decimal, as such IDs often
   * appear in logs, 0x7f04001c is 2130706432 + 262144 + 28 = 2130968604.
   */
  public static final int SharedValue = 0x7f04001c;

  public static final int SharedValueId = 0x7f04001d;

  /**
   * From action through actionViewClass the values rise by one with each line. That gives
   * thirty-seven names over 0x42 - 0x1e + 1 = 37 consecutive IDs. Inserting a name here renumbers
   * nothing in this file by itself, because each literal is written out in full.
   */
  public static final int action = 0x7f04001e;

  public static final int actionBarDivider = 0x7f04001f;

  public static final int actionBarItemBackground = 0x7f040020;

  public static final int actionBarPopupTheme = 0x7f040021;

  public static final int actionBarSize = 0x7f040022;

  public static final int actionBarSplitStyle = 0x7f040023;

  public static final int actionBarStyle = 0x7f040024;

  public static final int actionBarTabBarStyle = 0x7f040025;

  public static final int actionBarTabStyle = 0x7f040026;

  public static final int actionBarTabTextStyle = 0x7f040027;

  public static final int actionBarTheme = 0x7f040028;

  public static final int actionBarWidgetTheme = 0x7f040029;

  public static final int actionButtonStyle = 0x7f04002a;

  public static final int actionDropDownStyle = 0x7f04002b;

  /**
   * actionLayout, actionProviderClass and actionViewClass share the action prefix with the style
   * entries around them, but each has its own ID, 0x7f04002c, 0x7f040040 and 0x7f040042.
   */
  public static final int actionLayout = 0x7f04002c;

  public static final int actionMenuTextAppearance = 0x7f04002d;

  public static final int actionMenuTextColor = 0x7f04002e;

  public static final int actionModeBackground = 0x7f04002f;

  public static final int actionModeCloseButtonStyle = 0x7f040030;

  public static final int actionModeCloseContentDescription = 0x7f040031;

  public static final int actionModeCloseDrawable = 0x7f040032;

  public static final int actionModeCopyDrawable = 0x7f040033;

  public static final int actionModeCutDrawable = 0x7f040034;

  public static final int actionModeFindDrawable = 0x7f040035;

  public static final int actionModePasteDrawable = 0x7f040036;

  public static final int actionModePopupWindowStyle = 0x7f040037;

  public static final int actionModeSelectAllDrawable = 0x7f040038;

  public static final int actionModeShareDrawable = 0x7f040039;

  public static final int actionModeSplitBackground = 0x7f04003a;

  public static final int actionModeStyle = 0x7f04003b;

  public static final int actionModeTheme = 0x7f04003c;

  public static final int actionModeWebSearchDrawable = 0x7f04003d;

  public static final int actionOverflowButtonStyle = 0x7f04003e;

  public static final int actionOverflowMenuStyle = 0x7f04003f;

  public static final int actionProviderClass = 0x7f040040;

  public static final int actionTextColorAlpha = 0x7f040041;

  public static final int actionViewClass = 0x7f040042;

  /**
   * activityName ends at 0x7f040045 and the next field, ad_marker_color, is 0x7f040049. No field
   * here holds 0x46, 0x47 or 0x48, so an ID must never be computed by adding an offset to a
   * neighbour.
   */
  public static final int activityAction = 0x7f040043;

  public static final int activityChooserViewStyle = 0x7f040044;

  public static final int activityName = 0x7f040045;

  /**
   * ad_marker_color sorts before addElevationShadow because, after the common "ad", the character
   * '_' (0x5f) ranks below 'd' (0x64). The same rule places underscore names after their camelCase
   * neighbours wherever an uppercase letter is the deciding character.
   */
  public static final int ad_marker_color = 0x7f040049;

  public static final int ad_marker_width = 0x7f04004a;

  public static final int addElevationShadow = 0x7f04004b;

  public static final int adjustable = 0x7f04004c;

  public static final int alertDialogButtonGroupStyle = 0x7f04004d;

  public static final int alertDialogCenterButtons = 0x7f04004e;

  public static final int alertDialogStyle = 0x7f04004f;

  public static final int alertDialogTheme = 0x7f040050;

  /**
   * alertDialogTheme is 0x7f040050 and allowDividerAbove is 0x7f040053. The two skipped values are
   * another gap, even though these lines sit next to each other.
   */
  public static final int allowDividerAbove = 0x7f040053;

  public static final int allowDividerAfterLastItem = 0x7f040054;

  public static final int allowDividerBelow = 0x7f040055;

  public static final int allowStacking = 0x7f040056;

  public static final int alpha = 0x7f040057;

  public static final int alphabeticModifiers = 0x7f040058;

  public static final int altSrc = 0x7f040059;

  public static final int alwaysExpand = 0x7f04005a;

  public static final int ambientEnabled = 0x7f04005b;

  public static final int animateCircleAngleTo = 0x7f04005c;

  public static final int animateMenuItems = 0x7f04005d;

  public static final int animateNavigationIcon = 0x7f04005e;

  public static final int animateRelativeTo = 0x7f04005f;

  public static final int animationBackgroundColor = 0x7f040060;

  public static final int animationMode = 0x7f040061;

  /**
   * animationMode comes before animation_enabled because the uppercase 'M' (0x4d) sorts below '_'
   * (0x5f). Their values, 0x7f040061 and 0x7f040062, keep that same order.
   */
  public static final int animation_enabled = 0x7f040062;

  public static final int appBarLayoutStyle = 0x7f040064;

  public static final int applyMotionScene = 0x7f040065;

  public static final int arcMode = 0x7f040066;

  public static final int argType = 0x7f040067;

  public static final int arrowHeadLength = 0x7f040068;

  public static final int arrowShaftLength = 0x7f040069;

  public static final int assetName = 0x7f04006a;

  public static final int attributeName = 0x7f04006b;

  public static final int autoCompleteMode = 0x7f04006c;

  public static final int autoCompleteTextViewStyle = 0x7f04006d;

  public static final int autoShowKeyboard = 0x7f04006f;

  public static final int autoSizeMaxTextSize = 0x7f040070;

  public static final int autoSizeMinTextSize = 0x7f040071;

  public static final int autoSizePresetSizes = 0x7f040072;

  public static final int autoSizeStepGranularity = 0x7f040073;

  public static final int autoSizeTextType = 0x7f040074;

  public static final int autoTransition = 0x7f040075;

  /**
   * auto_show and auto_start follow autoTransition for the same reason: 'T' (0x54) ranks below '_'
   * (0x5f). Their IDs, 0x76 and 0x77, continue straight on from autoTransition's 0x75.
   */
  public static final int auto_show = 0x7f040076;

  public static final int auto_start = 0x7f040077;

  /**
   * background is 0x7f04007a but backgroundColor is 0x7f04007c. The prefix is shared, yet the IDs
   * are not adjacent, so code must not treat backgroundColor as background + 1.
   */
  public static final int background = 0x7f04007a;

  public static final int backgroundColor = 0x7f04007c;

  public static final int backgroundInsetBottom = 0x7f04007e;

  public static final int backgroundInsetEnd = 0x7f04007f;

  public static final int backgroundInsetStart = 0x7f040080;

  public static final int backgroundInsetTop = 0x7f040081;

  public static final int backgroundOverlayColorAlpha = 0x7f040082;

  public static final int backgroundSplit = 0x7f040083;

  public static final int backgroundStacked = 0x7f040084;

  public static final int backgroundTint = 0x7f040085;

  public static final int backgroundTintMode = 0x7f040086;

  /**
   * The badge entries run without a gap from badgeGravity at 0x87 to badgeWithTextWidth at 0x95,
   * which is fifteen IDs for fifteen names. The WithText variants are distinct attributes and do
   * not alias the plain badge ones.
   */
  public static final int badgeGravity = 0x7f040087;

  public static final int badgeHeight = 0x7f040088;

  public static final int badgeRadius = 0x7f040089;

  public static final int badgeShapeAppearance = 0x7f04008a;

  public static final int badgeShapeAppearanceOverlay = 0x7f04008b;

  public static final int badgeStyle = 0x7f04008c;

  public static final int badgeTextAppearance = 0x7f04008d;

  public static final int badgeTextColor = 0x7f04008e;

  public static final int badgeWidePadding = 0x7f04008f;

  public static final int badgeWidth = 0x7f040090;

  public static final int badgeWithTextHeight = 0x7f040091;

  public static final int badgeWithTextRadius = 0x7f040092;

  public static final int badgeWithTextShapeAppearance = 0x7f040093;

  public static final int badgeWithTextShapeAppearanceOverlay = 0x7f040094;

  public static final int badgeWithTextWidth = 0x7f040095;

  /**
   * barLength jumps to 0x7f0400ac from the previous 0x95, a gap of 0xac - 0x95 - 1 = 22 values.
   * bar_gravity then skips 0xad as well.
   */
  public static final int barLength = 0x7f0400ac;

  public static final int bar_gravity = 0x7f0400ae;

  public static final int bar_height = 0x7f0400af;

  public static final int barrierAllowsGoneWidgets = 0x7f0400b1;

  public static final int barrierDirection = 0x7f0400b2;

  public static final int barrierMargin = 0x7f0400b3;

  /**
   * The baseLib_ family, with an uppercase L, runs from 0xb5 to 0xd9: thirty-seven consecutive IDs
   * for thirty-seven names. It sorts before the baselib_ family because 'L' (0x4c) ranks below 'l'
   * (0x6c).
   */
  public static final int baseLib_PaintStyle = 0x7f0400b5;

  public static final int baseLib_backBtnImg = 0x7f0400b6;

  public static final int baseLib_backLighting = 0x7f0400b7;

  public static final int baseLib_backText_color = 0x7f0400b8;

  public static final int baseLib_backgroundColor = 0x7f0400b9;

  public static final int baseLib_background_img = 0x7f0400ba;

  public static final int baseLib_circle_color = 0x7f0400bb;

  public static final int baseLib_circle_distance = 0x7f0400bc;

  public static final int baseLib_cropBorderColor = 0x7f0400bd;

  public static final int baseLib_cropBorderWidth = 0x7f0400be;

  public static final int baseLib_cropFocusHeight = 0x7f0400bf;

  public static final int baseLib_cropFocusHeightWithView = 0x7f0400c0;

  public static final int baseLib_cropFocusWidth = 0x7f0400c1;

  public static final int baseLib_cropFocusWidthWithView = 0x7f0400c2;

  public static final int baseLib_cropMaskColor = 0x7f0400c3;

  public static final int baseLib_cropShowCornerLine = 0x7f0400c4;

  public static final int baseLib_cropStyle = 0x7f0400c5;

  public static final int baseLib_main_backgroundColor = 0x7f0400c6;

  /**
   * The ten baseLib_matProg_ entries, 0xc7 to 0xd0, form an unbroken sub-run inside baseLib_.
   * Anything that enumerates them by name must list each field, because no constant marks where
   * the sub-run begins or ends.
   */
  public static final int baseLib_matProg_barColor = 0x7f0400c7;

  public static final int baseLib_matProg_barSpinCycleTime = 0x7f0400c8;

  public static final int baseLib_matProg_barWidth = 0x7f0400c9;

  public static final int baseLib_matProg_circleRadius = 0x7f0400ca;

  public static final int baseLib_matProg_fillRadius = 0x7f0400cb;

  public static final int baseLib_matProg_linearProgress = 0x7f0400cc;

  public static final int baseLib_matProg_progressIndeterminate = 0x7f0400cd;

  public static final int baseLib_matProg_rimColor = 0x7f0400ce;

  public static final int baseLib_matProg_rimWidth = 0x7f0400cf;

  public static final int baseLib_matProg_spinSpeed = 0x7f0400d0;

  /**
   * baseLib_mini_radius and baseLib_radius are separate IDs, 0xd1 and 0xd2. Setting one in a style
   * leaves the other at whatever default its reader applies.
   */
  public static final int baseLib_mini_radius = 0x7f0400d1;

  public static final int baseLib_radius = 0x7f0400d2;

  public static final int baseLib_rightImage = 0x7f0400d3;

  public static final int baseLib_rightText = 0x7f0400d4;

  public static final int baseLib_rightTextColor = 0x7f0400d5;

  public static final int baseLib_speed = 0x7f0400d6;

  public static final int baseLib_stroke_width = 0x7f0400d7;

  public static final int baseLib_titleName = 0x7f0400d8;

  public static final int baseLib_titleName_color = 0x7f0400d9;

  /**
   * The baselib_ family, all lowercase, runs from 0xda to 0xf4, which is twenty-seven IDs for
   * twenty-seven names. Its names look like those of baseLib_ and BaseLib_, but a lookup has to
   * use the exact field, since the three families never share IDs.
   */
  public static final int baselib_blockCorner = 0x7f0400da;

  public static final int baselib_blockErrorColor = 0x7f0400db;

  public static final int baselib_blockFocusColor = 0x7f0400dc;

  public static final int baselib_blockFocusStrokeColor = 0x7f0400dd;

  public static final int baselib_blockLineWidth = 0x7f0400de;

  public static final int baselib_blockNormalColor = 0x7f0400df;

  public static final int baselib_blockShape = 0x7f0400e0;

  public static final int baselib_blockSpace = 0x7f0400e1;

  public static final int baselib_blockWidth = 0x7f0400e2;

  /**
   * baselib_circleRadius (0x7f0400e3) is distinct from circleRadius (0x7f04018d) further down and
   * from baseLib_radius. The names alone do not link these IDs to one another.
   */
  public static final int baselib_circleRadius = 0x7f0400e3;

  public static final int baselib_codeInputType = 0x7f0400e4;

  public static final int baselib_codeTextColor = 0x7f0400e5;

  public static final int baselib_codeTextSize = 0x7f0400e6;

  public static final int baselib_cursorColor = 0x7f0400e7;

  public static final int baselib_cursorDuration = 0x7f0400e8;

  public static final int baselib_cursorHeight = 0x7f0400e9;

  public static final int baselib_cursorWidth = 0x7f0400ea;

  public static final int baselib_dotRadius = 0x7f0400eb;

  public static final int baselib_maxCodeLength = 0x7f0400ec;

  /**
   * baselib_progerss_color keeps its spelling as declared. Any reference to it must match
   * character for character, or it will not compile.
   */
  public static final int baselib_progerss_color = 0x7f0400ed;

  public static final int baselib_progress_bg_color = 0x7f0400ee;

  public static final int baselib_progress_center_color = 0x7f0400ef;

  public static final int baselib_progress_error_bg_color = 0x7f0400f0;

  public static final int baselib_progress_error_color = 0x7f0400f1;

  public static final int baselib_progress_width = 0x7f0400f2;

  public static final int baselib_showCursor = 0x7f0400f3;

  public static final int baselib_textErrorColor = 0x7f0400f4;

  /**
   * The fifteen beem_contact_search_title_bar_ entries occupy 0xf5 through 0x103. Their suffixes
   * match the common_ui_search_action_bar_ entries one for one, but every ID differs, so setting
   * an attribute in one family does not set its twin.
   */
  public static final int beem_contact_search_title_bar_backBtnImg = 0x7f0400f5;

  public static final int beem_contact_search_title_bar_backgroundColor = 0x7f0400f6;

  public static final int beem_contact_search_title_bar_edit_background = 0x7f0400f7;

  public static final int beem_contact_search_title_bar_edit_left_drawable = 0x7f0400f8;

  public static final int beem_contact_search_title_bar_edit_left_drawable_height = 0x7f0400f9;

  public static final int beem_contact_search_title_bar_edit_left_drawable_padding = 0x7f0400fa;

  public static final int beem_contact_search_title_bar_edit_left_drawable_width = 0x7f0400fb;

  public static final int beem_contact_search_title_bar_edit_padding_end = 0x7f0400fc;

  public static final int beem_contact_search_title_bar_edit_padding_start = 0x7f0400fd;

  public static final int beem_contact_search_title_bar_hint_text = 0x7f0400fe;

  public static final int beem_contact_search_title_bar_light = 0x7f0400ff;

  public static final int beem_contact_search_title_bar_main_backgroundColor = 0x7f040100;

  public static final int beem_contact_search_title_bar_padding_backgroundColor = 0x7f040101;

  public static final int beem_contact_search_title_bar_right_text_color = 0x7f040102;

  public static final int beem_contact_search_title_bar_search_head_layout_backgroundColor = 0x7f040103;

  /**
   * The behavior_ entries fill twelve consecutive IDs, 0x104 through 0x10f. Names that differ only
   * by an uppercase letter and an underscore, such as behavior_hideable and hideOnScroll, are
   * unrelated IDs.
   */
  public static final int behavior_autoHide = 0x7f040104;

  public static final int behavior_autoShrink = 0x7f040105;

  public static final int behavior_draggable = 0x7f040106;

  public static final int behavior_expandedOffset = 0x7f040107;

  public static final int behavior_fitToContents = 0x7f040108;

  public static final int behavior_halfExpandedRatio = 0x7f040109;

  public static final int behavior_hideable = 0x7f04010a;

  public static final int behavior_overlapTop = 0x7f04010b;

  public static final int behavior_peekHeight = 0x7f04010c;

  public static final int behavior_saveFlags = 0x7f04010d;

  public static final int behavior_significantVelocityThreshold = 0x7f04010e;

  public static final int behavior_skipCollapsed = 0x7f04010f;

  /**
   * blendSrc is 0x7f040110 and borderRound is 0x7f040112, so 0x111 is skipped here. borderRound
   * and borderRoundPercent are then adjacent.
   */
  public static final int blendSrc = 0x7f040110;

  public static final int borderRound = 0x7f040112;

  public static final int borderRoundPercent = 0x7f040113;

  public static final int borderWidth = 0x7f040114;

  public static final int borderlessButtonStyle = 0x7f040115;

  public static final int bottomAppBarStyle = 0x7f040116;

  public static final int bottomInsetScrimEnabled = 0x7f040117;

  public static final int bottomLineHeight = 0x7f040118;

  public static final int bottomLineMode = 0x7f040119;

  public static final int bottomLineWidth = 0x7f04011a;

  public static final int bottomNavigationStyle = 0x7f04011b;

  public static final int bottomSheetDialogTheme = 0x7f04011c;

  public static final int bottomSheetDragHandleStyle = 0x7f04011d;

  public static final int bottomSheetStyle = 0x7f04011e;

  /**
   * The box entries run from boxBackgroundColor at 0x11f to boxStrokeWidthFocused at 0x129, eleven
   * names with no gap. The four corner radii, BottomEnd, BottomStart, TopEnd and TopStart, appear
   * in alphabetical order, not in the order of the corners.
   */
  public static final int boxBackgroundColor = 0x7f04011f;

  public static final int boxBackgroundMode = 0x7f040120;

  public static final int boxCollapsedPaddingTop = 0x7f040121;

  public static final int boxCornerRadiusBottomEnd = 0x7f040122;

  public static final int boxCornerRadiusBottomStart = 0x7f040123;

  public static final int boxCornerRadiusTopEnd = 0x7f040124;

  public static final int boxCornerRadiusTopStart = 0x7f040125;

  public static final int boxStrokeColor = 0x7f040126;

  public static final int boxStrokeErrorColor = 0x7f040127;

  public static final int boxStrokeWidth = 0x7f040128;

  public static final int boxStrokeWidthFocused = 0x7f040129;

  public static final int brightness = 0x7f04012a;

  public static final int buffered_color = 0x7f04012b;

  public static final int buttonBarButtonStyle = 0x7f04012c;

  public static final int buttonBarNegativeButtonStyle = 0x7f04012d;

  public static final int buttonBarNeutralButtonStyle = 0x7f04012e;

  public static final int buttonBarPositiveButtonStyle = 0x7f04012f;

  public static final int buttonBarStyle = 0x7f040130;

  public static final int buttonCompat = 0x7f040132;

  public static final int buttonGravity = 0x7f040133;

  public static final int buttonIcon = 0x7f040134;

  public static final int buttonIconDimen = 0x7f040135;

  public static final int buttonIconTint = 0x7f040136;

  public static final int buttonIconTintMode = 0x7f040137;

  public static final int buttonPanelSideLayout = 0x7f040138;

  public static final int buttonSize = 0x7f04013a;

  public static final int buttonStyle = 0x7f04013b;

  public static final int buttonStyleSmall = 0x7f04013c;

  public static final int buttonTint = 0x7f04013e;

  public static final int buttonTintMode = 0x7f04013f;

  /**
   * The camera entries start at 0x147, seven IDs after buttonTintMode at 0x13f, and then run
   * without a gap through cameraZoom at 0x14d.
   */
  public static final int cameraBearing = 0x7f040147;

  public static final int cameraMaxZoomPreference = 0x7f040148;

  public static final int cameraMinZoomPreference = 0x7f040149;

  public static final int cameraTargetLat = 0x7f04014a;

  public static final int cameraTargetLng = 0x7f04014b;

  public static final int cameraTilt = 0x7f04014c;

  public static final int cameraZoom = 0x7f04014d;

  /**
   * The card entries run from 0x14e to 0x155, eight names with no gap, and carousel_ follows
   * straight on at 0x156.
   */
  public static final int cardBackgroundColor = 0x7f04014e;

  public static final int cardCornerRadius = 0x7f04014f;

  public static final int cardElevation = 0x7f040150;

  public static final int cardForegroundColor = 0x7f040151;

  public static final int cardMaxElevation = 0x7f040152;

  public static final int cardPreventCornerOverlap = 0x7f040153;

  public static final int cardUseCompatPadding = 0x7f040154;

  public static final int cardViewStyle = 0x7f040155;

  /**
   * There are ten carousel_ entries, 0x156 to 0x15f. carousel_touchUpMode comes before
   * carousel_touchUp_dampeningFactor because 'M' sorts below '_'.
   */
  public static final int carousel_backwardTransition = 0x7f040156;

  public static final int carousel_emptyViewsBehavior = 0x7f040157;

  public static final int carousel_firstView = 0x7f040158;

  public static final int carousel_forwardTransition = 0x7f040159;

  public static final int carousel_infinite = 0x7f04015a;

  public static final int carousel_nextState = 0x7f04015b;

  public static final int carousel_previousState = 0x7f04015c;

  public static final int carousel_touchUpMode = 0x7f04015d;

  public static final int carousel_touchUp_dampeningFactor = 0x7f04015e;

  public static final int carousel_touchUp_velocityThreshold = 0x7f04015f;

  public static final int centerIfNoTextEnabled = 0x7f040160;

  public static final int chainUseRtl = 0x7f040161;

  public static final int checkBoxPreferenceStyle = 0x7f040162;

  public static final int checkMarkCompat = 0x7f040163;

  public static final int checkMarkTint = 0x7f040164;

  public static final int checkMarkTintMode = 0x7f040165;

  public static final int checkboxStyle = 0x7f040166;

  public static final int checkedButton = 0x7f040167;

  public static final int checkedChip = 0x7f040168;

  public static final int checkedIcon = 0x7f040169;

  public static final int checkedIconEnabled = 0x7f04016a;

  public static final int checkedIconGravity = 0x7f04016b;

  public static final int checkedIconMargin = 0x7f04016c;

  public static final int checkedIconSize = 0x7f04016d;

  public static final int checkedIconTint = 0x7f04016e;

  public static final int checkedIconVisible = 0x7f04016f;

  public static final int checkedState = 0x7f040170;

  public static final int checkedTextViewStyle = 0x7f040171;

  /**
   * The chip entries cover twenty consecutive IDs, 0x173 to 0x186. chipIconEnabled and
   * chipIconVisible are two separate attributes, as are closeIconEnabled and closeIconVisible
   * further down.
   */
  public static final int chipBackgroundColor = 0x7f040173;

  public static final int chipCornerRadius = 0x7f040174;

  public static final int chipEndPadding = 0x7f040175;

  public static final int chipGroupStyle = 0x7f040176;

  public static final int chipIcon = 0x7f040177;

  public static final int chipIconEnabled = 0x7f040178;

  public static final int chipIconSize = 0x7f040179;

  public static final int chipIconTint = 0x7f04017a;

  public static final int chipIconVisible = 0x7f04017b;

  public static final int chipMinHeight = 0x7f04017c;

  public static final int chipMinTouchTargetSize = 0x7f04017d;

  public static final int chipSpacing = 0x7f04017e;

  public static final int chipSpacingHorizontal = 0x7f04017f;

  public static final int chipSpacingVertical = 0x7f040180;

  public static final int chipStandaloneStyle = 0x7f040181;

  public static final int chipStartPadding = 0x7f040182;

  public static final int chipStrokeColor = 0x7f040183;

  public static final int chipStrokeWidth = 0x7f040184;

  public static final int chipStyle = 0x7f040185;

  public static final int chipSurfaceColor = 0x7f040186;

  /**
   * circleCrop is 0x18a and circleRadius is 0x18d, with a gap of two between them.
   */
  public static final int circleCrop = 0x7f04018a;

  public static final int circleRadius = 0x7f04018d;

  public static final int circularProgressIndicatorStyle = 0x7f04018f;

  /**
   * The circularflow_ entries come after circularProgressIndicatorStyle because the uppercase 'P'
   * (0x50) sorts below the lowercase 'f' (0x66). Five IDs follow, 0x190 to 0x194.
   */
  public static final int circularflow_angles = 0x7f040190;

  public static final int circularflow_defaultAngle = 0x7f040191;

  public static final int circularflow_defaultRadius = 0x7f040192;

  public static final int circularflow_radiusInDP = 0x7f040193;

  public static final int circularflow_viewCenter = 0x7f040194;

  /**
   * The four civ_ entries take the consecutive IDs 0x195 to 0x198. The short prefix is kept as
   * declared.
   */
  public static final int civ_border_color = 0x7f040195;

  public static final int civ_border_overlay = 0x7f040196;

  public static final int civ_border_width = 0x7f040197;

  public static final int civ_circle_background_color = 0x7f040198;

  public static final int clearTop = 0x7f040199;

  public static final int clearsTag = 0x7f04019c;

  public static final int clickAction = 0x7f04019d;

  public static final int clockFaceBackgroundColor = 0x7f04019e;

  public static final int clockHandColor = 0x7f04019f;

  public static final int clockIcon = 0x7f0401a0;

  public static final int clockNumberTextColor = 0x7f0401a1;

  /**
   * The closeIcon entries run from 0x1a3 to 0x1a9. closeItemLayout continues at 0x1aa, although
   * its name does not share the closeIcon prefix.
   */
  public static final int closeIcon = 0x7f0401a3;

  public static final int closeIconEnabled = 0x7f0401a4;

  public static final int closeIconEndPadding = 0x7f0401a5;

  public static final int closeIconSize = 0x7f0401a6;

  public static final int closeIconStartPadding = 0x7f0401a7;

  public static final int closeIconTint = 0x7f0401a8;

  public static final int closeIconVisible = 0x7f0401a9;

  public static final int closeItemLayout = 0x7f0401aa;

  public static final int collapseContentDescription = 0x7f0401ab;

  public static final int collapseIcon = 0x7f0401ac;

  public static final int collapsedSize = 0x7f0401ad;

  public static final int collapsedTitleGravity = 0x7f0401ae;

  public static final int collapsedTitleTextAppearance = 0x7f0401af;

  public static final int collapsedTitleTextColor = 0x7f0401b0;

  public static final int collapsingToolbarLayoutLargeSize = 0x7f0401b1;

  public static final int collapsingToolbarLayoutLargeStyle = 0x7f0401b2;

  public static final int collapsingToolbarLayoutMediumSize = 0x7f0401b3;

  public static final int collapsingToolbarLayoutMediumStyle = 0x7f0401b4;

  public static final int collapsingToolbarLayoutStyle = 0x7f0401b5;

  /**
   * The color entries, from color at 0x1b6 to colorTertiaryFixedDim at 0x1f3, make the longest
   * unbroken run in this part of the file: sixty-two names over 0x1f3 - 0x1b6 + 1 = 62 IDs. Each
   * On variant, such as colorOnPrimary, has its own ID apart from its base colour.
   */
  public static final int color = 0x7f0401b6;

  public static final int colorAccent = 0x7f0401b7;

  public static final int colorBackgroundFloating = 0x7f0401b8;

  public static final int colorButtonNormal = 0x7f0401b9;

  public static final int colorContainer = 0x7f0401ba;

  public static final int colorControlActivated = 0x7f0401bb;

  public static final int colorControlHighlight = 0x7f0401bc;

  public static final int colorControlNormal = 0x7f0401bd;

  public static final int colorError = 0x7f0401be;

  public static final int colorErrorContainer = 0x7f0401bf;

  public static final int colorOnBackground = 0x7f0401c0;

  public static final int colorOnContainer = 0x7f0401c1;

  public static final int colorOnContainerUnchecked = 0x7f0401c2;

  public static final int colorOnError = 0x7f0401c3;

  public static final int colorOnErrorContainer = 0x7f0401c4;

  public static final int colorOnPrimary = 0x7f0401c5;

  public static final int colorOnPrimaryContainer = 0x7f0401c6;

  public static final int colorOnPrimaryFixed = 0x7f0401c7;

  public static final int colorOnPrimaryFixedVariant = 0x7f0401c8;

  public static final int colorOnPrimarySurface = 0x7f0401c9;

  public static final int colorOnSecondary = 0x7f0401ca;

  public static final int colorOnSecondaryContainer = 0x7f0401cb;

  public static final int colorOnSecondaryFixed = 0x7f0401cc;

  public static final int colorOnSecondaryFixedVariant = 0x7f0401cd;

  public static final int colorOnSurface = 0x7f0401ce;

  public static final int colorOnSurfaceInverse = 0x7f0401cf;

  public static final int colorOnSurfaceVariant = 0x7f0401d0;

  public static final int colorOnTertiary = 0x7f0401d1;

  public static final int colorOnTertiaryContainer = 0x7f0401d2;

  public static final int colorOnTertiaryFixed = 0x7f0401d3;

  public static final int colorOnTertiaryFixedVariant = 0x7f0401d4;

  public static final int colorOutline = 0x7f0401d5;

  public static final int colorOutlineVariant = 0x7f0401d6;

  /**
   * colorPrimary, colorPrimaryContainer, colorPrimaryDark, colorPrimaryFixed and
   * colorPrimaryFixedDim take the consecutive IDs 0x1d7 to 0x1db. Because they sort
   * alphabetically, Dark falls between Container and Fixed.
   */
  public static final int colorPrimary = 0x7f0401d7;

  public static final int colorPrimaryContainer = 0x7f0401d8;

  public static final int colorPrimaryDark = 0x7f0401d9;

  public static final int colorPrimaryFixed = 0x7f0401da;

  public static final int colorPrimaryFixedDim = 0x7f0401db;

  public static final int colorPrimaryInverse = 0x7f0401dc;

  public static final int colorPrimarySurface = 0x7f0401dd;

  public static final int colorPrimaryVariant = 0x7f0401de;

  public static final int colorScheme = 0x7f0401df;

  public static final int colorSecondary = 0x7f0401e0;

  public static final int colorSecondaryContainer = 0x7f0401e1;

  public static final int colorSecondaryFixed = 0x7f0401e2;

  public static final int colorSecondaryFixedDim = 0x7f0401e3;

  public static final int colorSecondaryVariant = 0x7f0401e4;

  public static final int colorSurface = 0x7f0401e5;

  public static final int colorSurfaceBright = 0x7f0401e6;

  public static final int colorSurfaceContainer = 0x7f0401e7;

  public static final int colorSurfaceContainerHigh = 0x7f0401e8;

  public static final int colorSurfaceContainerHighest = 0x7f0401e9;

  public static final int colorSurfaceContainerLow = 0x7f0401ea;

  public static final int colorSurfaceContainerLowest = 0x7f0401eb;

  public static final int colorSurfaceDim = 0x7f0401ec;

  public static final int colorSurfaceInverse = 0x7f0401ed;

  public static final int colorSurfaceVariant = 0x7f0401ee;

  public static final int colorSwitchThumbNormal = 0x7f0401ef;

  public static final int colorTertiary = 0x7f0401f0;

  public static final int colorTertiaryContainer = 0x7f0401f1;

  public static final int colorTertiaryFixed = 0x7f0401f2;

  public static final int colorTertiaryFixedDim = 0x7f0401f3;

  /**
   * The fourteen com_facebook_ entries run from 0x1f4 to 0x201. The prefix is just part of each
   * field name, and these fields are read the same way as any other.
   */
  public static final int com_facebook_auxiliary_view_position = 0x7f0401f4;

  public static final int com_facebook_confirm_logout = 0x7f0401f5;

  public static final int com_facebook_foreground_color = 0x7f0401f6;

  public static final int com_facebook_horizontal_alignment = 0x7f0401f7;

  public static final int com_facebook_is_cropped = 0x7f0401f8;

  public static final int com_facebook_login_button_radius = 0x7f0401f9;

  public static final int com_facebook_login_button_transparency = 0x7f0401fa;

  public static final int com_facebook_login_text = 0x7f0401fb;

  public static final int com_facebook_logout_text = 0x7f0401fc;

  public static final int com_facebook_object_id = 0x7f0401fd;

  public static final int com_facebook_object_type = 0x7f0401fe;

  public static final int com_facebook_preset_size = 0x7f0401ff;

  public static final int com_facebook_style = 0x7f040200;

  public static final int com_facebook_tooltip_mode = 0x7f040201;

  public static final int commitIcon = 0x7f040202;

  /**
   * The commonImageView1 and commonImageView2 entries each have Height, Src, Visible and Width,
   * 0x203 to 0x20a. Every property of each image has its own ID, so the two images are set
   * independently.
   */
  public static final int commonImageView1Height = 0x7f040203;

  public static final int commonImageView1Src = 0x7f040204;

  public static final int commonImageView1Visible = 0x7f040205;

  public static final int commonImageView1Width = 0x7f040206;

  public static final int commonImageView2Height = 0x7f040207;

  public static final int commonImageView2Src = 0x7f040208;

  public static final int commonImageView2Visible = 0x7f040209;

  public static final int commonImageView2Width = 0x7f04020a;

  public static final int commonTextStyleTitleText = 0x7f04020b;

  public static final int commonTextStyleTitleTextColor = 0x7f04020c;

  public static final int commonTextStyleTitleTextSize = 0x7f04020d;

  /**
   * The commonTitle entries, 0x20e to 0x214, differ from commonTextStyleTitle at 0x20b to 0x20d
   * even where the suffixes match. An example is commonTitleTextColor against
   * commonTextStyleTitleTextColor.
   */
  public static final int commonTitleBackHeight = 0x7f04020e;

  public static final int commonTitleBackSrc = 0x7f04020f;

  public static final int commonTitleBackWidth = 0x7f040210;

  public static final int commonTitleText = 0x7f040211;

  public static final int commonTitleTextColor = 0x7f040212;

  public static final int commonTitleTextSize = 0x7f040213;

  public static final int commonTitleTextVisible = 0x7f040214;

  /**
   * common_ui_search_action_bar_ sorts after every commonX name because '_' ranks above the
   * uppercase letters. It holds fifteen consecutive IDs, 0x215 to 0x223, which mirror the
   * beem_contact_search_title_bar_ suffixes.
   */
  public static final int common_ui_search_action_bar_backBtnImg = 0x7f040215;

  public static final int common_ui_search_action_bar_backgroundColor = 0x7f040216;

  public static final int common_ui_search_action_bar_edit_background = 0x7f040217;

  public static final int common_ui_search_action_bar_edit_left_drawable = 0x7f040218;

  public static final int common_ui_search_action_bar_edit_left_drawable_height = 0x7f040219;

  public static final int common_ui_search_action_bar_edit_left_drawable_padding = 0x7f04021a;

  public static final int common_ui_search_action_bar_edit_left_drawable_width = 0x7f04021b;

  public static final int common_ui_search_action_bar_edit_padding_end = 0x7f04021c;

  public static final int common_ui_search_action_bar_edit_padding_start = 0x7f04021d;

  public static final int common_ui_search_action_bar_hint_text = 0x7f04021e;

  public static final int common_ui_search_action_bar_light = 0x7f04021f;

  public static final int common_ui_search_action_bar_main_backgroundColor = 0x7f040220;

  public static final int common_ui_search_action_bar_padding_backgroundColor = 0x7f040221;

  public static final int common_ui_search_action_bar_right_text_color = 0x7f040222;

  public static final int common_ui_search_action_bar_search_head_layout_backgroundColor = 0x7f040223;

  public static final int compatShadowEnabled = 0x7f040224;

  /**
   * compatShadowEnabled is 0x224 and constraintSet is 0x226, so 0x225 is skipped.
   * constraint_referenced_ids and constraint_referenced_tags then sort after constraintSetStart,
   * following the '_' rule.
   */
  public static final int constraintSet = 0x7f040226;

  public static final int constraintSetEnd = 0x7f040227;

  public static final int constraintSetStart = 0x7f040228;

  public static final int constraint_referenced_ids = 0x7f040229;

  public static final int constraint_referenced_tags = 0x7f04022a;

  public static final int constraints = 0x7f04022b;

  /**
   * The seven consumer_drawable entries run from 0x22c to 0x232. They are a family apart from
   * drawableStartCompat and the other unprefixed drawable attributes.
   */
  public static final int consumer_drawableBottom = 0x7f04022c;

  public static final int consumer_drawableEnd = 0x7f04022d;

  public static final int consumer_drawableHeight = 0x7f04022e;

  public static final int consumer_drawablePadding = 0x7f04022f;

  public static final int consumer_drawableStart = 0x7f040230;

  public static final int consumer_drawableTop = 0x7f040231;

  public static final int consumer_drawableWidth = 0x7f040232;

  public static final int content = 0x7f040233;

  public static final int contentDescription = 0x7f040234;

  public static final int contentInsetEnd = 0x7f040235;

  public static final int contentInsetEndWithActions = 0x7f040236;

  public static final int contentInsetLeft = 0x7f040237;

  public static final int contentInsetRight = 0x7f040238;

  public static final int contentInsetStart = 0x7f040239;

  public static final int contentInsetStartWithNavigation = 0x7f04023a;

  public static final int contentPadding = 0x7f04023b;

  public static final int contentPaddingBottom = 0x7f04023c;

  public static final int contentPaddingEnd = 0x7f04023d;

  public static final int contentPaddingLeft = 0x7f04023e;

  public static final int contentPaddingRight = 0x7f04023f;

  public static final int contentPaddingStart = 0x7f040240;

  public static final int contentPaddingTop = 0x7f040241;

  public static final int contentScrim = 0x7f040242;

  /**
   * content_view is 0x247, five above contentScrim at 0x242. It sorts after every contentX name
   * because '_' ranks above the uppercase letters.
   */
  public static final int content_view = 0x7f040247;

  public static final int contrast = 0x7f040248;

  public static final int controlBackground = 0x7f040249;

  public static final int controller_layout_id = 0x7f04024a;

  /**
   * The conversationRobotStyle and conversationTitle entries fill twelve consecutive IDs, 0x24c to
   * 0x257. conversationTitleLogo and titleLogo further down are different IDs.
   */
  public static final int conversationRobotStyleTagTextColor = 0x7f04024c;

  public static final int conversationRobotStyleTagTextSize = 0x7f04024d;

  public static final int conversationRobotStyleTitleTagViewVisible = 0x7f04024e;

  public static final int conversationRobotStyleTitleTextColor = 0x7f04024f;

  public static final int conversationRobotStyleTitleTextSize = 0x7f040250;

  public static final int conversationRobotStyleTitleTextViewVisible = 0x7f040251;

  public static final int conversationTitleBackHeight = 0x7f040252;

  public static final int conversationTitleBackSrc = 0x7f040253;

  public static final int conversationTitleBackWidth = 0x7f040254;

  public static final int conversationTitleLogoHeight = 0x7f040255;

  public static final int conversationTitleLogoSrc = 0x7f040256;

  public static final int conversationTitleLogoWidth = 0x7f040257;

  public static final int coordinatorLayoutStyle = 0x7f040258;

  public static final int coplanarSiblingViewId = 0x7f040259;

  /**
   * The corner entries take eleven consecutive IDs, 0x25a to 0x264. The per-corner names use
   * BottomLeft and TopRight, unlike the Start and End names used by box. Code must pick the ID
   * that matches the spelling, because nothing maps one naming scheme onto the other.
   */
  public static final int cornerFamily = 0x7f04025a;

  public static final int cornerFamilyBottomLeft = 0x7f04025b;

  public static final int cornerFamilyBottomRight = 0x7f04025c;

  public static final int cornerFamilyTopLeft = 0x7f04025d;

  public static final int cornerFamilyTopRight = 0x7f04025e;

  public static final int cornerRadius = 0x7f04025f;

  public static final int cornerSize = 0x7f040260;

  public static final int cornerSizeBottomLeft = 0x7f040261;

  public static final int cornerSizeBottomRight = 0x7f040262;

  public static final int cornerSizeTopLeft = 0x7f040263;

  public static final int cornerSizeTopRight = 0x7f040264;

  /**
   * The counter entries run from counterEnabled at 0x265 to counterTextColor at 0x26a.
   * counterMaxLength is a distinct attribute from maxCharacterCount, which is 0x511.
   */
  public static final int counterEnabled = 0x7f040265;

  public static final int counterMaxLength = 0x7f040266;

  public static final int counterOverflowTextAppearance = 0x7f040267;

  public static final int counterOverflowTextColor = 0x7f040268;

  public static final int counterTextAppearance = 0x7f040269;

  public static final int counterTextColor = 0x7f04026a;

  public static final int crossfade = 0x7f04026b;

  public static final int currentState = 0x7f04026c;

  public static final int curveFit = 0x7f040271;

  /**
   * The custom value entries are not dense. customDimension is 0x275 and customFloatValue is
   * 0x277, and customIntegerValue is 0x278 and customNavigationLayout is 0x27a. The values 0x276
   * and 0x279 are skipped.
   */
  public static final int customBoolean = 0x7f040272;

  public static final int customColorDrawableValue = 0x7f040273;

  public static final int customColorValue = 0x7f040274;

  public static final int customDimension = 0x7f040275;

  public static final int customFloatValue = 0x7f040277;

  public static final int customIntegerValue = 0x7f040278;

  public static final int customNavigationLayout = 0x7f04027a;

  public static final int customPixelDimension = 0x7f04027b;

  public static final int customReference = 0x7f04027c;

  public static final int customStringValue = 0x7f04027d;

  /**
   * customTitleLayoutRes is 0x285, and data then follows at 0x28b, so five values are skipped
   * between them.
   */
  public static final int customTitleLayoutRes = 0x7f040285;

  public static final int data = 0x7f04028b;

  public static final int dataPattern = 0x7f04028c;

  /**
   * The four day style entries, 0x28d to 0x290, appear in alphabetical order: Invalid, Selected,
   * plain and Today. The year entries at the end of the file follow the same pattern.
   */
  public static final int dayInvalidStyle = 0x7f04028d;

  public static final int daySelectedStyle = 0x7f04028e;

  public static final int dayStyle = 0x7f04028f;

  public static final int dayTodayStyle = 0x7f040290;

  public static final int defaultDuration = 0x7f040292;

  public static final int defaultMarginsEnabled = 0x7f040293;

  public static final int defaultNavHost = 0x7f040294;

  public static final int defaultQueryHint = 0x7f040295;

  public static final int defaultScrollFlagsEnabled = 0x7f040296;

  public static final int defaultState = 0x7f040297;

  public static final int defaultValue = 0x7f040298;

  public static final int default_artwork = 0x7f040299;

  public static final int deltaPolarAngle = 0x7f04029b;

  public static final int deltaPolarRadius = 0x7f04029c;

  public static final int dependency = 0x7f04029d;

  public static final int deriveConstraintsFrom = 0x7f04029e;

  public static final int destination = 0x7f04029f;

  public static final int dialogCornerRadius = 0x7f0402a0;

  public static final int dialogIcon = 0x7f0402a1;

  public static final int dialogLayout = 0x7f0402a2;

  public static final int dialogMessage = 0x7f0402a3;

  public static final int dialogPreferenceStyle = 0x7f0402a4;

  public static final int dialogPreferredPadding = 0x7f0402a5;

  public static final int dialogTheme = 0x7f0402a6;

  public static final int dialogTitle = 0x7f0402a7;

  public static final int disableDependentsState = 0x7f0402a8;

  public static final int displayOptions = 0x7f0402ab;

  /**
   * divider is 0x2ad and dividerColor 0x2ae, but dividerHeight is 0x2b2. The values 0x2af through
   * 0x2b1 are skipped inside what looks like one family.
   */
  public static final int divider = 0x7f0402ad;

  public static final int dividerColor = 0x7f0402ae;

  public static final int dividerHeight = 0x7f0402b2;

  public static final int dividerHorizontal = 0x7f0402b3;

  public static final int dividerInsetEnd = 0x7f0402b4;

  public static final int dividerInsetStart = 0x7f0402b5;

  public static final int dividerPadding = 0x7f0402b6;

  public static final int dividerThickness = 0x7f0402b7;

  public static final int dividerVertical = 0x7f0402b8;

  public static final int dividerWidth = 0x7f0402b9;

  public static final int dragDirection = 0x7f0402be;

  public static final int dragScale = 0x7f0402bf;

  public static final int dragThreshold = 0x7f0402c0;

  public static final int drawPath = 0x7f0402c1;

  /**
   * The nine drawable Compat and tint entries run from 0x2c4 to 0x2cc. drawableSize and
   * drawableTint sit among the directional names because of alphabetical order.
   */
  public static final int drawableBottomCompat = 0x7f0402c4;

  public static final int drawableEndCompat = 0x7f0402c5;

  public static final int drawableLeftCompat = 0x7f0402c6;

  public static final int drawableRightCompat = 0x7f0402c7;

  public static final int drawableSize = 0x7f0402c8;

  public static final int drawableStartCompat = 0x7f0402c9;

  public static final int drawableTint = 0x7f0402ca;

  public static final int drawableTintMode = 0x7f0402cb;

  public static final int drawableTopCompat = 0x7f0402cc;

  public static final int drawerArrowStyle = 0x7f0402cd;

  public static final int drawerLayoutCornerSize = 0x7f0402ce;

  public static final int drawerLayoutStyle = 0x7f0402cf;

  /**
   * The dropDown entries, with an uppercase D, fill fifteen consecutive IDs, 0x2d0 to 0x2de. They
   * sort before dropdownListPreferredItemHeight and dropdownPreferenceStyle because 'D' (0x44)
   * ranks below 'd' (0x64).
   */
  public static final int dropDownDropViewSrc = 0x7f0402d0;

  public static final int dropDownImageView1Height = 0x7f0402d1;

  public static final int dropDownImageView1Src = 0x7f0402d2;

  public static final int dropDownImageView1Width = 0x7f0402d3;

  public static final int dropDownImageView2Height = 0x7f0402d4;

  public static final int dropDownImageView2Src = 0x7f0402d5;

  public static final int dropDownImageView2Visible = 0x7f0402d6;

  public static final int dropDownImageView2Width = 0x7f0402d7;

  public static final int dropDownListViewStyle = 0x7f0402d8;

  public static final int dropDownText = 0x7f0402d9;

  public static final int dropDownTextColor = 0x7f0402da;

  public static final int dropDownTextSize = 0x7f0402db;

  public static final int dropDownTextViewVisible = 0x7f0402dc;

  public static final int dropDownViewHeight = 0x7f0402dd;

  public static final int dropDownViewWidth = 0x7f0402de;

  public static final int dropdownListPreferredItemHeight = 0x7f0402df;

  public static final int dropdownPreferenceStyle = 0x7f0402e0;

  public static final int duration = 0x7f0402e1;

  public static final int dynamicColorThemeOverlay = 0x7f0402e2;

  public static final int editTextBackground = 0x7f0402e3;

  public static final int editTextColor = 0x7f0402e4;

  public static final int editTextPreferenceStyle = 0x7f0402e5;

  public static final int editTextStyle = 0x7f0402e6;

  /**
   * elevation and the three elevationOverlay entries are consecutive, 0x2e7 to 0x2ea. enabled at
   * 0x2ef is a separate attribute that only shares the first letters.
   */
  public static final int elevation = 0x7f0402e7;

  public static final int elevationOverlayAccentColor = 0x7f0402e8;

  public static final int elevationOverlayColor = 0x7f0402e9;

  public static final int elevationOverlayEnabled = 0x7f0402ea;

  public static final int emojiCompatEnabled = 0x7f0402eb;

  public static final int emojiReplaceStrategy = 0x7f0402ec;

  public static final int enableCopying = 0x7f0402ed;

  public static final int enableEdgeToEdge = 0x7f0402ee;

  public static final int enabled = 0x7f0402ef;

  /**
   * The eight endIcon entries run from 0x2f0 to 0x2f7. The startIcon entries further down, 0x73e
   * to 0x744, have seven names, with no Mode entry to match endIconMode.
   */
  public static final int endIconCheckable = 0x7f0402f0;

  public static final int endIconContentDescription = 0x7f0402f1;

  public static final int endIconDrawable = 0x7f0402f2;

  public static final int endIconMinSize = 0x7f0402f3;

  public static final int endIconMode = 0x7f0402f4;

  public static final int endIconScaleType = 0x7f0402f5;

  public static final int endIconTint = 0x7f0402f6;

  public static final int endIconTintMode = 0x7f0402f7;

  public static final int enforceMaterialTheme = 0x7f0402f8;

  public static final int enforceTextAppearance = 0x7f0402f9;

  public static final int ensureMinTouchTargetSize = 0x7f0402fa;

  public static final int enterAnim = 0x7f0402fb;

  public static final int entries = 0x7f0402fc;

  public static final int entryValues = 0x7f0402fd;

  /**
   * The ten error entries are consecutive, 0x2fe to 0x307. et_left_image and et_right_image follow
   * straight on at 0x308 and 0x309, because "er" sorts before "et".
   */
  public static final int errorAccessibilityLabel = 0x7f0402fe;

  public static final int errorAccessibilityLiveRegion = 0x7f0402ff;

  public static final int errorContentDescription = 0x7f040300;

  public static final int errorEnabled = 0x7f040301;

  public static final int errorIconDrawable = 0x7f040302;

  public static final int errorIconTint = 0x7f040303;

  public static final int errorIconTintMode = 0x7f040304;

  public static final int errorShown = 0x7f040305;

  public static final int errorTextAppearance = 0x7f040306;

  public static final int errorTextColor = 0x7f040307;

  public static final int et_left_image = 0x7f040308;

  public static final int et_right_image = 0x7f040309;

  public static final int exitAnim = 0x7f04030a;

  public static final int expandAction = 0x7f04030b;

  public static final int expandActionColor = 0x7f04030c;

  public static final int expandActionSpaceCount = 0x7f04030d;

  public static final int expandActivityOverflowButtonDrawable = 0x7f04030e;

  public static final int expanded = 0x7f04030f;

  public static final int expandedHintEnabled = 0x7f040310;

  /**
   * The expandedTitle entries run from 0x311 to 0x318. The four side margins follow the general
   * expandedTitleMargin and take their own IDs, so one does not stand in for another.
   */
  public static final int expandedTitleGravity = 0x7f040311;

  public static final int expandedTitleMargin = 0x7f040312;

  public static final int expandedTitleMarginBottom = 0x7f040313;

  public static final int expandedTitleMarginEnd = 0x7f040314;

  public static final int expandedTitleMarginStart = 0x7f040315;

  public static final int expandedTitleMarginTop = 0x7f040316;

  public static final int expandedTitleTextAppearance = 0x7f040317;

  public static final int expandedTitleTextColor = 0x7f040318;

  public static final int extendMotionSpec = 0x7f040319;

  public static final int extendStrategy = 0x7f04031a;

  public static final int extendedFloatingActionButtonPrimaryStyle = 0x7f04031b;

  public static final int extendedFloatingActionButtonSecondaryStyle = 0x7f04031c;

  public static final int extendedFloatingActionButtonStyle = 0x7f04031d;

  public static final int extendedFloatingActionButtonSurfaceStyle = 0x7f04031e;

  public static final int extendedFloatingActionButtonTertiaryStyle = 0x7f04031f;

  public static final int extraMultilineHeightEnabled = 0x7f040320;

  /**
   * The nine fab entries, 0x321 to 0x329, are distinct from fabAlignmentModeEndMargin's siblings
   * elsewhere. The fastScroll entries resume at 0x32e, after a gap of four.
   */
  public static final int fabAlignmentMode = 0x7f040321;

  public static final int fabAlignmentModeEndMargin = 0x7f040322;

  public static final int fabAnchorMode = 0x7f040323;

  public static final int fabAnimationMode = 0x7f040324;

  public static final int fabCradleMargin = 0x7f040325;

  public static final int fabCradleRoundedCornerRadius = 0x7f040326;

  public static final int fabCradleVerticalOffset = 0x7f040327;

  public static final int fabCustomSize = 0x7f040328;

  public static final int fabSize = 0x7f040329;

  public static final int fastScrollEnabled = 0x7f04032e;

  public static final int fastScrollHorizontalThumbDrawable = 0x7f04032f;

  public static final int fastScrollHorizontalTrackDrawable = 0x7f040330;

  public static final int fastScrollVerticalThumbDrawable = 0x7f040331;

  public static final int fastScrollVerticalTrackDrawable = 0x7f040332;

  public static final int finishPrimaryWithPlaceholder = 0x7f040335;

  public static final int finishPrimaryWithSecondary = 0x7f040336;

  public static final int finishSecondaryWithPrimary = 0x7f040337;

  public static final int firstBaselineToTopHeight = 0x7f040338;

  /**
   * The fifteen floatingActionButton style entries run from 0x33b to 0x349. Large and Small
   * variants sort before the plain ones because of alphabetical order, not size.
   */
  public static final int floatingActionButtonLargePrimaryStyle = 0x7f04033b;

  public static final int floatingActionButtonLargeSecondaryStyle = 0x7f04033c;

  public static final int floatingActionButtonLargeStyle = 0x7f04033d;

  public static final int floatingActionButtonLargeSurfaceStyle = 0x7f04033e;

  public static final int floatingActionButtonLargeTertiaryStyle = 0x7f04033f;

  public static final int floatingActionButtonPrimaryStyle = 0x7f040340;

  public static final int floatingActionButtonSecondaryStyle = 0x7f040341;

  public static final int floatingActionButtonSmallPrimaryStyle = 0x7f040342;

  public static final int floatingActionButtonSmallSecondaryStyle = 0x7f040343;

  public static final int floatingActionButtonSmallStyle = 0x7f040344;

  public static final int floatingActionButtonSmallSurfaceStyle = 0x7f040345;

  public static final int floatingActionButtonSmallTertiaryStyle = 0x7f040346;

  public static final int floatingActionButtonStyle = 0x7f040347;

  public static final int floatingActionButtonSurfaceStyle = 0x7f040348;

  public static final int floatingActionButtonTertiaryStyle = 0x7f040349;

  /**
   * The flow_ entries fill nineteen consecutive IDs, 0x34a to 0x35c. First and Last each have a
   * HorizontalBias and a VerticalBias, and every such pair has its own IDs.
   */
  public static final int flow_firstHorizontalBias = 0x7f04034a;

  public static final int flow_firstHorizontalStyle = 0x7f04034b;

  public static final int flow_firstVerticalBias = 0x7f04034c;

  public static final int flow_firstVerticalStyle = 0x7f04034d;

  public static final int flow_horizontalAlign = 0x7f04034e;

  public static final int flow_horizontalBias = 0x7f04034f;

  public static final int flow_horizontalGap = 0x7f040350;

  public static final int flow_horizontalStyle = 0x7f040351;

  public static final int flow_lastHorizontalBias = 0x7f040352;

  public static final int flow_lastHorizontalStyle = 0x7f040353;

  public static final int flow_lastVerticalBias = 0x7f040354;

  public static final int flow_lastVerticalStyle = 0x7f040355;

  public static final int flow_maxElementsWrap = 0x7f040356;

  public static final int flow_padding = 0x7f040357;

  public static final int flow_verticalAlign = 0x7f040358;

  public static final int flow_verticalBias = 0x7f040359;

  public static final int flow_verticalGap = 0x7f04035a;

  public static final int flow_verticalStyle = 0x7f04035b;

  public static final int flow_wrapMode = 0x7f04035c;

  /**
   * font runs through fontWeight at 0x35d to 0x368, twelve IDs. The seven fontProvider entries
   * form the unbroken middle section, 0x35f to 0x365.
   */
  public static final int font = 0x7f04035d;

  public static final int fontFamily = 0x7f04035e;

  public static final int fontProviderAuthority = 0x7f04035f;

  public static final int fontProviderCerts = 0x7f040360;

  public static final int fontProviderFetchStrategy = 0x7f040361;

  public static final int fontProviderFetchTimeout = 0x7f040362;

  public static final int fontProviderPackage = 0x7f040363;

  public static final int fontProviderQuery = 0x7f040364;

  public static final int fontProviderSystemFontFamily = 0x7f040365;

  public static final int fontStyle = 0x7f040366;

  public static final int fontVariationSettings = 0x7f040367;

  public static final int fontWeight = 0x7f040368;

  public static final int forceApplySystemWindowInsetTop = 0x7f040369;

  public static final int forceDefaultNavigationOnClickListener = 0x7f04036a;

  public static final int foregroundInsidePadding = 0x7f04036c;

  public static final int fragment = 0x7f04036d;

  public static final int framePosition = 0x7f04036e;

  /**
   * gapBetweenBars is 0x371 and gestureInsetBottomIgnored 0x372. The next field, goIcon, jumps to
   * 0x37a.
   */
  public static final int gapBetweenBars = 0x7f040371;

  public static final int gestureInsetBottomIgnored = 0x7f040372;

  public static final int goIcon = 0x7f04037a;

  public static final int graph = 0x7f04037c;

  public static final int haloColor = 0x7f04037f;

  public static final int haloRadius = 0x7f040380;

  public static final int headerLayout = 0x7f040382;

  public static final int height = 0x7f040383;

  public static final int helperText = 0x7f040384;

  public static final int helperTextEnabled = 0x7f040385;

  public static final int helperTextTextAppearance = 0x7f040386;

  public static final int helperTextTextColor = 0x7f040387;

  public static final int hideAnimationBehavior = 0x7f040388;

  public static final int hideMotionSpec = 0x7f040389;

  public static final int hideNavigationIcon = 0x7f04038a;

  public static final int hideOnContentScroll = 0x7f04038b;

  public static final int hideOnScroll = 0x7f04038c;

  /**
   * hide_during_ads and hide_on_touch sort after hideOnScroll because 'O' ranks below '_'. They
   * continue the numbering at 0x38d and 0x38e.
   */
  public static final int hide_during_ads = 0x7f04038d;

  public static final int hide_on_touch = 0x7f04038e;

  public static final int hintAnimationEnabled = 0x7f040390;

  public static final int hintDrawable = 0x7f040391;

  public static final int hintEnabled = 0x7f040392;

  public static final int hintTextAppearance = 0x7f040393;

  public static final int hintTextColor = 0x7f040394;

  public static final int homeAsUpIndicator = 0x7f040395;

  public static final int homeLayout = 0x7f040396;

  public static final int horizontalOffset = 0x7f040397;

  public static final int horizontalOffsetWithText = 0x7f040398;

  public static final int hoveredFocusedTranslationZ = 0x7f04039a;

  public static final int icon = 0x7f04039b;

  public static final int iconEndPadding = 0x7f04039c;

  public static final int iconGravity = 0x7f04039d;

  public static final int iconPadding = 0x7f04039e;

  public static final int iconSize = 0x7f04039f;

  public static final int iconSpaceReserved = 0x7f0403a0;

  public static final int iconStartPadding = 0x7f0403a2;

  public static final int iconTint = 0x7f0403a3;

  public static final int iconTintMode = 0x7f0403a4;

  public static final int iconifiedByDefault = 0x7f0403a5;

  public static final int ifTagNotSet = 0x7f0403a6;

  public static final int ifTagSet = 0x7f0403a7;

  public static final int imageAspectRatio = 0x7f0403a8;

  public static final int imageAspectRatioAdjust = 0x7f0403a9;

  public static final int imageButtonStyle = 0x7f0403aa;

  public static final int imagePanX = 0x7f0403ab;

  public static final int imagePanY = 0x7f0403ac;

  public static final int imageRotate = 0x7f0403ad;

  /**
   * The imageView1 and imageView2 entries run from 0x3ae to 0x3b4. imageView1 has no Visible
   * entry, unlike imageView2, so there are seven IDs rather than eight.
   */
  public static final int imageView1Height = 0x7f0403ae;

  public static final int imageView1Src = 0x7f0403af;

  public static final int imageView1Width = 0x7f0403b0;

  public static final int imageView2Height = 0x7f0403b1;

  public static final int imageView2Src = 0x7f0403b2;

  public static final int imageView2Visible = 0x7f0403b3;

  public static final int imageView2Width = 0x7f0403b4;

  public static final int imageZoom = 0x7f0403b5;

  public static final int implementationMode = 0x7f0403ba;

  public static final int indeterminateAnimationType = 0x7f0403bb;

  public static final int indeterminateProgressStyle = 0x7f0403bc;

  public static final int indicatorColor = 0x7f0403be;

  public static final int indicatorDirectionCircular = 0x7f0403bf;

  public static final int indicatorDirectionLinear = 0x7f0403c0;

  public static final int indicatorInset = 0x7f0403c1;

  public static final int indicatorSize = 0x7f0403c3;

  public static final int initialActivityCount = 0x7f0403c5;

  public static final int initialExpandedChildrenCount = 0x7f0403c6;

  public static final int insetForeground = 0x7f0403cc;

  /**
   * The isCommonItemView entries take nineteen consecutive IDs, 0x3cd to 0x3df. The Left and Right
   * sides do not match: the Right side has extra entries such as RightDrawableMarginRight and
   * RightTextVisible.
   */
  public static final int isCommonItemViewLeftDrawable = 0x7f0403cd;

  public static final int isCommonItemViewLeftDrawableHeight = 0x7f0403ce;

  public static final int isCommonItemViewLeftDrawablePadding = 0x7f0403cf;

  public static final int isCommonItemViewLeftDrawableWidth = 0x7f0403d0;

  public static final int isCommonItemViewLeftText = 0x7f0403d1;

  public static final int isCommonItemViewLeftTextColor = 0x7f0403d2;

  public static final int isCommonItemViewLeftVisible = 0x7f0403d3;

  public static final int isCommonItemViewLineMarginLeft = 0x7f0403d4;

  public static final int isCommonItemViewLineMarginRight = 0x7f0403d5;

  public static final int isCommonItemViewLineVisible = 0x7f0403d6;

  public static final int isCommonItemViewRightDrawable = 0x7f0403d7;

  public static final int isCommonItemViewRightDrawableHeight = 0x7f0403d8;

  public static final int isCommonItemViewRightDrawableMarginRight = 0x7f0403d9;

  public static final int isCommonItemViewRightDrawablePadding = 0x7f0403da;

  public static final int isCommonItemViewRightDrawableWidth = 0x7f0403db;

  public static final int isCommonItemViewRightText = 0x7f0403dc;

  public static final int isCommonItemViewRightTextColor = 0x7f0403dd;

  public static final int isCommonItemViewRightTextVisible = 0x7f0403de;

  public static final int isCommonItemViewRightVisible = 0x7f0403df;

  /**
   * isLightTheme is 0x3e1 and the isMaterial entries follow. The value 0x3e0, between
   * isCommonItemViewRightVisible and isLightTheme, is skipped.
   */
  public static final int isLightTheme = 0x7f0403e1;

  public static final int isMaterial3DynamicColorApplied = 0x7f0403e2;

  public static final int isMaterial3Theme = 0x7f0403e3;

  public static final int isMaterialTheme = 0x7f0403e4;

  public static final int isPreferenceVisible = 0x7f0403e5;

  /**
   * The camelCase item entries run from itemActiveIndicatorStyle at 0x3e7 to itemVerticalPadding
   * at 0x403, twenty-nine IDs with no gap. They stay apart from the item_ underscore family that
   * follows.
   */
  public static final int itemActiveIndicatorStyle = 0x7f0403e7;

  public static final int itemBackground = 0x7f0403e8;

  public static final int itemFillColor = 0x7f0403e9;

  public static final int itemHorizontalPadding = 0x7f0403ea;

  public static final int itemHorizontalTranslationEnabled = 0x7f0403eb;

  public static final int itemIconPadding = 0x7f0403ec;

  public static final int itemIconSize = 0x7f0403ed;

  public static final int itemIconTint = 0x7f0403ee;

  public static final int itemMaxLines = 0x7f0403ef;

  public static final int itemMinHeight = 0x7f0403f0;

  public static final int itemPadding = 0x7f0403f1;

  public static final int itemPaddingBottom = 0x7f0403f2;

  public static final int itemPaddingTop = 0x7f0403f3;

  public static final int itemRippleColor = 0x7f0403f4;

  public static final int itemShapeAppearance = 0x7f0403f5;

  public static final int itemShapeAppearanceOverlay = 0x7f0403f6;

  public static final int itemShapeFillColor = 0x7f0403f7;

  public static final int itemShapeInsetBottom = 0x7f0403f8;

  public static final int itemShapeInsetEnd = 0x7f0403f9;

  public static final int itemShapeInsetStart = 0x7f0403fa;

  public static final int itemShapeInsetTop = 0x7f0403fb;

  public static final int itemSpacing = 0x7f0403fc;

  public static final int itemStrokeColor = 0x7f0403fd;

  public static final int itemStrokeWidth = 0x7f0403fe;

  public static final int itemTextAppearance = 0x7f0403ff;

  public static final int itemTextAppearanceActive = 0x7f040400;

  public static final int itemTextAppearanceInactive = 0x7f040401;

  public static final int itemTextColor = 0x7f040402;

  public static final int itemVerticalPadding = 0x7f040403;

  /**
   * The item_ entries continue straight on at 0x404 and run to item_value_text_size at 0x41d,
   * twenty-six IDs. itemBackground at 0x3e8 and item_background at 0x404 are two unrelated
   * attributes, even though their names differ only by the underscore and the case of one letter.
   */
  public static final int item_background = 0x7f040404;

  public static final int item_click_selector = 0x7f040405;

  public static final int item_content = 0x7f040406;

  public static final int item_content_text_color = 0x7f040407;

  public static final int item_content_text_size = 0x7f040408;

  public static final int item_divider = 0x7f040409;

  public static final int item_image = 0x7f04040a;

  public static final int item_image_height = 0x7f04040b;

  public static final int item_image_width = 0x7f04040c;

  public static final int item_null_background = 0x7f04040d;

  public static final int item_right_image = 0x7f04040e;

  public static final int item_right_loading_visible = 0x7f04040f;

  public static final int item_right_version_visible = 0x7f040410;

  public static final int item_selected_image = 0x7f040411;

  public static final int item_show_selected = 0x7f040412;

  public static final int item_sub_content = 0x7f040413;

  public static final int item_switch = 0x7f040414;

  public static final int item_switch_button_margin_end = 0x7f040415;

  public static final int item_tag_image = 0x7f040416;

  public static final int item_tag_image_height = 0x7f040417;

  public static final int item_tag_image_margin_start = 0x7f040418;

  public static final int item_tag_image_width = 0x7f040419;

  public static final int item_value = 0x7f04041a;

  public static final int item_value_image = 0x7f04041b;

  public static final int item_value_text_color = 0x7f04041c;

  public static final int item_value_text_size = 0x7f04041d;

  /**
   * keep_content_on_player_reset is 0x41f, one past a skipped 0x41e. key and keyPositionType then
   * follow at 0x420 and 0x421.
   */
  public static final int keep_content_on_player_reset = 0x7f04041f;

  public static final int key = 0x7f040420;

  public static final int keyPositionType = 0x7f040421;

  public static final int keyboardIcon = 0x7f040422;

  public static final int keylines = 0x7f040423;

  /**
   * The ksw entries fill twenty consecutive IDs, 0x424 to 0x437. kswThumbMargin and its four
   * per-side variants each have their own ID.
   */
  public static final int kswAnimationDuration = 0x7f040424;

  public static final int kswBackColor = 0x7f040425;

  public static final int kswBackDrawable = 0x7f040426;

  public static final int kswBackMeasureRatio = 0x7f040427;

  public static final int kswBackRadius = 0x7f040428;

  public static final int kswFadeBack = 0x7f040429;

  public static final int kswTextMarginH = 0x7f04042a;

  public static final int kswTextOff = 0x7f04042b;

  public static final int kswTextOn = 0x7f04042c;

  public static final int kswThumbColor = 0x7f04042d;

  public static final int kswThumbDrawable = 0x7f04042e;

  public static final int kswThumbHeight = 0x7f04042f;

  public static final int kswThumbMargin = 0x7f040430;

  public static final int kswThumbMarginBottom = 0x7f040431;

  public static final int kswThumbMarginLeft = 0x7f040432;

  public static final int kswThumbMarginRight = 0x7f040433;

  public static final int kswThumbMarginTop = 0x7f040434;

  public static final int kswThumbRadius = 0x7f040435;

  public static final int kswThumbWidth = 0x7f040436;

  public static final int kswTintColor = 0x7f040437;

  /**
   * lStar is 0x438. Its uppercase S puts it before labelBehavior, which is 0x43a.
   */
  public static final int lStar = 0x7f040438;

  public static final int labelBehavior = 0x7f04043a;

  public static final int labelStyle = 0x7f04043c;

  public static final int labelVisibilityMode = 0x7f040447;

  public static final int lastBaselineToBottomHeight = 0x7f040449;

  public static final int lastItemDecorated = 0x7f04044a;

  /**
   * The four latLngBounds entries give each corner's latitude and longitude a separate ID, 0x44b
   * to 0x44e. Setting only some of them leaves the rest unset.
   */
  public static final int latLngBoundsNorthEastLatitude = 0x7f04044b;

  public static final int latLngBoundsNorthEastLongitude = 0x7f04044c;

  public static final int latLngBoundsSouthWestLatitude = 0x7f04044d;

  public static final int latLngBoundsSouthWestLongitude = 0x7f04044e;

  public static final int launchSingleTop = 0x7f04044f;

  public static final int layout = 0x7f040450;

  public static final int layoutDescription = 0x7f040451;

  public static final int layoutDuringTransition = 0x7f040452;

  public static final int layoutManager = 0x7f040453;

  /**
   * The layout_ entries start at 0x455. Within them, layout_constraint takes the longest single
   * run, which the next comment gives.
   */
  public static final int layout_anchor = 0x7f040455;

  public static final int layout_anchorGravity = 0x7f040456;

  public static final int layout_behavior = 0x7f040457;

  public static final int layout_collapseMode = 0x7f040458;

  public static final int layout_collapseParallaxMultiplier = 0x7f040459;

  public static final int layout_constrainedHeight = 0x7f04045a;

  public static final int layout_constrainedWidth = 0x7f04045b;

  /**
   * The layout_constraint entries take forty-four consecutive IDs, 0x45c to 0x487, from
   * Baseline_creator to Width_percent. The _creator entries sit among the positional ones, ordered
   * by name only.
   */
  public static final int layout_constraintBaseline_creator = 0x7f04045c;

  public static final int layout_constraintBaseline_toBaselineOf = 0x7f04045d;

  public static final int layout_constraintBaseline_toBottomOf = 0x7f04045e;

  public static final int layout_constraintBaseline_toTopOf = 0x7f04045f;

  public static final int layout_constraintBottom_creator = 0x7f040460;

  public static final int layout_constraintBottom_toBottomOf = 0x7f040461;

  public static final int layout_constraintBottom_toTopOf = 0x7f040462;

  public static final int layout_constraintCircle = 0x7f040463;

  public static final int layout_constraintCircleAngle = 0x7f040464;

  public static final int layout_constraintCircleRadius = 0x7f040465;

  public static final int layout_constraintDimensionRatio = 0x7f040466;

  public static final int layout_constraintEnd_toEndOf = 0x7f040467;

  public static final int layout_constraintEnd_toStartOf = 0x7f040468;

  public static final int layout_constraintGuide_begin = 0x7f040469;

  public static final int layout_constraintGuide_end = 0x7f04046a;

  public static final int layout_constraintGuide_percent = 0x7f04046b;

  public static final int layout_constraintHeight = 0x7f04046c;

  public static final int layout_constraintHeight_default = 0x7f04046d;

  public static final int layout_constraintHeight_max = 0x7f04046e;

  public static final int layout_constraintHeight_min = 0x7f04046f;

  public static final int layout_constraintHeight_percent = 0x7f040470;

  public static final int layout_constraintHorizontal_bias = 0x7f040471;

  public static final int layout_constraintHorizontal_chainStyle = 0x7f040472;

  public static final int layout_constraintHorizontal_weight = 0x7f040473;

  public static final int layout_constraintLeft_creator = 0x7f040474;

  public static final int layout_constraintLeft_toLeftOf = 0x7f040475;

  public static final int layout_constraintLeft_toRightOf = 0x7f040476;

  public static final int layout_constraintRight_creator = 0x7f040477;

  public static final int layout_constraintRight_toLeftOf = 0x7f040478;

  public static final int layout_constraintRight_toRightOf = 0x7f040479;

  public static final int layout_constraintStart_toEndOf = 0x7f04047a;

  public static final int layout_constraintStart_toStartOf = 0x7f04047b;

  public static final int layout_constraintTag = 0x7f04047c;

  public static final int layout_constraintTop_creator = 0x7f04047d;

  public static final int layout_constraintTop_toBottomOf = 0x7f04047e;

  public static final int layout_constraintTop_toTopOf = 0x7f04047f;

  public static final int layout_constraintVertical_bias = 0x7f040480;

  public static final int layout_constraintVertical_chainStyle = 0x7f040481;

  public static final int layout_constraintVertical_weight = 0x7f040482;

  public static final int layout_constraintWidth = 0x7f040483;

  public static final int layout_constraintWidth_default = 0x7f040484;

  public static final int layout_constraintWidth_max = 0x7f040485;

  public static final int layout_constraintWidth_min = 0x7f040486;

  public static final int layout_constraintWidth_percent = 0x7f040487;

  public static final int layout_dodgeInsetEdges = 0x7f040488;

  public static final int layout_editor_absoluteX = 0x7f040489;

  public static final int layout_editor_absoluteY = 0x7f04048a;

  /**
   * The seven layout_goneMargin entries run from 0x48e to 0x494. After layout_editor_absoluteY at
   * 0x48a, the three values 0x48b to 0x48d are skipped.
   */
  public static final int layout_goneMarginBaseline = 0x7f04048e;

  public static final int layout_goneMarginBottom = 0x7f04048f;

  public static final int layout_goneMarginEnd = 0x7f040490;

  public static final int layout_goneMarginLeft = 0x7f040491;

  public static final int layout_goneMarginRight = 0x7f040492;

  public static final int layout_goneMarginStart = 0x7f040493;

  public static final int layout_goneMarginTop = 0x7f040494;

  public static final int layout_insetEdge = 0x7f040495;

  public static final int layout_keyline = 0x7f040496;

  public static final int layout_marginBaseline = 0x7f040497;

  /**
   * layout_optimizationLevel at 0x49c and layout_scrollEffect at 0x49e each come after a gap. The
   * layout_scroll entries then continue to 0x4a0.
   */
  public static final int layout_optimizationLevel = 0x7f04049c;

  public static final int layout_scrollEffect = 0x7f04049e;

  public static final int layout_scrollFlags = 0x7f04049f;

  public static final int layout_scrollInterpolator = 0x7f0404a0;

  /**
   * layout_srlBackgroundColor and layout_srlSpinnerStyle, 0x4a1 and 0x4a2, are separate from the
   * srl entries further down. Their layout_ prefix puts them here in the alphabetical order.
   */
  public static final int layout_srlBackgroundColor = 0x7f0404a1;

  public static final int layout_srlSpinnerStyle = 0x7f0404a2;

  public static final int layout_wrapBehaviorInParent = 0x7f0404a4;

  public static final int left_icon = 0x7f0404a6;

  public static final int liftOnScroll = 0x7f0404aa;

  public static final int liftOnScrollColor = 0x7f0404ab;

  public static final int liftOnScrollTargetViewId = 0x7f0404ac;

  public static final int limitBoundsTo = 0x7f0404ad;

  public static final int limitedMaxLines = 0x7f0404ae;

  public static final int lineHeight = 0x7f0404b0;

  public static final int lineSpacing = 0x7f0404b2;

  public static final int linearProgressIndicatorStyle = 0x7f0404b3;

  public static final int listChoiceBackgroundIndicator = 0x7f0404b4;

  public static final int listChoiceIndicatorMultipleAnimated = 0x7f0404b5;

  public static final int listChoiceIndicatorSingleAnimated = 0x7f0404b6;

  public static final int listDividerAlertDialog = 0x7f0404b7;

  public static final int listItemLayout = 0x7f0404b8;

  public static final int listLayout = 0x7f0404b9;

  public static final int listMenuViewStyle = 0x7f0404ba;

  public static final int listPopupWindowStyle = 0x7f0404bb;

  public static final int listPreferredItemHeight = 0x7f0404bc;

  public static final int listPreferredItemHeightLarge = 0x7f0404bd;

  public static final int listPreferredItemHeightSmall = 0x7f0404be;

  public static final int listPreferredItemPaddingEnd = 0x7f0404bf;

  public static final int listPreferredItemPaddingLeft = 0x7f0404c0;

  public static final int listPreferredItemPaddingRight = 0x7f0404c1;

  public static final int listPreferredItemPaddingStart = 0x7f0404c2;

  public static final int liteMode = 0x7f0404c3;

  public static final int logo = 0x7f0404c4;

  public static final int logoAdjustViewBounds = 0x7f0404c5;

  public static final int logoDescription = 0x7f0404c6;

  public static final int logoScaleType = 0x7f0404c7;

  /**
   * The lottie entries take seventeen consecutive IDs, 0x4c9 to 0x4d9. lottieAnimationViewStyle
   * comes first because 'A' sorts below '_'.
   */
  public static final int lottieAnimationViewStyle = 0x7f0404c9;

  public static final int lottie_autoPlay = 0x7f0404ca;

  public static final int lottie_cacheComposition = 0x7f0404cb;

  public static final int lottie_colorFilter = 0x7f0404cc;

  public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f0404cd;

  public static final int lottie_fallbackRes = 0x7f0404ce;

  public static final int lottie_fileName = 0x7f0404cf;

  public static final int lottie_imageAssetsFolder = 0x7f0404d0;

  public static final int lottie_loop = 0x7f0404d1;

  public static final int lottie_progress = 0x7f0404d2;

  public static final int lottie_rawRes = 0x7f0404d3;

  public static final int lottie_renderMode = 0x7f0404d4;

  public static final int lottie_repeatCount = 0x7f0404d5;

  public static final int lottie_repeatMode = 0x7f0404d6;

  public static final int lottie_scale = 0x7f0404d7;

  public static final int lottie_speed = 0x7f0404d8;

  public static final int lottie_url = 0x7f0404d9;

  /**
   * mapId and mapType are 0x4db and 0x4dc. The ui entries, 0x869 to 0x870, and the camera entries,
   * 0x147 to 0x14d, belong to other parts of the listing, so related attributes can sit far apart.
   */
  public static final int mapId = 0x7f0404db;

  public static final int mapType = 0x7f0404dc;

  public static final int marginHorizontal = 0x7f0404dd;

  public static final int marginLeftSystemWindowInsets = 0x7f0404de;

  public static final int marginRightSystemWindowInsets = 0x7f0404df;

  public static final int marginTopSystemWindowInsets = 0x7f0404e0;

  /**
   * The material entries fill forty-five consecutive IDs, 0x4e1 to 0x50d. Dialog, calendar, card,
   * button and picker names mix together here only because they share the word material.
   */
  public static final int materialAlertDialogBodyTextStyle = 0x7f0404e1;

  public static final int materialAlertDialogButtonSpacerVisibility = 0x7f0404e2;

  public static final int materialAlertDialogTheme = 0x7f0404e3;

  public static final int materialAlertDialogTitleIconStyle = 0x7f0404e4;

  public static final int materialAlertDialogTitlePanelStyle = 0x7f0404e5;

  public static final int materialAlertDialogTitleTextStyle = 0x7f0404e6;

  public static final int materialButtonOutlinedStyle = 0x7f0404e7;

  public static final int materialButtonStyle = 0x7f0404e8;

  public static final int materialButtonToggleGroupStyle = 0x7f0404e9;

  public static final int materialCalendarDay = 0x7f0404ea;

  public static final int materialCalendarDayOfWeekLabel = 0x7f0404eb;

  public static final int materialCalendarFullscreenTheme = 0x7f0404ec;

  public static final int materialCalendarHeaderCancelButton = 0x7f0404ed;

  public static final int materialCalendarHeaderConfirmButton = 0x7f0404ee;

  public static final int materialCalendarHeaderDivider = 0x7f0404ef;

  public static final int materialCalendarHeaderLayout = 0x7f0404f0;

  public static final int materialCalendarHeaderSelection = 0x7f0404f1;

  public static final int materialCalendarHeaderTitle = 0x7f0404f2;

  public static final int materialCalendarHeaderToggleButton = 0x7f0404f3;

  public static final int materialCalendarMonth = 0x7f0404f4;

  public static final int materialCalendarMonthNavigationButton = 0x7f0404f5;

  public static final int materialCalendarStyle = 0x7f0404f6;

  public static final int materialCalendarTheme = 0x7f0404f7;

  public static final int materialCalendarYearNavigationButton = 0x7f0404f8;

  public static final int materialCardViewElevatedStyle = 0x7f0404f9;

  public static final int materialCardViewFilledStyle = 0x7f0404fa;

  public static final int materialCardViewOutlinedStyle = 0x7f0404fb;

  public static final int materialCardViewStyle = 0x7f0404fc;

  public static final int materialCircleRadius = 0x7f0404fd;

  public static final int materialClockStyle = 0x7f0404fe;

  public static final int materialDisplayDividerStyle = 0x7f0404ff;

  public static final int materialDividerHeavyStyle = 0x7f040500;

  public static final int materialDividerStyle = 0x7f040501;

  public static final int materialIconButtonFilledStyle = 0x7f040502;

  public static final int materialIconButtonFilledTonalStyle = 0x7f040503;

  public static final int materialIconButtonOutlinedStyle = 0x7f040504;

  public static final int materialIconButtonStyle = 0x7f040505;

  public static final int materialSearchBarStyle = 0x7f040506;

  public static final int materialSearchViewPrefixStyle = 0x7f040507;

  public static final int materialSearchViewStyle = 0x7f040508;

  public static final int materialSwitchStyle = 0x7f040509;

  public static final int materialThemeOverlay = 0x7f04050a;

  public static final int materialTimePickerStyle = 0x7f04050b;

  public static final int materialTimePickerTheme = 0x7f04050c;

  public static final int materialTimePickerTitleStyle = 0x7f04050d;

  /**
   * The max entries are not dense: maxCharacterCount is 0x511 but maxEmojiCount is 0x513, and
   * maxLines is 0x517 but maxVelocity is 0x519.
   */
  public static final int maxAcceleration = 0x7f04050e;

  public static final int maxActionInlineWidth = 0x7f04050f;

  public static final int maxButtonHeight = 0x7f040510;

  public static final int maxCharacterCount = 0x7f040511;

  public static final int maxEmojiCount = 0x7f040513;

  public static final int maxHeight = 0x7f040514;

  public static final int maxImageSize = 0x7f040515;

  public static final int maxLines = 0x7f040517;

  public static final int maxVelocity = 0x7f040519;

  public static final int maxWidth = 0x7f04051a;

  public static final int measureWithLargestChild = 0x7f040521;

  public static final int menu = 0x7f040523;

  public static final int menuAlignmentMode = 0x7f040524;

  public static final int menuGravity = 0x7f040525;

  /**
   * The nine messageImage entries run from 0x526 to 0x52e. messageImageView1 has no Visible entry,
   * while messageImageView2 has one.
   */
  public static final int messageImageConnectSrc = 0x7f040526;

  public static final int messageImageConnectVisible = 0x7f040527;

  public static final int messageImageView1Height = 0x7f040528;

  public static final int messageImageView1Src = 0x7f040529;

  public static final int messageImageView1Width = 0x7f04052a;

  public static final int messageImageView2Height = 0x7f04052b;

  public static final int messageImageView2Src = 0x7f04052c;

  public static final int messageImageView2Visible = 0x7f04052d;

  public static final int messageImageView2Width = 0x7f04052e;

  public static final int methodName = 0x7f04052f;

  public static final int mimeType = 0x7f040530;

  /**
   * min is 0x531. minSeparation at 0x535 comes after minHideDelay at 0x533, with 0x534 skipped.
   */
  public static final int min = 0x7f040531;

  public static final int minHeight = 0x7f040532;

  public static final int minHideDelay = 0x7f040533;

  public static final int minSeparation = 0x7f040535;

  public static final int minTouchTargetSize = 0x7f040536;

  public static final int minWidth = 0x7f040537;

  /**
   * The six mock_ entries take the consecutive IDs 0x53d to 0x542.
   */
  public static final int mock_diagonalsColor = 0x7f04053d;

  public static final int mock_label = 0x7f04053e;

  public static final int mock_labelBackgroundColor = 0x7f04053f;

  public static final int mock_labelColor = 0x7f040540;

  public static final int mock_showDiagonals = 0x7f040541;

  public static final int mock_showLabel = 0x7f040542;

  public static final int motionDebug = 0x7f040547;

  /**
   * The sixteen motionDuration entries run from 0x548 to 0x557. Because they sort alphabetically,
   * ExtraLong comes first and Short last, so the ID order does not follow the duration order.
   */
  public static final int motionDurationExtraLong1 = 0x7f040548;

  public static final int motionDurationExtraLong2 = 0x7f040549;

  public static final int motionDurationExtraLong3 = 0x7f04054a;

  public static final int motionDurationExtraLong4 = 0x7f04054b;

  public static final int motionDurationLong1 = 0x7f04054c;

  public static final int motionDurationLong2 = 0x7f04054d;

  public static final int motionDurationLong3 = 0x7f04054e;

  public static final int motionDurationLong4 = 0x7f04054f;

  public static final int motionDurationMedium1 = 0x7f040550;

  public static final int motionDurationMedium2 = 0x7f040551;

  public static final int motionDurationMedium3 = 0x7f040552;

  public static final int motionDurationMedium4 = 0x7f040553;

  public static final int motionDurationShort1 = 0x7f040554;

  public static final int motionDurationShort2 = 0x7f040555;

  public static final int motionDurationShort3 = 0x7f040556;

  public static final int motionDurationShort4 = 0x7f040557;

  /**
   * The twelve motionEasing entries, 0x558 to 0x563, put each Interpolator variant next to its
   * plain name. Each pair has two separate IDs.
   */
  public static final int motionEasingAccelerated = 0x7f040558;

  public static final int motionEasingDecelerated = 0x7f040559;

  public static final int motionEasingEmphasized = 0x7f04055a;

  public static final int motionEasingEmphasizedAccelerateInterpolator = 0x7f04055b;

  public static final int motionEasingEmphasizedDecelerateInterpolator = 0x7f04055c;

  public static final int motionEasingEmphasizedInterpolator = 0x7f04055d;

  public static final int motionEasingLinear = 0x7f04055e;

  public static final int motionEasingLinearInterpolator = 0x7f04055f;

  public static final int motionEasingStandard = 0x7f040560;

  public static final int motionEasingStandardAccelerateInterpolator = 0x7f040561;

  public static final int motionEasingStandardDecelerateInterpolator = 0x7f040562;

  public static final int motionEasingStandardInterpolator = 0x7f040563;

  /**
   * The eight motionEffect_ entries take 0x564 to 0x56b. They sort after motionEasing and before
   * motionInterpolator because 'E' then 'f' comes between them.
   */
  public static final int motionEffect_alpha = 0x7f040564;

  public static final int motionEffect_end = 0x7f040565;

  public static final int motionEffect_move = 0x7f040566;

  public static final int motionEffect_start = 0x7f040567;

  public static final int motionEffect_strict = 0x7f040568;

  public static final int motionEffect_translationX = 0x7f040569;

  public static final int motionEffect_translationY = 0x7f04056a;

  public static final int motionEffect_viewTransition = 0x7f04056b;

  public static final int motionInterpolator = 0x7f04056c;

  public static final int motionPath = 0x7f04056d;

  public static final int motionPathRotate = 0x7f04056e;

  public static final int motionProgress = 0x7f04056f;

  public static final int motionStagger = 0x7f040570;

  public static final int motionTarget = 0x7f040571;

  public static final int motion_postLayoutCollision = 0x7f040572;

  public static final int motion_triggerOnCollision = 0x7f040573;

  public static final int moveWhenScrollAtTop = 0x7f040574;

  public static final int multiChoiceItemLayout = 0x7f040575;

  /**
   * The six mv_ entries run from 0x576 to 0x57b. mv_cornerRadius is distinct from cornerRadius at
   * 0x25f.
   */
  public static final int mv_backgroundColor = 0x7f040576;

  public static final int mv_cornerRadius = 0x7f040577;

  public static final int mv_isRadiusHalfHeight = 0x7f040578;

  public static final int mv_isWidthHeightEqual = 0x7f040579;

  public static final int mv_strokeColor = 0x7f04057a;

  public static final int mv_strokeWidth = 0x7f04057b;

  public static final int navGraph = 0x7f04057c;

  public static final int navigationContentDescription = 0x7f04057d;

  public static final int navigationIcon = 0x7f04057e;

  public static final int navigationIconTint = 0x7f04057f;

  public static final int navigationMode = 0x7f040580;

  public static final int navigationRailStyle = 0x7f040581;

  public static final int navigationViewStyle = 0x7f040582;

  public static final int negativeButtonText = 0x7f040583;

  public static final int nestedScrollFlags = 0x7f040584;

  public static final int nestedScrollViewStyle = 0x7f040585;

  public static final int nestedScrollable = 0x7f040586;

  public static final int nullable = 0x7f040588;

  public static final int number = 0x7f04058a;

  public static final int numericModifiers = 0x7f04058b;

  public static final int offsetAlignmentMode = 0x7f04058c;

  public static final int onCross = 0x7f04058d;

  public static final int onHide = 0x7f04058e;

  public static final int onNegativeCross = 0x7f04058f;

  public static final int onPositiveCross = 0x7f040590;

  public static final int onShow = 0x7f040591;

  public static final int onStateTransition = 0x7f040592;

  public static final int onTouchUp = 0x7f040593;

  public static final int order = 0x7f040594;

  public static final int orderingFromXml = 0x7f040595;

  public static final int originalText = 0x7f040596;

  public static final int overlapAnchor = 0x7f040599;

  public static final int overlay = 0x7f04059a;

  /**
   * The padding entries run from 0x59c to 0x5a3, mixing SystemWindowInsets flags with plain
   * paddingEnd and paddingStart in name order.
   */
  public static final int paddingBottomNoButtons = 0x7f04059c;

  public static final int paddingBottomSystemWindowInsets = 0x7f04059d;

  public static final int paddingEnd = 0x7f04059e;

  public static final int paddingLeftSystemWindowInsets = 0x7f04059f;

  public static final int paddingRightSystemWindowInsets = 0x7f0405a0;

  public static final int paddingStart = 0x7f0405a1;

  public static final int paddingTopNoTitle = 0x7f0405a2;

  public static final int paddingTopSystemWindowInsets = 0x7f0405a3;

  public static final int panEnabled = 0x7f0405a4;

  public static final int panelBackground = 0x7f0405a5;

  public static final int panelMenuListTheme = 0x7f0405a6;

  public static final int panelMenuListWidth = 0x7f0405a7;

  public static final int parent_bg_color = 0x7f0405a8;

  /**
   * The five passwordToggle entries are consecutive, 0x5a9 to 0x5ad. The next prefix, path,
   * follows at 0x5ae without a gap.
   */
  public static final int passwordToggleContentDescription = 0x7f0405a9;

  public static final int passwordToggleDrawable = 0x7f0405aa;

  public static final int passwordToggleEnabled = 0x7f0405ab;

  public static final int passwordToggleTint = 0x7f0405ac;

  public static final int passwordToggleTintMode = 0x7f0405ad;

  public static final int pathMotionArc = 0x7f0405ae;

  public static final int path_percent = 0x7f0405af;

  public static final int percentHeight = 0x7f0405b0;

  public static final int percentWidth = 0x7f0405b1;

  public static final int percentX = 0x7f0405b2;

  public static final int percentY = 0x7f0405b3;

  public static final int perpendicularPath_percent = 0x7f0405b4;

  public static final int persistent = 0x7f0405b5;

  /**
   * The picture_ entries run from 0x5ce to 0x5e4. The preview, title and crop names mix together
   * here only because of alphabetical order.
   */
  public static final int picture_ac_preview_bottom_bg = 0x7f0405ce;

  public static final int picture_ac_preview_complete_textColor = 0x7f0405cf;

  public static final int picture_ac_preview_title_bg = 0x7f0405d0;

  public static final int picture_ac_preview_title_textColor = 0x7f0405d1;

  public static final int picture_arrow_down_icon = 0x7f0405d2;

  public static final int picture_arrow_up_icon = 0x7f0405d3;

  public static final int picture_bottom_bg = 0x7f0405d4;

  public static final int picture_checked_style = 0x7f0405d5;

  public static final int picture_complete_textColor = 0x7f0405d6;

  public static final int picture_crop_status_color = 0x7f0405d7;

  public static final int picture_crop_title_color = 0x7f0405d8;

  public static final int picture_crop_toolbar_bg = 0x7f0405d9;

  public static final int picture_folder_checked_dot = 0x7f0405da;

  public static final int picture_leftBack_icon = 0x7f0405db;

  public static final int picture_num_style = 0x7f0405dc;

  public static final int picture_preview_leftBack_icon = 0x7f0405dd;

  public static final int picture_preview_textColor = 0x7f0405de;

  public static final int picture_right_textColor = 0x7f0405df;

  /**
   * In the listing, picture_statusFontColor (0x5e1) comes before picture_status_color (0x5e0),
   * because 'F' (0x46) sorts below '_' (0x5f). Their values run the other way. Here the listing
   * order and the ID order disagree, so neighbouring lines are not always in ascending order.
   */
  public static final int picture_statusFontColor = 0x7f0405e1;

  public static final int picture_status_color = 0x7f0405e0;

  public static final int picture_style_checkNumMode = 0x7f0405e2;

  public static final int picture_style_numComplete = 0x7f0405e3;

  public static final int picture_title_textColor = 0x7f0405e4;

  public static final int pivotAnchor = 0x7f0405e5;

  public static final int placeholderActivityName = 0x7f0405e6;

  public static final int placeholderText = 0x7f0405e9;

  public static final int placeholderTextAppearance = 0x7f0405ea;

  public static final int placeholderTextColor = 0x7f0405eb;

  public static final int placeholder_emptyVisibility = 0x7f0405ec;

  public static final int played_ad_marker_color = 0x7f0405ed;

  public static final int played_color = 0x7f0405ee;

  public static final int player_layout_id = 0x7f0405ef;

  public static final int polarRelativeTo = 0x7f0405f2;

  /**
   * popEnterAnim, popExitAnim and the three popUpTo entries run from 0x5f3 to 0x5f7. The uppercase
   * 'U' puts popUpTo before popupMenuBackground.
   */
  public static final int popEnterAnim = 0x7f0405f3;

  public static final int popExitAnim = 0x7f0405f4;

  public static final int popUpTo = 0x7f0405f5;

  public static final int popUpToInclusive = 0x7f0405f6;

  public static final int popUpToSaveState = 0x7f0405f7;

  public static final int popupMenuBackground = 0x7f0405f8;

  public static final int popupMenuStyle = 0x7f0405f9;

  public static final int popupTheme = 0x7f0405fa;

  public static final int popupWindowStyle = 0x7f0405fb;

  public static final int positiveButtonText = 0x7f0405fc;

  /**
   * The preference style entries take the consecutive IDs 0x5fd to 0x605. prefixText,
   * prefixTextAppearance and prefixTextColor follow straight on at 0x606.
   */
  public static final int preferenceCategoryStyle = 0x7f0405fd;

  public static final int preferenceCategoryTitleTextAppearance = 0x7f0405fe;

  public static final int preferenceFragmentCompatStyle = 0x7f0405ff;

  public static final int preferenceFragmentListStyle = 0x7f040600;

  public static final int preferenceFragmentStyle = 0x7f040601;

  public static final int preferenceInformationStyle = 0x7f040602;

  public static final int preferenceScreenStyle = 0x7f040603;

  public static final int preferenceStyle = 0x7f040604;

  public static final int preferenceTheme = 0x7f040605;

  public static final int prefixText = 0x7f040606;

  public static final int prefixTextAppearance = 0x7f040607;

  public static final int prefixTextColor = 0x7f040608;

  public static final int preserveIconSpacing = 0x7f040609;

  public static final int pressedTranslationZ = 0x7f04060b;

  public static final int primaryActivityName = 0x7f04060c;

  public static final int progressBarPadding = 0x7f040615;

  public static final int progressBarStyle = 0x7f040616;

  public static final int quantizeMotionInterpolator = 0x7f040617;

  public static final int quantizeMotionPhase = 0x7f040618;

  public static final int quantizeMotionSteps = 0x7f040619;

  public static final int queryBackground = 0x7f04061a;

  public static final int queryHint = 0x7f04061b;

  public static final int queryPatterns = 0x7f04061c;

  public static final int quickScaleEnabled = 0x7f04061d;

  public static final int radioButtonStyle = 0x7f040623;

  public static final int rangeFillColor = 0x7f040625;

  public static final int ratingBarStyle = 0x7f040626;

  public static final int ratingBarStyleIndicator = 0x7f040627;

  public static final int ratingBarStyleSmall = 0x7f040628;

  /**
   * The four reactiveGuide_ entries are 0x629 to 0x62c, and recyclerViewStyle follows at 0x62d.
   */
  public static final int reactiveGuide_animateChange = 0x7f040629;

  public static final int reactiveGuide_applyToAllConstraintSets = 0x7f04062a;

  public static final int reactiveGuide_applyToConstraintSet = 0x7f04062b;

  public static final int reactiveGuide_valueId = 0x7f04062c;

  public static final int recyclerViewStyle = 0x7f04062d;

  /**
   * The four region_ entries are 0x62e to 0x631, with paired LessThan and MoreThan names for each
   * of height and width.
   */
  public static final int region_heightLessThan = 0x7f04062e;

  public static final int region_heightMoreThan = 0x7f04062f;

  public static final int region_widthLessThan = 0x7f040630;

  public static final int region_widthMoreThan = 0x7f040631;

  public static final int removeEmbeddedFabElevation = 0x7f040632;

  public static final int repeat_toggle_modes = 0x7f040633;

  public static final int resize_mode = 0x7f040634;

  public static final int restoreState = 0x7f040635;

  public static final int reverseLayout = 0x7f040638;

  public static final int right_icon = 0x7f040639;

  public static final int right_text = 0x7f04063a;

  public static final int right_text_color = 0x7f04063b;

  /**
   * rippleColor is 0x63c, and rotationCenterId jumps to 0x643. round is 0x644 and roundPercent
   * 0x64a, so the gaps continue here.
   */
  public static final int rippleColor = 0x7f04063c;

  public static final int rotationCenterId = 0x7f040643;

  public static final int round = 0x7f040644;

  public static final int roundPercent = 0x7f04064a;

  public static final int route = 0x7f040654;

  public static final int saturation = 0x7f040655;

  public static final int scaleFromTextSize = 0x7f040656;

  public static final int scaleType = 0x7f040657;

  public static final int scopeUris = 0x7f04065d;

  public static final int scrimAnimationDuration = 0x7f04065e;

  public static final int scrimBackground = 0x7f04065f;

  public static final int scrimVisibleHeightTrigger = 0x7f040660;

  /**
   * The five scrubber_ entries take the consecutive IDs 0x661 to 0x665. They come after the scrim
   * entries and before searchHintIcon.
   */
  public static final int scrubber_color = 0x7f040661;

  public static final int scrubber_disabled_size = 0x7f040662;

  public static final int scrubber_dragged_size = 0x7f040663;

  public static final int scrubber_drawable = 0x7f040664;

  public static final int scrubber_enabled_size = 0x7f040665;

  public static final int searchHintIcon = 0x7f040666;

  public static final int searchIcon = 0x7f040667;

  public static final int searchPrefixText = 0x7f040668;

  public static final int searchViewStyle = 0x7f040669;

  /**
   * The twelve search_common_style_ entries run from 0x66a to 0x675. Compared with the two similar
   * search families above, they have no light, main_backgroundColor or padding_backgroundColor
   * entries, so those suffixes have no ID in this family.
   */
  public static final int search_common_style_backBtnImg = 0x7f04066a;

  public static final int search_common_style_backgroundColor = 0x7f04066b;

  public static final int search_common_style_edit_background = 0x7f04066c;

  public static final int search_common_style_edit_left_drawable = 0x7f04066d;

  public static final int search_common_style_edit_left_drawable_height = 0x7f04066e;

  public static final int search_common_style_edit_left_drawable_padding = 0x7f04066f;

  public static final int search_common_style_edit_left_drawable_width = 0x7f040670;

  public static final int search_common_style_edit_padding_end = 0x7f040671;

  public static final int search_common_style_edit_padding_start = 0x7f040672;

  public static final int search_common_style_hint_text = 0x7f040673;

  public static final int search_common_style_right_text_color = 0x7f040674;

  public static final int search_common_style_search_head_layout_backgroundColor = 0x7f040675;

  public static final int secondaryActivityAction = 0x7f040677;

  public static final int secondaryActivityName = 0x7f040678;

  public static final int seekBarIncrement = 0x7f040679;

  public static final int seekBarPreferenceStyle = 0x7f04067a;

  public static final int seekBarStyle = 0x7f04067b;

  public static final int selectable = 0x7f040681;

  public static final int selectableItemBackground = 0x7f040682;

  public static final int selectableItemBackgroundBorderless = 0x7f040683;

  public static final int selectionRequired = 0x7f04068a;

  public static final int selectorSize = 0x7f04068c;

  public static final int setsTag = 0x7f04068d;

  /**
   * The shapeAppearance entries run from 0x68e to 0x697. shapeCornerFamily at 0x698 is separate
   * from cornerFamily at 0x25a.
   */
  public static final int shapeAppearance = 0x7f04068e;

  public static final int shapeAppearanceCornerExtraLarge = 0x7f04068f;

  public static final int shapeAppearanceCornerExtraSmall = 0x7f040690;

  public static final int shapeAppearanceCornerLarge = 0x7f040691;

  public static final int shapeAppearanceCornerMedium = 0x7f040692;

  public static final int shapeAppearanceCornerSmall = 0x7f040693;

  public static final int shapeAppearanceLargeComponent = 0x7f040694;

  public static final int shapeAppearanceMediumComponent = 0x7f040695;

  public static final int shapeAppearanceOverlay = 0x7f040696;

  public static final int shapeAppearanceSmallComponent = 0x7f040697;

  public static final int shapeCornerFamily = 0x7f040698;

  /**
   * The shimmer_ entries take twenty-one consecutive IDs, 0x699 to 0x6ad. shimmer_auto_start is
   * distinct from auto_start at 0x077.
   */
  public static final int shimmer_auto_start = 0x7f040699;

  public static final int shimmer_base_alpha = 0x7f04069a;

  public static final int shimmer_base_color = 0x7f04069b;

  public static final int shimmer_clip_to_children = 0x7f04069c;

  public static final int shimmer_colored = 0x7f04069d;

  public static final int shimmer_direction = 0x7f04069e;

  public static final int shimmer_dropoff = 0x7f04069f;

  public static final int shimmer_duration = 0x7f0406a0;

  public static final int shimmer_fixed_height = 0x7f0406a1;

  public static final int shimmer_fixed_width = 0x7f0406a2;

  public static final int shimmer_height_ratio = 0x7f0406a3;

  public static final int shimmer_highlight_alpha = 0x7f0406a4;

  public static final int shimmer_highlight_color = 0x7f0406a5;

  public static final int shimmer_intensity = 0x7f0406a6;

  public static final int shimmer_repeat_count = 0x7f0406a7;

  public static final int shimmer_repeat_delay = 0x7f0406a8;

  public static final int shimmer_repeat_mode = 0x7f0406a9;

  public static final int shimmer_shape = 0x7f0406aa;

  public static final int shimmer_start_delay = 0x7f0406ab;

  public static final int shimmer_tilt = 0x7f0406ac;

  public static final int shimmer_width_ratio = 0x7f0406ad;

  public static final int shortcutMatchRequired = 0x7f0406ae;

  public static final int shouldDisableView = 0x7f0406af;

  public static final int shouldRemoveExpandedCorners = 0x7f0406b0;

  public static final int showAnimationBehavior = 0x7f0406b1;

  public static final int showAsAction = 0x7f0406b2;

  public static final int showDelay = 0x7f0406b3;

  /**
   * showDividers is 0x6b7, after showDelay at 0x6b3. The IDs among the show entries skip several
   * values.
   */
  public static final int showDividers = 0x7f0406b7;

  public static final int showMotionSpec = 0x7f0406b9;

  public static final int showPaths = 0x7f0406ba;

  public static final int showSeekBarValue = 0x7f0406bc;

  public static final int showText = 0x7f0406bd;

  public static final int showTitle = 0x7f0406be;

  /**
   * The show_ underscore entries skip values: show_back_icon is 0x6bf, show_buffering 0x6c1,
   * show_fastforward_button 0x6c4 and show_middle 0x6c6. Each button flag has its own ID.
   */
  public static final int show_back_icon = 0x7f0406bf;

  public static final int show_buffering = 0x7f0406c1;

  public static final int show_fastforward_button = 0x7f0406c4;

  public static final int show_middle = 0x7f0406c6;

  public static final int show_next_button = 0x7f0406c7;

  public static final int show_previous_button = 0x7f0406c9;

  public static final int show_rewind_button = 0x7f0406ca;

  public static final int show_shuffle_button = 0x7f0406cb;

  public static final int show_subtitle_button = 0x7f0406cc;

  public static final int show_timeout = 0x7f0406ce;

  public static final int show_vr_button = 0x7f0406cf;

  public static final int shrinkMotionSpec = 0x7f0406d0;

  public static final int shutter_background_color = 0x7f0406d1;

  public static final int sideSheetDialogTheme = 0x7f0406d2;

  public static final int sideSheetModalStyle = 0x7f0406d3;

  public static final int simpleItemLayout = 0x7f0406d4;

  public static final int simpleItemSelectedColor = 0x7f0406d5;

  public static final int simpleItemSelectedRippleColor = 0x7f0406d6;

  public static final int simpleItems = 0x7f0406d7;

  public static final int singleChoiceItemLayout = 0x7f0406d8;

  public static final int singleLine = 0x7f0406d9;

  public static final int singleLineTitle = 0x7f0406da;

  public static final int singleSelection = 0x7f0406db;

  public static final int sizePercent = 0x7f0406dc;

  public static final int sliderStyle = 0x7f0406e1;

  public static final int snackbarButtonStyle = 0x7f0406e2;

  public static final int snackbarStyle = 0x7f0406e3;

  public static final int snackbarTextViewStyle = 0x7f0406e4;

  public static final int spanCount = 0x7f0406e6;

  public static final int spinBars = 0x7f0406e7;

  public static final int spinnerDropDownItemStyle = 0x7f0406e8;

  public static final int spinnerStyle = 0x7f0406e9;

  /**
   * The eight split entries are consecutive, 0x6ea to 0x6f1. splitTrack at the end is an unrelated
   * name that sorts here.
   */
  public static final int splitLayoutDirection = 0x7f0406ea;

  public static final int splitMaxAspectRatioInLandscape = 0x7f0406eb;

  public static final int splitMaxAspectRatioInPortrait = 0x7f0406ec;

  public static final int splitMinHeightDp = 0x7f0406ed;

  public static final int splitMinSmallestWidthDp = 0x7f0406ee;

  public static final int splitMinWidthDp = 0x7f0406ef;

  public static final int splitRatio = 0x7f0406f0;

  public static final int splitTrack = 0x7f0406f1;

  /**
   * The five spring entries run from 0x6f2 to 0x6f6. src and srcCompat follow at 0x6f7 and 0x6f8.
   */
  public static final int springBoundary = 0x7f0406f2;

  public static final int springDamping = 0x7f0406f3;

  public static final int springMass = 0x7f0406f4;

  public static final int springStiffness = 0x7f0406f5;

  public static final int springStopThreshold = 0x7f0406f6;

  public static final int src = 0x7f0406f7;

  public static final int srcCompat = 0x7f0406f8;

  /**
   * The srl entries take fifty-eight consecutive IDs, 0x700 to 0x739, starting after the skipped
   * values 0x6f9 to 0x6ff. Their Header and Footer names are mostly symmetric, but each still has
   * its own ID.
   */
  public static final int srlAccentColor = 0x7f040700;

  public static final int srlClassicsSpinnerStyle = 0x7f040701;

  public static final int srlDisableContentWhenLoading = 0x7f040702;

  public static final int srlDisableContentWhenRefresh = 0x7f040703;

  public static final int srlDragRate = 0x7f040704;

  public static final int srlDrawableArrow = 0x7f040705;

  public static final int srlDrawableArrowSize = 0x7f040706;

  public static final int srlDrawableMarginRight = 0x7f040707;

  public static final int srlDrawableProgress = 0x7f040708;

  public static final int srlDrawableProgressSize = 0x7f040709;

  public static final int srlDrawableSize = 0x7f04070a;

  public static final int srlEnableAutoLoadMore = 0x7f04070b;

  public static final int srlEnableClipFooterWhenFixedBehind = 0x7f04070c;

  public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f04070d;

  public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f04070e;

  public static final int srlEnableFooterFollowWhenNoMoreData = 0x7f04070f;

  public static final int srlEnableFooterTranslationContent = 0x7f040710;

  public static final int srlEnableHeaderTranslationContent = 0x7f040711;

  public static final int srlEnableHorizontalDrag = 0x7f040712;

  public static final int srlEnableLastTime = 0x7f040713;

  public static final int srlEnableLoadMore = 0x7f040714;

  public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f040715;

  public static final int srlEnableNestedScrolling = 0x7f040716;

  public static final int srlEnableOverScrollBounce = 0x7f040717;

  public static final int srlEnableOverScrollDrag = 0x7f040718;

  public static final int srlEnablePreviewInEditMode = 0x7f040719;

  public static final int srlEnablePureScrollMode = 0x7f04071a;

  public static final int srlEnableRefresh = 0x7f04071b;

  public static final int srlEnableScrollContentWhenLoaded = 0x7f04071c;

  public static final int srlEnableScrollContentWhenRefreshed = 0x7f04071d;

  public static final int srlFinishDuration = 0x7f04071e;

  public static final int srlFixedFooterViewId = 0x7f04071f;

  public static final int srlFixedHeaderViewId = 0x7f040720;

  public static final int srlFooterHeight = 0x7f040721;

  public static final int srlFooterInsetStart = 0x7f040722;

  public static final int srlFooterMaxDragRate = 0x7f040723;

  public static final int srlFooterTranslationViewId = 0x7f040724;

  public static final int srlFooterTriggerRate = 0x7f040725;

  public static final int srlHeaderHeight = 0x7f040726;

  public static final int srlHeaderInsetStart = 0x7f040727;

  public static final int srlHeaderMaxDragRate = 0x7f040728;

  public static final int srlHeaderTranslationViewId = 0x7f040729;

  public static final int srlHeaderTriggerRate = 0x7f04072a;

  public static final int srlPrimaryColor = 0x7f04072b;

  public static final int srlReboundDuration = 0x7f04072c;

  public static final int srlStyle = 0x7f04072d;

  public static final int srlTextFailed = 0x7f04072e;

  public static final int srlTextFinish = 0x7f04072f;

  public static final int srlTextLoading = 0x7f040730;

  public static final int srlTextNothing = 0x7f040731;

  public static final int srlTextPulling = 0x7f040732;

  public static final int srlTextRefreshing = 0x7f040733;

  public static final int srlTextRelease = 0x7f040734;

  public static final int srlTextSecondary = 0x7f040735;

  public static final int srlTextSizeTime = 0x7f040736;

  public static final int srlTextSizeTitle = 0x7f040737;

  public static final int srlTextTimeMarginTop = 0x7f040738;

  public static final int srlTextUpdate = 0x7f040739;

  public static final int stackFromEnd = 0x7f04073a;

  public static final int staggered = 0x7f04073b;

  public static final int startDestination = 0x7f04073d;

  public static final int startIconCheckable = 0x7f04073e;

  public static final int startIconContentDescription = 0x7f04073f;

  public static final int startIconDrawable = 0x7f040740;

  public static final int startIconMinSize = 0x7f040741;

  public static final int startIconScaleType = 0x7f040742;

  public static final int startIconTint = 0x7f040743;

  public static final int startIconTintMode = 0x7f040744;

  /**
   * The nine state_ entries run from 0x749 to 0x751. The text of each name is all that tells them
   * apart, because their values are consecutive.
   */
  public static final int state_above_anchor = 0x7f040749;

  public static final int state_collapsed = 0x7f04074a;

  public static final int state_collapsible = 0x7f04074b;

  public static final int state_dragged = 0x7f04074c;

  public static final int state_error = 0x7f04074d;

  public static final int state_indeterminate = 0x7f04074e;

  public static final int state_liftable = 0x7f04074f;

  public static final int state_lifted = 0x7f040750;

  public static final int state_with_icon = 0x7f040751;

  /**
   * The statusBar entries run from 0x752 to 0x754. titleBarStatusColor at 0x805 is a different
   * attribute.
   */
  public static final int statusBarBackground = 0x7f040752;

  public static final int statusBarForeground = 0x7f040753;

  public static final int statusBarScrim = 0x7f040754;

  public static final int stickyPlaceholder = 0x7f040755;

  public static final int strokeColor = 0x7f040756;

  public static final int strokeWidth = 0x7f040757;

  public static final int subMenuArrow = 0x7f040758;

  public static final int subheaderColor = 0x7f040759;

  public static final int subheaderInsetEnd = 0x7f04075a;

  public static final int subheaderInsetStart = 0x7f04075b;

  public static final int subheaderTextAppearance = 0x7f04075c;

  public static final int submitBackground = 0x7f04075d;

  public static final int subtitle = 0x7f04075e;

  public static final int subtitleCentered = 0x7f04075f;

  public static final int subtitleTextAppearance = 0x7f040760;

  public static final int subtitleTextColor = 0x7f040761;

  public static final int subtitleTextStyle = 0x7f040762;

  public static final int suffixText = 0x7f040763;

  public static final int suffixTextAppearance = 0x7f040764;

  public static final int suffixTextColor = 0x7f040765;

  public static final int suggestionRowLayout = 0x7f040766;

  public static final int summary = 0x7f040767;

  public static final int summaryOff = 0x7f040768;

  public static final int summaryOn = 0x7f040769;

  public static final int surface_type = 0x7f04076b;

  public static final int switchMinWidth = 0x7f04076f;

  public static final int switchPadding = 0x7f040770;

  public static final int switchPreferenceCompatStyle = 0x7f040771;

  public static final int switchPreferenceStyle = 0x7f040772;

  public static final int switchStyle = 0x7f040773;

  public static final int switchTextAppearance = 0x7f040774;

  public static final int switchTextOff = 0x7f040775;

  public static final int switchTextOn = 0x7f040776;

  /**
   * The tab entries fill thirty-one consecutive IDs, 0x777 to 0x795. The tl_ entries near the end
   * of the file have a parallel naming scheme but separate IDs.
   */
  public static final int tabBackground = 0x7f040777;

  public static final int tabBottomLineColor = 0x7f040778;

  public static final int tabContentStart = 0x7f040779;

  public static final int tabGravity = 0x7f04077a;

  public static final int tabIconTint = 0x7f04077b;

  public static final int tabIconTintMode = 0x7f04077c;

  public static final int tabIndicator = 0x7f04077d;

  public static final int tabIndicatorAnimationDuration = 0x7f04077e;

  public static final int tabIndicatorAnimationMode = 0x7f04077f;

  public static final int tabIndicatorColor = 0x7f040780;

  public static final int tabIndicatorFullWidth = 0x7f040781;

  public static final int tabIndicatorGravity = 0x7f040782;

  public static final int tabIndicatorHeight = 0x7f040783;

  public static final int tabIndicatorWidth = 0x7f040784;

  public static final int tabInlineLabel = 0x7f040785;

  public static final int tabMaxWidth = 0x7f040786;

  public static final int tabMinWidth = 0x7f040787;

  public static final int tabMode = 0x7f040788;

  public static final int tabPadding = 0x7f040789;

  public static final int tabPaddingBottom = 0x7f04078a;

  public static final int tabPaddingEnd = 0x7f04078b;

  public static final int tabPaddingStart = 0x7f04078c;

  public static final int tabPaddingTop = 0x7f04078d;

  public static final int tabRippleColor = 0x7f04078e;

  public static final int tabSecondaryStyle = 0x7f04078f;

  public static final int tabSelectedTextAppearance = 0x7f040790;

  public static final int tabSelectedTextColor = 0x7f040791;

  public static final int tabStyle = 0x7f040792;

  public static final int tabTextAppearance = 0x7f040793;

  public static final int tabTextColor = 0x7f040794;

  public static final int tabUnboundedRipple = 0x7f040795;

  public static final int tag = 0x7f040796;

  public static final int targetId = 0x7f040797;

  public static final int targetPackage = 0x7f040798;

  public static final int telltales_tailColor = 0x7f040799;

  public static final int telltales_tailScale = 0x7f04079a;

  public static final int telltales_velocityMode = 0x7f04079b;

  public static final int textAllCaps = 0x7f04079c;

  /**
   * The textAppearance entries take thirty-seven consecutive IDs, 0x79d to 0x7c1. Body1 and
   * BodyLarge sort together by name, whatever the scale they belong to.
   */
  public static final int textAppearanceBody1 = 0x7f04079d;

  public static final int textAppearanceBody2 = 0x7f04079e;

  public static final int textAppearanceBodyLarge = 0x7f04079f;

  public static final int textAppearanceBodyMedium = 0x7f0407a0;

  public static final int textAppearanceBodySmall = 0x7f0407a1;

  public static final int textAppearanceButton = 0x7f0407a2;

  public static final int textAppearanceCaption = 0x7f0407a3;

  public static final int textAppearanceDisplayLarge = 0x7f0407a4;

  public static final int textAppearanceDisplayMedium = 0x7f0407a5;

  public static final int textAppearanceDisplaySmall = 0x7f0407a6;

  public static final int textAppearanceHeadline1 = 0x7f0407a7;

  public static final int textAppearanceHeadline2 = 0x7f0407a8;

  public static final int textAppearanceHeadline3 = 0x7f0407a9;

  public static final int textAppearanceHeadline4 = 0x7f0407aa;

  public static final int textAppearanceHeadline5 = 0x7f0407ab;

  public static final int textAppearanceHeadline6 = 0x7f0407ac;

  public static final int textAppearanceHeadlineLarge = 0x7f0407ad;

  public static final int textAppearanceHeadlineMedium = 0x7f0407ae;

  public static final int textAppearanceHeadlineSmall = 0x7f0407af;

  public static final int textAppearanceLabelLarge = 0x7f0407b0;

  public static final int textAppearanceLabelMedium = 0x7f0407b1;

  public static final int textAppearanceLabelSmall = 0x7f0407b2;

  public static final int textAppearanceLargePopupMenu = 0x7f0407b3;

  public static final int textAppearanceLineHeightEnabled = 0x7f0407b4;

  public static final int textAppearanceListItem = 0x7f0407b5;

  public static final int textAppearanceListItemSecondary = 0x7f0407b6;

  public static final int textAppearanceListItemSmall = 0x7f0407b7;

  public static final int textAppearanceOverline = 0x7f0407b8;

  public static final int textAppearancePopupMenuHeader = 0x7f0407b9;

  public static final int textAppearanceSearchResultSubtitle = 0x7f0407ba;

  public static final int textAppearanceSearchResultTitle = 0x7f0407bb;

  public static final int textAppearanceSmallPopupMenu = 0x7f0407bc;

  public static final int textAppearanceSubtitle1 = 0x7f0407bd;

  public static final int textAppearanceSubtitle2 = 0x7f0407be;

  public static final int textAppearanceTitleLarge = 0x7f0407bf;

  public static final int textAppearanceTitleMedium = 0x7f0407c0;

  public static final int textAppearanceTitleSmall = 0x7f0407c1;

  public static final int textBackground = 0x7f0407c2;

  public static final int textBackgroundPanX = 0x7f0407c3;

  public static final int textBackgroundPanY = 0x7f0407c4;

  public static final int textBackgroundRotate = 0x7f0407c5;

  public static final int textBackgroundZoom = 0x7f0407c6;

  /**
   * textColorAlertDialogListItem is 0x7c8, after textBackgroundZoom at 0x7c6 with 0x7c7 skipped.
   */
  public static final int textColorAlertDialogListItem = 0x7f0407c8;

  public static final int textColorSearchUrl = 0x7f0407c9;

  public static final int textEndPadding = 0x7f0407ca;

  public static final int textFillColor = 0x7f0407cb;

  public static final int textInputFilledDenseStyle = 0x7f0407cc;

  public static final int textInputFilledExposedDropdownMenuStyle = 0x7f0407cd;

  public static final int textInputFilledStyle = 0x7f0407ce;

  public static final int textInputLayoutFocusedRectEnabled = 0x7f0407cf;

  public static final int textInputOutlinedDenseStyle = 0x7f0407d0;

  public static final int textInputOutlinedExposedDropdownMenuStyle = 0x7f0407d1;

  public static final int textInputOutlinedStyle = 0x7f0407d2;

  public static final int textInputStyle = 0x7f0407d3;

  public static final int textLocale = 0x7f0407d4;

  public static final int textOutlineColor = 0x7f0407d5;

  public static final int textOutlineThickness = 0x7f0407d6;

  public static final int textPanX = 0x7f0407d7;

  public static final int textPanY = 0x7f0407d8;

  public static final int textStartPadding = 0x7f0407da;

  /**
   * The textStyle entries run from 0x7db to 0x7df. textStyleTitleTextColor is not
   * commonTextStyleTitleTextColor at 0x20c.
   */
  public static final int textStyleImageView2Height = 0x7f0407db;

  public static final int textStyleImageView2Src = 0x7f0407dc;

  public static final int textStyleImageView2Width = 0x7f0407dd;

  public static final int textStyleTitleTextColor = 0x7f0407de;

  public static final int textStyleTitleTextSize = 0x7f0407df;

  /**
   * The four texture entries follow at 0x7e2 to 0x7e5, after a skip of two from 0x7df. theme is at
   * 0x7e6.
   */
  public static final int textureBlurFactor = 0x7f0407e2;

  public static final int textureEffect = 0x7f0407e3;

  public static final int textureHeight = 0x7f0407e4;

  public static final int textureWidth = 0x7f0407e5;

  public static final int theme = 0x7f0407e6;

  public static final int thickness = 0x7f0407e7;

  /**
   * The eleven thumb entries run from 0x7e8 to 0x7f2, and tick follows at once at 0x7f3.
   */
  public static final int thumbColor = 0x7f0407e8;

  public static final int thumbElevation = 0x7f0407e9;

  public static final int thumbIcon = 0x7f0407ea;

  public static final int thumbIconTint = 0x7f0407eb;

  public static final int thumbIconTintMode = 0x7f0407ec;

  public static final int thumbRadius = 0x7f0407ed;

  public static final int thumbStrokeColor = 0x7f0407ee;

  public static final int thumbStrokeWidth = 0x7f0407ef;

  public static final int thumbTextPadding = 0x7f0407f0;

  public static final int thumbTint = 0x7f0407f1;

  public static final int thumbTintMode = 0x7f0407f2;

  /**
   * The nine tick entries take 0x7f3 to 0x7fb. tickColor, tickColorActive and tickColorInactive
   * are three separate IDs.
   */
  public static final int tickColor = 0x7f0407f3;

  public static final int tickColorActive = 0x7f0407f4;

  public static final int tickColorInactive = 0x7f0407f5;

  public static final int tickMark = 0x7f0407f6;

  public static final int tickMarkTint = 0x7f0407f7;

  public static final int tickMarkTintMode = 0x7f0407f8;

  public static final int tickRadiusActive = 0x7f0407f9;

  public static final int tickRadiusInactive = 0x7f0407fa;

  public static final int tickVisible = 0x7f0407fb;

  public static final int tileBackgroundColor = 0x7f0407fc;

  public static final int time_bar_min_update_interval = 0x7f0407fd;

  public static final int tint = 0x7f0407fe;

  public static final int tintMode = 0x7f0407ff;

  public static final int tintNavigationIcon = 0x7f040800;

  public static final int title = 0x7f040801;

  /**
   * The seven titleBar entries run from 0x802 to 0x808. titleBarStatusHeight and
   * titleBarStatusHeightAuto are two distinct attributes.
   */
  public static final int titleBarBackgroundColor = 0x7f040802;

  public static final int titleBarBodyHeight = 0x7f040803;

  public static final int titleBarGlobalBackgroundColor = 0x7f040804;

  public static final int titleBarStatusColor = 0x7f040805;

  public static final int titleBarStatusHeight = 0x7f040806;

  public static final int titleBarStatusHeightAuto = 0x7f040807;

  public static final int titleBarTopAreaBackgroundColor = 0x7f040808;

  public static final int titleCentered = 0x7f040809;

  public static final int titleCollapseMode = 0x7f04080a;

  public static final int titleEnabled = 0x7f04080b;

  /**
   * The titleLogo entries run from 0x80c to 0x80e. titleMargin and its side variants, and the
   * plural titleMargins, continue up to 0x814.
   */
  public static final int titleLogoHeight = 0x7f04080c;

  public static final int titleLogoSrc = 0x7f04080d;

  public static final int titleLogoWidth = 0x7f04080e;

  public static final int titleMargin = 0x7f04080f;

  public static final int titleMarginBottom = 0x7f040810;

  public static final int titleMarginEnd = 0x7f040811;

  public static final int titleMarginStart = 0x7f040812;

  public static final int titleMarginTop = 0x7f040813;

  public static final int titleMargins = 0x7f040814;

  public static final int titlePositionInterpolator = 0x7f040815;

  public static final int titleText = 0x7f040816;

  public static final int titleTextAppearance = 0x7f040817;

  public static final int titleTextColor = 0x7f040818;

  public static final int titleTextEllipsize = 0x7f040819;

  public static final int titleTextSize = 0x7f04081a;

  public static final int titleTextStyle = 0x7f04081b;

  /**
   * The tl_ entries take thirty-six consecutive IDs, 0x81f to 0x842, after the skipped values
   * 0x81c to 0x81e. The camelCase and snake_case suffixes mix, so a lookup must copy each name
   * exactly.
   */
  public static final int tl_bar_color = 0x7f04081f;

  public static final int tl_bar_stroke_color = 0x7f040820;

  public static final int tl_bar_stroke_width = 0x7f040821;

  public static final int tl_divider_color = 0x7f040822;

  public static final int tl_divider_padding = 0x7f040823;

  public static final int tl_divider_width = 0x7f040824;

  public static final int tl_iconGravity = 0x7f040825;

  public static final int tl_iconHeight = 0x7f040826;

  public static final int tl_iconMargin = 0x7f040827;

  public static final int tl_iconVisible = 0x7f040828;

  public static final int tl_iconWidth = 0x7f040829;

  public static final int tl_indicator_anim_duration = 0x7f04082a;

  public static final int tl_indicator_anim_enable = 0x7f04082b;

  public static final int tl_indicator_bounce_enable = 0x7f04082c;

  public static final int tl_indicator_color = 0x7f04082d;

  public static final int tl_indicator_corner_radius = 0x7f04082e;

  public static final int tl_indicator_gravity = 0x7f04082f;

  public static final int tl_indicator_height = 0x7f040830;

  public static final int tl_indicator_margin_bottom = 0x7f040831;

  public static final int tl_indicator_margin_left = 0x7f040832;

  public static final int tl_indicator_margin_right = 0x7f040833;

  public static final int tl_indicator_margin_top = 0x7f040834;

  public static final int tl_indicator_style = 0x7f040835;

  public static final int tl_indicator_width = 0x7f040836;

  public static final int tl_indicator_width_equal_title = 0x7f040837;

  public static final int tl_tab_padding = 0x7f040838;

  public static final int tl_tab_space_equal = 0x7f040839;

  public static final int tl_tab_width = 0x7f04083a;

  public static final int tl_textAllCaps = 0x7f04083b;

  public static final int tl_textBold = 0x7f04083c;

  public static final int tl_textSelectColor = 0x7f04083d;

  public static final int tl_textUnselectColor = 0x7f04083e;

  public static final int tl_textsize = 0x7f04083f;

  public static final int tl_underline_color = 0x7f040840;

  public static final int tl_underline_gravity = 0x7f040841;

  public static final int tl_underline_height = 0x7f040842;

  /**
   * toggleCheckedStateOnClick is 0x845, following the gap 0x843 to 0x844 after
   * tl_underline_height.
   */
  public static final int toggleCheckedStateOnClick = 0x7f040845;

  public static final int toolbarId = 0x7f040846;

  public static final int toolbarNavigationButtonStyle = 0x7f040847;

  public static final int toolbarStyle = 0x7f040848;

  public static final int toolbarSurfaceStyle = 0x7f040849;

  public static final int tooltipForegroundColor = 0x7f04084a;

  public static final int tooltipFrameBackground = 0x7f04084b;

  public static final int tooltipStyle = 0x7f04084c;

  public static final int tooltipText = 0x7f04084d;

  public static final int topInsetScrimEnabled = 0x7f04084e;

  public static final int touchAnchorId = 0x7f04084f;

  public static final int touchAnchorSide = 0x7f040850;

  public static final int touchRegionId = 0x7f040851;

  public static final int touch_target_height = 0x7f040852;

  public static final int track = 0x7f040853;

  /**
   * The eleven track entries run from 0x854 to 0x85e. They are distinct from the tl_ bar entries
   * and from the seekBar styles.
   */
  public static final int trackColor = 0x7f040854;

  public static final int trackColorActive = 0x7f040855;

  public static final int trackColorInactive = 0x7f040856;

  public static final int trackCornerRadius = 0x7f040857;

  public static final int trackDecoration = 0x7f040858;

  public static final int trackDecorationTint = 0x7f040859;

  public static final int trackDecorationTintMode = 0x7f04085a;

  public static final int trackHeight = 0x7f04085b;

  public static final int trackThickness = 0x7f04085c;

  public static final int trackTint = 0x7f04085d;

  public static final int trackTintMode = 0x7f04085e;

  public static final int transformPivotTarget = 0x7f04085f;

  public static final int transitionDisable = 0x7f040860;

  public static final int transitionEasing = 0x7f040861;

  public static final int transitionFlags = 0x7f040862;

  public static final int transitionPathRotate = 0x7f040863;

  public static final int transitionShapeAppearance = 0x7f040864;

  public static final int triggerId = 0x7f040865;

  public static final int triggerReceiver = 0x7f040866;

  public static final int triggerSlack = 0x7f040867;

  public static final int ttcIndex = 0x7f040868;

  /**
   * The eight ui entries are consecutive, 0x869 to 0x870. unplayed_color follows at 0x871, in the
   * same order as played_color at 0x5ee.
   */
  public static final int uiCompass = 0x7f040869;

  public static final int uiMapToolbar = 0x7f04086a;

  public static final int uiRotateGestures = 0x7f04086b;

  public static final int uiScrollGestures = 0x7f04086c;

  public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f04086d;

  public static final int uiTiltGestures = 0x7f04086e;

  public static final int uiZoomControls = 0x7f04086f;

  public static final int uiZoomGestures = 0x7f040870;

  public static final int unplayed_color = 0x7f040871;

  public static final int upDuration = 0x7f040872;

  public static final int updatesContinuously = 0x7f040873;

  public static final int uri = 0x7f040874;

  public static final int useCompatPadding = 0x7f040875;

  public static final int useDrawerArrowDrawable = 0x7f040876;

  public static final int useMaterialThemeColors = 0x7f040877;

  public static final int useSimpleSummaryProvider = 0x7f040878;

  public static final int useViewLifecycle = 0x7f040879;

  public static final int use_artwork = 0x7f04087a;

  public static final int use_controller = 0x7f04087b;

  public static final int values = 0x7f04087d;

  public static final int verticalOffset = 0x7f04087f;

  public static final int verticalOffsetWithText = 0x7f040880;

  public static final int viewInflaterClass = 0x7f040884;

  public static final int viewTransitionMode = 0x7f040885;

  public static final int viewTransitionOnCross = 0x7f040886;

  public static final int viewTransitionOnNegativeCross = 0x7f040887;

  public static final int viewTransitionOnPositiveCross = 0x7f040888;

  public static final int visibilityMode = 0x7f040889;

  public static final int voiceIcon = 0x7f04088a;

  public static final int warmth = 0x7f04088b;

  public static final int waveDecay = 0x7f04088c;

  public static final int waveOffset = 0x7f04088e;

  public static final int wavePeriod = 0x7f04088f;

  public static final int wavePhase = 0x7f040890;

  public static final int waveShape = 0x7f040891;

  public static final int waveVariesBy = 0x7f040892;

  /**
   * widgetLayout is 0x8b8, and waveVariesBy just above it is 0x892. The values between are
   * skipped, 0x8b8 - 0x892 - 1 = 37 in all.
   */
  public static final int widgetLayout = 0x7f0408b8;

  /**
   * The ten window entries take the consecutive IDs 0x8b9 to 0x8c2. The Major and Minor variants
   * each have their own ID.
   */
  public static final int windowActionBar = 0x7f0408b9;

  public static final int windowActionBarOverlay = 0x7f0408ba;

  public static final int windowActionModeOverlay = 0x7f0408bb;

  public static final int windowFixedHeightMajor = 0x7f0408bc;

  public static final int windowFixedHeightMinor = 0x7f0408bd;

  public static final int windowFixedWidthMajor = 0x7f0408be;

  public static final int windowFixedWidthMinor = 0x7f0408bf;

  public static final int windowMinWidthMajor = 0x7f0408c0;

  public static final int windowMinWidthMinor = 0x7f0408c1;

  public static final int windowNoTitle = 0x7f0408c2;

  /**
   * The three year style entries, 0x8c4 to 0x8c6, follow the same Selected, plain and Today order
   * as the day entries.
   */
  public static final int yearSelectedStyle = 0x7f0408c4;

  public static final int yearStyle = 0x7f0408c5;

  public static final int yearTodayStyle = 0x7f0408c6;

  /**
   * zOrderOnTop is 0x8dc, and zoomEnabled 0x8dd. The uppercase 'O' puts zOrderOnTop before
   * zoomEnabled.
   */
  public static final int zOrderOnTop = 0x7f0408dc;

  public static final int zoomEnabled = 0x7f0408dd;

  /**
   * The nineteen zxing_ entries run from 0x8de to 0x8f0, so zxing_viewfinder_mask holds the
   * highest value in the class. The full span from 0x7f040000 is 0x8f0 + 1 = 2289 values, more
   * than the number of fields, which confirms the gaps noted above.
   */
  public static final int zxing_framing_rect_height = 0x7f0408de;

  public static final int zxing_framing_rect_margin_top = 0x7f0408df;

  public static final int zxing_framing_rect_width = 0x7f0408e0;

  public static final int zxing_possible_result_points = 0x7f0408e1;

  public static final int zxing_preview_scaling_strategy = 0x7f0408e2;

  public static final int zxing_result_view = 0x7f0408e3;

  public static final int zxing_scan_corner_left_bottom_drawable = 0x7f0408e4;

  public static final int zxing_scan_corner_left_top_drawable = 0x7f0408e5;

  public static final int zxing_scan_corner_right_bottom_drawable = 0x7f0408e6;

  public static final int zxing_scan_corner_right_top_drawable = 0x7f0408e7;

  public static final int zxing_scan_line_drawable = 0x7f0408e8;

  public static final int zxing_scan_small_rectangle_corner_radius = 0x7f0408e9;

  public static final int zxing_scan_square_corner = 0x7f0408ea;

  public static final int zxing_scan_square_line = 0x7f0408eb;

  public static final int zxing_scan_square_line_width = 0x7f0408ec;

  public static final int zxing_scanner_layout = 0x7f0408ed;

  public static final int zxing_use_texture_view = 0x7f0408ee;

  public static final int zxing_viewfinder_laser = 0x7f0408ef;

  public static final int zxing_viewfinder_mask = 0x7f0408f0;

  /**
   * An empty private constructor stops any other class from creating an instance. The constants
   * are static, so no instance is ever needed.
   */
  private R$attr() {}
}
