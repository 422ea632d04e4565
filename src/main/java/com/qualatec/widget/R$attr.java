/*
 * Holds the integer IDs of theme and layout attributes as named constants, so code and layouts can
 * refer to each attribute by name instead of by number. The class has no state and no behaviour
 * beyond these values, and nothing here calls anything. Each field is a compile-time constant, so
 * Java copies its value into any class that reads it. A changed value therefore reaches other code
 * only after that code is recompiled.
 */
package com.qualatec.widget;

import androidx.annotation.AttrRes;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated and serves only as a namespace for the constants. Names keep their exact case and
 * underscores, and Java treats differently cased names as separate fields.
 */
public final class R$attr {
  @AttrRes
  public static final int BaseLib_bottomLeftRadius = 2130968576;
  
  @AttrRes
  public static final int BaseLib_bottomRightRadius = 2130968577;
  
  @AttrRes
  public static final int BaseLib_topLeftRadius = 2130968578;
  
  @AttrRes
  public static final int BaseLib_topRightRadius = 2130968579;
  
  /**
   * SharedValue and SharedValueId sort before the lowercase names because uppercase letters come
   * first in this ordering, even though the names alone would not suggest it.
   */
  @AttrRes
  public static final int SharedValue = 2130968604;
  
  @AttrRes
  public static final int SharedValueId = 2130968605;
  
  @AttrRes
  public static final int action = 2130968606;
  
  @AttrRes
  public static final int actionBarDivider = 2130968607;
  
  @AttrRes
  public static final int actionBarItemBackground = 2130968608;
  
  @AttrRes
  public static final int actionBarPopupTheme = 2130968609;
  
  @AttrRes
  public static final int actionBarSize = 2130968610;
  
  @AttrRes
  public static final int actionBarSplitStyle = 2130968611;
  
  @AttrRes
  public static final int actionBarStyle = 2130968612;
  
  @AttrRes
  public static final int actionBarTabBarStyle = 2130968613;
  
  @AttrRes
  public static final int actionBarTabStyle = 2130968614;
  
  @AttrRes
  public static final int actionBarTabTextStyle = 2130968615;
  
  @AttrRes
  public static final int actionBarTheme = 2130968616;
  
  @AttrRes
  public static final int actionBarWidgetTheme = 2130968617;
  
  @AttrRes
  public static final int actionButtonStyle = 2130968618;
  
  @AttrRes
  public static final int actionDropDownStyle = 2130968619;
  
  @AttrRes
  public static final int actionLayout = 2130968620;
  
  @AttrRes
  public static final int actionMenuTextAppearance = 2130968621;
  
  @AttrRes
  public static final int actionMenuTextColor = 2130968622;
  
  @AttrRes
  public static final int actionModeBackground = 2130968623;
  
  @AttrRes
  public static final int actionModeCloseButtonStyle = 2130968624;
  
  @AttrRes
  public static final int actionModeCloseContentDescription = 2130968625;
  
  @AttrRes
  public static final int actionModeCloseDrawable = 2130968626;
  
  @AttrRes
  public static final int actionModeCopyDrawable = 2130968627;
  
  @AttrRes
  public static final int actionModeCutDrawable = 2130968628;
  
  @AttrRes
  public static final int actionModeFindDrawable = 2130968629;
  
  @AttrRes
  public static final int actionModePasteDrawable = 2130968630;
  
  @AttrRes
  public static final int actionModePopupWindowStyle = 2130968631;
  
  @AttrRes
  public static final int actionModeSelectAllDrawable = 2130968632;
  
  @AttrRes
  public static final int actionModeShareDrawable = 2130968633;
  
  @AttrRes
  public static final int actionModeSplitBackground = 2130968634;
  
  @AttrRes
  public static final int actionModeStyle = 2130968635;
  
  @AttrRes
  public static final int actionModeTheme = 2130968636;
  
  @AttrRes
  public static final int actionModeWebSearchDrawable = 2130968637;
  
  @AttrRes
  public static final int actionOverflowButtonStyle = 2130968638;
  
  @AttrRes
  public static final int actionOverflowMenuStyle = 2130968639;
  
  @AttrRes
  public static final int actionProviderClass = 2130968640;
  
  @AttrRes
  public static final int actionTextColorAlpha = 2130968641;
  
  @AttrRes
  public static final int actionViewClass = 2130968642;
  
  @AttrRes
  public static final int activityAction = 2130968643;
  
  @AttrRes
  public static final int activityChooserViewStyle = 2130968644;
  
  @AttrRes
  public static final int activityName = 2130968645;
  
  @AttrRes
  public static final int ad_marker_color = 2130968649;
  
  @AttrRes
  public static final int ad_marker_width = 2130968650;
  
  @AttrRes
  public static final int addElevationShadow = 2130968651;
  
  @AttrRes
  public static final int adjustable = 2130968652;
  
  @AttrRes
  public static final int alertDialogButtonGroupStyle = 2130968653;
  
  @AttrRes
  public static final int alertDialogCenterButtons = 2130968654;
  
  @AttrRes
  public static final int alertDialogStyle = 2130968655;
  
  @AttrRes
  public static final int alertDialogTheme = 2130968656;
  
  @AttrRes
  public static final int allowDividerAbove = 2130968659;
  
  @AttrRes
  public static final int allowDividerAfterLastItem = 2130968660;
  
  @AttrRes
  public static final int allowDividerBelow = 2130968661;
  
  @AttrRes
  public static final int allowStacking = 2130968662;
  
  @AttrRes
  public static final int alpha = 2130968663;
  
  @AttrRes
  public static final int alphabeticModifiers = 2130968664;
  
  @AttrRes
  public static final int altSrc = 2130968665;
  
  @AttrRes
  public static final int alwaysExpand = 2130968666;
  
  @AttrRes
  public static final int ambientEnabled = 2130968667;
  
  @AttrRes
  public static final int animateCircleAngleTo = 2130968668;
  
  @AttrRes
  public static final int animateMenuItems = 2130968669;
  
  @AttrRes
  public static final int animateNavigationIcon = 2130968670;
  
  @AttrRes
  public static final int animateRelativeTo = 2130968671;
  
  @AttrRes
  public static final int animationBackgroundColor = 2130968672;
  
  @AttrRes
  public static final int animationMode = 2130968673;
  
  @AttrRes
  public static final int animation_enabled = 2130968674;
  
  @AttrRes
  public static final int appBarLayoutStyle = 2130968676;
  
  @AttrRes
  public static final int applyMotionScene = 2130968677;
  
  @AttrRes
  public static final int arcMode = 2130968678;
  
  @AttrRes
  public static final int argType = 2130968679;
  
  @AttrRes
  public static final int arrowHeadLength = 2130968680;
  
  @AttrRes
  public static final int arrowShaftLength = 2130968681;
  
  @AttrRes
  public static final int attributeName = 2130968683;
  
  @AttrRes
  public static final int autoCompleteMode = 2130968684;
  
  @AttrRes
  public static final int autoCompleteTextViewStyle = 2130968685;
  
  @AttrRes
  public static final int autoShowKeyboard = 2130968687;
  
  @AttrRes
  public static final int autoSizeMaxTextSize = 2130968688;
  
  @AttrRes
  public static final int autoSizeMinTextSize = 2130968689;
  
  @AttrRes
  public static final int autoSizePresetSizes = 2130968690;
  
  @AttrRes
  public static final int autoSizeStepGranularity = 2130968691;
  
  @AttrRes
  public static final int autoSizeTextType = 2130968692;
  
  @AttrRes
  public static final int autoTransition = 2130968693;
  
  @AttrRes
  public static final int auto_show = 2130968694;
  
  @AttrRes
  public static final int auto_start = 2130968695;
  
  @AttrRes
  public static final int background = 2130968698;
  
  @AttrRes
  public static final int backgroundColor = 2130968700;
  
  @AttrRes
  public static final int backgroundInsetBottom = 2130968702;
  
  @AttrRes
  public static final int backgroundInsetEnd = 2130968703;
  
  @AttrRes
  public static final int backgroundInsetStart = 2130968704;
  
  @AttrRes
  public static final int backgroundInsetTop = 2130968705;
  
  @AttrRes
  public static final int backgroundOverlayColorAlpha = 2130968706;
  
  @AttrRes
  public static final int backgroundSplit = 2130968707;
  
  @AttrRes
  public static final int backgroundStacked = 2130968708;
  
  @AttrRes
  public static final int backgroundTint = 2130968709;
  
  @AttrRes
  public static final int backgroundTintMode = 2130968710;
  
  @AttrRes
  public static final int badgeGravity = 2130968711;
  
  @AttrRes
  public static final int badgeHeight = 2130968712;
  
  @AttrRes
  public static final int badgeRadius = 2130968713;
  
  @AttrRes
  public static final int badgeShapeAppearance = 2130968714;
  
  @AttrRes
  public static final int badgeShapeAppearanceOverlay = 2130968715;
  
  @AttrRes
  public static final int badgeStyle = 2130968716;
  
  @AttrRes
  public static final int badgeTextAppearance = 2130968717;
  
  @AttrRes
  public static final int badgeTextColor = 2130968718;
  
  @AttrRes
  public static final int badgeWidePadding = 2130968719;
  
  @AttrRes
  public static final int badgeWidth = 2130968720;
  
  @AttrRes
  public static final int badgeWithTextHeight = 2130968721;
  
  @AttrRes
  public static final int badgeWithTextRadius = 2130968722;
  
  @AttrRes
  public static final int badgeWithTextShapeAppearance = 2130968723;
  
  @AttrRes
  public static final int badgeWithTextShapeAppearanceOverlay = 2130968724;
  
  @AttrRes
  public static final int badgeWithTextWidth = 2130968725;
  
  @AttrRes
  public static final int barLength = 2130968748;
  
  @AttrRes
  public static final int bar_gravity = 2130968750;
  
  @AttrRes
  public static final int bar_height = 2130968751;
  
  @AttrRes
  public static final int barrierAllowsGoneWidgets = 2130968753;
  
  @AttrRes
  public static final int barrierDirection = 2130968754;
  
  @AttrRes
  public static final int barrierMargin = 2130968755;
  
  /**
   * The baseLib_ prefix with a capital L and the baselib_ prefix at 2130968794 onward are separate
   * groups of constants with their own IDs. A field looked up under the wrong case will fail to
   * compile, or will name a different attribute.
   */
  @AttrRes
  public static final int baseLib_PaintStyle = 2130968757;
  
  @AttrRes
  public static final int baseLib_backBtnImg = 2130968758;
  
  @AttrRes
  public static final int baseLib_backLighting = 2130968759;
  
  @AttrRes
  public static final int baseLib_backText_color = 2130968760;
  
  @AttrRes
  public static final int baseLib_backgroundColor = 2130968761;
  
  @AttrRes
  public static final int baseLib_background_img = 2130968762;
  
  @AttrRes
  public static final int baseLib_circle_color = 2130968763;
  
  @AttrRes
  public static final int baseLib_circle_distance = 2130968764;
  
  @AttrRes
  public static final int baseLib_cropBorderColor = 2130968765;
  
  @AttrRes
  public static final int baseLib_cropBorderWidth = 2130968766;
  
  @AttrRes
  public static final int baseLib_cropFocusHeight = 2130968767;
  
  @AttrRes
  public static final int baseLib_cropFocusHeightWithView = 2130968768;
  
  @AttrRes
  public static final int baseLib_cropFocusWidth = 2130968769;
  
  @AttrRes
  public static final int baseLib_cropFocusWidthWithView = 2130968770;
  
  @AttrRes
  public static final int baseLib_cropMaskColor = 2130968771;
  
  @AttrRes
  public static final int baseLib_cropShowCornerLine = 2130968772;
  
  @AttrRes
  public static final int baseLib_cropStyle = 2130968773;
  
  @AttrRes
  public static final int baseLib_main_backgroundColor = 2130968774;
  
  @AttrRes
  public static final int baseLib_matProg_barColor = 2130968775;
  
  @AttrRes
  public static final int baseLib_matProg_barSpinCycleTime = 2130968776;
  
  @AttrRes
  public static final int baseLib_matProg_barWidth = 2130968777;
  
  @AttrRes
  public static final int baseLib_matProg_circleRadius = 2130968778;
  
  @AttrRes
  public static final int baseLib_matProg_fillRadius = 2130968779;
  
  @AttrRes
  public static final int baseLib_matProg_linearProgress = 2130968780;
  
  @AttrRes
  public static final int baseLib_matProg_progressIndeterminate = 2130968781;
  
  @AttrRes
  public static final int baseLib_matProg_rimColor = 2130968782;
  
  @AttrRes
  public static final int baseLib_matProg_rimWidth = 2130968783;
  
  @AttrRes
  public static final int baseLib_matProg_spinSpeed = 2130968784;
  
  @AttrRes
  public static final int baseLib_mini_radius = 2130968785;
  
  @AttrRes
  public static final int baseLib_radius = 2130968786;
  
  @AttrRes
  public static final int baseLib_rightImage = 2130968787;
  
  @AttrRes
  public static final int baseLib_rightText = 2130968788;
  
  @AttrRes
  public static final int baseLib_rightTextColor = 2130968789;
  
  @AttrRes
  public static final int baseLib_speed = 2130968790;
  
  @AttrRes
  public static final int baseLib_stroke_width = 2130968791;
  
  @AttrRes
  public static final int baseLib_titleName = 2130968792;
  
  @AttrRes
  public static final int baseLib_titleName_color = 2130968793;
  
  @AttrRes
  public static final int baselib_blockCorner = 2130968794;
  
  @AttrRes
  public static final int baselib_blockErrorColor = 2130968795;
  
  @AttrRes
  public static final int baselib_blockFocusColor = 2130968796;
  
  @AttrRes
  public static final int baselib_blockFocusStrokeColor = 2130968797;
  
  @AttrRes
  public static final int baselib_blockLineWidth = 2130968798;
  
  @AttrRes
  public static final int baselib_blockNormalColor = 2130968799;
  
  @AttrRes
  public static final int baselib_blockShape = 2130968800;
  
  @AttrRes
  public static final int baselib_blockSpace = 2130968801;
  
  @AttrRes
  public static final int baselib_blockWidth = 2130968802;
  
  @AttrRes
  public static final int baselib_circleRadius = 2130968803;
  
  @AttrRes
  public static final int baselib_codeInputType = 2130968804;
  
  @AttrRes
  public static final int baselib_codeTextColor = 2130968805;
  
  @AttrRes
  public static final int baselib_codeTextSize = 2130968806;
  
  @AttrRes
  public static final int baselib_cursorColor = 2130968807;
  
  @AttrRes
  public static final int baselib_cursorDuration = 2130968808;
  
  @AttrRes
  public static final int baselib_cursorHeight = 2130968809;
  
  @AttrRes
  public static final int baselib_cursorWidth = 2130968810;
  
  @AttrRes
  public static final int baselib_dotRadius = 2130968811;
  
  @AttrRes
  public static final int baselib_maxCodeLength = 2130968812;
  
  @AttrRes
  public static final int baselib_showCursor = 2130968819;
  
  @AttrRes
  public static final int baselib_textErrorColor = 2130968820;
  
  /**
   * This beem_contact_search_title_bar_ group shares its suffixes with
   * common_ui_search_action_bar_ and search_common_style_ further down, but each field has its own
   * ID. A value from one group does not stand in for the same-named suffix in another.
   */
  @AttrRes
  public static final int beem_contact_search_title_bar_backBtnImg = 2130968821;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_backgroundColor = 2130968822;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_edit_background = 2130968823;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_edit_left_drawable = 2130968824;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_edit_left_drawable_height = 2130968825;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_edit_left_drawable_padding = 2130968826;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_edit_left_drawable_width = 2130968827;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_edit_padding_end = 2130968828;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_edit_padding_start = 2130968829;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_hint_text = 2130968830;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_light = 2130968831;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_main_backgroundColor = 2130968832;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_padding_backgroundColor = 2130968833;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_right_text_color = 2130968834;
  
  @AttrRes
  public static final int beem_contact_search_title_bar_search_head_layout_backgroundColor = 2130968835;
  
  @AttrRes
  public static final int behavior_autoHide = 2130968836;
  
  @AttrRes
  public static final int behavior_autoShrink = 2130968837;
  
  @AttrRes
  public static final int behavior_draggable = 2130968838;
  
  @AttrRes
  public static final int behavior_expandedOffset = 2130968839;
  
  @AttrRes
  public static final int behavior_fitToContents = 2130968840;
  
  @AttrRes
  public static final int behavior_halfExpandedRatio = 2130968841;
  
  @AttrRes
  public static final int behavior_hideable = 2130968842;
  
  @AttrRes
  public static final int behavior_overlapTop = 2130968843;
  
  @AttrRes
  public static final int behavior_peekHeight = 2130968844;
  
  @AttrRes
  public static final int behavior_saveFlags = 2130968845;
  
  @AttrRes
  public static final int behavior_significantVelocityThreshold = 2130968846;
  
  @AttrRes
  public static final int behavior_skipCollapsed = 2130968847;
  
  @AttrRes
  public static final int blendSrc = 2130968848;
  
  @AttrRes
  public static final int borderRound = 2130968850;
  
  @AttrRes
  public static final int borderRoundPercent = 2130968851;
  
  @AttrRes
  public static final int borderWidth = 2130968852;
  
  @AttrRes
  public static final int borderlessButtonStyle = 2130968853;
  
  @AttrRes
  public static final int bottomAppBarStyle = 2130968854;
  
  @AttrRes
  public static final int bottomInsetScrimEnabled = 2130968855;
  
  @AttrRes
  public static final int bottomNavigationStyle = 2130968859;
  
  @AttrRes
  public static final int bottomSheetDialogTheme = 2130968860;
  
  @AttrRes
  public static final int bottomSheetDragHandleStyle = 2130968861;
  
  @AttrRes
  public static final int bottomSheetStyle = 2130968862;
  
  @AttrRes
  public static final int boxBackgroundColor = 2130968863;
  
  @AttrRes
  public static final int boxBackgroundMode = 2130968864;
  
  @AttrRes
  public static final int boxCollapsedPaddingTop = 2130968865;
  
  @AttrRes
  public static final int boxCornerRadiusBottomEnd = 2130968866;
  
  @AttrRes
  public static final int boxCornerRadiusBottomStart = 2130968867;
  
  @AttrRes
  public static final int boxCornerRadiusTopEnd = 2130968868;
  
  @AttrRes
  public static final int boxCornerRadiusTopStart = 2130968869;
  
  @AttrRes
  public static final int boxStrokeColor = 2130968870;
  
  @AttrRes
  public static final int boxStrokeErrorColor = 2130968871;
  
  @AttrRes
  public static final int boxStrokeWidth = 2130968872;
  
  @AttrRes
  public static final int boxStrokeWidthFocused = 2130968873;
  
  @AttrRes
  public static final int brightness = 2130968874;
  
  @AttrRes
  public static final int buffered_color = 2130968875;
  
  @AttrRes
  public static final int buttonBarButtonStyle = 2130968876;
  
  @AttrRes
  public static final int buttonBarNegativeButtonStyle = 2130968877;
  
  @AttrRes
  public static final int buttonBarNeutralButtonStyle = 2130968878;
  
  @AttrRes
  public static final int buttonBarPositiveButtonStyle = 2130968879;
  
  @AttrRes
  public static final int buttonBarStyle = 2130968880;
  
  @AttrRes
  public static final int buttonCompat = 2130968882;
  
  @AttrRes
  public static final int buttonGravity = 2130968883;
  
  @AttrRes
  public static final int buttonIcon = 2130968884;
  
  @AttrRes
  public static final int buttonIconDimen = 2130968885;
  
  @AttrRes
  public static final int buttonIconTint = 2130968886;
  
  @AttrRes
  public static final int buttonIconTintMode = 2130968887;
  
  @AttrRes
  public static final int buttonPanelSideLayout = 2130968888;
  
  @AttrRes
  public static final int buttonSize = 2130968890;
  
  @AttrRes
  public static final int buttonStyle = 2130968891;
  
  @AttrRes
  public static final int buttonStyleSmall = 2130968892;
  
  @AttrRes
  public static final int buttonTint = 2130968894;
  
  @AttrRes
  public static final int buttonTintMode = 2130968895;
  
  @AttrRes
  public static final int cameraBearing = 2130968903;
  
  @AttrRes
  public static final int cameraMaxZoomPreference = 2130968904;
  
  @AttrRes
  public static final int cameraMinZoomPreference = 2130968905;
  
  @AttrRes
  public static final int cameraTargetLat = 2130968906;
  
  @AttrRes
  public static final int cameraTargetLng = 2130968907;
  
  @AttrRes
  public static final int cameraTilt = 2130968908;
  
  @AttrRes
  public static final int cameraZoom = 2130968909;
  
  @AttrRes
  public static final int cardBackgroundColor = 2130968910;
  
  @AttrRes
  public static final int cardCornerRadius = 2130968911;
  
  @AttrRes
  public static final int cardElevation = 2130968912;
  
  @AttrRes
  public static final int cardForegroundColor = 2130968913;
  
  @AttrRes
  public static final int cardMaxElevation = 2130968914;
  
  @AttrRes
  public static final int cardPreventCornerOverlap = 2130968915;
  
  @AttrRes
  public static final int cardUseCompatPadding = 2130968916;
  
  @AttrRes
  public static final int cardViewStyle = 2130968917;
  
  @AttrRes
  public static final int carousel_backwardTransition = 2130968918;
  
  @AttrRes
  public static final int carousel_emptyViewsBehavior = 2130968919;
  
  @AttrRes
  public static final int carousel_firstView = 2130968920;
  
  @AttrRes
  public static final int carousel_forwardTransition = 2130968921;
  
  @AttrRes
  public static final int carousel_infinite = 2130968922;
  
  @AttrRes
  public static final int carousel_nextState = 2130968923;
  
  @AttrRes
  public static final int carousel_previousState = 2130968924;
  
  @AttrRes
  public static final int carousel_touchUpMode = 2130968925;
  
  @AttrRes
  public static final int carousel_touchUp_dampeningFactor = 2130968926;
  
  @AttrRes
  public static final int carousel_touchUp_velocityThreshold = 2130968927;
  
  @AttrRes
  public static final int centerIfNoTextEnabled = 2130968928;
  
  @AttrRes
  public static final int chainUseRtl = 2130968929;
  
  @AttrRes
  public static final int checkBoxPreferenceStyle = 2130968930;
  
  @AttrRes
  public static final int checkMarkCompat = 2130968931;
  
  @AttrRes
  public static final int checkMarkTint = 2130968932;
  
  @AttrRes
  public static final int checkMarkTintMode = 2130968933;
  
  @AttrRes
  public static final int checkboxStyle = 2130968934;
  
  @AttrRes
  public static final int checkedButton = 2130968935;
  
  @AttrRes
  public static final int checkedChip = 2130968936;
  
  @AttrRes
  public static final int checkedIcon = 2130968937;
  
  @AttrRes
  public static final int checkedIconEnabled = 2130968938;
  
  @AttrRes
  public static final int checkedIconGravity = 2130968939;
  
  @AttrRes
  public static final int checkedIconMargin = 2130968940;
  
  @AttrRes
  public static final int checkedIconSize = 2130968941;
  
  @AttrRes
  public static final int checkedIconTint = 2130968942;
  
  @AttrRes
  public static final int checkedIconVisible = 2130968943;
  
  @AttrRes
  public static final int checkedState = 2130968944;
  
  @AttrRes
  public static final int checkedTextViewStyle = 2130968945;
  
  @AttrRes
  public static final int chipBackgroundColor = 2130968947;
  
  @AttrRes
  public static final int chipCornerRadius = 2130968948;
  
  @AttrRes
  public static final int chipEndPadding = 2130968949;
  
  @AttrRes
  public static final int chipGroupStyle = 2130968950;
  
  @AttrRes
  public static final int chipIcon = 2130968951;
  
  @AttrRes
  public static final int chipIconEnabled = 2130968952;
  
  @AttrRes
  public static final int chipIconSize = 2130968953;
  
  @AttrRes
  public static final int chipIconTint = 2130968954;
  
  @AttrRes
  public static final int chipIconVisible = 2130968955;
  
  @AttrRes
  public static final int chipMinHeight = 2130968956;
  
  @AttrRes
  public static final int chipMinTouchTargetSize = 2130968957;
  
  @AttrRes
  public static final int chipSpacing = 2130968958;
  
  @AttrRes
  public static final int chipSpacingHorizontal = 2130968959;
  
  @AttrRes
  public static final int chipSpacingVertical = 2130968960;
  
  @AttrRes
  public static final int chipStandaloneStyle = 2130968961;
  
  @AttrRes
  public static final int chipStartPadding = 2130968962;
  
  @AttrRes
  public static final int chipStrokeColor = 2130968963;
  
  @AttrRes
  public static final int chipStrokeWidth = 2130968964;
  
  @AttrRes
  public static final int chipStyle = 2130968965;
  
  @AttrRes
  public static final int chipSurfaceColor = 2130968966;
  
  @AttrRes
  public static final int circleCrop = 2130968970;
  
  @AttrRes
  public static final int circleRadius = 2130968973;
  
  @AttrRes
  public static final int circularProgressIndicatorStyle = 2130968975;
  
  @AttrRes
  public static final int circularflow_angles = 2130968976;
  
  @AttrRes
  public static final int circularflow_defaultAngle = 2130968977;
  
  @AttrRes
  public static final int circularflow_defaultRadius = 2130968978;
  
  @AttrRes
  public static final int circularflow_radiusInDP = 2130968979;
  
  @AttrRes
  public static final int circularflow_viewCenter = 2130968980;
  
  @AttrRes
  public static final int civ_border_color = 2130968981;
  
  @AttrRes
  public static final int civ_border_overlay = 2130968982;
  
  @AttrRes
  public static final int civ_border_width = 2130968983;
  
  @AttrRes
  public static final int civ_circle_background_color = 2130968984;
  
  @AttrRes
  public static final int clearTop = 2130968985;
  
  @AttrRes
  public static final int clearsTag = 2130968988;
  
  @AttrRes
  public static final int clickAction = 2130968989;
  
  @AttrRes
  public static final int clockFaceBackgroundColor = 2130968990;
  
  @AttrRes
  public static final int clockHandColor = 2130968991;
  
  @AttrRes
  public static final int clockIcon = 2130968992;
  
  @AttrRes
  public static final int clockNumberTextColor = 2130968993;
  
  @AttrRes
  public static final int closeIcon = 2130968995;
  
  @AttrRes
  public static final int closeIconEnabled = 2130968996;
  
  @AttrRes
  public static final int closeIconEndPadding = 2130968997;
  
  @AttrRes
  public static final int closeIconSize = 2130968998;
  
  @AttrRes
  public static final int closeIconStartPadding = 2130968999;
  
  @AttrRes
  public static final int closeIconTint = 2130969000;
  
  @AttrRes
  public static final int closeIconVisible = 2130969001;
  
  @AttrRes
  public static final int closeItemLayout = 2130969002;
  
  @AttrRes
  public static final int collapseContentDescription = 2130969003;
  
  @AttrRes
  public static final int collapseIcon = 2130969004;
  
  @AttrRes
  public static final int collapsedSize = 2130969005;
  
  @AttrRes
  public static final int collapsedTitleGravity = 2130969006;
  
  @AttrRes
  public static final int collapsedTitleTextAppearance = 2130969007;
  
  @AttrRes
  public static final int collapsedTitleTextColor = 2130969008;
  
  @AttrRes
  public static final int collapsingToolbarLayoutLargeSize = 2130969009;
  
  @AttrRes
  public static final int collapsingToolbarLayoutLargeStyle = 2130969010;
  
  @AttrRes
  public static final int collapsingToolbarLayoutMediumSize = 2130969011;
  
  @AttrRes
  public static final int collapsingToolbarLayoutMediumStyle = 2130969012;
  
  @AttrRes
  public static final int collapsingToolbarLayoutStyle = 2130969013;
  
  @AttrRes
  public static final int color = 2130969014;
  
  @AttrRes
  public static final int colorAccent = 2130969015;
  
  @AttrRes
  public static final int colorBackgroundFloating = 2130969016;
  
  @AttrRes
  public static final int colorButtonNormal = 2130969017;
  
  @AttrRes
  public static final int colorContainer = 2130969018;
  
  @AttrRes
  public static final int colorControlActivated = 2130969019;
  
  @AttrRes
  public static final int colorControlHighlight = 2130969020;
  
  @AttrRes
  public static final int colorControlNormal = 2130969021;
  
  @AttrRes
  public static final int colorError = 2130969022;
  
  @AttrRes
  public static final int colorErrorContainer = 2130969023;
  
  @AttrRes
  public static final int colorOnBackground = 2130969024;
  
  @AttrRes
  public static final int colorOnContainer = 2130969025;
  
  @AttrRes
  public static final int colorOnContainerUnchecked = 2130969026;
  
  @AttrRes
  public static final int colorOnError = 2130969027;
  
  @AttrRes
  public static final int colorOnErrorContainer = 2130969028;
  
  @AttrRes
  public static final int colorOnPrimary = 2130969029;
  
  @AttrRes
  public static final int colorOnPrimaryContainer = 2130969030;
  
  @AttrRes
  public static final int colorOnPrimaryFixed = 2130969031;
  
  @AttrRes
  public static final int colorOnPrimaryFixedVariant = 2130969032;
  
  @AttrRes
  public static final int colorOnPrimarySurface = 2130969033;
  
  @AttrRes
  public static final int colorOnSecondary = 2130969034;
  
  @AttrRes
  public static final int colorOnSecondaryContainer = 2130969035;
  
  @AttrRes
  public static final int colorOnSecondaryFixed = 2130969036;
  
  @AttrRes
  public static final int colorOnSecondaryFixedVariant = 2130969037;
  
  @AttrRes
  public static final int colorOnSurface = 2130969038;
  
  @AttrRes
  public static final int colorOnSurfaceInverse = 2130969039;
  
  @AttrRes
  public static final int colorOnSurfaceVariant = 2130969040;
  
  @AttrRes
  public static final int colorOnTertiary = 2130969041;
  
  @AttrRes
  public static final int colorOnTertiaryContainer = 2130969042;
  
  @AttrRes
  public static final int colorOnTertiaryFixed = 2130969043;
  
  @AttrRes
  public static final int colorOnTertiaryFixedVariant = 2130969044;
  
  @AttrRes
  public static final int colorOutline = 2130969045;
  
  @AttrRes
  public static final int colorOutlineVariant = 2130969046;
  
  @AttrRes
  public static final int colorPrimary = 2130969047;
  
  @AttrRes
  public static final int colorPrimaryContainer = 2130969048;
  
  @AttrRes
  public static final int colorPrimaryDark = 2130969049;
  
  @AttrRes
  public static final int colorPrimaryFixed = 2130969050;
  
  @AttrRes
  public static final int colorPrimaryFixedDim = 2130969051;
  
  @AttrRes
  public static final int colorPrimaryInverse = 2130969052;
  
  @AttrRes
  public static final int colorPrimarySurface = 2130969053;
  
  @AttrRes
  public static final int colorPrimaryVariant = 2130969054;
  
  @AttrRes
  public static final int colorScheme = 2130969055;
  
  @AttrRes
  public static final int colorSecondary = 2130969056;
  
  @AttrRes
  public static final int colorSecondaryContainer = 2130969057;
  
  @AttrRes
  public static final int colorSecondaryFixed = 2130969058;
  
  @AttrRes
  public static final int colorSecondaryFixedDim = 2130969059;
  
  @AttrRes
  public static final int colorSecondaryVariant = 2130969060;
  
  @AttrRes
  public static final int colorSurface = 2130969061;
  
  @AttrRes
  public static final int colorSurfaceBright = 2130969062;
  
  @AttrRes
  public static final int colorSurfaceContainer = 2130969063;
  
  @AttrRes
  public static final int colorSurfaceContainerHigh = 2130969064;
  
  @AttrRes
  public static final int colorSurfaceContainerHighest = 2130969065;
  
  @AttrRes
  public static final int colorSurfaceContainerLow = 2130969066;
  
  @AttrRes
  public static final int colorSurfaceContainerLowest = 2130969067;
  
  @AttrRes
  public static final int colorSurfaceDim = 2130969068;
  
  @AttrRes
  public static final int colorSurfaceInverse = 2130969069;
  
  @AttrRes
  public static final int colorSurfaceVariant = 2130969070;
  
  @AttrRes
  public static final int colorSwitchThumbNormal = 2130969071;
  
  @AttrRes
  public static final int colorTertiary = 2130969072;
  
  @AttrRes
  public static final int colorTertiaryContainer = 2130969073;
  
  @AttrRes
  public static final int colorTertiaryFixed = 2130969074;
  
  @AttrRes
  public static final int colorTertiaryFixedDim = 2130969075;
  
  @AttrRes
  public static final int com_facebook_auxiliary_view_position = 2130969076;
  
  @AttrRes
  public static final int com_facebook_confirm_logout = 2130969077;
  
  @AttrRes
  public static final int com_facebook_foreground_color = 2130969078;
  
  @AttrRes
  public static final int com_facebook_horizontal_alignment = 2130969079;
  
  @AttrRes
  public static final int com_facebook_is_cropped = 2130969080;
  
  @AttrRes
  public static final int com_facebook_login_button_radius = 2130969081;
  
  @AttrRes
  public static final int com_facebook_login_button_transparency = 2130969082;
  
  @AttrRes
  public static final int com_facebook_login_text = 2130969083;
  
  @AttrRes
  public static final int com_facebook_logout_text = 2130969084;
  
  @AttrRes
  public static final int com_facebook_object_id = 2130969085;
  
  @AttrRes
  public static final int com_facebook_object_type = 2130969086;
  
  @AttrRes
  public static final int com_facebook_preset_size = 2130969087;
  
  @AttrRes
  public static final int com_facebook_style = 2130969088;
  
  @AttrRes
  public static final int com_facebook_tooltip_mode = 2130969089;
  
  @AttrRes
  public static final int commitIcon = 2130969090;
  
  @AttrRes
  public static final int commonImageView1Height = 2130969091;
  
  @AttrRes
  public static final int commonImageView1Src = 2130969092;
  
  @AttrRes
  public static final int commonImageView1Visible = 2130969093;
  
  @AttrRes
  public static final int commonImageView1Width = 2130969094;
  
  @AttrRes
  public static final int commonImageView2Height = 2130969095;
  
  @AttrRes
  public static final int commonImageView2Src = 2130969096;
  
  @AttrRes
  public static final int commonImageView2Visible = 2130969097;
  
  @AttrRes
  public static final int commonImageView2Width = 2130969098;
  
  @AttrRes
  public static final int commonTextStyleTitleText = 2130969099;
  
  @AttrRes
  public static final int commonTextStyleTitleTextColor = 2130969100;
  
  @AttrRes
  public static final int commonTextStyleTitleTextSize = 2130969101;
  
  @AttrRes
  public static final int commonTitleBackHeight = 2130969102;
  
  @AttrRes
  public static final int commonTitleBackSrc = 2130969103;
  
  @AttrRes
  public static final int commonTitleBackWidth = 2130969104;
  
  @AttrRes
  public static final int commonTitleText = 2130969105;
  
  @AttrRes
  public static final int commonTitleTextColor = 2130969106;
  
  @AttrRes
  public static final int commonTitleTextSize = 2130969107;
  
  @AttrRes
  public static final int commonTitleTextVisible = 2130969108;
  
  /**
   * The suffixes repeat those of beem_contact_search_title_bar_, but the IDs run from 2130969109
   * to 2130969123, so this group cannot be swapped with that one.
   */
  @AttrRes
  public static final int common_ui_search_action_bar_backBtnImg = 2130969109;
  
  @AttrRes
  public static final int common_ui_search_action_bar_backgroundColor = 2130969110;
  
  @AttrRes
  public static final int common_ui_search_action_bar_edit_background = 2130969111;
  
  @AttrRes
  public static final int common_ui_search_action_bar_edit_left_drawable = 2130969112;
  
  @AttrRes
  public static final int common_ui_search_action_bar_edit_left_drawable_height = 2130969113;
  
  @AttrRes
  public static final int common_ui_search_action_bar_edit_left_drawable_padding = 2130969114;
  
  @AttrRes
  public static final int common_ui_search_action_bar_edit_left_drawable_width = 2130969115;
  
  @AttrRes
  public static final int common_ui_search_action_bar_edit_padding_end = 2130969116;
  
  @AttrRes
  public static final int common_ui_search_action_bar_edit_padding_start = 2130969117;
  
  @AttrRes
  public static final int common_ui_search_action_bar_hint_text = 2130969118;
  
  @AttrRes
  public static final int common_ui_search_action_bar_light = 2130969119;
  
  @AttrRes
  public static final int common_ui_search_action_bar_main_backgroundColor = 2130969120;
  
  @AttrRes
  public static final int common_ui_search_action_bar_padding_backgroundColor = 2130969121;
  
  @AttrRes
  public static final int common_ui_search_action_bar_right_text_color = 2130969122;
  
  @AttrRes
  public static final int common_ui_search_action_bar_search_head_layout_backgroundColor = 2130969123;
  
  @AttrRes
  public static final int compatShadowEnabled = 2130969124;
  
  @AttrRes
  public static final int constraintSet = 2130969126;
  
  @AttrRes
  public static final int constraintSetEnd = 2130969127;
  
  @AttrRes
  public static final int constraintSetStart = 2130969128;
  
  @AttrRes
  public static final int constraint_referenced_ids = 2130969129;
  
  @AttrRes
  public static final int constraint_referenced_tags = 2130969130;
  
  @AttrRes
  public static final int constraints = 2130969131;
  
  @AttrRes
  public static final int content = 2130969139;
  
  @AttrRes
  public static final int contentDescription = 2130969140;
  
  @AttrRes
  public static final int contentInsetEnd = 2130969141;
  
  @AttrRes
  public static final int contentInsetEndWithActions = 2130969142;
  
  @AttrRes
  public static final int contentInsetLeft = 2130969143;
  
  @AttrRes
  public static final int contentInsetRight = 2130969144;
  
  @AttrRes
  public static final int contentInsetStart = 2130969145;
  
  @AttrRes
  public static final int contentInsetStartWithNavigation = 2130969146;
  
  @AttrRes
  public static final int contentPadding = 2130969147;
  
  @AttrRes
  public static final int contentPaddingBottom = 2130969148;
  
  @AttrRes
  public static final int contentPaddingEnd = 2130969149;
  
  @AttrRes
  public static final int contentPaddingLeft = 2130969150;
  
  @AttrRes
  public static final int contentPaddingRight = 2130969151;
  
  @AttrRes
  public static final int contentPaddingStart = 2130969152;
  
  @AttrRes
  public static final int contentPaddingTop = 2130969153;
  
  @AttrRes
  public static final int contentScrim = 2130969154;
  
  @AttrRes
  public static final int content_view = 2130969159;
  
  @AttrRes
  public static final int contrast = 2130969160;
  
  @AttrRes
  public static final int controlBackground = 2130969161;
  
  @AttrRes
  public static final int controller_layout_id = 2130969162;
  
  @AttrRes
  public static final int conversationRobotStyleTagTextColor = 2130969164;
  
  @AttrRes
  public static final int conversationRobotStyleTagTextSize = 2130969165;
  
  @AttrRes
  public static final int conversationRobotStyleTitleTagViewVisible = 2130969166;
  
  @AttrRes
  public static final int conversationRobotStyleTitleTextColor = 2130969167;
  
  @AttrRes
  public static final int conversationRobotStyleTitleTextSize = 2130969168;
  
  @AttrRes
  public static final int conversationRobotStyleTitleTextViewVisible = 2130969169;
  
  @AttrRes
  public static final int conversationTitleBackHeight = 2130969170;
  
  @AttrRes
  public static final int conversationTitleBackSrc = 2130969171;
  
  @AttrRes
  public static final int conversationTitleBackWidth = 2130969172;
  
  @AttrRes
  public static final int conversationTitleLogoHeight = 2130969173;
  
  @AttrRes
  public static final int conversationTitleLogoSrc = 2130969174;
  
  @AttrRes
  public static final int conversationTitleLogoWidth = 2130969175;
  
  @AttrRes
  public static final int coordinatorLayoutStyle = 2130969176;
  
  @AttrRes
  public static final int coplanarSiblingViewId = 2130969177;
  
  @AttrRes
  public static final int cornerFamily = 2130969178;
  
  @AttrRes
  public static final int cornerFamilyBottomLeft = 2130969179;
  
  @AttrRes
  public static final int cornerFamilyBottomRight = 2130969180;
  
  @AttrRes
  public static final int cornerFamilyTopLeft = 2130969181;
  
  @AttrRes
  public static final int cornerFamilyTopRight = 2130969182;
  
  @AttrRes
  public static final int cornerRadius = 2130969183;
  
  @AttrRes
  public static final int cornerSize = 2130969184;
  
  @AttrRes
  public static final int cornerSizeBottomLeft = 2130969185;
  
  @AttrRes
  public static final int cornerSizeBottomRight = 2130969186;
  
  @AttrRes
  public static final int cornerSizeTopLeft = 2130969187;
  
  @AttrRes
  public static final int cornerSizeTopRight = 2130969188;
  
  @AttrRes
  public static final int counterEnabled = 2130969189;
  
  @AttrRes
  public static final int counterMaxLength = 2130969190;
  
  @AttrRes
  public static final int counterOverflowTextAppearance = 2130969191;
  
  @AttrRes
  public static final int counterOverflowTextColor = 2130969192;
  
  @AttrRes
  public static final int counterTextAppearance = 2130969193;
  
  @AttrRes
  public static final int counterTextColor = 2130969194;
  
  @AttrRes
  public static final int crossfade = 2130969195;
  
  @AttrRes
  public static final int currentState = 2130969196;
  
  @AttrRes
  public static final int curveFit = 2130969201;
  
  @AttrRes
  public static final int customBoolean = 2130969202;
  
  @AttrRes
  public static final int customColorDrawableValue = 2130969203;
  
  @AttrRes
  public static final int customColorValue = 2130969204;
  
  @AttrRes
  public static final int customDimension = 2130969205;
  
  @AttrRes
  public static final int customFloatValue = 2130969207;
  
  @AttrRes
  public static final int customIntegerValue = 2130969208;
  
  @AttrRes
  public static final int customNavigationLayout = 2130969210;
  
  @AttrRes
  public static final int customPixelDimension = 2130969211;
  
  @AttrRes
  public static final int customReference = 2130969212;
  
  @AttrRes
  public static final int customStringValue = 2130969213;
  
  @AttrRes
  public static final int customTitleLayoutRes = 2130969221;
  
  @AttrRes
  public static final int data = 2130969227;
  
  @AttrRes
  public static final int dataPattern = 2130969228;
  
  @AttrRes
  public static final int dayInvalidStyle = 2130969229;
  
  @AttrRes
  public static final int daySelectedStyle = 2130969230;
  
  @AttrRes
  public static final int dayStyle = 2130969231;
  
  @AttrRes
  public static final int dayTodayStyle = 2130969232;
  
  @AttrRes
  public static final int defaultDuration = 2130969234;
  
  @AttrRes
  public static final int defaultMarginsEnabled = 2130969235;
  
  @AttrRes
  public static final int defaultNavHost = 2130969236;
  
  @AttrRes
  public static final int defaultQueryHint = 2130969237;
  
  @AttrRes
  public static final int defaultScrollFlagsEnabled = 2130969238;
  
  @AttrRes
  public static final int defaultState = 2130969239;
  
  @AttrRes
  public static final int defaultValue = 2130969240;
  
  @AttrRes
  public static final int default_artwork = 2130969241;
  
  @AttrRes
  public static final int deltaPolarAngle = 2130969243;
  
  @AttrRes
  public static final int deltaPolarRadius = 2130969244;
  
  @AttrRes
  public static final int dependency = 2130969245;
  
  @AttrRes
  public static final int deriveConstraintsFrom = 2130969246;
  
  @AttrRes
  public static final int destination = 2130969247;
  
  @AttrRes
  public static final int dialogCornerRadius = 2130969248;
  
  @AttrRes
  public static final int dialogIcon = 2130969249;
  
  @AttrRes
  public static final int dialogLayout = 2130969250;
  
  @AttrRes
  public static final int dialogMessage = 2130969251;
  
  @AttrRes
  public static final int dialogPreferenceStyle = 2130969252;
  
  @AttrRes
  public static final int dialogPreferredPadding = 2130969253;
  
  @AttrRes
  public static final int dialogTheme = 2130969254;
  
  @AttrRes
  public static final int dialogTitle = 2130969255;
  
  @AttrRes
  public static final int disableDependentsState = 2130969256;
  
  @AttrRes
  public static final int displayOptions = 2130969259;
  
  @AttrRes
  public static final int divider = 2130969261;
  
  @AttrRes
  public static final int dividerColor = 2130969262;
  
  @AttrRes
  public static final int dividerHorizontal = 2130969267;
  
  @AttrRes
  public static final int dividerInsetEnd = 2130969268;
  
  @AttrRes
  public static final int dividerInsetStart = 2130969269;
  
  @AttrRes
  public static final int dividerPadding = 2130969270;
  
  @AttrRes
  public static final int dividerThickness = 2130969271;
  
  @AttrRes
  public static final int dividerVertical = 2130969272;
  
  @AttrRes
  public static final int dragDirection = 2130969278;
  
  @AttrRes
  public static final int dragScale = 2130969279;
  
  @AttrRes
  public static final int dragThreshold = 2130969280;
  
  @AttrRes
  public static final int drawPath = 2130969281;
  
  @AttrRes
  public static final int drawableBottomCompat = 2130969284;
  
  @AttrRes
  public static final int drawableEndCompat = 2130969285;
  
  @AttrRes
  public static final int drawableLeftCompat = 2130969286;
  
  @AttrRes
  public static final int drawableRightCompat = 2130969287;
  
  @AttrRes
  public static final int drawableSize = 2130969288;
  
  @AttrRes
  public static final int drawableStartCompat = 2130969289;
  
  @AttrRes
  public static final int drawableTint = 2130969290;
  
  @AttrRes
  public static final int drawableTintMode = 2130969291;
  
  @AttrRes
  public static final int drawableTopCompat = 2130969292;
  
  @AttrRes
  public static final int drawerArrowStyle = 2130969293;
  
  @AttrRes
  public static final int drawerLayoutCornerSize = 2130969294;
  
  @AttrRes
  public static final int drawerLayoutStyle = 2130969295;
  
  @AttrRes
  public static final int dropDownDropViewSrc = 2130969296;
  
  @AttrRes
  public static final int dropDownImageView1Height = 2130969297;
  
  @AttrRes
  public static final int dropDownImageView1Src = 2130969298;
  
  @AttrRes
  public static final int dropDownImageView1Width = 2130969299;
  
  @AttrRes
  public static final int dropDownImageView2Height = 2130969300;
  
  @AttrRes
  public static final int dropDownImageView2Src = 2130969301;
  
  @AttrRes
  public static final int dropDownImageView2Visible = 2130969302;
  
  @AttrRes
  public static final int dropDownImageView2Width = 2130969303;
  
  @AttrRes
  public static final int dropDownListViewStyle = 2130969304;
  
  @AttrRes
  public static final int dropDownText = 2130969305;
  
  @AttrRes
  public static final int dropDownTextColor = 2130969306;
  
  @AttrRes
  public static final int dropDownTextSize = 2130969307;
  
  @AttrRes
  public static final int dropDownTextViewVisible = 2130969308;
  
  @AttrRes
  public static final int dropDownViewHeight = 2130969309;
  
  @AttrRes
  public static final int dropDownViewWidth = 2130969310;
  
  @AttrRes
  public static final int dropdownListPreferredItemHeight = 2130969311;
  
  @AttrRes
  public static final int dropdownPreferenceStyle = 2130969312;
  
  @AttrRes
  public static final int duration = 2130969313;
  
  @AttrRes
  public static final int dynamicColorThemeOverlay = 2130969314;
  
  @AttrRes
  public static final int editTextBackground = 2130969315;
  
  @AttrRes
  public static final int editTextColor = 2130969316;
  
  @AttrRes
  public static final int editTextPreferenceStyle = 2130969317;
  
  @AttrRes
  public static final int editTextStyle = 2130969318;
  
  @AttrRes
  public static final int elevation = 2130969319;
  
  @AttrRes
  public static final int elevationOverlayAccentColor = 2130969320;
  
  @AttrRes
  public static final int elevationOverlayColor = 2130969321;
  
  @AttrRes
  public static final int elevationOverlayEnabled = 2130969322;
  
  @AttrRes
  public static final int emojiCompatEnabled = 2130969323;
  
  @AttrRes
  public static final int emojiReplaceStrategy = 2130969324;
  
  @AttrRes
  public static final int enableCopying = 2130969325;
  
  @AttrRes
  public static final int enableEdgeToEdge = 2130969326;
  
  @AttrRes
  public static final int enabled = 2130969327;
  
  @AttrRes
  public static final int endIconCheckable = 2130969328;
  
  @AttrRes
  public static final int endIconContentDescription = 2130969329;
  
  @AttrRes
  public static final int endIconDrawable = 2130969330;
  
  @AttrRes
  public static final int endIconMinSize = 2130969331;
  
  @AttrRes
  public static final int endIconMode = 2130969332;
  
  @AttrRes
  public static final int endIconScaleType = 2130969333;
  
  @AttrRes
  public static final int endIconTint = 2130969334;
  
  @AttrRes
  public static final int endIconTintMode = 2130969335;
  
  @AttrRes
  public static final int enforceMaterialTheme = 2130969336;
  
  @AttrRes
  public static final int enforceTextAppearance = 2130969337;
  
  @AttrRes
  public static final int ensureMinTouchTargetSize = 2130969338;
  
  @AttrRes
  public static final int enterAnim = 2130969339;
  
  @AttrRes
  public static final int entries = 2130969340;
  
  @AttrRes
  public static final int entryValues = 2130969341;
  
  @AttrRes
  public static final int errorAccessibilityLabel = 2130969342;
  
  @AttrRes
  public static final int errorAccessibilityLiveRegion = 2130969343;
  
  @AttrRes
  public static final int errorContentDescription = 2130969344;
  
  @AttrRes
  public static final int errorEnabled = 2130969345;
  
  @AttrRes
  public static final int errorIconDrawable = 2130969346;
  
  @AttrRes
  public static final int errorIconTint = 2130969347;
  
  @AttrRes
  public static final int errorIconTintMode = 2130969348;
  
  @AttrRes
  public static final int errorShown = 2130969349;
  
  @AttrRes
  public static final int errorTextAppearance = 2130969350;
  
  @AttrRes
  public static final int errorTextColor = 2130969351;
  
  @AttrRes
  public static final int exitAnim = 2130969354;
  
  @AttrRes
  public static final int expandAction = 2130969355;
  
  @AttrRes
  public static final int expandActionColor = 2130969356;
  
  @AttrRes
  public static final int expandActionSpaceCount = 2130969357;
  
  @AttrRes
  public static final int expandActivityOverflowButtonDrawable = 2130969358;
  
  @AttrRes
  public static final int expanded = 2130969359;
  
  @AttrRes
  public static final int expandedHintEnabled = 2130969360;
  
  @AttrRes
  public static final int expandedTitleGravity = 2130969361;
  
  @AttrRes
  public static final int expandedTitleMargin = 2130969362;
  
  @AttrRes
  public static final int expandedTitleMarginBottom = 2130969363;
  
  @AttrRes
  public static final int expandedTitleMarginEnd = 2130969364;
  
  @AttrRes
  public static final int expandedTitleMarginStart = 2130969365;
  
  @AttrRes
  public static final int expandedTitleMarginTop = 2130969366;
  
  @AttrRes
  public static final int expandedTitleTextAppearance = 2130969367;
  
  @AttrRes
  public static final int expandedTitleTextColor = 2130969368;
  
  @AttrRes
  public static final int extendMotionSpec = 2130969369;
  
  @AttrRes
  public static final int extendStrategy = 2130969370;
  
  @AttrRes
  public static final int extendedFloatingActionButtonPrimaryStyle = 2130969371;
  
  @AttrRes
  public static final int extendedFloatingActionButtonSecondaryStyle = 2130969372;
  
  @AttrRes
  public static final int extendedFloatingActionButtonStyle = 2130969373;
  
  @AttrRes
  public static final int extendedFloatingActionButtonSurfaceStyle = 2130969374;
  
  @AttrRes
  public static final int extendedFloatingActionButtonTertiaryStyle = 2130969375;
  
  @AttrRes
  public static final int extraMultilineHeightEnabled = 2130969376;
  
  @AttrRes
  public static final int fabAlignmentMode = 2130969377;
  
  @AttrRes
  public static final int fabAlignmentModeEndMargin = 2130969378;
  
  @AttrRes
  public static final int fabAnchorMode = 2130969379;
  
  @AttrRes
  public static final int fabAnimationMode = 2130969380;
  
  @AttrRes
  public static final int fabCradleMargin = 2130969381;
  
  @AttrRes
  public static final int fabCradleRoundedCornerRadius = 2130969382;
  
  @AttrRes
  public static final int fabCradleVerticalOffset = 2130969383;
  
  @AttrRes
  public static final int fabCustomSize = 2130969384;
  
  @AttrRes
  public static final int fabSize = 2130969385;
  
  @AttrRes
  public static final int fastScrollEnabled = 2130969390;
  
  @AttrRes
  public static final int fastScrollHorizontalThumbDrawable = 2130969391;
  
  @AttrRes
  public static final int fastScrollHorizontalTrackDrawable = 2130969392;
  
  @AttrRes
  public static final int fastScrollVerticalThumbDrawable = 2130969393;
  
  @AttrRes
  public static final int fastScrollVerticalTrackDrawable = 2130969394;
  
  @AttrRes
  public static final int finishPrimaryWithPlaceholder = 2130969397;
  
  @AttrRes
  public static final int finishPrimaryWithSecondary = 2130969398;
  
  @AttrRes
  public static final int finishSecondaryWithPrimary = 2130969399;
  
  @AttrRes
  public static final int firstBaselineToTopHeight = 2130969400;
  
  @AttrRes
  public static final int floatingActionButtonLargePrimaryStyle = 2130969403;
  
  @AttrRes
  public static final int floatingActionButtonLargeSecondaryStyle = 2130969404;
  
  @AttrRes
  public static final int floatingActionButtonLargeStyle = 2130969405;
  
  @AttrRes
  public static final int floatingActionButtonLargeSurfaceStyle = 2130969406;
  
  @AttrRes
  public static final int floatingActionButtonLargeTertiaryStyle = 2130969407;
  
  @AttrRes
  public static final int floatingActionButtonPrimaryStyle = 2130969408;
  
  @AttrRes
  public static final int floatingActionButtonSecondaryStyle = 2130969409;
  
  @AttrRes
  public static final int floatingActionButtonSmallPrimaryStyle = 2130969410;
  
  @AttrRes
  public static final int floatingActionButtonSmallSecondaryStyle = 2130969411;
  
  @AttrRes
  public static final int floatingActionButtonSmallStyle = 2130969412;
  
  @AttrRes
  public static final int floatingActionButtonSmallSurfaceStyle = 2130969413;
  
  @AttrRes
  public static final int floatingActionButtonSmallTertiaryStyle = 2130969414;
  
  @AttrRes
  public static final int floatingActionButtonStyle = 2130969415;
  
  @AttrRes
  public static final int floatingActionButtonSurfaceStyle = 2130969416;
  
  @AttrRes
  public static final int floatingActionButtonTertiaryStyle = 2130969417;
  
  @AttrRes
  public static final int flow_firstHorizontalBias = 2130969418;
  
  @AttrRes
  public static final int flow_firstHorizontalStyle = 2130969419;
  
  @AttrRes
  public static final int flow_firstVerticalBias = 2130969420;
  
  @AttrRes
  public static final int flow_firstVerticalStyle = 2130969421;
  
  @AttrRes
  public static final int flow_horizontalAlign = 2130969422;
  
  @AttrRes
  public static final int flow_horizontalBias = 2130969423;
  
  @AttrRes
  public static final int flow_horizontalGap = 2130969424;
  
  @AttrRes
  public static final int flow_horizontalStyle = 2130969425;
  
  @AttrRes
  public static final int flow_lastHorizontalBias = 2130969426;
  
  @AttrRes
  public static final int flow_lastHorizontalStyle = 2130969427;
  
  @AttrRes
  public static final int flow_lastVerticalBias = 2130969428;
  
  @AttrRes
  public static final int flow_lastVerticalStyle = 2130969429;
  
  @AttrRes
  public static final int flow_maxElementsWrap = 2130969430;
  
  @AttrRes
  public static final int flow_padding = 2130969431;
  
  @AttrRes
  public static final int flow_verticalAlign = 2130969432;
  
  @AttrRes
  public static final int flow_verticalBias = 2130969433;
  
  @AttrRes
  public static final int flow_verticalGap = 2130969434;
  
  @AttrRes
  public static final int flow_verticalStyle = 2130969435;
  
  @AttrRes
  public static final int flow_wrapMode = 2130969436;
  
  @AttrRes
  public static final int font = 2130969437;
  
  @AttrRes
  public static final int fontFamily = 2130969438;
  
  @AttrRes
  public static final int fontProviderAuthority = 2130969439;
  
  @AttrRes
  public static final int fontProviderCerts = 2130969440;
  
  @AttrRes
  public static final int fontProviderFetchStrategy = 2130969441;
  
  @AttrRes
  public static final int fontProviderFetchTimeout = 2130969442;
  
  @AttrRes
  public static final int fontProviderPackage = 2130969443;
  
  @AttrRes
  public static final int fontProviderQuery = 2130969444;
  
  @AttrRes
  public static final int fontProviderSystemFontFamily = 2130969445;
  
  @AttrRes
  public static final int fontStyle = 2130969446;
  
  @AttrRes
  public static final int fontVariationSettings = 2130969447;
  
  @AttrRes
  public static final int fontWeight = 2130969448;
  
  @AttrRes
  public static final int forceApplySystemWindowInsetTop = 2130969449;
  
  @AttrRes
  public static final int forceDefaultNavigationOnClickListener = 2130969450;
  
  @AttrRes
  public static final int foregroundInsidePadding = 2130969452;
  
  @AttrRes
  public static final int fragment = 2130969453;
  
  @AttrRes
  public static final int framePosition = 2130969454;
  
  @AttrRes
  public static final int gapBetweenBars = 2130969457;
  
  @AttrRes
  public static final int gestureInsetBottomIgnored = 2130969458;
  
  @AttrRes
  public static final int goIcon = 2130969466;
  
  @AttrRes
  public static final int graph = 2130969468;
  
  @AttrRes
  public static final int haloColor = 2130969471;
  
  @AttrRes
  public static final int haloRadius = 2130969472;
  
  @AttrRes
  public static final int headerLayout = 2130969474;
  
  @AttrRes
  public static final int height = 2130969475;
  
  @AttrRes
  public static final int helperText = 2130969476;
  
  @AttrRes
  public static final int helperTextEnabled = 2130969477;
  
  @AttrRes
  public static final int helperTextTextAppearance = 2130969478;
  
  @AttrRes
  public static final int helperTextTextColor = 2130969479;
  
  @AttrRes
  public static final int hideAnimationBehavior = 2130969480;
  
  @AttrRes
  public static final int hideMotionSpec = 2130969481;
  
  @AttrRes
  public static final int hideNavigationIcon = 2130969482;
  
  @AttrRes
  public static final int hideOnContentScroll = 2130969483;
  
  @AttrRes
  public static final int hideOnScroll = 2130969484;
  
  @AttrRes
  public static final int hide_during_ads = 2130969485;
  
  @AttrRes
  public static final int hide_on_touch = 2130969486;
  
  @AttrRes
  public static final int hintAnimationEnabled = 2130969488;
  
  @AttrRes
  public static final int hintEnabled = 2130969490;
  
  @AttrRes
  public static final int hintTextAppearance = 2130969491;
  
  @AttrRes
  public static final int hintTextColor = 2130969492;
  
  @AttrRes
  public static final int homeAsUpIndicator = 2130969493;
  
  @AttrRes
  public static final int homeLayout = 2130969494;
  
  @AttrRes
  public static final int horizontalOffset = 2130969495;
  
  @AttrRes
  public static final int horizontalOffsetWithText = 2130969496;
  
  @AttrRes
  public static final int hoveredFocusedTranslationZ = 2130969498;
  
  @AttrRes
  public static final int icon = 2130969499;
  
  @AttrRes
  public static final int iconEndPadding = 2130969500;
  
  @AttrRes
  public static final int iconGravity = 2130969501;
  
  @AttrRes
  public static final int iconPadding = 2130969502;
  
  @AttrRes
  public static final int iconSize = 2130969503;
  
  @AttrRes
  public static final int iconSpaceReserved = 2130969504;
  
  @AttrRes
  public static final int iconStartPadding = 2130969506;
  
  @AttrRes
  public static final int iconTint = 2130969507;
  
  @AttrRes
  public static final int iconTintMode = 2130969508;
  
  @AttrRes
  public static final int iconifiedByDefault = 2130969509;
  
  @AttrRes
  public static final int ifTagNotSet = 2130969510;
  
  @AttrRes
  public static final int ifTagSet = 2130969511;
  
  @AttrRes
  public static final int imageAspectRatio = 2130969512;
  
  @AttrRes
  public static final int imageAspectRatioAdjust = 2130969513;
  
  @AttrRes
  public static final int imageButtonStyle = 2130969514;
  
  @AttrRes
  public static final int imagePanX = 2130969515;
  
  @AttrRes
  public static final int imagePanY = 2130969516;
  
  @AttrRes
  public static final int imageRotate = 2130969517;
  
  @AttrRes
  public static final int imageView1Height = 2130969518;
  
  @AttrRes
  public static final int imageView1Src = 2130969519;
  
  @AttrRes
  public static final int imageView1Width = 2130969520;
  
  @AttrRes
  public static final int imageView2Height = 2130969521;
  
  @AttrRes
  public static final int imageView2Src = 2130969522;
  
  @AttrRes
  public static final int imageView2Visible = 2130969523;
  
  @AttrRes
  public static final int imageView2Width = 2130969524;
  
  @AttrRes
  public static final int imageZoom = 2130969525;
  
  @AttrRes
  public static final int implementationMode = 2130969530;
  
  @AttrRes
  public static final int indeterminateAnimationType = 2130969531;
  
  @AttrRes
  public static final int indeterminateProgressStyle = 2130969532;
  
  @AttrRes
  public static final int indicatorColor = 2130969534;
  
  @AttrRes
  public static final int indicatorDirectionCircular = 2130969535;
  
  @AttrRes
  public static final int indicatorDirectionLinear = 2130969536;
  
  @AttrRes
  public static final int indicatorInset = 2130969537;
  
  @AttrRes
  public static final int indicatorSize = 2130969539;
  
  @AttrRes
  public static final int initialActivityCount = 2130969541;
  
  @AttrRes
  public static final int initialExpandedChildrenCount = 2130969542;
  
  @AttrRes
  public static final int insetForeground = 2130969548;
  
  @AttrRes
  public static final int isLightTheme = 2130969569;
  
  @AttrRes
  public static final int isMaterial3DynamicColorApplied = 2130969570;
  
  @AttrRes
  public static final int isMaterial3Theme = 2130969571;
  
  @AttrRes
  public static final int isMaterialTheme = 2130969572;
  
  @AttrRes
  public static final int isPreferenceVisible = 2130969573;
  
  @AttrRes
  public static final int itemActiveIndicatorStyle = 2130969575;
  
  @AttrRes
  public static final int itemBackground = 2130969576;
  
  @AttrRes
  public static final int itemFillColor = 2130969577;
  
  @AttrRes
  public static final int itemHorizontalPadding = 2130969578;
  
  @AttrRes
  public static final int itemHorizontalTranslationEnabled = 2130969579;
  
  @AttrRes
  public static final int itemIconPadding = 2130969580;
  
  @AttrRes
  public static final int itemIconSize = 2130969581;
  
  @AttrRes
  public static final int itemIconTint = 2130969582;
  
  @AttrRes
  public static final int itemMaxLines = 2130969583;
  
  @AttrRes
  public static final int itemMinHeight = 2130969584;
  
  @AttrRes
  public static final int itemPadding = 2130969585;
  
  @AttrRes
  public static final int itemPaddingBottom = 2130969586;
  
  @AttrRes
  public static final int itemPaddingTop = 2130969587;
  
  @AttrRes
  public static final int itemRippleColor = 2130969588;
  
  @AttrRes
  public static final int itemShapeAppearance = 2130969589;
  
  @AttrRes
  public static final int itemShapeAppearanceOverlay = 2130969590;
  
  @AttrRes
  public static final int itemShapeFillColor = 2130969591;
  
  @AttrRes
  public static final int itemShapeInsetBottom = 2130969592;
  
  @AttrRes
  public static final int itemShapeInsetEnd = 2130969593;
  
  @AttrRes
  public static final int itemShapeInsetStart = 2130969594;
  
  @AttrRes
  public static final int itemShapeInsetTop = 2130969595;
  
  @AttrRes
  public static final int itemSpacing = 2130969596;
  
  @AttrRes
  public static final int itemStrokeColor = 2130969597;
  
  @AttrRes
  public static final int itemStrokeWidth = 2130969598;
  
  @AttrRes
  public static final int itemTextAppearance = 2130969599;
  
  @AttrRes
  public static final int itemTextAppearanceActive = 2130969600;
  
  @AttrRes
  public static final int itemTextAppearanceInactive = 2130969601;
  
  @AttrRes
  public static final int itemTextColor = 2130969602;
  
  @AttrRes
  public static final int itemVerticalPadding = 2130969603;
  
  @AttrRes
  public static final int keep_content_on_player_reset = 2130969631;
  
  @AttrRes
  public static final int key = 2130969632;
  
  @AttrRes
  public static final int keyPositionType = 2130969633;
  
  @AttrRes
  public static final int keyboardIcon = 2130969634;
  
  @AttrRes
  public static final int keylines = 2130969635;
  
  @AttrRes
  public static final int lStar = 2130969656;
  
  @AttrRes
  public static final int labelBehavior = 2130969658;
  
  @AttrRes
  public static final int labelStyle = 2130969660;
  
  @AttrRes
  public static final int labelVisibilityMode = 2130969671;
  
  @AttrRes
  public static final int lastBaselineToBottomHeight = 2130969673;
  
  @AttrRes
  public static final int lastItemDecorated = 2130969674;
  
  @AttrRes
  public static final int latLngBoundsNorthEastLatitude = 2130969675;
  
  @AttrRes
  public static final int latLngBoundsNorthEastLongitude = 2130969676;
  
  @AttrRes
  public static final int latLngBoundsSouthWestLatitude = 2130969677;
  
  @AttrRes
  public static final int latLngBoundsSouthWestLongitude = 2130969678;
  
  @AttrRes
  public static final int launchSingleTop = 2130969679;
  
  @AttrRes
  public static final int layout = 2130969680;
  
  @AttrRes
  public static final int layoutDescription = 2130969681;
  
  @AttrRes
  public static final int layoutDuringTransition = 2130969682;
  
  @AttrRes
  public static final int layoutManager = 2130969683;
  
  @AttrRes
  public static final int layout_anchor = 2130969685;
  
  @AttrRes
  public static final int layout_anchorGravity = 2130969686;
  
  @AttrRes
  public static final int layout_behavior = 2130969687;
  
  @AttrRes
  public static final int layout_collapseMode = 2130969688;
  
  @AttrRes
  public static final int layout_collapseParallaxMultiplier = 2130969689;
  
  @AttrRes
  public static final int layout_constrainedHeight = 2130969690;
  
  @AttrRes
  public static final int layout_constrainedWidth = 2130969691;
  
  @AttrRes
  public static final int layout_constraintBaseline_creator = 2130969692;
  
  @AttrRes
  public static final int layout_constraintBaseline_toBaselineOf = 2130969693;
  
  @AttrRes
  public static final int layout_constraintBaseline_toBottomOf = 2130969694;
  
  @AttrRes
  public static final int layout_constraintBaseline_toTopOf = 2130969695;
  
  @AttrRes
  public static final int layout_constraintBottom_creator = 2130969696;
  
  @AttrRes
  public static final int layout_constraintBottom_toBottomOf = 2130969697;
  
  @AttrRes
  public static final int layout_constraintBottom_toTopOf = 2130969698;
  
  @AttrRes
  public static final int layout_constraintCircle = 2130969699;
  
  @AttrRes
  public static final int layout_constraintCircleAngle = 2130969700;
  
  @AttrRes
  public static final int layout_constraintCircleRadius = 2130969701;
  
  @AttrRes
  public static final int layout_constraintDimensionRatio = 2130969702;
  
  @AttrRes
  public static final int layout_constraintEnd_toEndOf = 2130969703;
  
  @AttrRes
  public static final int layout_constraintEnd_toStartOf = 2130969704;
  
  @AttrRes
  public static final int layout_constraintGuide_begin = 2130969705;
  
  @AttrRes
  public static final int layout_constraintGuide_end = 2130969706;
  
  @AttrRes
  public static final int layout_constraintGuide_percent = 2130969707;
  
  @AttrRes
  public static final int layout_constraintHeight = 2130969708;
  
  @AttrRes
  public static final int layout_constraintHeight_default = 2130969709;
  
  @AttrRes
  public static final int layout_constraintHeight_max = 2130969710;
  
  @AttrRes
  public static final int layout_constraintHeight_min = 2130969711;
  
  @AttrRes
  public static final int layout_constraintHeight_percent = 2130969712;
  
  @AttrRes
  public static final int layout_constraintHorizontal_bias = 2130969713;
  
  @AttrRes
  public static final int layout_constraintHorizontal_chainStyle = 2130969714;
  
  @AttrRes
  public static final int layout_constraintHorizontal_weight = 2130969715;
  
  @AttrRes
  public static final int layout_constraintLeft_creator = 2130969716;
  
  @AttrRes
  public static final int layout_constraintLeft_toLeftOf = 2130969717;
  
  @AttrRes
  public static final int layout_constraintLeft_toRightOf = 2130969718;
  
  @AttrRes
  public static final int layout_constraintRight_creator = 2130969719;
  
  @AttrRes
  public static final int layout_constraintRight_toLeftOf = 2130969720;
  
  @AttrRes
  public static final int layout_constraintRight_toRightOf = 2130969721;
  
  @AttrRes
  public static final int layout_constraintStart_toEndOf = 2130969722;
  
  @AttrRes
  public static final int layout_constraintStart_toStartOf = 2130969723;
  
  @AttrRes
  public static final int layout_constraintTag = 2130969724;
  
  @AttrRes
  public static final int layout_constraintTop_creator = 2130969725;
  
  @AttrRes
  public static final int layout_constraintTop_toBottomOf = 2130969726;
  
  @AttrRes
  public static final int layout_constraintTop_toTopOf = 2130969727;
  
  @AttrRes
  public static final int layout_constraintVertical_bias = 2130969728;
  
  @AttrRes
  public static final int layout_constraintVertical_chainStyle = 2130969729;
  
  @AttrRes
  public static final int layout_constraintVertical_weight = 2130969730;
  
  @AttrRes
  public static final int layout_constraintWidth = 2130969731;
  
  @AttrRes
  public static final int layout_constraintWidth_default = 2130969732;
  
  @AttrRes
  public static final int layout_constraintWidth_max = 2130969733;
  
  @AttrRes
  public static final int layout_constraintWidth_min = 2130969734;
  
  @AttrRes
  public static final int layout_constraintWidth_percent = 2130969735;
  
  @AttrRes
  public static final int layout_dodgeInsetEdges = 2130969736;
  
  @AttrRes
  public static final int layout_editor_absoluteX = 2130969737;
  
  @AttrRes
  public static final int layout_editor_absoluteY = 2130969738;
  
  @AttrRes
  public static final int layout_goneMarginBaseline = 2130969742;
  
  @AttrRes
  public static final int layout_goneMarginBottom = 2130969743;
  
  @AttrRes
  public static final int layout_goneMarginEnd = 2130969744;
  
  @AttrRes
  public static final int layout_goneMarginLeft = 2130969745;
  
  @AttrRes
  public static final int layout_goneMarginRight = 2130969746;
  
  @AttrRes
  public static final int layout_goneMarginStart = 2130969747;
  
  @AttrRes
  public static final int layout_goneMarginTop = 2130969748;
  
  @AttrRes
  public static final int layout_insetEdge = 2130969749;
  
  @AttrRes
  public static final int layout_keyline = 2130969750;
  
  @AttrRes
  public static final int layout_marginBaseline = 2130969751;
  
  @AttrRes
  public static final int layout_optimizationLevel = 2130969756;
  
  @AttrRes
  public static final int layout_scrollEffect = 2130969758;
  
  @AttrRes
  public static final int layout_scrollFlags = 2130969759;
  
  @AttrRes
  public static final int layout_scrollInterpolator = 2130969760;
  
  @AttrRes
  public static final int layout_srlBackgroundColor = 2130969761;
  
  @AttrRes
  public static final int layout_srlSpinnerStyle = 2130969762;
  
  @AttrRes
  public static final int layout_wrapBehaviorInParent = 2130969764;
  
  @AttrRes
  public static final int left_icon = 2130969766;
  
  @AttrRes
  public static final int liftOnScroll = 2130969770;
  
  @AttrRes
  public static final int liftOnScrollColor = 2130969771;
  
  @AttrRes
  public static final int liftOnScrollTargetViewId = 2130969772;
  
  @AttrRes
  public static final int limitBoundsTo = 2130969773;
  
  @AttrRes
  public static final int limitedMaxLines = 2130969774;
  
  @AttrRes
  public static final int lineHeight = 2130969776;
  
  @AttrRes
  public static final int lineSpacing = 2130969778;
  
  @AttrRes
  public static final int linearProgressIndicatorStyle = 2130969779;
  
  @AttrRes
  public static final int listChoiceBackgroundIndicator = 2130969780;
  
  @AttrRes
  public static final int listChoiceIndicatorMultipleAnimated = 2130969781;
  
  @AttrRes
  public static final int listChoiceIndicatorSingleAnimated = 2130969782;
  
  @AttrRes
  public static final int listDividerAlertDialog = 2130969783;
  
  @AttrRes
  public static final int listItemLayout = 2130969784;
  
  @AttrRes
  public static final int listLayout = 2130969785;
  
  @AttrRes
  public static final int listMenuViewStyle = 2130969786;
  
  @AttrRes
  public static final int listPopupWindowStyle = 2130969787;
  
  @AttrRes
  public static final int listPreferredItemHeight = 2130969788;
  
  @AttrRes
  public static final int listPreferredItemHeightLarge = 2130969789;
  
  @AttrRes
  public static final int listPreferredItemHeightSmall = 2130969790;
  
  @AttrRes
  public static final int listPreferredItemPaddingEnd = 2130969791;
  
  @AttrRes
  public static final int listPreferredItemPaddingLeft = 2130969792;
  
  @AttrRes
  public static final int listPreferredItemPaddingRight = 2130969793;
  
  @AttrRes
  public static final int listPreferredItemPaddingStart = 2130969794;
  
  @AttrRes
  public static final int liteMode = 2130969795;
  
  @AttrRes
  public static final int logo = 2130969796;
  
  @AttrRes
  public static final int logoAdjustViewBounds = 2130969797;
  
  @AttrRes
  public static final int logoDescription = 2130969798;
  
  @AttrRes
  public static final int logoScaleType = 2130969799;
  
  @AttrRes
  public static final int lottieAnimationViewStyle = 2130969801;
  
  @AttrRes
  public static final int lottie_autoPlay = 2130969802;
  
  @AttrRes
  public static final int lottie_cacheComposition = 2130969803;
  
  @AttrRes
  public static final int lottie_colorFilter = 2130969804;
  
  @AttrRes
  public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969805;
  
  @AttrRes
  public static final int lottie_fallbackRes = 2130969806;
  
  @AttrRes
  public static final int lottie_fileName = 2130969807;
  
  @AttrRes
  public static final int lottie_imageAssetsFolder = 2130969808;
  
  @AttrRes
  public static final int lottie_loop = 2130969809;
  
  @AttrRes
  public static final int lottie_progress = 2130969810;
  
  @AttrRes
  public static final int lottie_rawRes = 2130969811;
  
  @AttrRes
  public static final int lottie_renderMode = 2130969812;
  
  @AttrRes
  public static final int lottie_repeatCount = 2130969813;
  
  @AttrRes
  public static final int lottie_repeatMode = 2130969814;
  
  @AttrRes
  public static final int lottie_scale = 2130969815;
  
  @AttrRes
  public static final int lottie_speed = 2130969816;
  
  @AttrRes
  public static final int lottie_url = 2130969817;
  
  @AttrRes
  public static final int mapId = 2130969819;
  
  @AttrRes
  public static final int mapType = 2130969820;
  
  @AttrRes
  public static final int marginHorizontal = 2130969821;
  
  @AttrRes
  public static final int marginLeftSystemWindowInsets = 2130969822;
  
  @AttrRes
  public static final int marginRightSystemWindowInsets = 2130969823;
  
  @AttrRes
  public static final int marginTopSystemWindowInsets = 2130969824;
  
  @AttrRes
  public static final int materialAlertDialogBodyTextStyle = 2130969825;
  
  @AttrRes
  public static final int materialAlertDialogButtonSpacerVisibility = 2130969826;
  
  @AttrRes
  public static final int materialAlertDialogTheme = 2130969827;
  
  @AttrRes
  public static final int materialAlertDialogTitleIconStyle = 2130969828;
  
  @AttrRes
  public static final int materialAlertDialogTitlePanelStyle = 2130969829;
  
  @AttrRes
  public static final int materialAlertDialogTitleTextStyle = 2130969830;
  
  @AttrRes
  public static final int materialButtonOutlinedStyle = 2130969831;
  
  @AttrRes
  public static final int materialButtonStyle = 2130969832;
  
  @AttrRes
  public static final int materialButtonToggleGroupStyle = 2130969833;
  
  @AttrRes
  public static final int materialCalendarDay = 2130969834;
  
  @AttrRes
  public static final int materialCalendarDayOfWeekLabel = 2130969835;
  
  @AttrRes
  public static final int materialCalendarFullscreenTheme = 2130969836;
  
  @AttrRes
  public static final int materialCalendarHeaderCancelButton = 2130969837;
  
  @AttrRes
  public static final int materialCalendarHeaderConfirmButton = 2130969838;
  
  @AttrRes
  public static final int materialCalendarHeaderDivider = 2130969839;
  
  @AttrRes
  public static final int materialCalendarHeaderLayout = 2130969840;
  
  @AttrRes
  public static final int materialCalendarHeaderSelection = 2130969841;
  
  @AttrRes
  public static final int materialCalendarHeaderTitle = 2130969842;
  
  @AttrRes
  public static final int materialCalendarHeaderToggleButton = 2130969843;
  
  @AttrRes
  public static final int materialCalendarMonth = 2130969844;
  
  @AttrRes
  public static final int materialCalendarMonthNavigationButton = 2130969845;
  
  @AttrRes
  public static final int materialCalendarStyle = 2130969846;
  
  @AttrRes
  public static final int materialCalendarTheme = 2130969847;
  
  @AttrRes
  public static final int materialCalendarYearNavigationButton = 2130969848;
  
  @AttrRes
  public static final int materialCardViewElevatedStyle = 2130969849;
  
  @AttrRes
  public static final int materialCardViewFilledStyle = 2130969850;
  
  @AttrRes
  public static final int materialCardViewOutlinedStyle = 2130969851;
  
  @AttrRes
  public static final int materialCardViewStyle = 2130969852;
  
  @AttrRes
  public static final int materialCircleRadius = 2130969853;
  
  @AttrRes
  public static final int materialClockStyle = 2130969854;
  
  @AttrRes
  public static final int materialDisplayDividerStyle = 2130969855;
  
  @AttrRes
  public static final int materialDividerHeavyStyle = 2130969856;
  
  @AttrRes
  public static final int materialDividerStyle = 2130969857;
  
  @AttrRes
  public static final int materialIconButtonFilledStyle = 2130969858;
  
  @AttrRes
  public static final int materialIconButtonFilledTonalStyle = 2130969859;
  
  @AttrRes
  public static final int materialIconButtonOutlinedStyle = 2130969860;
  
  @AttrRes
  public static final int materialIconButtonStyle = 2130969861;
  
  @AttrRes
  public static final int materialSearchBarStyle = 2130969862;
  
  @AttrRes
  public static final int materialSearchViewPrefixStyle = 2130969863;
  
  @AttrRes
  public static final int materialSearchViewStyle = 2130969864;
  
  @AttrRes
  public static final int materialSwitchStyle = 2130969865;
  
  @AttrRes
  public static final int materialThemeOverlay = 2130969866;
  
  @AttrRes
  public static final int materialTimePickerStyle = 2130969867;
  
  @AttrRes
  public static final int materialTimePickerTheme = 2130969868;
  
  @AttrRes
  public static final int materialTimePickerTitleStyle = 2130969869;
  
  @AttrRes
  public static final int maxAcceleration = 2130969870;
  
  @AttrRes
  public static final int maxActionInlineWidth = 2130969871;
  
  @AttrRes
  public static final int maxButtonHeight = 2130969872;
  
  @AttrRes
  public static final int maxCharacterCount = 2130969873;
  
  @AttrRes
  public static final int maxEmojiCount = 2130969875;
  
  @AttrRes
  public static final int maxHeight = 2130969876;
  
  @AttrRes
  public static final int maxImageSize = 2130969877;
  
  @AttrRes
  public static final int maxLines = 2130969879;
  
  @AttrRes
  public static final int maxVelocity = 2130969881;
  
  @AttrRes
  public static final int maxWidth = 2130969882;
  
  @AttrRes
  public static final int measureWithLargestChild = 2130969889;
  
  @AttrRes
  public static final int menu = 2130969891;
  
  @AttrRes
  public static final int menuAlignmentMode = 2130969892;
  
  @AttrRes
  public static final int menuGravity = 2130969893;
  
  @AttrRes
  public static final int messageImageConnectSrc = 2130969894;
  
  @AttrRes
  public static final int messageImageConnectVisible = 2130969895;
  
  @AttrRes
  public static final int messageImageView1Height = 2130969896;
  
  @AttrRes
  public static final int messageImageView1Src = 2130969897;
  
  @AttrRes
  public static final int messageImageView1Width = 2130969898;
  
  @AttrRes
  public static final int messageImageView2Height = 2130969899;
  
  @AttrRes
  public static final int messageImageView2Src = 2130969900;
  
  @AttrRes
  public static final int messageImageView2Visible = 2130969901;
  
  @AttrRes
  public static final int messageImageView2Width = 2130969902;
  
  @AttrRes
  public static final int methodName = 2130969903;
  
  @AttrRes
  public static final int mimeType = 2130969904;
  
  @AttrRes
  public static final int min = 2130969905;
  
  @AttrRes
  public static final int minHeight = 2130969906;
  
  @AttrRes
  public static final int minHideDelay = 2130969907;
  
  @AttrRes
  public static final int minSeparation = 2130969909;
  
  @AttrRes
  public static final int minTouchTargetSize = 2130969910;
  
  @AttrRes
  public static final int minWidth = 2130969911;
  
  @AttrRes
  public static final int mock_diagonalsColor = 2130969917;
  
  @AttrRes
  public static final int mock_label = 2130969918;
  
  @AttrRes
  public static final int mock_labelBackgroundColor = 2130969919;
  
  @AttrRes
  public static final int mock_labelColor = 2130969920;
  
  @AttrRes
  public static final int mock_showDiagonals = 2130969921;
  
  @AttrRes
  public static final int mock_showLabel = 2130969922;
  
  @AttrRes
  public static final int motionDebug = 2130969927;
  
  @AttrRes
  public static final int motionDurationExtraLong1 = 2130969928;
  
  @AttrRes
  public static final int motionDurationExtraLong2 = 2130969929;
  
  @AttrRes
  public static final int motionDurationExtraLong3 = 2130969930;
  
  @AttrRes
  public static final int motionDurationExtraLong4 = 2130969931;
  
  @AttrRes
  public static final int motionDurationLong1 = 2130969932;
  
  @AttrRes
  public static final int motionDurationLong2 = 2130969933;
  
  @AttrRes
  public static final int motionDurationLong3 = 2130969934;
  
  @AttrRes
  public static final int motionDurationLong4 = 2130969935;
  
  @AttrRes
  public static final int motionDurationMedium1 = 2130969936;
  
  @AttrRes
  public static final int motionDurationMedium2 = 2130969937;
  
  @AttrRes
  public static final int motionDurationMedium3 = 2130969938;
  
  @AttrRes
  public static final int motionDurationMedium4 = 2130969939;
  
  @AttrRes
  public static final int motionDurationShort1 = 2130969940;
  
  @AttrRes
  public static final int motionDurationShort2 = 2130969941;
  
  @AttrRes
  public static final int motionDurationShort3 = 2130969942;
  
  @AttrRes
  public static final int motionDurationShort4 = 2130969943;
  
  @AttrRes
  public static final int motionEasingAccelerated = 2130969944;
  
  @AttrRes
  public static final int motionEasingDecelerated = 2130969945;
  
  @AttrRes
  public static final int motionEasingEmphasized = 2130969946;
  
  @AttrRes
  public static final int motionEasingEmphasizedAccelerateInterpolator = 2130969947;
  
  @AttrRes
  public static final int motionEasingEmphasizedDecelerateInterpolator = 2130969948;
  
  @AttrRes
  public static final int motionEasingEmphasizedInterpolator = 2130969949;
  
  @AttrRes
  public static final int motionEasingLinear = 2130969950;
  
  @AttrRes
  public static final int motionEasingLinearInterpolator = 2130969951;
  
  @AttrRes
  public static final int motionEasingStandard = 2130969952;
  
  @AttrRes
  public static final int motionEasingStandardAccelerateInterpolator = 2130969953;
  
  @AttrRes
  public static final int motionEasingStandardDecelerateInterpolator = 2130969954;
  
  @AttrRes
  public static final int motionEasingStandardInterpolator = 2130969955;
  
  @AttrRes
  public static final int motionEffect_alpha = 2130969956;
  
  @AttrRes
  public static final int motionEffect_end = 2130969957;
  
  @AttrRes
  public static final int motionEffect_move = 2130969958;
  
  @AttrRes
  public static final int motionEffect_start = 2130969959;
  
  @AttrRes
  public static final int motionEffect_strict = 2130969960;
  
  @AttrRes
  public static final int motionEffect_translationX = 2130969961;
  
  @AttrRes
  public static final int motionEffect_translationY = 2130969962;
  
  @AttrRes
  public static final int motionEffect_viewTransition = 2130969963;
  
  @AttrRes
  public static final int motionInterpolator = 2130969964;
  
  @AttrRes
  public static final int motionPath = 2130969965;
  
  @AttrRes
  public static final int motionPathRotate = 2130969966;
  
  @AttrRes
  public static final int motionProgress = 2130969967;
  
  @AttrRes
  public static final int motionStagger = 2130969968;
  
  @AttrRes
  public static final int motionTarget = 2130969969;
  
  @AttrRes
  public static final int motion_postLayoutCollision = 2130969970;
  
  @AttrRes
  public static final int motion_triggerOnCollision = 2130969971;
  
  @AttrRes
  public static final int moveWhenScrollAtTop = 2130969972;
  
  @AttrRes
  public static final int multiChoiceItemLayout = 2130969973;
  
  @AttrRes
  public static final int mv_backgroundColor = 2130969974;
  
  @AttrRes
  public static final int mv_cornerRadius = 2130969975;
  
  @AttrRes
  public static final int mv_isRadiusHalfHeight = 2130969976;
  
  @AttrRes
  public static final int mv_isWidthHeightEqual = 2130969977;
  
  @AttrRes
  public static final int mv_strokeColor = 2130969978;
  
  @AttrRes
  public static final int mv_strokeWidth = 2130969979;
  
  @AttrRes
  public static final int navGraph = 2130969980;
  
  @AttrRes
  public static final int navigationContentDescription = 2130969981;
  
  @AttrRes
  public static final int navigationIcon = 2130969982;
  
  @AttrRes
  public static final int navigationIconTint = 2130969983;
  
  @AttrRes
  public static final int navigationMode = 2130969984;
  
  @AttrRes
  public static final int navigationRailStyle = 2130969985;
  
  @AttrRes
  public static final int navigationViewStyle = 2130969986;
  
  @AttrRes
  public static final int negativeButtonText = 2130969987;
  
  @AttrRes
  public static final int nestedScrollFlags = 2130969988;
  
  @AttrRes
  public static final int nestedScrollViewStyle = 2130969989;
  
  @AttrRes
  public static final int nestedScrollable = 2130969990;
  
  @AttrRes
  public static final int nullable = 2130969992;
  
  @AttrRes
  public static final int number = 2130969994;
  
  @AttrRes
  public static final int numericModifiers = 2130969995;
  
  @AttrRes
  public static final int offsetAlignmentMode = 2130969996;
  
  @AttrRes
  public static final int onCross = 2130969997;
  
  @AttrRes
  public static final int onHide = 2130969998;
  
  @AttrRes
  public static final int onNegativeCross = 2130969999;
  
  @AttrRes
  public static final int onPositiveCross = 2130970000;
  
  @AttrRes
  public static final int onShow = 2130970001;
  
  @AttrRes
  public static final int onStateTransition = 2130970002;
  
  @AttrRes
  public static final int onTouchUp = 2130970003;
  
  @AttrRes
  public static final int order = 2130970004;
  
  @AttrRes
  public static final int orderingFromXml = 2130970005;
  
  @AttrRes
  public static final int originalText = 2130970006;
  
  @AttrRes
  public static final int overlapAnchor = 2130970009;
  
  @AttrRes
  public static final int overlay = 2130970010;
  
  @AttrRes
  public static final int paddingBottomNoButtons = 2130970012;
  
  @AttrRes
  public static final int paddingBottomSystemWindowInsets = 2130970013;
  
  @AttrRes
  public static final int paddingEnd = 2130970014;
  
  @AttrRes
  public static final int paddingLeftSystemWindowInsets = 2130970015;
  
  @AttrRes
  public static final int paddingRightSystemWindowInsets = 2130970016;
  
  @AttrRes
  public static final int paddingStart = 2130970017;
  
  @AttrRes
  public static final int paddingTopNoTitle = 2130970018;
  
  @AttrRes
  public static final int paddingTopSystemWindowInsets = 2130970019;
  
  @AttrRes
  public static final int panelBackground = 2130970021;
  
  @AttrRes
  public static final int panelMenuListTheme = 2130970022;
  
  @AttrRes
  public static final int panelMenuListWidth = 2130970023;
  
  @AttrRes
  public static final int parent_bg_color = 2130970024;
  
  @AttrRes
  public static final int passwordToggleContentDescription = 2130970025;
  
  @AttrRes
  public static final int passwordToggleDrawable = 2130970026;
  
  @AttrRes
  public static final int passwordToggleEnabled = 2130970027;
  
  @AttrRes
  public static final int passwordToggleTint = 2130970028;
  
  @AttrRes
  public static final int passwordToggleTintMode = 2130970029;
  
  @AttrRes
  public static final int pathMotionArc = 2130970030;
  
  @AttrRes
  public static final int path_percent = 2130970031;
  
  @AttrRes
  public static final int percentHeight = 2130970032;
  
  @AttrRes
  public static final int percentWidth = 2130970033;
  
  @AttrRes
  public static final int percentX = 2130970034;
  
  @AttrRes
  public static final int percentY = 2130970035;
  
  @AttrRes
  public static final int perpendicularPath_percent = 2130970036;
  
  @AttrRes
  public static final int persistent = 2130970037;
  
  @AttrRes
  public static final int pivotAnchor = 2130970085;
  
  @AttrRes
  public static final int placeholderActivityName = 2130970086;
  
  @AttrRes
  public static final int placeholderText = 2130970089;
  
  @AttrRes
  public static final int placeholderTextAppearance = 2130970090;
  
  @AttrRes
  public static final int placeholderTextColor = 2130970091;
  
  @AttrRes
  public static final int placeholder_emptyVisibility = 2130970092;
  
  @AttrRes
  public static final int played_ad_marker_color = 2130970093;
  
  @AttrRes
  public static final int played_color = 2130970094;
  
  @AttrRes
  public static final int player_layout_id = 2130970095;
  
  @AttrRes
  public static final int polarRelativeTo = 2130970098;
  
  @AttrRes
  public static final int popEnterAnim = 2130970099;
  
  @AttrRes
  public static final int popExitAnim = 2130970100;
  
  @AttrRes
  public static final int popUpTo = 2130970101;
  
  @AttrRes
  public static final int popUpToInclusive = 2130970102;
  
  @AttrRes
  public static final int popUpToSaveState = 2130970103;
  
  @AttrRes
  public static final int popupMenuBackground = 2130970104;
  
  @AttrRes
  public static final int popupMenuStyle = 2130970105;
  
  @AttrRes
  public static final int popupTheme = 2130970106;
  
  @AttrRes
  public static final int popupWindowStyle = 2130970107;
  
  @AttrRes
  public static final int positiveButtonText = 2130970108;
  
  @AttrRes
  public static final int preferenceCategoryStyle = 2130970109;
  
  @AttrRes
  public static final int preferenceCategoryTitleTextAppearance = 2130970110;
  
  @AttrRes
  public static final int preferenceFragmentCompatStyle = 2130970111;
  
  @AttrRes
  public static final int preferenceFragmentListStyle = 2130970112;
  
  @AttrRes
  public static final int preferenceFragmentStyle = 2130970113;
  
  @AttrRes
  public static final int preferenceInformationStyle = 2130970114;
  
  @AttrRes
  public static final int preferenceScreenStyle = 2130970115;
  
  @AttrRes
  public static final int preferenceStyle = 2130970116;
  
  @AttrRes
  public static final int preferenceTheme = 2130970117;
  
  @AttrRes
  public static final int prefixText = 2130970118;
  
  @AttrRes
  public static final int prefixTextAppearance = 2130970119;
  
  @AttrRes
  public static final int prefixTextColor = 2130970120;
  
  @AttrRes
  public static final int preserveIconSpacing = 2130970121;
  
  @AttrRes
  public static final int pressedTranslationZ = 2130970123;
  
  @AttrRes
  public static final int primaryActivityName = 2130970124;
  
  @AttrRes
  public static final int progressBarPadding = 2130970133;
  
  @AttrRes
  public static final int progressBarStyle = 2130970134;
  
  @AttrRes
  public static final int quantizeMotionInterpolator = 2130970135;
  
  @AttrRes
  public static final int quantizeMotionPhase = 2130970136;
  
  @AttrRes
  public static final int quantizeMotionSteps = 2130970137;
  
  @AttrRes
  public static final int queryBackground = 2130970138;
  
  @AttrRes
  public static final int queryHint = 2130970139;
  
  @AttrRes
  public static final int queryPatterns = 2130970140;
  
  @AttrRes
  public static final int radioButtonStyle = 2130970147;
  
  @AttrRes
  public static final int rangeFillColor = 2130970149;
  
  @AttrRes
  public static final int ratingBarStyle = 2130970150;
  
  @AttrRes
  public static final int ratingBarStyleIndicator = 2130970151;
  
  @AttrRes
  public static final int ratingBarStyleSmall = 2130970152;
  
  @AttrRes
  public static final int reactiveGuide_animateChange = 2130970153;
  
  @AttrRes
  public static final int reactiveGuide_applyToAllConstraintSets = 2130970154;
  
  @AttrRes
  public static final int reactiveGuide_applyToConstraintSet = 2130970155;
  
  @AttrRes
  public static final int reactiveGuide_valueId = 2130970156;
  
  @AttrRes
  public static final int recyclerViewStyle = 2130970157;
  
  @AttrRes
  public static final int region_heightLessThan = 2130970158;
  
  @AttrRes
  public static final int region_heightMoreThan = 2130970159;
  
  @AttrRes
  public static final int region_widthLessThan = 2130970160;
  
  @AttrRes
  public static final int region_widthMoreThan = 2130970161;
  
  @AttrRes
  public static final int removeEmbeddedFabElevation = 2130970162;
  
  @AttrRes
  public static final int repeat_toggle_modes = 2130970163;
  
  @AttrRes
  public static final int resize_mode = 2130970164;
  
  @AttrRes
  public static final int restoreState = 2130970165;
  
  @AttrRes
  public static final int reverseLayout = 2130970168;
  
  @AttrRes
  public static final int right_icon = 2130970169;
  
  @AttrRes
  public static final int right_text = 2130970170;
  
  @AttrRes
  public static final int right_text_color = 2130970171;
  
  @AttrRes
  public static final int rippleColor = 2130970172;
  
  @AttrRes
  public static final int rotationCenterId = 2130970179;
  
  @AttrRes
  public static final int round = 2130970180;
  
  @AttrRes
  public static final int roundPercent = 2130970186;
  
  @AttrRes
  public static final int route = 2130970196;
  
  @AttrRes
  public static final int saturation = 2130970197;
  
  @AttrRes
  public static final int scaleFromTextSize = 2130970198;
  
  @AttrRes
  public static final int scaleType = 2130970199;
  
  @AttrRes
  public static final int scopeUris = 2130970205;
  
  @AttrRes
  public static final int scrimAnimationDuration = 2130970206;
  
  @AttrRes
  public static final int scrimBackground = 2130970207;
  
  @AttrRes
  public static final int scrimVisibleHeightTrigger = 2130970208;
  
  @AttrRes
  public static final int scrubber_color = 2130970209;
  
  @AttrRes
  public static final int scrubber_disabled_size = 2130970210;
  
  @AttrRes
  public static final int scrubber_dragged_size = 2130970211;
  
  @AttrRes
  public static final int scrubber_drawable = 2130970212;
  
  @AttrRes
  public static final int scrubber_enabled_size = 2130970213;
  
  @AttrRes
  public static final int searchHintIcon = 2130970214;
  
  @AttrRes
  public static final int searchIcon = 2130970215;
  
  @AttrRes
  public static final int searchPrefixText = 2130970216;
  
  @AttrRes
  public static final int searchViewStyle = 2130970217;
  
  /**
   * This group lacks the _light, _main_backgroundColor and _padding_backgroundColor suffixes that
   * the other two search-bar groups have. Code written for those groups may expect a field that
   * does not exist here.
   */
  @AttrRes
  public static final int search_common_style_backBtnImg = 2130970218;
  
  @AttrRes
  public static final int search_common_style_backgroundColor = 2130970219;
  
  @AttrRes
  public static final int search_common_style_edit_background = 2130970220;
  
  @AttrRes
  public static final int search_common_style_edit_left_drawable = 2130970221;
  
  @AttrRes
  public static final int search_common_style_edit_left_drawable_height = 2130970222;
  
  @AttrRes
  public static final int search_common_style_edit_left_drawable_padding = 2130970223;
  
  @AttrRes
  public static final int search_common_style_edit_left_drawable_width = 2130970224;
  
  @AttrRes
  public static final int search_common_style_edit_padding_end = 2130970225;
  
  @AttrRes
  public static final int search_common_style_edit_padding_start = 2130970226;
  
  @AttrRes
  public static final int search_common_style_hint_text = 2130970227;
  
  @AttrRes
  public static final int search_common_style_right_text_color = 2130970228;
  
  @AttrRes
  public static final int search_common_style_search_head_layout_backgroundColor = 2130970229;
  
  @AttrRes
  public static final int secondaryActivityAction = 2130970231;
  
  @AttrRes
  public static final int secondaryActivityName = 2130970232;
  
  @AttrRes
  public static final int seekBarIncrement = 2130970233;
  
  @AttrRes
  public static final int seekBarPreferenceStyle = 2130970234;
  
  @AttrRes
  public static final int seekBarStyle = 2130970235;
  
  @AttrRes
  public static final int selectable = 2130970241;
  
  @AttrRes
  public static final int selectableItemBackground = 2130970242;
  
  @AttrRes
  public static final int selectableItemBackgroundBorderless = 2130970243;
  
  @AttrRes
  public static final int selectionRequired = 2130970250;
  
  @AttrRes
  public static final int selectorSize = 2130970252;
  
  @AttrRes
  public static final int setsTag = 2130970253;
  
  @AttrRes
  public static final int shapeAppearance = 2130970254;
  
  @AttrRes
  public static final int shapeAppearanceCornerExtraLarge = 2130970255;
  
  @AttrRes
  public static final int shapeAppearanceCornerExtraSmall = 2130970256;
  
  @AttrRes
  public static final int shapeAppearanceCornerLarge = 2130970257;
  
  @AttrRes
  public static final int shapeAppearanceCornerMedium = 2130970258;
  
  @AttrRes
  public static final int shapeAppearanceCornerSmall = 2130970259;
  
  @AttrRes
  public static final int shapeAppearanceLargeComponent = 2130970260;
  
  @AttrRes
  public static final int shapeAppearanceMediumComponent = 2130970261;
  
  @AttrRes
  public static final int shapeAppearanceOverlay = 2130970262;
  
  @AttrRes
  public static final int shapeAppearanceSmallComponent = 2130970263;
  
  @AttrRes
  public static final int shapeCornerFamily = 2130970264;
  
  @AttrRes
  public static final int shimmer_auto_start = 2130970265;
  
  @AttrRes
  public static final int shimmer_base_alpha = 2130970266;
  
  @AttrRes
  public static final int shimmer_base_color = 2130970267;
  
  @AttrRes
  public static final int shimmer_clip_to_children = 2130970268;
  
  @AttrRes
  public static final int shimmer_colored = 2130970269;
  
  @AttrRes
  public static final int shimmer_direction = 2130970270;
  
  @AttrRes
  public static final int shimmer_dropoff = 2130970271;
  
  @AttrRes
  public static final int shimmer_duration = 2130970272;
  
  @AttrRes
  public static final int shimmer_fixed_height = 2130970273;
  
  @AttrRes
  public static final int shimmer_fixed_width = 2130970274;
  
  @AttrRes
  public static final int shimmer_height_ratio = 2130970275;
  
  @AttrRes
  public static final int shimmer_highlight_alpha = 2130970276;
  
  @AttrRes
  public static final int shimmer_highlight_color = 2130970277;
  
  @AttrRes
  public static final int shimmer_intensity = 2130970278;
  
  @AttrRes
  public static final int shimmer_repeat_count = 2130970279;
  
  @AttrRes
  public static final int shimmer_repeat_delay = 2130970280;
  
  @AttrRes
  public static final int shimmer_repeat_mode = 2130970281;
  
  @AttrRes
  public static final int shimmer_shape = 2130970282;
  
  @AttrRes
  public static final int shimmer_start_delay = 2130970283;
  
  @AttrRes
  public static final int shimmer_tilt = 2130970284;
  
  @AttrRes
  public static final int shimmer_width_ratio = 2130970285;
  
  @AttrRes
  public static final int shortcutMatchRequired = 2130970286;
  
  @AttrRes
  public static final int shouldDisableView = 2130970287;
  
  @AttrRes
  public static final int shouldRemoveExpandedCorners = 2130970288;
  
  @AttrRes
  public static final int showAnimationBehavior = 2130970289;
  
  @AttrRes
  public static final int showAsAction = 2130970290;
  
  @AttrRes
  public static final int showDelay = 2130970291;
  
  @AttrRes
  public static final int showDividers = 2130970295;
  
  @AttrRes
  public static final int showMotionSpec = 2130970297;
  
  @AttrRes
  public static final int showPaths = 2130970298;
  
  @AttrRes
  public static final int showSeekBarValue = 2130970300;
  
  @AttrRes
  public static final int showText = 2130970301;
  
  @AttrRes
  public static final int showTitle = 2130970302;
  
  @AttrRes
  public static final int show_back_icon = 2130970303;
  
  @AttrRes
  public static final int show_buffering = 2130970305;
  
  @AttrRes
  public static final int show_fastforward_button = 2130970308;
  
  @AttrRes
  public static final int show_middle = 2130970310;
  
  @AttrRes
  public static final int show_next_button = 2130970311;
  
  @AttrRes
  public static final int show_previous_button = 2130970313;
  
  @AttrRes
  public static final int show_rewind_button = 2130970314;
  
  @AttrRes
  public static final int show_shuffle_button = 2130970315;
  
  @AttrRes
  public static final int show_subtitle_button = 2130970316;
  
  @AttrRes
  public static final int show_timeout = 2130970318;
  
  @AttrRes
  public static final int show_vr_button = 2130970319;
  
  @AttrRes
  public static final int shrinkMotionSpec = 2130970320;
  
  @AttrRes
  public static final int shutter_background_color = 2130970321;
  
  @AttrRes
  public static final int sideSheetDialogTheme = 2130970322;
  
  @AttrRes
  public static final int sideSheetModalStyle = 2130970323;
  
  @AttrRes
  public static final int simpleItemLayout = 2130970324;
  
  @AttrRes
  public static final int simpleItemSelectedColor = 2130970325;
  
  @AttrRes
  public static final int simpleItemSelectedRippleColor = 2130970326;
  
  @AttrRes
  public static final int simpleItems = 2130970327;
  
  @AttrRes
  public static final int singleChoiceItemLayout = 2130970328;
  
  @AttrRes
  public static final int singleLine = 2130970329;
  
  @AttrRes
  public static final int singleLineTitle = 2130970330;
  
  @AttrRes
  public static final int singleSelection = 2130970331;
  
  @AttrRes
  public static final int sizePercent = 2130970332;
  
  @AttrRes
  public static final int sliderStyle = 2130970337;
  
  @AttrRes
  public static final int snackbarButtonStyle = 2130970338;
  
  @AttrRes
  public static final int snackbarStyle = 2130970339;
  
  @AttrRes
  public static final int snackbarTextViewStyle = 2130970340;
  
  @AttrRes
  public static final int spanCount = 2130970342;
  
  @AttrRes
  public static final int spinBars = 2130970343;
  
  @AttrRes
  public static final int spinnerDropDownItemStyle = 2130970344;
  
  @AttrRes
  public static final int spinnerStyle = 2130970345;
  
  @AttrRes
  public static final int splitLayoutDirection = 2130970346;
  
  @AttrRes
  public static final int splitMaxAspectRatioInLandscape = 2130970347;
  
  @AttrRes
  public static final int splitMaxAspectRatioInPortrait = 2130970348;
  
  @AttrRes
  public static final int splitMinHeightDp = 2130970349;
  
  @AttrRes
  public static final int splitMinSmallestWidthDp = 2130970350;
  
  @AttrRes
  public static final int splitMinWidthDp = 2130970351;
  
  @AttrRes
  public static final int splitRatio = 2130970352;
  
  @AttrRes
  public static final int splitTrack = 2130970353;
  
  @AttrRes
  public static final int springBoundary = 2130970354;
  
  @AttrRes
  public static final int springDamping = 2130970355;
  
  @AttrRes
  public static final int springMass = 2130970356;
  
  @AttrRes
  public static final int springStiffness = 2130970357;
  
  @AttrRes
  public static final int springStopThreshold = 2130970358;
  
  @AttrRes
  public static final int srcCompat = 2130970360;
  
  @AttrRes
  public static final int srlAccentColor = 2130970368;
  
  @AttrRes
  public static final int srlClassicsSpinnerStyle = 2130970369;
  
  @AttrRes
  public static final int srlDisableContentWhenLoading = 2130970370;
  
  @AttrRes
  public static final int srlDisableContentWhenRefresh = 2130970371;
  
  @AttrRes
  public static final int srlDragRate = 2130970372;
  
  @AttrRes
  public static final int srlDrawableArrow = 2130970373;
  
  @AttrRes
  public static final int srlDrawableArrowSize = 2130970374;
  
  @AttrRes
  public static final int srlDrawableMarginRight = 2130970375;
  
  @AttrRes
  public static final int srlDrawableProgress = 2130970376;
  
  @AttrRes
  public static final int srlDrawableProgressSize = 2130970377;
  
  @AttrRes
  public static final int srlDrawableSize = 2130970378;
  
  @AttrRes
  public static final int srlEnableAutoLoadMore = 2130970379;
  
  @AttrRes
  public static final int srlEnableClipFooterWhenFixedBehind = 2130970380;
  
  @AttrRes
  public static final int srlEnableClipHeaderWhenFixedBehind = 2130970381;
  
  @AttrRes
  public static final int srlEnableFooterFollowWhenLoadFinished = 2130970382;
  
  @AttrRes
  public static final int srlEnableFooterFollowWhenNoMoreData = 2130970383;
  
  @AttrRes
  public static final int srlEnableFooterTranslationContent = 2130970384;
  
  @AttrRes
  public static final int srlEnableHeaderTranslationContent = 2130970385;
  
  @AttrRes
  public static final int srlEnableHorizontalDrag = 2130970386;
  
  @AttrRes
  public static final int srlEnableLastTime = 2130970387;
  
  @AttrRes
  public static final int srlEnableLoadMore = 2130970388;
  
  @AttrRes
  public static final int srlEnableLoadMoreWhenContentNotFull = 2130970389;
  
  @AttrRes
  public static final int srlEnableNestedScrolling = 2130970390;
  
  @AttrRes
  public static final int srlEnableOverScrollBounce = 2130970391;
  
  @AttrRes
  public static final int srlEnableOverScrollDrag = 2130970392;
  
  @AttrRes
  public static final int srlEnablePreviewInEditMode = 2130970393;
  
  @AttrRes
  public static final int srlEnablePureScrollMode = 2130970394;
  
  @AttrRes
  public static final int srlEnableRefresh = 2130970395;
  
  @AttrRes
  public static final int srlEnableScrollContentWhenLoaded = 2130970396;
  
  @AttrRes
  public static final int srlEnableScrollContentWhenRefreshed = 2130970397;
  
  @AttrRes
  public static final int srlFinishDuration = 2130970398;
  
  @AttrRes
  public static final int srlFixedFooterViewId = 2130970399;
  
  @AttrRes
  public static final int srlFixedHeaderViewId = 2130970400;
  
  @AttrRes
  public static final int srlFooterHeight = 2130970401;
  
  @AttrRes
  public static final int srlFooterInsetStart = 2130970402;
  
  @AttrRes
  public static final int srlFooterMaxDragRate = 2130970403;
  
  @AttrRes
  public static final int srlFooterTranslationViewId = 2130970404;
  
  @AttrRes
  public static final int srlFooterTriggerRate = 2130970405;
  
  @AttrRes
  public static final int srlHeaderHeight = 2130970406;
  
  @AttrRes
  public static final int srlHeaderInsetStart = 2130970407;
  
  @AttrRes
  public static final int srlHeaderMaxDragRate = 2130970408;
  
  @AttrRes
  public static final int srlHeaderTranslationViewId = 2130970409;
  
  @AttrRes
  public static final int srlHeaderTriggerRate = 2130970410;
  
  @AttrRes
  public static final int srlPrimaryColor = 2130970411;
  
  @AttrRes
  public static final int srlReboundDuration = 2130970412;
  
  @AttrRes
  public static final int srlStyle = 2130970413;
  
  @AttrRes
  public static final int srlTextFailed = 2130970414;
  
  @AttrRes
  public static final int srlTextFinish = 2130970415;
  
  @AttrRes
  public static final int srlTextLoading = 2130970416;
  
  @AttrRes
  public static final int srlTextNothing = 2130970417;
  
  @AttrRes
  public static final int srlTextPulling = 2130970418;
  
  @AttrRes
  public static final int srlTextRefreshing = 2130970419;
  
  @AttrRes
  public static final int srlTextRelease = 2130970420;
  
  @AttrRes
  public static final int srlTextSecondary = 2130970421;
  
  @AttrRes
  public static final int srlTextSizeTime = 2130970422;
  
  @AttrRes
  public static final int srlTextSizeTitle = 2130970423;
  
  @AttrRes
  public static final int srlTextTimeMarginTop = 2130970424;
  
  @AttrRes
  public static final int srlTextUpdate = 2130970425;
  
  @AttrRes
  public static final int stackFromEnd = 2130970426;
  
  @AttrRes
  public static final int staggered = 2130970427;
  
  @AttrRes
  public static final int startDestination = 2130970429;
  
  @AttrRes
  public static final int startIconCheckable = 2130970430;
  
  @AttrRes
  public static final int startIconContentDescription = 2130970431;
  
  @AttrRes
  public static final int startIconDrawable = 2130970432;
  
  @AttrRes
  public static final int startIconMinSize = 2130970433;
  
  @AttrRes
  public static final int startIconScaleType = 2130970434;
  
  @AttrRes
  public static final int startIconTint = 2130970435;
  
  @AttrRes
  public static final int startIconTintMode = 2130970436;
  
  @AttrRes
  public static final int state_above_anchor = 2130970441;
  
  @AttrRes
  public static final int state_collapsed = 2130970442;
  
  @AttrRes
  public static final int state_collapsible = 2130970443;
  
  @AttrRes
  public static final int state_dragged = 2130970444;
  
  @AttrRes
  public static final int state_error = 2130970445;
  
  @AttrRes
  public static final int state_indeterminate = 2130970446;
  
  @AttrRes
  public static final int state_liftable = 2130970447;
  
  @AttrRes
  public static final int state_lifted = 2130970448;
  
  @AttrRes
  public static final int state_with_icon = 2130970449;
  
  @AttrRes
  public static final int statusBarBackground = 2130970450;
  
  @AttrRes
  public static final int statusBarForeground = 2130970451;
  
  @AttrRes
  public static final int statusBarScrim = 2130970452;
  
  @AttrRes
  public static final int stickyPlaceholder = 2130970453;
  
  @AttrRes
  public static final int strokeColor = 2130970454;
  
  @AttrRes
  public static final int strokeWidth = 2130970455;
  
  @AttrRes
  public static final int subMenuArrow = 2130970456;
  
  @AttrRes
  public static final int subheaderColor = 2130970457;
  
  @AttrRes
  public static final int subheaderInsetEnd = 2130970458;
  
  @AttrRes
  public static final int subheaderInsetStart = 2130970459;
  
  @AttrRes
  public static final int subheaderTextAppearance = 2130970460;
  
  @AttrRes
  public static final int submitBackground = 2130970461;
  
  @AttrRes
  public static final int subtitle = 2130970462;
  
  @AttrRes
  public static final int subtitleCentered = 2130970463;
  
  @AttrRes
  public static final int subtitleTextAppearance = 2130970464;
  
  @AttrRes
  public static final int subtitleTextColor = 2130970465;
  
  @AttrRes
  public static final int subtitleTextStyle = 2130970466;
  
  @AttrRes
  public static final int suffixText = 2130970467;
  
  @AttrRes
  public static final int suffixTextAppearance = 2130970468;
  
  @AttrRes
  public static final int suffixTextColor = 2130970469;
  
  @AttrRes
  public static final int suggestionRowLayout = 2130970470;
  
  @AttrRes
  public static final int summary = 2130970471;
  
  @AttrRes
  public static final int summaryOff = 2130970472;
  
  @AttrRes
  public static final int summaryOn = 2130970473;
  
  @AttrRes
  public static final int surface_type = 2130970475;
  
  @AttrRes
  public static final int switchMinWidth = 2130970479;
  
  @AttrRes
  public static final int switchPadding = 2130970480;
  
  @AttrRes
  public static final int switchPreferenceCompatStyle = 2130970481;
  
  @AttrRes
  public static final int switchPreferenceStyle = 2130970482;
  
  @AttrRes
  public static final int switchStyle = 2130970483;
  
  @AttrRes
  public static final int switchTextAppearance = 2130970484;
  
  @AttrRes
  public static final int switchTextOff = 2130970485;
  
  @AttrRes
  public static final int switchTextOn = 2130970486;
  
  @AttrRes
  public static final int tabBackground = 2130970487;
  
  @AttrRes
  public static final int tabContentStart = 2130970489;
  
  @AttrRes
  public static final int tabGravity = 2130970490;
  
  @AttrRes
  public static final int tabIconTint = 2130970491;
  
  @AttrRes
  public static final int tabIconTintMode = 2130970492;
  
  @AttrRes
  public static final int tabIndicator = 2130970493;
  
  @AttrRes
  public static final int tabIndicatorAnimationDuration = 2130970494;
  
  @AttrRes
  public static final int tabIndicatorAnimationMode = 2130970495;
  
  @AttrRes
  public static final int tabIndicatorColor = 2130970496;
  
  @AttrRes
  public static final int tabIndicatorFullWidth = 2130970497;
  
  @AttrRes
  public static final int tabIndicatorGravity = 2130970498;
  
  @AttrRes
  public static final int tabIndicatorHeight = 2130970499;
  
  @AttrRes
  public static final int tabInlineLabel = 2130970501;
  
  @AttrRes
  public static final int tabMaxWidth = 2130970502;
  
  @AttrRes
  public static final int tabMinWidth = 2130970503;
  
  @AttrRes
  public static final int tabMode = 2130970504;
  
  @AttrRes
  public static final int tabPadding = 2130970505;
  
  @AttrRes
  public static final int tabPaddingBottom = 2130970506;
  
  @AttrRes
  public static final int tabPaddingEnd = 2130970507;
  
  @AttrRes
  public static final int tabPaddingStart = 2130970508;
  
  @AttrRes
  public static final int tabPaddingTop = 2130970509;
  
  @AttrRes
  public static final int tabRippleColor = 2130970510;
  
  @AttrRes
  public static final int tabSecondaryStyle = 2130970511;
  
  @AttrRes
  public static final int tabSelectedTextAppearance = 2130970512;
  
  @AttrRes
  public static final int tabSelectedTextColor = 2130970513;
  
  @AttrRes
  public static final int tabStyle = 2130970514;
  
  @AttrRes
  public static final int tabTextAppearance = 2130970515;
  
  @AttrRes
  public static final int tabTextColor = 2130970516;
  
  @AttrRes
  public static final int tabUnboundedRipple = 2130970517;
  
  @AttrRes
  public static final int tag = 2130970518;
  
  @AttrRes
  public static final int targetId = 2130970519;
  
  @AttrRes
  public static final int targetPackage = 2130970520;
  
  @AttrRes
  public static final int telltales_tailColor = 2130970521;
  
  @AttrRes
  public static final int telltales_tailScale = 2130970522;
  
  @AttrRes
  public static final int telltales_velocityMode = 2130970523;
  
  @AttrRes
  public static final int textAllCaps = 2130970524;
  
  @AttrRes
  public static final int textAppearanceBody1 = 2130970525;
  
  @AttrRes
  public static final int textAppearanceBody2 = 2130970526;
  
  @AttrRes
  public static final int textAppearanceBodyLarge = 2130970527;
  
  @AttrRes
  public static final int textAppearanceBodyMedium = 2130970528;
  
  @AttrRes
  public static final int textAppearanceBodySmall = 2130970529;
  
  @AttrRes
  public static final int textAppearanceButton = 2130970530;
  
  @AttrRes
  public static final int textAppearanceCaption = 2130970531;
  
  @AttrRes
  public static final int textAppearanceDisplayLarge = 2130970532;
  
  @AttrRes
  public static final int textAppearanceDisplayMedium = 2130970533;
  
  @AttrRes
  public static final int textAppearanceDisplaySmall = 2130970534;
  
  @AttrRes
  public static final int textAppearanceHeadline1 = 2130970535;
  
  @AttrRes
  public static final int textAppearanceHeadline2 = 2130970536;
  
  @AttrRes
  public static final int textAppearanceHeadline3 = 2130970537;
  
  @AttrRes
  public static final int textAppearanceHeadline4 = 2130970538;
  
  @AttrRes
  public static final int textAppearanceHeadline5 = 2130970539;
  
  @AttrRes
  public static final int textAppearanceHeadline6 = 2130970540;
  
  @AttrRes
  public static final int textAppearanceHeadlineLarge = 2130970541;
  
  @AttrRes
  public static final int textAppearanceHeadlineMedium = 2130970542;
  
  @AttrRes
  public static final int textAppearanceHeadlineSmall = 2130970543;
  
  @AttrRes
  public static final int textAppearanceLabelLarge = 2130970544;
  
  @AttrRes
  public static final int textAppearanceLabelMedium = 2130970545;
  
  @AttrRes
  public static final int textAppearanceLabelSmall = 2130970546;
  
  @AttrRes
  public static final int textAppearanceLargePopupMenu = 2130970547;
  
  @AttrRes
  public static final int textAppearanceLineHeightEnabled = 2130970548;
  
  @AttrRes
  public static final int textAppearanceListItem = 2130970549;
  
  @AttrRes
  public static final int textAppearanceListItemSecondary = 2130970550;
  
  @AttrRes
  public static final int textAppearanceListItemSmall = 2130970551;
  
  @AttrRes
  public static final int textAppearanceOverline = 2130970552;
  
  @AttrRes
  public static final int textAppearancePopupMenuHeader = 2130970553;
  
  @AttrRes
  public static final int textAppearanceSearchResultSubtitle = 2130970554;
  
  @AttrRes
  public static final int textAppearanceSearchResultTitle = 2130970555;
  
  @AttrRes
  public static final int textAppearanceSmallPopupMenu = 2130970556;
  
  @AttrRes
  public static final int textAppearanceSubtitle1 = 2130970557;
  
  @AttrRes
  public static final int textAppearanceSubtitle2 = 2130970558;
  
  @AttrRes
  public static final int textAppearanceTitleLarge = 2130970559;
  
  @AttrRes
  public static final int textAppearanceTitleMedium = 2130970560;
  
  @AttrRes
  public static final int textAppearanceTitleSmall = 2130970561;
  
  @AttrRes
  public static final int textBackground = 2130970562;
  
  @AttrRes
  public static final int textBackgroundPanX = 2130970563;
  
  @AttrRes
  public static final int textBackgroundPanY = 2130970564;
  
  @AttrRes
  public static final int textBackgroundRotate = 2130970565;
  
  @AttrRes
  public static final int textBackgroundZoom = 2130970566;
  
  @AttrRes
  public static final int textColorAlertDialogListItem = 2130970568;
  
  @AttrRes
  public static final int textColorSearchUrl = 2130970569;
  
  @AttrRes
  public static final int textEndPadding = 2130970570;
  
  @AttrRes
  public static final int textFillColor = 2130970571;
  
  @AttrRes
  public static final int textInputFilledDenseStyle = 2130970572;
  
  @AttrRes
  public static final int textInputFilledExposedDropdownMenuStyle = 2130970573;
  
  @AttrRes
  public static final int textInputFilledStyle = 2130970574;
  
  @AttrRes
  public static final int textInputLayoutFocusedRectEnabled = 2130970575;
  
  @AttrRes
  public static final int textInputOutlinedDenseStyle = 2130970576;
  
  @AttrRes
  public static final int textInputOutlinedExposedDropdownMenuStyle = 2130970577;
  
  @AttrRes
  public static final int textInputOutlinedStyle = 2130970578;
  
  @AttrRes
  public static final int textInputStyle = 2130970579;
  
  @AttrRes
  public static final int textLocale = 2130970580;
  
  @AttrRes
  public static final int textOutlineColor = 2130970581;
  
  @AttrRes
  public static final int textOutlineThickness = 2130970582;
  
  @AttrRes
  public static final int textPanX = 2130970583;
  
  @AttrRes
  public static final int textPanY = 2130970584;
  
  @AttrRes
  public static final int textStartPadding = 2130970586;
  
  @AttrRes
  public static final int textStyleImageView2Height = 2130970587;
  
  @AttrRes
  public static final int textStyleImageView2Src = 2130970588;
  
  @AttrRes
  public static final int textStyleImageView2Width = 2130970589;
  
  @AttrRes
  public static final int textStyleTitleTextColor = 2130970590;
  
  @AttrRes
  public static final int textStyleTitleTextSize = 2130970591;
  
  @AttrRes
  public static final int textureBlurFactor = 2130970594;
  
  @AttrRes
  public static final int textureEffect = 2130970595;
  
  @AttrRes
  public static final int textureHeight = 2130970596;
  
  @AttrRes
  public static final int textureWidth = 2130970597;
  
  @AttrRes
  public static final int theme = 2130970598;
  
  @AttrRes
  public static final int thickness = 2130970599;
  
  @AttrRes
  public static final int thumbColor = 2130970600;
  
  @AttrRes
  public static final int thumbElevation = 2130970601;
  
  @AttrRes
  public static final int thumbIcon = 2130970602;
  
  @AttrRes
  public static final int thumbIconTint = 2130970603;
  
  @AttrRes
  public static final int thumbIconTintMode = 2130970604;
  
  @AttrRes
  public static final int thumbRadius = 2130970605;
  
  @AttrRes
  public static final int thumbStrokeColor = 2130970606;
  
  @AttrRes
  public static final int thumbStrokeWidth = 2130970607;
  
  @AttrRes
  public static final int thumbTextPadding = 2130970608;
  
  @AttrRes
  public static final int thumbTint = 2130970609;
  
  @AttrRes
  public static final int thumbTintMode = 2130970610;
  
  @AttrRes
  public static final int tickColor = 2130970611;
  
  @AttrRes
  public static final int tickColorActive = 2130970612;
  
  @AttrRes
  public static final int tickColorInactive = 2130970613;
  
  @AttrRes
  public static final int tickMark = 2130970614;
  
  @AttrRes
  public static final int tickMarkTint = 2130970615;
  
  @AttrRes
  public static final int tickMarkTintMode = 2130970616;
  
  @AttrRes
  public static final int tickRadiusActive = 2130970617;
  
  @AttrRes
  public static final int tickRadiusInactive = 2130970618;
  
  @AttrRes
  public static final int tickVisible = 2130970619;
  
  @AttrRes
  public static final int time_bar_min_update_interval = 2130970621;
  
  @AttrRes
  public static final int tint = 2130970622;
  
  @AttrRes
  public static final int tintMode = 2130970623;
  
  @AttrRes
  public static final int tintNavigationIcon = 2130970624;
  
  @AttrRes
  public static final int title = 2130970625;
  
  @AttrRes
  public static final int titleBarBackgroundColor = 2130970626;
  
  @AttrRes
  public static final int titleBarBodyHeight = 2130970627;
  
  @AttrRes
  public static final int titleBarGlobalBackgroundColor = 2130970628;
  
  @AttrRes
  public static final int titleBarStatusColor = 2130970629;
  
  @AttrRes
  public static final int titleBarStatusHeight = 2130970630;
  
  @AttrRes
  public static final int titleBarStatusHeightAuto = 2130970631;
  
  @AttrRes
  public static final int titleBarTopAreaBackgroundColor = 2130970632;
  
  @AttrRes
  public static final int titleCentered = 2130970633;
  
  @AttrRes
  public static final int titleCollapseMode = 2130970634;
  
  @AttrRes
  public static final int titleEnabled = 2130970635;
  
  @AttrRes
  public static final int titleLogoHeight = 2130970636;
  
  @AttrRes
  public static final int titleLogoSrc = 2130970637;
  
  @AttrRes
  public static final int titleLogoWidth = 2130970638;
  
  @AttrRes
  public static final int titleMargin = 2130970639;
  
  @AttrRes
  public static final int titleMarginBottom = 2130970640;
  
  @AttrRes
  public static final int titleMarginEnd = 2130970641;
  
  @AttrRes
  public static final int titleMarginStart = 2130970642;
  
  @AttrRes
  public static final int titleMarginTop = 2130970643;
  
  @AttrRes
  public static final int titleMargins = 2130970644;
  
  @AttrRes
  public static final int titlePositionInterpolator = 2130970645;
  
  @AttrRes
  public static final int titleText = 2130970646;
  
  @AttrRes
  public static final int titleTextAppearance = 2130970647;
  
  @AttrRes
  public static final int titleTextColor = 2130970648;
  
  @AttrRes
  public static final int titleTextEllipsize = 2130970649;
  
  @AttrRes
  public static final int titleTextSize = 2130970650;
  
  @AttrRes
  public static final int titleTextStyle = 2130970651;
  
  @AttrRes
  public static final int tl_bar_color = 2130970655;
  
  @AttrRes
  public static final int tl_bar_stroke_color = 2130970656;
  
  @AttrRes
  public static final int tl_bar_stroke_width = 2130970657;
  
  @AttrRes
  public static final int tl_divider_color = 2130970658;
  
  @AttrRes
  public static final int tl_divider_padding = 2130970659;
  
  @AttrRes
  public static final int tl_divider_width = 2130970660;
  
  @AttrRes
  public static final int tl_iconGravity = 2130970661;
  
  @AttrRes
  public static final int tl_iconHeight = 2130970662;
  
  @AttrRes
  public static final int tl_iconMargin = 2130970663;
  
  @AttrRes
  public static final int tl_iconVisible = 2130970664;
  
  @AttrRes
  public static final int tl_iconWidth = 2130970665;
  
  @AttrRes
  public static final int tl_indicator_anim_duration = 2130970666;
  
  @AttrRes
  public static final int tl_indicator_anim_enable = 2130970667;
  
  @AttrRes
  public static final int tl_indicator_bounce_enable = 2130970668;
  
  @AttrRes
  public static final int tl_indicator_color = 2130970669;
  
  @AttrRes
  public static final int tl_indicator_corner_radius = 2130970670;
  
  @AttrRes
  public static final int tl_indicator_gravity = 2130970671;
  
  @AttrRes
  public static final int tl_indicator_height = 2130970672;
  
  @AttrRes
  public static final int tl_indicator_margin_bottom = 2130970673;
  
  @AttrRes
  public static final int tl_indicator_margin_left = 2130970674;
  
  @AttrRes
  public static final int tl_indicator_margin_right = 2130970675;
  
  @AttrRes
  public static final int tl_indicator_margin_top = 2130970676;
  
  @AttrRes
  public static final int tl_indicator_style = 2130970677;
  
  @AttrRes
  public static final int tl_indicator_width = 2130970678;
  
  @AttrRes
  public static final int tl_indicator_width_equal_title = 2130970679;
  
  @AttrRes
  public static final int tl_tab_padding = 2130970680;
  
  @AttrRes
  public static final int tl_tab_space_equal = 2130970681;
  
  @AttrRes
  public static final int tl_tab_width = 2130970682;
  
  @AttrRes
  public static final int tl_textAllCaps = 2130970683;
  
  @AttrRes
  public static final int tl_textBold = 2130970684;
  
  @AttrRes
  public static final int tl_textSelectColor = 2130970685;
  
  @AttrRes
  public static final int tl_textUnselectColor = 2130970686;
  
  @AttrRes
  public static final int tl_textsize = 2130970687;
  
  @AttrRes
  public static final int tl_underline_color = 2130970688;
  
  @AttrRes
  public static final int tl_underline_gravity = 2130970689;
  
  @AttrRes
  public static final int tl_underline_height = 2130970690;
  
  @AttrRes
  public static final int toggleCheckedStateOnClick = 2130970693;
  
  @AttrRes
  public static final int toolbarId = 2130970694;
  
  @AttrRes
  public static final int toolbarNavigationButtonStyle = 2130970695;
  
  @AttrRes
  public static final int toolbarStyle = 2130970696;
  
  @AttrRes
  public static final int toolbarSurfaceStyle = 2130970697;
  
  @AttrRes
  public static final int tooltipForegroundColor = 2130970698;
  
  @AttrRes
  public static final int tooltipFrameBackground = 2130970699;
  
  @AttrRes
  public static final int tooltipStyle = 2130970700;
  
  @AttrRes
  public static final int tooltipText = 2130970701;
  
  @AttrRes
  public static final int topInsetScrimEnabled = 2130970702;
  
  @AttrRes
  public static final int touchAnchorId = 2130970703;
  
  @AttrRes
  public static final int touchAnchorSide = 2130970704;
  
  @AttrRes
  public static final int touchRegionId = 2130970705;
  
  @AttrRes
  public static final int touch_target_height = 2130970706;
  
  @AttrRes
  public static final int track = 2130970707;
  
  @AttrRes
  public static final int trackColor = 2130970708;
  
  @AttrRes
  public static final int trackColorActive = 2130970709;
  
  @AttrRes
  public static final int trackColorInactive = 2130970710;
  
  @AttrRes
  public static final int trackCornerRadius = 2130970711;
  
  @AttrRes
  public static final int trackDecoration = 2130970712;
  
  @AttrRes
  public static final int trackDecorationTint = 2130970713;
  
  @AttrRes
  public static final int trackDecorationTintMode = 2130970714;
  
  @AttrRes
  public static final int trackHeight = 2130970715;
  
  @AttrRes
  public static final int trackThickness = 2130970716;
  
  @AttrRes
  public static final int trackTint = 2130970717;
  
  @AttrRes
  public static final int trackTintMode = 2130970718;
  
  @AttrRes
  public static final int transformPivotTarget = 2130970719;
  
  @AttrRes
  public static final int transitionDisable = 2130970720;
  
  @AttrRes
  public static final int transitionEasing = 2130970721;
  
  @AttrRes
  public static final int transitionFlags = 2130970722;
  
  @AttrRes
  public static final int transitionPathRotate = 2130970723;
  
  @AttrRes
  public static final int transitionShapeAppearance = 2130970724;
  
  @AttrRes
  public static final int triggerId = 2130970725;
  
  @AttrRes
  public static final int triggerReceiver = 2130970726;
  
  @AttrRes
  public static final int triggerSlack = 2130970727;
  
  @AttrRes
  public static final int ttcIndex = 2130970728;
  
  @AttrRes
  public static final int uiCompass = 2130970729;
  
  @AttrRes
  public static final int uiMapToolbar = 2130970730;
  
  @AttrRes
  public static final int uiRotateGestures = 2130970731;
  
  @AttrRes
  public static final int uiScrollGestures = 2130970732;
  
  @AttrRes
  public static final int uiScrollGesturesDuringRotateOrZoom = 2130970733;
  
  @AttrRes
  public static final int uiTiltGestures = 2130970734;
  
  @AttrRes
  public static final int uiZoomControls = 2130970735;
  
  @AttrRes
  public static final int uiZoomGestures = 2130970736;
  
  @AttrRes
  public static final int unplayed_color = 2130970737;
  
  @AttrRes
  public static final int upDuration = 2130970738;
  
  @AttrRes
  public static final int updatesContinuously = 2130970739;
  
  @AttrRes
  public static final int uri = 2130970740;
  
  @AttrRes
  public static final int useCompatPadding = 2130970741;
  
  @AttrRes
  public static final int useDrawerArrowDrawable = 2130970742;
  
  @AttrRes
  public static final int useMaterialThemeColors = 2130970743;
  
  @AttrRes
  public static final int useSimpleSummaryProvider = 2130970744;
  
  @AttrRes
  public static final int useViewLifecycle = 2130970745;
  
  @AttrRes
  public static final int use_artwork = 2130970746;
  
  @AttrRes
  public static final int use_controller = 2130970747;
  
  @AttrRes
  public static final int values = 2130970749;
  
  @AttrRes
  public static final int verticalOffset = 2130970751;
  
  @AttrRes
  public static final int verticalOffsetWithText = 2130970752;
  
  @AttrRes
  public static final int viewInflaterClass = 2130970756;
  
  @AttrRes
  public static final int viewTransitionMode = 2130970757;
  
  @AttrRes
  public static final int viewTransitionOnCross = 2130970758;
  
  @AttrRes
  public static final int viewTransitionOnNegativeCross = 2130970759;
  
  @AttrRes
  public static final int viewTransitionOnPositiveCross = 2130970760;
  
  @AttrRes
  public static final int visibilityMode = 2130970761;
  
  @AttrRes
  public static final int voiceIcon = 2130970762;
  
  @AttrRes
  public static final int warmth = 2130970763;
  
  @AttrRes
  public static final int waveDecay = 2130970764;
  
  @AttrRes
  public static final int waveOffset = 2130970766;
  
  @AttrRes
  public static final int wavePeriod = 2130970767;
  
  @AttrRes
  public static final int wavePhase = 2130970768;
  
  @AttrRes
  public static final int waveShape = 2130970769;
  
  @AttrRes
  public static final int waveVariesBy = 2130970770;
  
  @AttrRes
  public static final int widgetLayout = 2130970808;
  
  @AttrRes
  public static final int windowActionBar = 2130970809;
  
  @AttrRes
  public static final int windowActionBarOverlay = 2130970810;
  
  @AttrRes
  public static final int windowActionModeOverlay = 2130970811;
  
  @AttrRes
  public static final int windowFixedHeightMajor = 2130970812;
  
  @AttrRes
  public static final int windowFixedHeightMinor = 2130970813;
  
  @AttrRes
  public static final int windowFixedWidthMajor = 2130970814;
  
  @AttrRes
  public static final int windowFixedWidthMinor = 2130970815;
  
  @AttrRes
  public static final int windowMinWidthMajor = 2130970816;
  
  @AttrRes
  public static final int windowMinWidthMinor = 2130970817;
  
  @AttrRes
  public static final int windowNoTitle = 2130970818;
  
  @AttrRes
  public static final int yearSelectedStyle = 2130970820;
  
  @AttrRes
  public static final int yearStyle = 2130970821;
  
  @AttrRes
  public static final int yearTodayStyle = 2130970822;
  
  @AttrRes
  public static final int zOrderOnTop = 2130970844;
  
  @AttrRes
  public static final int zxing_framing_rect_height = 2130970846;
  
  @AttrRes
  public static final int zxing_framing_rect_margin_top = 2130970847;
  
  @AttrRes
  public static final int zxing_framing_rect_width = 2130970848;
  
  @AttrRes
  public static final int zxing_possible_result_points = 2130970849;
  
  @AttrRes
  public static final int zxing_preview_scaling_strategy = 2130970850;
  
  @AttrRes
  public static final int zxing_result_view = 2130970851;
  
  @AttrRes
  public static final int zxing_scan_corner_left_bottom_drawable = 2130970852;
  
  @AttrRes
  public static final int zxing_scan_corner_left_top_drawable = 2130970853;
  
  @AttrRes
  public static final int zxing_scan_corner_right_bottom_drawable = 2130970854;
  
  @AttrRes
  public static final int zxing_scan_corner_right_top_drawable = 2130970855;
  
  @AttrRes
  public static final int zxing_scan_line_drawable = 2130970856;
  
  @AttrRes
  public static final int zxing_scan_small_rectangle_corner_radius = 2130970857;
  
  @AttrRes
  public static final int zxing_scan_square_corner = 2130970858;
  
  @AttrRes
  public static final int zxing_scan_square_line = 2130970859;
  
  @AttrRes
  public static final int zxing_scan_square_line_width = 2130970860;
  
  @AttrRes
  public static final int zxing_scanner_layout = 2130970861;
  
  @AttrRes
  public static final int zxing_use_texture_view = 2130970862;
  
  @AttrRes
  public static final int zxing_viewfinder_laser = 2130970863;
  
  @AttrRes
  public static final int zxing_viewfinder_mask = 2130970864;
  
  /**
   * This private constructor is the only constructor, so nothing outside the class can create an
   * instance.
   */
  private R$attr() {}
}
