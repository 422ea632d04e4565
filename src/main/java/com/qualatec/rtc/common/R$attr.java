/*
 * Holds 1,787 named int constants and nothing else. No method runs, no field changes, and the only
 * constructor is private, so other code uses the class purely as a table it reads by field name.
 * Field names appear in ASCII order and the values climb with each line, from 0x7f030000 up to
 * 0x7f0308f0, with some values in that range assigned to no field. Each field is a static final
 * int with a literal initializer, which makes it a Java compile-time constant. Any class that
 * reads it gets a copy of the number, so changing a value here means recompiling every class that
 * reads it.
 */
package com.qualatec.rtc.common;

/**
 * The class is top-level and declared in R$attr.java, so the dollar sign is part of its simple
 * name, not an inner-class separator. Source refers to it as R$attr, and R.attr would not resolve
 * to it. Being final and holding only static members, it carries no per-instance data, and
 * subclassing could add nothing to it.
 */
public final class R$attr {
    /**
     * First of four fields with the contiguous values 0x7f030000 to 0x7f030003, the lowest in the
     * table. A static final int with a literal initializer can appear as a case label in a switch
     * statement. No two fields share a value, so using any two of them in one switch raises no
     * duplicate-label error.
     */
    public static final int BaseLib_bottomLeftRadius = 0x7f030000;
    public static final int BaseLib_bottomRightRadius = 0x7f030001;
    public static final int BaseLib_topLeftRadius = 0x7f030002;
    public static final int BaseLib_topRightRadius = 0x7f030003;
    /**
     * The value jumps from 0x7f030003 on the field above to 0x7f03001c here. That skips 24 values
     * (0x7f030004 to 0x7f03001b) that no field holds. Because of such gaps, code must never find a
     * field's value by adding an offset to a neighbour's value: the next field's number is not the
     * previous one plus one. Upper-case 'S' (83) sorts after upper-case 'B' (66), which puts this
     * name after the BaseLib_ fields.
     */
    public static final int SharedValue = 0x7f03001c;
    public static final int SharedValueId = 0x7f03001d;
    /**
     * The first name that starts with a lower-case letter. In ASCII, 'a' (97) sorts after every
     * upper-case letter, so all the capitalised names above come first. The value steps by one
     * from SharedValueId (0x7f03001d to 0x7f03001e).
     */
    public static final int action = 0x7f03001e;
    public static final int actionBarDivider = 0x7f03001f;
    public static final int actionBarItemBackground = 0x7f030020;
    public static final int actionBarPopupTheme = 0x7f030021;
    public static final int actionBarSize = 0x7f030022;
    public static final int actionBarSplitStyle = 0x7f030023;
    public static final int actionBarStyle = 0x7f030024;
    public static final int actionBarTabBarStyle = 0x7f030025;
    public static final int actionBarTabStyle = 0x7f030026;
    public static final int actionBarTabTextStyle = 0x7f030027;
    public static final int actionBarTheme = 0x7f030028;
    public static final int actionBarWidgetTheme = 0x7f030029;
    public static final int actionButtonStyle = 0x7f03002a;
    public static final int actionDropDownStyle = 0x7f03002b;
    public static final int actionLayout = 0x7f03002c;
    public static final int actionMenuTextAppearance = 0x7f03002d;
    public static final int actionMenuTextColor = 0x7f03002e;
    public static final int actionModeBackground = 0x7f03002f;
    public static final int actionModeCloseButtonStyle = 0x7f030030;
    public static final int actionModeCloseContentDescription = 0x7f030031;
    public static final int actionModeCloseDrawable = 0x7f030032;
    public static final int actionModeCopyDrawable = 0x7f030033;
    public static final int actionModeCutDrawable = 0x7f030034;
    public static final int actionModeFindDrawable = 0x7f030035;
    public static final int actionModePasteDrawable = 0x7f030036;
    public static final int actionModePopupWindowStyle = 0x7f030037;
    public static final int actionModeSelectAllDrawable = 0x7f030038;
    public static final int actionModeShareDrawable = 0x7f030039;
    public static final int actionModeSplitBackground = 0x7f03003a;
    public static final int actionModeStyle = 0x7f03003b;
    public static final int actionModeTheme = 0x7f03003c;
    public static final int actionModeWebSearchDrawable = 0x7f03003d;
    public static final int actionOverflowButtonStyle = 0x7f03003e;
    public static final int actionOverflowMenuStyle = 0x7f03003f;
    public static final int actionProviderClass = 0x7f030040;
    public static final int actionTextColorAlpha = 0x7f030041;
    public static final int actionViewClass = 0x7f030042;
    public static final int activityAction = 0x7f030043;
    public static final int activityChooserViewStyle = 0x7f030044;
    public static final int activityName = 0x7f030045;
    /**
     * The step from activityName (0x7f030045) to here (0x7f030049) skips three values. The
     * underscore (95) sorts before 'd' (100), which places this name ahead of addElevationShadow
     * even though both begin with "ad".
     */
    public static final int ad_marker_color = 0x7f030049;
    public static final int ad_marker_width = 0x7f03004a;
    public static final int addElevationShadow = 0x7f03004b;
    public static final int adjustable = 0x7f03004c;
    public static final int alertDialogButtonGroupStyle = 0x7f03004d;
    public static final int alertDialogCenterButtons = 0x7f03004e;
    public static final int alertDialogStyle = 0x7f03004f;
    public static final int alertDialogTheme = 0x7f030050;
    /**
     * The step from alertDialogTheme (0x7f030050) skips 0x7f030051 and 0x7f030052, so this group
     * of four fields starts at 0x7f030053.
     */
    public static final int allowDividerAbove = 0x7f030053;
    public static final int allowDividerAfterLastItem = 0x7f030054;
    public static final int allowDividerBelow = 0x7f030055;
    public static final int allowStacking = 0x7f030056;
    public static final int alpha = 0x7f030057;
    public static final int alphabeticModifiers = 0x7f030058;
    public static final int altSrc = 0x7f030059;
    public static final int alwaysExpand = 0x7f03005a;
    public static final int ambientEnabled = 0x7f03005b;
    public static final int animateCircleAngleTo = 0x7f03005c;
    public static final int animateMenuItems = 0x7f03005d;
    public static final int animateNavigationIcon = 0x7f03005e;
    public static final int animateRelativeTo = 0x7f03005f;
    /**
     * These three names share the prefix "animation" and are ordered by the next character: 'B'
     * (66), then 'M' (77), then '_' (95). That is why animation_enabled comes last, after
     * animationMode. Their values 0x7f030060, 0x7f030061 and 0x7f030062 follow the same order.
     */
    public static final int animationBackgroundColor = 0x7f030060;
    public static final int animationMode = 0x7f030061;
    public static final int animation_enabled = 0x7f030062;
    /**
     * Skips one value: animation_enabled holds 0x7f030062, this field holds 0x7f030064, and no
     * field holds 0x7f030063.
     */
    public static final int appBarLayoutStyle = 0x7f030064;
    public static final int applyMotionScene = 0x7f030065;
    public static final int arcMode = 0x7f030066;
    public static final int argType = 0x7f030067;
    public static final int arrowHeadLength = 0x7f030068;
    public static final int arrowShaftLength = 0x7f030069;
    public static final int attributeName = 0x7f03006b;
    public static final int autoCompleteMode = 0x7f03006c;
    public static final int autoCompleteTextViewStyle = 0x7f03006d;
    /**
     * Skips one value after autoCompleteTextViewStyle (0x7f03006d to 0x7f03006f).
     */
    public static final int autoShowKeyboard = 0x7f03006f;
    public static final int autoSizeMaxTextSize = 0x7f030070;
    public static final int autoSizeMinTextSize = 0x7f030071;
    public static final int autoSizePresetSizes = 0x7f030072;
    public static final int autoSizeStepGranularity = 0x7f030073;
    public static final int autoSizeTextType = 0x7f030074;
    public static final int autoTransition = 0x7f030075;
    public static final int auto_show = 0x7f030076;
    public static final int auto_start = 0x7f030077;
    /**
     * Two values (0x7f030078 and 0x7f030079) are skipped after auto_start. This field and
     * backgroundColor on the next line are separate constants with different values (0x7f03007a
     * and 0x7f03007c). Code must pick the one whose exact name it needs.
     */
    public static final int background = 0x7f03007a;
    /**
     * Several fields in the table end with "backgroundColor" but hold different numbers: this one
     * is 0x7f03007c, baseLib_backgroundColor is 0x7f0300b9 and mv_backgroundColor is 0x7f030576. A
     * shared suffix implies no shared value.
     */
    public static final int backgroundColor = 0x7f03007c;
    public static final int backgroundInsetBottom = 0x7f03007e;
    public static final int backgroundInsetEnd = 0x7f03007f;
    public static final int backgroundInsetStart = 0x7f030080;
    public static final int backgroundInsetTop = 0x7f030081;
    public static final int backgroundOverlayColorAlpha = 0x7f030082;
    public static final int backgroundSplit = 0x7f030083;
    public static final int backgroundStacked = 0x7f030084;
    public static final int backgroundTint = 0x7f030085;
    public static final int backgroundTintMode = 0x7f030086;
    public static final int badgeGravity = 0x7f030087;
    public static final int badgeHeight = 0x7f030088;
    public static final int badgeRadius = 0x7f030089;
    public static final int badgeShapeAppearance = 0x7f03008a;
    public static final int badgeShapeAppearanceOverlay = 0x7f03008b;
    public static final int badgeStyle = 0x7f03008c;
    public static final int badgeTextAppearance = 0x7f03008d;
    public static final int badgeTextColor = 0x7f03008e;
    public static final int badgeWidePadding = 0x7f03008f;
    public static final int badgeWidth = 0x7f030090;
    public static final int badgeWithTextHeight = 0x7f030091;
    public static final int badgeWithTextRadius = 0x7f030092;
    public static final int badgeWithTextShapeAppearance = 0x7f030093;
    public static final int badgeWithTextShapeAppearanceOverlay = 0x7f030094;
    public static final int badgeWithTextWidth = 0x7f030095;
    /**
     * The step from badgeWithTextWidth (0x7f030095) to 0x7f0300ac skips 22 values, one of the
     * wider holes in the first part of the table.
     */
    public static final int barLength = 0x7f0300ac;
    public static final int bar_gravity = 0x7f0300ae;
    public static final int bar_height = 0x7f0300af;
    public static final int barrierAllowsGoneWidgets = 0x7f0300b1;
    public static final int barrierDirection = 0x7f0300b2;
    public static final int barrierMargin = 0x7f0300b3;
    /**
     * 'P' (80) sorts before 'b' (98), so this capitalised entry leads the baseLib_ group. The
     * whole baseLib_ group, up to baseLib_titleName_color, also comes before the baselib_ group
     * further down, because 'L' (76) sorts before 'l' (108). The two prefixes differ only in case
     * and are distinct Java identifiers.
     */
    public static final int baseLib_PaintStyle = 0x7f0300b5;
    public static final int baseLib_backBtnImg = 0x7f0300b6;
    public static final int baseLib_backLighting = 0x7f0300b7;
    public static final int baseLib_backText_color = 0x7f0300b8;
    public static final int baseLib_backgroundColor = 0x7f0300b9;
    public static final int baseLib_background_img = 0x7f0300ba;
    public static final int baseLib_circle_color = 0x7f0300bb;
    public static final int baseLib_circle_distance = 0x7f0300bc;
    public static final int baseLib_cropBorderColor = 0x7f0300bd;
    public static final int baseLib_cropBorderWidth = 0x7f0300be;
    public static final int baseLib_cropFocusHeight = 0x7f0300bf;
    public static final int baseLib_cropFocusHeightWithView = 0x7f0300c0;
    public static final int baseLib_cropFocusWidth = 0x7f0300c1;
    public static final int baseLib_cropFocusWidthWithView = 0x7f0300c2;
    public static final int baseLib_cropMaskColor = 0x7f0300c3;
    public static final int baseLib_cropShowCornerLine = 0x7f0300c4;
    public static final int baseLib_cropStyle = 0x7f0300c5;
    /**
     * A separate constant from baseLib_backgroundColor (0x7f0300b9). This one is 0x7f0300c6, so
     * each name still needs to be chosen on its own.
     */
    public static final int baseLib_main_backgroundColor = 0x7f0300c6;
    /**
     * Ten fields with the same prefix hold the contiguous run 0x7f0300c7 to 0x7f0300d0, ending at
     * baseLib_matProg_spinSpeed. baseLib_matProg_circleRadius (0x7f0300ca) is distinct from
     * circleRadius and baselib_circleRadius.
     */
    public static final int baseLib_matProg_barColor = 0x7f0300c7;
    public static final int baseLib_matProg_barSpinCycleTime = 0x7f0300c8;
    public static final int baseLib_matProg_barWidth = 0x7f0300c9;
    public static final int baseLib_matProg_circleRadius = 0x7f0300ca;
    public static final int baseLib_matProg_fillRadius = 0x7f0300cb;
    public static final int baseLib_matProg_linearProgress = 0x7f0300cc;
    public static final int baseLib_matProg_progressIndeterminate = 0x7f0300cd;
    public static final int baseLib_matProg_rimColor = 0x7f0300ce;
    public static final int baseLib_matProg_rimWidth = 0x7f0300cf;
    public static final int baseLib_matProg_spinSpeed = 0x7f0300d0;
    public static final int baseLib_mini_radius = 0x7f0300d1;
    public static final int baseLib_radius = 0x7f0300d2;
    public static final int baseLib_rightImage = 0x7f0300d3;
    public static final int baseLib_rightText = 0x7f0300d4;
    public static final int baseLib_rightTextColor = 0x7f0300d5;
    public static final int baseLib_speed = 0x7f0300d6;
    public static final int baseLib_stroke_width = 0x7f0300d7;
    public static final int baseLib_titleName = 0x7f0300d8;
    public static final int baseLib_titleName_color = 0x7f0300d9;
    /**
     * The lower-case baselib_ group starts right after baseLib_titleName_color (0x7f0300d9 to
     * 0x7f0300da). The two group names differ only in the case of one letter, so a field from the
     * wrong group still compiles but carries a different number.
     */
    public static final int baselib_blockCorner = 0x7f0300da;
    public static final int baselib_blockErrorColor = 0x7f0300db;
    public static final int baselib_blockFocusColor = 0x7f0300dc;
    public static final int baselib_blockFocusStrokeColor = 0x7f0300dd;
    public static final int baselib_blockLineWidth = 0x7f0300de;
    public static final int baselib_blockNormalColor = 0x7f0300df;
    public static final int baselib_blockShape = 0x7f0300e0;
    public static final int baselib_blockSpace = 0x7f0300e1;
    public static final int baselib_blockWidth = 0x7f0300e2;
    /**
     * Three fields end in "circleRadius", each with its own number: this one is 0x7f0300e3,
     * baseLib_matProg_circleRadius is 0x7f0300ca and circleRadius is 0x7f03018d.
     */
    public static final int baselib_circleRadius = 0x7f0300e3;
    public static final int baselib_codeInputType = 0x7f0300e4;
    public static final int baselib_codeTextColor = 0x7f0300e5;
    public static final int baselib_codeTextSize = 0x7f0300e6;
    public static final int baselib_cursorColor = 0x7f0300e7;
    public static final int baselib_cursorDuration = 0x7f0300e8;
    public static final int baselib_cursorHeight = 0x7f0300e9;
    public static final int baselib_cursorWidth = 0x7f0300ea;
    public static final int baselib_dotRadius = 0x7f0300eb;
    public static final int baselib_maxCodeLength = 0x7f0300ec;
    /**
     * baselib_maxCodeLength holds 0x7f0300ec and this field holds 0x7f0300f3, so six values are
     * skipped. The lower-case baselib_ fields therefore do not form one unbroken run.
     */
    public static final int baselib_showCursor = 0x7f0300f3;
    public static final int baselib_textErrorColor = 0x7f0300f4;
    /**
     * Fifteen fields with one shared prefix hold the contiguous values 0x7f0300f5 to 0x7f030103.
     * The same fifteen suffixes appear again under the common_ui_search_action_bar_ prefix, and
     * twelve of them under search_common_style_. Each group has its own numbers, so a field from
     * one group cannot stand in for the matching field of another.
     */
    public static final int beem_contact_search_title_bar_backBtnImg = 0x7f0300f5;
    public static final int beem_contact_search_title_bar_backgroundColor = 0x7f0300f6;
    public static final int beem_contact_search_title_bar_edit_background = 0x7f0300f7;
    public static final int beem_contact_search_title_bar_edit_left_drawable = 0x7f0300f8;
    public static final int beem_contact_search_title_bar_edit_left_drawable_height = 0x7f0300f9;
    public static final int beem_contact_search_title_bar_edit_left_drawable_padding = 0x7f0300fa;
    public static final int beem_contact_search_title_bar_edit_left_drawable_width = 0x7f0300fb;
    public static final int beem_contact_search_title_bar_edit_padding_end = 0x7f0300fc;
    public static final int beem_contact_search_title_bar_edit_padding_start = 0x7f0300fd;
    public static final int beem_contact_search_title_bar_hint_text = 0x7f0300fe;
    public static final int beem_contact_search_title_bar_light = 0x7f0300ff;
    public static final int beem_contact_search_title_bar_main_backgroundColor = 0x7f030100;
    public static final int beem_contact_search_title_bar_padding_backgroundColor = 0x7f030101;
    public static final int beem_contact_search_title_bar_right_text_color = 0x7f030102;
    public static final int beem_contact_search_title_bar_search_head_layout_backgroundColor = 0x7f030103;
    /**
     * Twelve behavior_ fields hold the contiguous values 0x7f030104 to 0x7f03010f. The underscore
     * in their names sorts after every letter, so they follow beem... and precede blendSrc ('e'
     * before 'l').
     */
    public static final int behavior_autoHide = 0x7f030104;
    public static final int behavior_autoShrink = 0x7f030105;
    public static final int behavior_draggable = 0x7f030106;
    public static final int behavior_expandedOffset = 0x7f030107;
    public static final int behavior_fitToContents = 0x7f030108;
    public static final int behavior_halfExpandedRatio = 0x7f030109;
    public static final int behavior_hideable = 0x7f03010a;
    public static final int behavior_overlapTop = 0x7f03010b;
    public static final int behavior_peekHeight = 0x7f03010c;
    public static final int behavior_saveFlags = 0x7f03010d;
    public static final int behavior_significantVelocityThreshold = 0x7f03010e;
    public static final int behavior_skipCollapsed = 0x7f03010f;
    public static final int blendSrc = 0x7f030110;
    /**
     * blendSrc holds 0x7f030110 and this field holds 0x7f030112, so one value is skipped.
     * borderRound sorts before borderRoundPercent because a name that is a prefix of a longer name
     * comes first.
     */
    public static final int borderRound = 0x7f030112;
    public static final int borderRoundPercent = 0x7f030113;
    public static final int borderWidth = 0x7f030114;
    public static final int borderlessButtonStyle = 0x7f030115;
    public static final int bottomAppBarStyle = 0x7f030116;
    public static final int bottomInsetScrimEnabled = 0x7f030117;
    /**
     * Three values (0x7f030118 to 0x7f03011a) are skipped after bottomInsetScrimEnabled.
     */
    public static final int bottomNavigationStyle = 0x7f03011b;
    public static final int bottomSheetDialogTheme = 0x7f03011c;
    public static final int bottomSheetDragHandleStyle = 0x7f03011d;
    public static final int bottomSheetStyle = 0x7f03011e;
    public static final int boxBackgroundColor = 0x7f03011f;
    public static final int boxBackgroundMode = 0x7f030120;
    public static final int boxCollapsedPaddingTop = 0x7f030121;
    public static final int boxCornerRadiusBottomEnd = 0x7f030122;
    public static final int boxCornerRadiusBottomStart = 0x7f030123;
    public static final int boxCornerRadiusTopEnd = 0x7f030124;
    public static final int boxCornerRadiusTopStart = 0x7f030125;
    public static final int boxStrokeColor = 0x7f030126;
    public static final int boxStrokeErrorColor = 0x7f030127;
    public static final int boxStrokeWidth = 0x7f030128;
    public static final int boxStrokeWidthFocused = 0x7f030129;
    public static final int brightness = 0x7f03012a;
    public static final int buffered_color = 0x7f03012b;
    public static final int buttonBarButtonStyle = 0x7f03012c;
    public static final int buttonBarNegativeButtonStyle = 0x7f03012d;
    public static final int buttonBarNeutralButtonStyle = 0x7f03012e;
    public static final int buttonBarPositiveButtonStyle = 0x7f03012f;
    public static final int buttonBarStyle = 0x7f030130;
    public static final int buttonCompat = 0x7f030132;
    public static final int buttonGravity = 0x7f030133;
    public static final int buttonIcon = 0x7f030134;
    public static final int buttonIconDimen = 0x7f030135;
    public static final int buttonIconTint = 0x7f030136;
    public static final int buttonIconTintMode = 0x7f030137;
    public static final int buttonPanelSideLayout = 0x7f030138;
    public static final int buttonSize = 0x7f03013a;
    public static final int buttonStyle = 0x7f03013b;
    public static final int buttonStyleSmall = 0x7f03013c;
    public static final int buttonTint = 0x7f03013e;
    public static final int buttonTintMode = 0x7f03013f;
    /**
     * The step from buttonTintMode (0x7f03013f) skips seven values (0x7f030140 to 0x7f030146)
     * before the camera group of seven contiguous values.
     */
    public static final int cameraBearing = 0x7f030147;
    public static final int cameraMaxZoomPreference = 0x7f030148;
    public static final int cameraMinZoomPreference = 0x7f030149;
    public static final int cameraTargetLat = 0x7f03014a;
    public static final int cameraTargetLng = 0x7f03014b;
    public static final int cameraTilt = 0x7f03014c;
    public static final int cameraZoom = 0x7f03014d;
    public static final int cardBackgroundColor = 0x7f03014e;
    public static final int cardCornerRadius = 0x7f03014f;
    public static final int cardElevation = 0x7f030150;
    public static final int cardForegroundColor = 0x7f030151;
    public static final int cardMaxElevation = 0x7f030152;
    public static final int cardPreventCornerOverlap = 0x7f030153;
    public static final int cardUseCompatPadding = 0x7f030154;
    public static final int cardViewStyle = 0x7f030155;
    /**
     * Ten carousel_ fields hold the contiguous values 0x7f030156 to 0x7f03015f.
     * carousel_touchUpMode sorts before carousel_touchUp_dampeningFactor because 'M' (77) comes
     * before '_' (95), which breaks a grouping that might look natural to a reader.
     */
    public static final int carousel_backwardTransition = 0x7f030156;
    public static final int carousel_emptyViewsBehavior = 0x7f030157;
    public static final int carousel_firstView = 0x7f030158;
    public static final int carousel_forwardTransition = 0x7f030159;
    public static final int carousel_infinite = 0x7f03015a;
    public static final int carousel_nextState = 0x7f03015b;
    public static final int carousel_previousState = 0x7f03015c;
    public static final int carousel_touchUpMode = 0x7f03015d;
    public static final int carousel_touchUp_dampeningFactor = 0x7f03015e;
    public static final int carousel_touchUp_velocityThreshold = 0x7f03015f;
    public static final int centerIfNoTextEnabled = 0x7f030160;
    public static final int chainUseRtl = 0x7f030161;
    public static final int checkBoxPreferenceStyle = 0x7f030162;
    public static final int checkMarkCompat = 0x7f030163;
    public static final int checkMarkTint = 0x7f030164;
    public static final int checkMarkTintMode = 0x7f030165;
    public static final int checkboxStyle = 0x7f030166;
    public static final int checkedButton = 0x7f030167;
    public static final int checkedChip = 0x7f030168;
    public static final int checkedIcon = 0x7f030169;
    public static final int checkedIconEnabled = 0x7f03016a;
    public static final int checkedIconGravity = 0x7f03016b;
    public static final int checkedIconMargin = 0x7f03016c;
    public static final int checkedIconSize = 0x7f03016d;
    public static final int checkedIconTint = 0x7f03016e;
    public static final int checkedIconVisible = 0x7f03016f;
    public static final int checkedState = 0x7f030170;
    public static final int checkedTextViewStyle = 0x7f030171;
    public static final int chipBackgroundColor = 0x7f030173;
    public static final int chipCornerRadius = 0x7f030174;
    public static final int chipEndPadding = 0x7f030175;
    public static final int chipGroupStyle = 0x7f030176;
    public static final int chipIcon = 0x7f030177;
    public static final int chipIconEnabled = 0x7f030178;
    public static final int chipIconSize = 0x7f030179;
    public static final int chipIconTint = 0x7f03017a;
    public static final int chipIconVisible = 0x7f03017b;
    public static final int chipMinHeight = 0x7f03017c;
    public static final int chipMinTouchTargetSize = 0x7f03017d;
    public static final int chipSpacing = 0x7f03017e;
    public static final int chipSpacingHorizontal = 0x7f03017f;
    public static final int chipSpacingVertical = 0x7f030180;
    public static final int chipStandaloneStyle = 0x7f030181;
    public static final int chipStartPadding = 0x7f030182;
    public static final int chipStrokeColor = 0x7f030183;
    public static final int chipStrokeWidth = 0x7f030184;
    public static final int chipStyle = 0x7f030185;
    public static final int chipSurfaceColor = 0x7f030186;
    /**
     * Three values (0x7f030187 to 0x7f030189) are skipped after chipSurfaceColor, and circleRadius
     * two lines below skips two more (0x7f03018b and 0x7f03018c).
     */
    public static final int circleCrop = 0x7f03018a;
    public static final int circleRadius = 0x7f03018d;
    public static final int circularProgressIndicatorStyle = 0x7f03018f;
    public static final int circularflow_angles = 0x7f030190;
    public static final int circularflow_defaultAngle = 0x7f030191;
    public static final int circularflow_defaultRadius = 0x7f030192;
    public static final int circularflow_radiusInDP = 0x7f030193;
    public static final int circularflow_viewCenter = 0x7f030194;
    /**
     * Four civ_ fields hold 0x7f030195 to 0x7f030198. Their names begin "civ" and so sort after
     * every "circ..." name, because 'v' comes after 'r'.
     */
    public static final int civ_border_color = 0x7f030195;
    public static final int civ_border_overlay = 0x7f030196;
    public static final int civ_border_width = 0x7f030197;
    public static final int civ_circle_background_color = 0x7f030198;
    public static final int clearTop = 0x7f030199;
    public static final int clearsTag = 0x7f03019c;
    public static final int clickAction = 0x7f03019d;
    public static final int clockFaceBackgroundColor = 0x7f03019e;
    public static final int clockHandColor = 0x7f03019f;
    public static final int clockIcon = 0x7f0301a0;
    public static final int clockNumberTextColor = 0x7f0301a1;
    public static final int closeIcon = 0x7f0301a3;
    public static final int closeIconEnabled = 0x7f0301a4;
    public static final int closeIconEndPadding = 0x7f0301a5;
    public static final int closeIconSize = 0x7f0301a6;
    public static final int closeIconStartPadding = 0x7f0301a7;
    public static final int closeIconTint = 0x7f0301a8;
    public static final int closeIconVisible = 0x7f0301a9;
    public static final int closeItemLayout = 0x7f0301aa;
    public static final int collapseContentDescription = 0x7f0301ab;
    public static final int collapseIcon = 0x7f0301ac;
    public static final int collapsedSize = 0x7f0301ad;
    public static final int collapsedTitleGravity = 0x7f0301ae;
    public static final int collapsedTitleTextAppearance = 0x7f0301af;
    public static final int collapsedTitleTextColor = 0x7f0301b0;
    public static final int collapsingToolbarLayoutLargeSize = 0x7f0301b1;
    public static final int collapsingToolbarLayoutLargeStyle = 0x7f0301b2;
    public static final int collapsingToolbarLayoutMediumSize = 0x7f0301b3;
    public static final int collapsingToolbarLayoutMediumStyle = 0x7f0301b4;
    public static final int collapsingToolbarLayoutStyle = 0x7f0301b5;
    /**
     * color is a prefix of every colorXxx name that follows, so it sorts first and holds the
     * lowest value of the group (0x7f0301b6). The run of color fields from here to
     * colorTertiaryFixedDim has no gaps: it ends at 0x7f0301f3, 62 values later.
     */
    public static final int color = 0x7f0301b6;
    public static final int colorAccent = 0x7f0301b7;
    public static final int colorBackgroundFloating = 0x7f0301b8;
    public static final int colorButtonNormal = 0x7f0301b9;
    public static final int colorContainer = 0x7f0301ba;
    public static final int colorControlActivated = 0x7f0301bb;
    public static final int colorControlHighlight = 0x7f0301bc;
    public static final int colorControlNormal = 0x7f0301bd;
    public static final int colorError = 0x7f0301be;
    public static final int colorErrorContainer = 0x7f0301bf;
    public static final int colorOnBackground = 0x7f0301c0;
    public static final int colorOnContainer = 0x7f0301c1;
    public static final int colorOnContainerUnchecked = 0x7f0301c2;
    public static final int colorOnError = 0x7f0301c3;
    public static final int colorOnErrorContainer = 0x7f0301c4;
    public static final int colorOnPrimary = 0x7f0301c5;
    public static final int colorOnPrimaryContainer = 0x7f0301c6;
    public static final int colorOnPrimaryFixed = 0x7f0301c7;
    public static final int colorOnPrimaryFixedVariant = 0x7f0301c8;
    public static final int colorOnPrimarySurface = 0x7f0301c9;
    public static final int colorOnSecondary = 0x7f0301ca;
    public static final int colorOnSecondaryContainer = 0x7f0301cb;
    public static final int colorOnSecondaryFixed = 0x7f0301cc;
    public static final int colorOnSecondaryFixedVariant = 0x7f0301cd;
    public static final int colorOnSurface = 0x7f0301ce;
    public static final int colorOnSurfaceInverse = 0x7f0301cf;
    public static final int colorOnSurfaceVariant = 0x7f0301d0;
    public static final int colorOnTertiary = 0x7f0301d1;
    public static final int colorOnTertiaryContainer = 0x7f0301d2;
    public static final int colorOnTertiaryFixed = 0x7f0301d3;
    public static final int colorOnTertiaryFixedVariant = 0x7f0301d4;
    public static final int colorOutline = 0x7f0301d5;
    public static final int colorOutlineVariant = 0x7f0301d6;
    /**
     * colorPrimary (0x7f0301d7) is a prefix of colorPrimaryContainer, colorPrimaryDark and the
     * other colorPrimary names, so it comes first among them. Each longer name is still its own
     * field with the next number up, not a variant derived from this one.
     */
    public static final int colorPrimary = 0x7f0301d7;
    public static final int colorPrimaryContainer = 0x7f0301d8;
    public static final int colorPrimaryDark = 0x7f0301d9;
    public static final int colorPrimaryFixed = 0x7f0301da;
    public static final int colorPrimaryFixedDim = 0x7f0301db;
    public static final int colorPrimaryInverse = 0x7f0301dc;
    public static final int colorPrimarySurface = 0x7f0301dd;
    public static final int colorPrimaryVariant = 0x7f0301de;
    public static final int colorScheme = 0x7f0301df;
    public static final int colorSecondary = 0x7f0301e0;
    public static final int colorSecondaryContainer = 0x7f0301e1;
    public static final int colorSecondaryFixed = 0x7f0301e2;
    public static final int colorSecondaryFixedDim = 0x7f0301e3;
    public static final int colorSecondaryVariant = 0x7f0301e4;
    public static final int colorSurface = 0x7f0301e5;
    public static final int colorSurfaceBright = 0x7f0301e6;
    public static final int colorSurfaceContainer = 0x7f0301e7;
    public static final int colorSurfaceContainerHigh = 0x7f0301e8;
    public static final int colorSurfaceContainerHighest = 0x7f0301e9;
    public static final int colorSurfaceContainerLow = 0x7f0301ea;
    public static final int colorSurfaceContainerLowest = 0x7f0301eb;
    public static final int colorSurfaceDim = 0x7f0301ec;
    public static final int colorSurfaceInverse = 0x7f0301ed;
    public static final int colorSurfaceVariant = 0x7f0301ee;
    public static final int colorSwitchThumbNormal = 0x7f0301ef;
    public static final int colorTertiary = 0x7f0301f0;
    public static final int colorTertiaryContainer = 0x7f0301f1;
    public static final int colorTertiaryFixed = 0x7f0301f2;
    public static final int colorTertiaryFixedDim = 0x7f0301f3;
    /**
     * Fourteen fields sharing the prefix on this line hold the contiguous values 0x7f0301f4 to
     * 0x7f030201. They follow colorTertiaryFixedDim with no gap.
     */
    public static final int com_facebook_auxiliary_view_position = 0x7f0301f4;
    public static final int com_facebook_confirm_logout = 0x7f0301f5;
    public static final int com_facebook_foreground_color = 0x7f0301f6;
    public static final int com_facebook_horizontal_alignment = 0x7f0301f7;
    public static final int com_facebook_is_cropped = 0x7f0301f8;
    public static final int com_facebook_login_button_radius = 0x7f0301f9;
    public static final int com_facebook_login_button_transparency = 0x7f0301fa;
    public static final int com_facebook_login_text = 0x7f0301fb;
    public static final int com_facebook_logout_text = 0x7f0301fc;
    public static final int com_facebook_object_id = 0x7f0301fd;
    public static final int com_facebook_object_type = 0x7f0301fe;
    public static final int com_facebook_preset_size = 0x7f0301ff;
    public static final int com_facebook_style = 0x7f030200;
    public static final int com_facebook_tooltip_mode = 0x7f030201;
    public static final int commitIcon = 0x7f030202;
    /**
     * Eight fields hold 0x7f030203 to 0x7f03020a: four ending in ImageView1 (Height, Src, Visible,
     * Width) and then four ending in ImageView2. Within each half the suffixes are in alphabetical
     * order, not in the order a layout might list them.
     */
    public static final int commonImageView1Height = 0x7f030203;
    public static final int commonImageView1Src = 0x7f030204;
    public static final int commonImageView1Visible = 0x7f030205;
    public static final int commonImageView1Width = 0x7f030206;
    public static final int commonImageView2Height = 0x7f030207;
    public static final int commonImageView2Src = 0x7f030208;
    public static final int commonImageView2Visible = 0x7f030209;
    public static final int commonImageView2Width = 0x7f03020a;
    public static final int commonTextStyleTitleText = 0x7f03020b;
    public static final int commonTextStyleTitleTextColor = 0x7f03020c;
    public static final int commonTextStyleTitleTextSize = 0x7f03020d;
    public static final int commonTitleBackHeight = 0x7f03020e;
    public static final int commonTitleBackSrc = 0x7f03020f;
    public static final int commonTitleBackWidth = 0x7f030210;
    public static final int commonTitleText = 0x7f030211;
    public static final int commonTitleTextColor = 0x7f030212;
    public static final int commonTitleTextSize = 0x7f030213;
    public static final int commonTitleTextVisible = 0x7f030214;
    /**
     * Fifteen fields hold the contiguous values 0x7f030215 to 0x7f030223. Their suffixes match the
     * fifteen-field group that starts at beem_contact_search_title_bar_backBtnImg, but the values
     * differ by 0x120 (0x7f0300f5 against 0x7f030215). Code must refer to the field for the group
     * it actually means.
     */
    public static final int common_ui_search_action_bar_backBtnImg = 0x7f030215;
    public static final int common_ui_search_action_bar_backgroundColor = 0x7f030216;
    public static final int common_ui_search_action_bar_edit_background = 0x7f030217;
    public static final int common_ui_search_action_bar_edit_left_drawable = 0x7f030218;
    public static final int common_ui_search_action_bar_edit_left_drawable_height = 0x7f030219;
    public static final int common_ui_search_action_bar_edit_left_drawable_padding = 0x7f03021a;
    public static final int common_ui_search_action_bar_edit_left_drawable_width = 0x7f03021b;
    public static final int common_ui_search_action_bar_edit_padding_end = 0x7f03021c;
    public static final int common_ui_search_action_bar_edit_padding_start = 0x7f03021d;
    public static final int common_ui_search_action_bar_hint_text = 0x7f03021e;
    public static final int common_ui_search_action_bar_light = 0x7f03021f;
    public static final int common_ui_search_action_bar_main_backgroundColor = 0x7f030220;
    public static final int common_ui_search_action_bar_padding_backgroundColor = 0x7f030221;
    public static final int common_ui_search_action_bar_right_text_color = 0x7f030222;
    public static final int common_ui_search_action_bar_search_head_layout_backgroundColor = 0x7f030223;
    public static final int compatShadowEnabled = 0x7f030224;
    /**
     * compatShadowEnabled holds 0x7f030224 and constraintSet holds 0x7f030226, so one value
     * (0x7f030225) is skipped.
     */
    public static final int constraintSet = 0x7f030226;
    public static final int constraintSetEnd = 0x7f030227;
    public static final int constraintSetStart = 0x7f030228;
    public static final int constraint_referenced_ids = 0x7f030229;
    public static final int constraint_referenced_tags = 0x7f03022a;
    public static final int constraints = 0x7f03022b;
    /**
     * Seven values (0x7f03022c to 0x7f030232) are skipped after constraints.
     */
    public static final int content = 0x7f030233;
    public static final int contentDescription = 0x7f030234;
    public static final int contentInsetEnd = 0x7f030235;
    public static final int contentInsetEndWithActions = 0x7f030236;
    public static final int contentInsetLeft = 0x7f030237;
    public static final int contentInsetRight = 0x7f030238;
    public static final int contentInsetStart = 0x7f030239;
    public static final int contentInsetStartWithNavigation = 0x7f03023a;
    public static final int contentPadding = 0x7f03023b;
    public static final int contentPaddingBottom = 0x7f03023c;
    public static final int contentPaddingEnd = 0x7f03023d;
    public static final int contentPaddingLeft = 0x7f03023e;
    public static final int contentPaddingRight = 0x7f03023f;
    public static final int contentPaddingStart = 0x7f030240;
    public static final int contentPaddingTop = 0x7f030241;
    public static final int contentScrim = 0x7f030242;
    /**
     * content_view follows contentScrim, because the underscore (95) sorts after every letter.
     * Four values (0x7f030243 to 0x7f030246) sit between them.
     */
    public static final int content_view = 0x7f030247;
    public static final int contrast = 0x7f030248;
    public static final int controlBackground = 0x7f030249;
    public static final int controller_layout_id = 0x7f03024a;
    /**
     * Twelve fields beginning "conversation" hold 0x7f03024c to 0x7f030257. One value (0x7f03024b)
     * is skipped after controller_layout_id.
     */
    public static final int conversationRobotStyleTagTextColor = 0x7f03024c;
    public static final int conversationRobotStyleTagTextSize = 0x7f03024d;
    public static final int conversationRobotStyleTitleTagViewVisible = 0x7f03024e;
    public static final int conversationRobotStyleTitleTextColor = 0x7f03024f;
    public static final int conversationRobotStyleTitleTextSize = 0x7f030250;
    public static final int conversationRobotStyleTitleTextViewVisible = 0x7f030251;
    public static final int conversationTitleBackHeight = 0x7f030252;
    public static final int conversationTitleBackSrc = 0x7f030253;
    public static final int conversationTitleBackWidth = 0x7f030254;
    public static final int conversationTitleLogoHeight = 0x7f030255;
    public static final int conversationTitleLogoSrc = 0x7f030256;
    public static final int conversationTitleLogoWidth = 0x7f030257;
    public static final int coordinatorLayoutStyle = 0x7f030258;
    public static final int coplanarSiblingViewId = 0x7f030259;
    public static final int cornerFamily = 0x7f03025a;
    public static final int cornerFamilyBottomLeft = 0x7f03025b;
    public static final int cornerFamilyBottomRight = 0x7f03025c;
    public static final int cornerFamilyTopLeft = 0x7f03025d;
    public static final int cornerFamilyTopRight = 0x7f03025e;
    public static final int cornerRadius = 0x7f03025f;
    public static final int cornerSize = 0x7f030260;
    public static final int cornerSizeBottomLeft = 0x7f030261;
    public static final int cornerSizeBottomRight = 0x7f030262;
    public static final int cornerSizeTopLeft = 0x7f030263;
    public static final int cornerSizeTopRight = 0x7f030264;
    public static final int counterEnabled = 0x7f030265;
    public static final int counterMaxLength = 0x7f030266;
    public static final int counterOverflowTextAppearance = 0x7f030267;
    public static final int counterOverflowTextColor = 0x7f030268;
    public static final int counterTextAppearance = 0x7f030269;
    public static final int counterTextColor = 0x7f03026a;
    public static final int crossfade = 0x7f03026b;
    public static final int currentState = 0x7f03026c;
    /**
     * Four values (0x7f03026d to 0x7f030270) are skipped after currentState.
     */
    public static final int curveFit = 0x7f030271;
    public static final int customBoolean = 0x7f030272;
    public static final int customColorDrawableValue = 0x7f030273;
    public static final int customColorValue = 0x7f030274;
    public static final int customDimension = 0x7f030275;
    public static final int customFloatValue = 0x7f030277;
    public static final int customIntegerValue = 0x7f030278;
    public static final int customNavigationLayout = 0x7f03027a;
    public static final int customPixelDimension = 0x7f03027b;
    public static final int customReference = 0x7f03027c;
    public static final int customStringValue = 0x7f03027d;
    /**
     * customStringValue holds 0x7f03027d and this field holds 0x7f030285, skipping seven values.
     * data, on the next line, skips five more (0x7f030286 to 0x7f03028a).
     */
    public static final int customTitleLayoutRes = 0x7f030285;
    public static final int data = 0x7f03028b;
    public static final int dataPattern = 0x7f03028c;
    public static final int dayInvalidStyle = 0x7f03028d;
    public static final int daySelectedStyle = 0x7f03028e;
    public static final int dayStyle = 0x7f03028f;
    public static final int dayTodayStyle = 0x7f030290;
    public static final int defaultDuration = 0x7f030292;
    public static final int defaultMarginsEnabled = 0x7f030293;
    public static final int defaultNavHost = 0x7f030294;
    public static final int defaultQueryHint = 0x7f030295;
    public static final int defaultScrollFlagsEnabled = 0x7f030296;
    public static final int defaultState = 0x7f030297;
    public static final int defaultValue = 0x7f030298;
    public static final int default_artwork = 0x7f030299;
    public static final int deltaPolarAngle = 0x7f03029b;
    public static final int deltaPolarRadius = 0x7f03029c;
    public static final int dependency = 0x7f03029d;
    public static final int deriveConstraintsFrom = 0x7f03029e;
    public static final int destination = 0x7f03029f;
    public static final int dialogCornerRadius = 0x7f0302a0;
    public static final int dialogIcon = 0x7f0302a1;
    public static final int dialogLayout = 0x7f0302a2;
    public static final int dialogMessage = 0x7f0302a3;
    public static final int dialogPreferenceStyle = 0x7f0302a4;
    public static final int dialogPreferredPadding = 0x7f0302a5;
    public static final int dialogTheme = 0x7f0302a6;
    public static final int dialogTitle = 0x7f0302a7;
    public static final int disableDependentsState = 0x7f0302a8;
    public static final int displayOptions = 0x7f0302ab;
    public static final int divider = 0x7f0302ad;
    public static final int dividerColor = 0x7f0302ae;
    public static final int dividerHorizontal = 0x7f0302b3;
    public static final int dividerInsetEnd = 0x7f0302b4;
    public static final int dividerInsetStart = 0x7f0302b5;
    public static final int dividerPadding = 0x7f0302b6;
    public static final int dividerThickness = 0x7f0302b7;
    public static final int dividerVertical = 0x7f0302b8;
    /**
     * dividerVertical holds 0x7f0302b8 and this field holds 0x7f0302be, skipping five values.
     */
    public static final int dragDirection = 0x7f0302be;
    public static final int dragScale = 0x7f0302bf;
    public static final int dragThreshold = 0x7f0302c0;
    public static final int drawPath = 0x7f0302c1;
    /**
     * drawPath sorts before every drawable name because 'P' (80) comes before 'a' (97). The two
     * values 0x7f0302c2 and 0x7f0302c3 are skipped between them.
     */
    public static final int drawableBottomCompat = 0x7f0302c4;
    public static final int drawableEndCompat = 0x7f0302c5;
    public static final int drawableLeftCompat = 0x7f0302c6;
    public static final int drawableRightCompat = 0x7f0302c7;
    public static final int drawableSize = 0x7f0302c8;
    public static final int drawableStartCompat = 0x7f0302c9;
    public static final int drawableTint = 0x7f0302ca;
    public static final int drawableTintMode = 0x7f0302cb;
    public static final int drawableTopCompat = 0x7f0302cc;
    public static final int drawerArrowStyle = 0x7f0302cd;
    public static final int drawerLayoutCornerSize = 0x7f0302ce;
    public static final int drawerLayoutStyle = 0x7f0302cf;
    public static final int dropDownDropViewSrc = 0x7f0302d0;
    /**
     * Eight dropDownImageView fields hold 0x7f0302d1 to 0x7f0302d7. The ImageView1 half has no
     * Visible field while the ImageView2 half does, which is why the halves hold three and four
     * fields.
     */
    public static final int dropDownImageView1Height = 0x7f0302d1;
    public static final int dropDownImageView1Src = 0x7f0302d2;
    public static final int dropDownImageView1Width = 0x7f0302d3;
    public static final int dropDownImageView2Height = 0x7f0302d4;
    public static final int dropDownImageView2Src = 0x7f0302d5;
    public static final int dropDownImageView2Visible = 0x7f0302d6;
    public static final int dropDownImageView2Width = 0x7f0302d7;
    public static final int dropDownListViewStyle = 0x7f0302d8;
    public static final int dropDownText = 0x7f0302d9;
    public static final int dropDownTextColor = 0x7f0302da;
    public static final int dropDownTextSize = 0x7f0302db;
    public static final int dropDownTextViewVisible = 0x7f0302dc;
    public static final int dropDownViewHeight = 0x7f0302dd;
    public static final int dropDownViewWidth = 0x7f0302de;
    public static final int dropdownListPreferredItemHeight = 0x7f0302df;
    public static final int dropdownPreferenceStyle = 0x7f0302e0;
    public static final int duration = 0x7f0302e1;
    public static final int dynamicColorThemeOverlay = 0x7f0302e2;
    public static final int editTextBackground = 0x7f0302e3;
    public static final int editTextColor = 0x7f0302e4;
    public static final int editTextPreferenceStyle = 0x7f0302e5;
    public static final int editTextStyle = 0x7f0302e6;
    public static final int elevation = 0x7f0302e7;
    public static final int elevationOverlayAccentColor = 0x7f0302e8;
    public static final int elevationOverlayColor = 0x7f0302e9;
    public static final int elevationOverlayEnabled = 0x7f0302ea;
    public static final int emojiCompatEnabled = 0x7f0302eb;
    public static final int emojiReplaceStrategy = 0x7f0302ec;
    public static final int enableCopying = 0x7f0302ed;
    public static final int enableEdgeToEdge = 0x7f0302ee;
    public static final int enabled = 0x7f0302ef;
    public static final int endIconCheckable = 0x7f0302f0;
    public static final int endIconContentDescription = 0x7f0302f1;
    public static final int endIconDrawable = 0x7f0302f2;
    public static final int endIconMinSize = 0x7f0302f3;
    public static final int endIconMode = 0x7f0302f4;
    public static final int endIconScaleType = 0x7f0302f5;
    public static final int endIconTint = 0x7f0302f6;
    public static final int endIconTintMode = 0x7f0302f7;
    public static final int enforceMaterialTheme = 0x7f0302f8;
    public static final int enforceTextAppearance = 0x7f0302f9;
    public static final int ensureMinTouchTargetSize = 0x7f0302fa;
    public static final int enterAnim = 0x7f0302fb;
    public static final int entries = 0x7f0302fc;
    public static final int entryValues = 0x7f0302fd;
    public static final int errorAccessibilityLabel = 0x7f0302fe;
    public static final int errorAccessibilityLiveRegion = 0x7f0302ff;
    public static final int errorContentDescription = 0x7f030300;
    public static final int errorEnabled = 0x7f030301;
    public static final int errorIconDrawable = 0x7f030302;
    public static final int errorIconTint = 0x7f030303;
    public static final int errorIconTintMode = 0x7f030304;
    public static final int errorShown = 0x7f030305;
    public static final int errorTextAppearance = 0x7f030306;
    public static final int errorTextColor = 0x7f030307;
    /**
     * errorTextColor holds 0x7f030307 and this field holds 0x7f03030a, skipping two values.
     */
    public static final int exitAnim = 0x7f03030a;
    public static final int expandAction = 0x7f03030b;
    public static final int expandActionColor = 0x7f03030c;
    public static final int expandActionSpaceCount = 0x7f03030d;
    public static final int expandActivityOverflowButtonDrawable = 0x7f03030e;
    public static final int expanded = 0x7f03030f;
    public static final int expandedHintEnabled = 0x7f030310;
    public static final int expandedTitleGravity = 0x7f030311;
    public static final int expandedTitleMargin = 0x7f030312;
    public static final int expandedTitleMarginBottom = 0x7f030313;
    public static final int expandedTitleMarginEnd = 0x7f030314;
    public static final int expandedTitleMarginStart = 0x7f030315;
    public static final int expandedTitleMarginTop = 0x7f030316;
    public static final int expandedTitleTextAppearance = 0x7f030317;
    public static final int expandedTitleTextColor = 0x7f030318;
    public static final int extendMotionSpec = 0x7f030319;
    public static final int extendStrategy = 0x7f03031a;
    public static final int extendedFloatingActionButtonPrimaryStyle = 0x7f03031b;
    public static final int extendedFloatingActionButtonSecondaryStyle = 0x7f03031c;
    public static final int extendedFloatingActionButtonStyle = 0x7f03031d;
    public static final int extendedFloatingActionButtonSurfaceStyle = 0x7f03031e;
    public static final int extendedFloatingActionButtonTertiaryStyle = 0x7f03031f;
    public static final int extraMultilineHeightEnabled = 0x7f030320;
    public static final int fabAlignmentMode = 0x7f030321;
    public static final int fabAlignmentModeEndMargin = 0x7f030322;
    public static final int fabAnchorMode = 0x7f030323;
    public static final int fabAnimationMode = 0x7f030324;
    public static final int fabCradleMargin = 0x7f030325;
    public static final int fabCradleRoundedCornerRadius = 0x7f030326;
    public static final int fabCradleVerticalOffset = 0x7f030327;
    public static final int fabCustomSize = 0x7f030328;
    public static final int fabSize = 0x7f030329;
    /**
     * Four values (0x7f03032a to 0x7f03032d) are skipped after fabSize.
     */
    public static final int fastScrollEnabled = 0x7f03032e;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f03032f;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f030330;
    public static final int fastScrollVerticalThumbDrawable = 0x7f030331;
    public static final int fastScrollVerticalTrackDrawable = 0x7f030332;
    public static final int finishPrimaryWithPlaceholder = 0x7f030335;
    public static final int finishPrimaryWithSecondary = 0x7f030336;
    public static final int finishSecondaryWithPrimary = 0x7f030337;
    public static final int firstBaselineToTopHeight = 0x7f030338;
    public static final int floatingActionButtonLargePrimaryStyle = 0x7f03033b;
    public static final int floatingActionButtonLargeSecondaryStyle = 0x7f03033c;
    public static final int floatingActionButtonLargeStyle = 0x7f03033d;
    public static final int floatingActionButtonLargeSurfaceStyle = 0x7f03033e;
    public static final int floatingActionButtonLargeTertiaryStyle = 0x7f03033f;
    public static final int floatingActionButtonPrimaryStyle = 0x7f030340;
    public static final int floatingActionButtonSecondaryStyle = 0x7f030341;
    public static final int floatingActionButtonSmallPrimaryStyle = 0x7f030342;
    public static final int floatingActionButtonSmallSecondaryStyle = 0x7f030343;
    public static final int floatingActionButtonSmallStyle = 0x7f030344;
    public static final int floatingActionButtonSmallSurfaceStyle = 0x7f030345;
    public static final int floatingActionButtonSmallTertiaryStyle = 0x7f030346;
    public static final int floatingActionButtonStyle = 0x7f030347;
    public static final int floatingActionButtonSurfaceStyle = 0x7f030348;
    public static final int floatingActionButtonTertiaryStyle = 0x7f030349;
    /**
     * Nineteen flow_ fields hold the contiguous values 0x7f03034a to 0x7f03035c. Their order is
     * alphabetical by suffix, so first, last and plain variants of the same setting are spread
     * apart rather than kept side by side.
     */
    public static final int flow_firstHorizontalBias = 0x7f03034a;
    public static final int flow_firstHorizontalStyle = 0x7f03034b;
    public static final int flow_firstVerticalBias = 0x7f03034c;
    public static final int flow_firstVerticalStyle = 0x7f03034d;
    public static final int flow_horizontalAlign = 0x7f03034e;
    public static final int flow_horizontalBias = 0x7f03034f;
    public static final int flow_horizontalGap = 0x7f030350;
    public static final int flow_horizontalStyle = 0x7f030351;
    public static final int flow_lastHorizontalBias = 0x7f030352;
    public static final int flow_lastHorizontalStyle = 0x7f030353;
    public static final int flow_lastVerticalBias = 0x7f030354;
    public static final int flow_lastVerticalStyle = 0x7f030355;
    public static final int flow_maxElementsWrap = 0x7f030356;
    public static final int flow_padding = 0x7f030357;
    public static final int flow_verticalAlign = 0x7f030358;
    public static final int flow_verticalBias = 0x7f030359;
    public static final int flow_verticalGap = 0x7f03035a;
    public static final int flow_verticalStyle = 0x7f03035b;
    public static final int flow_wrapMode = 0x7f03035c;
    public static final int font = 0x7f03035d;
    public static final int fontFamily = 0x7f03035e;
    public static final int fontProviderAuthority = 0x7f03035f;
    public static final int fontProviderCerts = 0x7f030360;
    public static final int fontProviderFetchStrategy = 0x7f030361;
    public static final int fontProviderFetchTimeout = 0x7f030362;
    public static final int fontProviderPackage = 0x7f030363;
    public static final int fontProviderQuery = 0x7f030364;
    public static final int fontProviderSystemFontFamily = 0x7f030365;
    public static final int fontStyle = 0x7f030366;
    public static final int fontVariationSettings = 0x7f030367;
    public static final int fontWeight = 0x7f030368;
    public static final int forceApplySystemWindowInsetTop = 0x7f030369;
    public static final int forceDefaultNavigationOnClickListener = 0x7f03036a;
    public static final int foregroundInsidePadding = 0x7f03036c;
    public static final int fragment = 0x7f03036d;
    public static final int framePosition = 0x7f03036e;
    public static final int gapBetweenBars = 0x7f030371;
    public static final int gestureInsetBottomIgnored = 0x7f030372;
    /**
     * gestureInsetBottomIgnored holds 0x7f030372 and this field holds 0x7f03037a, skipping seven
     * values.
     */
    public static final int goIcon = 0x7f03037a;
    public static final int graph = 0x7f03037c;
    public static final int haloColor = 0x7f03037f;
    public static final int haloRadius = 0x7f030380;
    public static final int headerLayout = 0x7f030382;
    public static final int height = 0x7f030383;
    public static final int helperText = 0x7f030384;
    public static final int helperTextEnabled = 0x7f030385;
    public static final int helperTextTextAppearance = 0x7f030386;
    public static final int helperTextTextColor = 0x7f030387;
    public static final int hideAnimationBehavior = 0x7f030388;
    public static final int hideMotionSpec = 0x7f030389;
    public static final int hideNavigationIcon = 0x7f03038a;
    public static final int hideOnContentScroll = 0x7f03038b;
    public static final int hideOnScroll = 0x7f03038c;
    public static final int hide_during_ads = 0x7f03038d;
    public static final int hide_on_touch = 0x7f03038e;
    public static final int hintAnimationEnabled = 0x7f030390;
    public static final int hintEnabled = 0x7f030392;
    public static final int hintTextAppearance = 0x7f030393;
    public static final int hintTextColor = 0x7f030394;
    public static final int homeAsUpIndicator = 0x7f030395;
    public static final int homeLayout = 0x7f030396;
    public static final int horizontalOffset = 0x7f030397;
    public static final int horizontalOffsetWithText = 0x7f030398;
    public static final int hoveredFocusedTranslationZ = 0x7f03039a;
    public static final int icon = 0x7f03039b;
    public static final int iconEndPadding = 0x7f03039c;
    public static final int iconGravity = 0x7f03039d;
    public static final int iconPadding = 0x7f03039e;
    public static final int iconSize = 0x7f03039f;
    public static final int iconSpaceReserved = 0x7f0303a0;
    public static final int iconStartPadding = 0x7f0303a2;
    public static final int iconTint = 0x7f0303a3;
    public static final int iconTintMode = 0x7f0303a4;
    public static final int iconifiedByDefault = 0x7f0303a5;
    public static final int ifTagNotSet = 0x7f0303a6;
    public static final int ifTagSet = 0x7f0303a7;
    public static final int imageAspectRatio = 0x7f0303a8;
    public static final int imageAspectRatioAdjust = 0x7f0303a9;
    public static final int imageButtonStyle = 0x7f0303aa;
    public static final int imagePanX = 0x7f0303ab;
    public static final int imagePanY = 0x7f0303ac;
    public static final int imageRotate = 0x7f0303ad;
    public static final int imageView1Height = 0x7f0303ae;
    public static final int imageView1Src = 0x7f0303af;
    public static final int imageView1Width = 0x7f0303b0;
    public static final int imageView2Height = 0x7f0303b1;
    public static final int imageView2Src = 0x7f0303b2;
    public static final int imageView2Visible = 0x7f0303b3;
    public static final int imageView2Width = 0x7f0303b4;
    public static final int imageZoom = 0x7f0303b5;
    /**
     * Four values (0x7f0303b6 to 0x7f0303b9) are skipped after imageZoom.
     */
    public static final int implementationMode = 0x7f0303ba;
    public static final int indeterminateAnimationType = 0x7f0303bb;
    public static final int indeterminateProgressStyle = 0x7f0303bc;
    public static final int indicatorColor = 0x7f0303be;
    public static final int indicatorDirectionCircular = 0x7f0303bf;
    public static final int indicatorDirectionLinear = 0x7f0303c0;
    public static final int indicatorInset = 0x7f0303c1;
    public static final int indicatorSize = 0x7f0303c3;
    public static final int initialActivityCount = 0x7f0303c5;
    public static final int initialExpandedChildrenCount = 0x7f0303c6;
    public static final int insetForeground = 0x7f0303cc;
    /**
     * insetForeground holds 0x7f0303cc and this field holds 0x7f0303e0, skipping nineteen values.
     * A loop that steps one by one through this range would meet numbers that match no field.
     */
    public static final int isIndicator = 0x7f0303e0;
    public static final int isLightTheme = 0x7f0303e1;
    public static final int isMaterial3DynamicColorApplied = 0x7f0303e2;
    public static final int isMaterial3Theme = 0x7f0303e3;
    public static final int isMaterialTheme = 0x7f0303e4;
    public static final int isPreferenceVisible = 0x7f0303e5;
    public static final int isTextBold = 0x7f0303e6;
    public static final int itemActiveIndicatorStyle = 0x7f0303e7;
    public static final int itemBackground = 0x7f0303e8;
    public static final int itemFillColor = 0x7f0303e9;
    public static final int itemHorizontalPadding = 0x7f0303ea;
    public static final int itemHorizontalTranslationEnabled = 0x7f0303eb;
    public static final int itemIconPadding = 0x7f0303ec;
    public static final int itemIconSize = 0x7f0303ed;
    public static final int itemIconTint = 0x7f0303ee;
    public static final int itemMaxLines = 0x7f0303ef;
    public static final int itemMinHeight = 0x7f0303f0;
    public static final int itemPadding = 0x7f0303f1;
    public static final int itemPaddingBottom = 0x7f0303f2;
    public static final int itemPaddingTop = 0x7f0303f3;
    public static final int itemRippleColor = 0x7f0303f4;
    public static final int itemShapeAppearance = 0x7f0303f5;
    public static final int itemShapeAppearanceOverlay = 0x7f0303f6;
    public static final int itemShapeFillColor = 0x7f0303f7;
    public static final int itemShapeInsetBottom = 0x7f0303f8;
    public static final int itemShapeInsetEnd = 0x7f0303f9;
    public static final int itemShapeInsetStart = 0x7f0303fa;
    public static final int itemShapeInsetTop = 0x7f0303fb;
    public static final int itemSpacing = 0x7f0303fc;
    public static final int itemStrokeColor = 0x7f0303fd;
    public static final int itemStrokeWidth = 0x7f0303fe;
    public static final int itemTextAppearance = 0x7f0303ff;
    public static final int itemTextAppearanceActive = 0x7f030400;
    public static final int itemTextAppearanceInactive = 0x7f030401;
    public static final int itemTextColor = 0x7f030402;
    public static final int itemVerticalPadding = 0x7f030403;
    /**
     * itemVerticalPadding holds 0x7f030403 and this field holds 0x7f03041f, skipping 27 values.
     */
    public static final int keep_content_on_player_reset = 0x7f03041f;
    public static final int key = 0x7f030420;
    public static final int keyPositionType = 0x7f030421;
    public static final int keyboardIcon = 0x7f030422;
    public static final int keylines = 0x7f030423;
    /**
     * keylines holds 0x7f030423 and lStar holds 0x7f030438, skipping twenty values. lStar sorts
     * before labelBackground because upper-case 'S' (83) comes before lower-case 'a' (97).
     */
    public static final int lStar = 0x7f030438;
    public static final int labelBackground = 0x7f030439;
    public static final int labelBehavior = 0x7f03043a;
    public static final int labelStyle = 0x7f03043c;
    public static final int labelTextColor = 0x7f03043d;
    public static final int labelTextHeight = 0x7f03043e;
    public static final int labelTextPadding = 0x7f03043f;
    public static final int labelTextPaddingBottom = 0x7f030440;
    public static final int labelTextPaddingLeft = 0x7f030441;
    public static final int labelTextPaddingRight = 0x7f030442;
    public static final int labelTextPaddingTop = 0x7f030443;
    public static final int labelTextSize = 0x7f030444;
    public static final int labelTextWidth = 0x7f030445;
    public static final int labelViewGravity = 0x7f030446;
    public static final int labelVisibilityMode = 0x7f030447;
    public static final int lastBaselineToBottomHeight = 0x7f030449;
    public static final int lastItemDecorated = 0x7f03044a;
    public static final int latLngBoundsNorthEastLatitude = 0x7f03044b;
    public static final int latLngBoundsNorthEastLongitude = 0x7f03044c;
    public static final int latLngBoundsSouthWestLatitude = 0x7f03044d;
    public static final int latLngBoundsSouthWestLongitude = 0x7f03044e;
    public static final int launchSingleTop = 0x7f03044f;
    public static final int layout = 0x7f030450;
    /**
     * layoutDescription, layoutDuringTransition and layoutManager all precede layout_anchor,
     * because 'D' and 'M' sort before the underscore. layoutManager holds 0x7f030453 and
     * layout_anchor holds 0x7f030455, with 0x7f030454 skipped.
     */
    public static final int layoutDescription = 0x7f030451;
    public static final int layoutDuringTransition = 0x7f030452;
    public static final int layoutManager = 0x7f030453;
    public static final int layout_anchor = 0x7f030455;
    public static final int layout_anchorGravity = 0x7f030456;
    public static final int layout_behavior = 0x7f030457;
    public static final int layout_collapseMode = 0x7f030458;
    public static final int layout_collapseParallaxMultiplier = 0x7f030459;
    public static final int layout_constrainedHeight = 0x7f03045a;
    public static final int layout_constrainedWidth = 0x7f03045b;
    /**
     * The layout_constraint fields run without a gap from 0x7f03045c to 0x7f030487, 44 fields.
     * Names are ordered character by character, so the Baseline, Bottom, Circle, Dimension, End,
     * Guide, Height, Horizontal, Left, Right, Start, Tag, Top, Vertical and Width families appear
     * in that order.
     */
    public static final int layout_constraintBaseline_creator = 0x7f03045c;
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f03045d;
    public static final int layout_constraintBaseline_toBottomOf = 0x7f03045e;
    public static final int layout_constraintBaseline_toTopOf = 0x7f03045f;
    public static final int layout_constraintBottom_creator = 0x7f030460;
    public static final int layout_constraintBottom_toBottomOf = 0x7f030461;
    public static final int layout_constraintBottom_toTopOf = 0x7f030462;
    public static final int layout_constraintCircle = 0x7f030463;
    public static final int layout_constraintCircleAngle = 0x7f030464;
    public static final int layout_constraintCircleRadius = 0x7f030465;
    public static final int layout_constraintDimensionRatio = 0x7f030466;
    public static final int layout_constraintEnd_toEndOf = 0x7f030467;
    public static final int layout_constraintEnd_toStartOf = 0x7f030468;
    public static final int layout_constraintGuide_begin = 0x7f030469;
    public static final int layout_constraintGuide_end = 0x7f03046a;
    public static final int layout_constraintGuide_percent = 0x7f03046b;
    public static final int layout_constraintHeight = 0x7f03046c;
    public static final int layout_constraintHeight_default = 0x7f03046d;
    public static final int layout_constraintHeight_max = 0x7f03046e;
    public static final int layout_constraintHeight_min = 0x7f03046f;
    public static final int layout_constraintHeight_percent = 0x7f030470;
    public static final int layout_constraintHorizontal_bias = 0x7f030471;
    public static final int layout_constraintHorizontal_chainStyle = 0x7f030472;
    public static final int layout_constraintHorizontal_weight = 0x7f030473;
    public static final int layout_constraintLeft_creator = 0x7f030474;
    public static final int layout_constraintLeft_toLeftOf = 0x7f030475;
    public static final int layout_constraintLeft_toRightOf = 0x7f030476;
    public static final int layout_constraintRight_creator = 0x7f030477;
    public static final int layout_constraintRight_toLeftOf = 0x7f030478;
    public static final int layout_constraintRight_toRightOf = 0x7f030479;
    public static final int layout_constraintStart_toEndOf = 0x7f03047a;
    public static final int layout_constraintStart_toStartOf = 0x7f03047b;
    public static final int layout_constraintTag = 0x7f03047c;
    public static final int layout_constraintTop_creator = 0x7f03047d;
    public static final int layout_constraintTop_toBottomOf = 0x7f03047e;
    public static final int layout_constraintTop_toTopOf = 0x7f03047f;
    public static final int layout_constraintVertical_bias = 0x7f030480;
    public static final int layout_constraintVertical_chainStyle = 0x7f030481;
    public static final int layout_constraintVertical_weight = 0x7f030482;
    public static final int layout_constraintWidth = 0x7f030483;
    public static final int layout_constraintWidth_default = 0x7f030484;
    public static final int layout_constraintWidth_max = 0x7f030485;
    public static final int layout_constraintWidth_min = 0x7f030486;
    public static final int layout_constraintWidth_percent = 0x7f030487;
    public static final int layout_dodgeInsetEdges = 0x7f030488;
    public static final int layout_editor_absoluteX = 0x7f030489;
    public static final int layout_editor_absoluteY = 0x7f03048a;
    /**
     * layout_editor_absoluteY holds 0x7f03048a and this field holds 0x7f03048e, skipping three
     * values.
     */
    public static final int layout_goneMarginBaseline = 0x7f03048e;
    public static final int layout_goneMarginBottom = 0x7f03048f;
    public static final int layout_goneMarginEnd = 0x7f030490;
    public static final int layout_goneMarginLeft = 0x7f030491;
    public static final int layout_goneMarginRight = 0x7f030492;
    public static final int layout_goneMarginStart = 0x7f030493;
    public static final int layout_goneMarginTop = 0x7f030494;
    public static final int layout_insetEdge = 0x7f030495;
    public static final int layout_keyline = 0x7f030496;
    public static final int layout_marginBaseline = 0x7f030497;
    public static final int layout_optimizationLevel = 0x7f03049c;
    public static final int layout_scrollEffect = 0x7f03049e;
    public static final int layout_scrollFlags = 0x7f03049f;
    public static final int layout_scrollInterpolator = 0x7f0304a0;
    /**
     * layout_srlBackgroundColor (0x7f0304a1) is a separate constant from the srl fields much
     * further down, which start at 0x7f030700. The different prefix puts it in a different part of
     * the order.
     */
    public static final int layout_srlBackgroundColor = 0x7f0304a1;
    public static final int layout_srlSpinnerStyle = 0x7f0304a2;
    public static final int layout_wrapBehaviorInParent = 0x7f0304a4;
    public static final int left_icon = 0x7f0304a6;
    public static final int liftOnScroll = 0x7f0304aa;
    public static final int liftOnScrollColor = 0x7f0304ab;
    public static final int liftOnScrollTargetViewId = 0x7f0304ac;
    public static final int limitBoundsTo = 0x7f0304ad;
    public static final int limitedMaxLines = 0x7f0304ae;
    public static final int lineHeight = 0x7f0304b0;
    public static final int lineMargin = 0x7f0304b1;
    public static final int lineSpacing = 0x7f0304b2;
    public static final int linearProgressIndicatorStyle = 0x7f0304b3;
    public static final int listChoiceBackgroundIndicator = 0x7f0304b4;
    public static final int listChoiceIndicatorMultipleAnimated = 0x7f0304b5;
    public static final int listChoiceIndicatorSingleAnimated = 0x7f0304b6;
    public static final int listDividerAlertDialog = 0x7f0304b7;
    public static final int listItemLayout = 0x7f0304b8;
    public static final int listLayout = 0x7f0304b9;
    public static final int listMenuViewStyle = 0x7f0304ba;
    public static final int listPopupWindowStyle = 0x7f0304bb;
    public static final int listPreferredItemHeight = 0x7f0304bc;
    public static final int listPreferredItemHeightLarge = 0x7f0304bd;
    public static final int listPreferredItemHeightSmall = 0x7f0304be;
    public static final int listPreferredItemPaddingEnd = 0x7f0304bf;
    public static final int listPreferredItemPaddingLeft = 0x7f0304c0;
    public static final int listPreferredItemPaddingRight = 0x7f0304c1;
    public static final int listPreferredItemPaddingStart = 0x7f0304c2;
    public static final int liteMode = 0x7f0304c3;
    public static final int logo = 0x7f0304c4;
    public static final int logoAdjustViewBounds = 0x7f0304c5;
    public static final int logoDescription = 0x7f0304c6;
    public static final int logoScaleType = 0x7f0304c7;
    /**
     * lottieAnimationViewStyle sorts before the sixteen underscore-named fields that follow
     * (0x7f0304ca to 0x7f0304d9), because 'A' (65) comes before '_' (95).
     */
    public static final int lottieAnimationViewStyle = 0x7f0304c9;
    public static final int lottie_autoPlay = 0x7f0304ca;
    public static final int lottie_cacheComposition = 0x7f0304cb;
    public static final int lottie_colorFilter = 0x7f0304cc;
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f0304cd;
    public static final int lottie_fallbackRes = 0x7f0304ce;
    public static final int lottie_fileName = 0x7f0304cf;
    public static final int lottie_imageAssetsFolder = 0x7f0304d0;
    public static final int lottie_loop = 0x7f0304d1;
    public static final int lottie_progress = 0x7f0304d2;
    public static final int lottie_rawRes = 0x7f0304d3;
    public static final int lottie_renderMode = 0x7f0304d4;
    public static final int lottie_repeatCount = 0x7f0304d5;
    public static final int lottie_repeatMode = 0x7f0304d6;
    public static final int lottie_scale = 0x7f0304d7;
    public static final int lottie_speed = 0x7f0304d8;
    public static final int lottie_url = 0x7f0304d9;
    public static final int mapId = 0x7f0304db;
    public static final int mapType = 0x7f0304dc;
    public static final int marginHorizontal = 0x7f0304dd;
    public static final int marginLeftSystemWindowInsets = 0x7f0304de;
    public static final int marginRightSystemWindowInsets = 0x7f0304df;
    public static final int marginTopSystemWindowInsets = 0x7f0304e0;
    public static final int materialAlertDialogBodyTextStyle = 0x7f0304e1;
    public static final int materialAlertDialogButtonSpacerVisibility = 0x7f0304e2;
    public static final int materialAlertDialogTheme = 0x7f0304e3;
    public static final int materialAlertDialogTitleIconStyle = 0x7f0304e4;
    public static final int materialAlertDialogTitlePanelStyle = 0x7f0304e5;
    public static final int materialAlertDialogTitleTextStyle = 0x7f0304e6;
    public static final int materialButtonOutlinedStyle = 0x7f0304e7;
    public static final int materialButtonStyle = 0x7f0304e8;
    public static final int materialButtonToggleGroupStyle = 0x7f0304e9;
    public static final int materialCalendarDay = 0x7f0304ea;
    public static final int materialCalendarDayOfWeekLabel = 0x7f0304eb;
    public static final int materialCalendarFullscreenTheme = 0x7f0304ec;
    public static final int materialCalendarHeaderCancelButton = 0x7f0304ed;
    public static final int materialCalendarHeaderConfirmButton = 0x7f0304ee;
    public static final int materialCalendarHeaderDivider = 0x7f0304ef;
    public static final int materialCalendarHeaderLayout = 0x7f0304f0;
    public static final int materialCalendarHeaderSelection = 0x7f0304f1;
    public static final int materialCalendarHeaderTitle = 0x7f0304f2;
    public static final int materialCalendarHeaderToggleButton = 0x7f0304f3;
    public static final int materialCalendarMonth = 0x7f0304f4;
    public static final int materialCalendarMonthNavigationButton = 0x7f0304f5;
    public static final int materialCalendarStyle = 0x7f0304f6;
    public static final int materialCalendarTheme = 0x7f0304f7;
    public static final int materialCalendarYearNavigationButton = 0x7f0304f8;
    public static final int materialCardViewElevatedStyle = 0x7f0304f9;
    public static final int materialCardViewFilledStyle = 0x7f0304fa;
    public static final int materialCardViewOutlinedStyle = 0x7f0304fb;
    public static final int materialCardViewStyle = 0x7f0304fc;
    public static final int materialCircleRadius = 0x7f0304fd;
    public static final int materialClockStyle = 0x7f0304fe;
    public static final int materialDisplayDividerStyle = 0x7f0304ff;
    public static final int materialDividerHeavyStyle = 0x7f030500;
    public static final int materialDividerStyle = 0x7f030501;
    public static final int materialIconButtonFilledStyle = 0x7f030502;
    public static final int materialIconButtonFilledTonalStyle = 0x7f030503;
    public static final int materialIconButtonOutlinedStyle = 0x7f030504;
    public static final int materialIconButtonStyle = 0x7f030505;
    public static final int materialSearchBarStyle = 0x7f030506;
    public static final int materialSearchViewPrefixStyle = 0x7f030507;
    public static final int materialSearchViewStyle = 0x7f030508;
    public static final int materialSwitchStyle = 0x7f030509;
    public static final int materialThemeOverlay = 0x7f03050a;
    public static final int materialTimePickerStyle = 0x7f03050b;
    public static final int materialTimePickerTheme = 0x7f03050c;
    public static final int materialTimePickerTitleStyle = 0x7f03050d;
    public static final int maxAcceleration = 0x7f03050e;
    public static final int maxActionInlineWidth = 0x7f03050f;
    public static final int maxButtonHeight = 0x7f030510;
    public static final int maxCharacterCount = 0x7f030511;
    public static final int maxColumns = 0x7f030512;
    public static final int maxEmojiCount = 0x7f030513;
    public static final int maxHeight = 0x7f030514;
    public static final int maxImageSize = 0x7f030515;
    public static final int maxLines = 0x7f030517;
    public static final int maxSelect = 0x7f030518;
    public static final int maxVelocity = 0x7f030519;
    public static final int maxWidth = 0x7f03051a;
    public static final int measureWithLargestChild = 0x7f030521;
    public static final int menu = 0x7f030523;
    public static final int menuAlignmentMode = 0x7f030524;
    public static final int menuGravity = 0x7f030525;
    public static final int messageImageConnectSrc = 0x7f030526;
    public static final int messageImageConnectVisible = 0x7f030527;
    public static final int messageImageView1Height = 0x7f030528;
    public static final int messageImageView1Src = 0x7f030529;
    public static final int messageImageView1Width = 0x7f03052a;
    public static final int messageImageView2Height = 0x7f03052b;
    public static final int messageImageView2Src = 0x7f03052c;
    public static final int messageImageView2Visible = 0x7f03052d;
    public static final int messageImageView2Width = 0x7f03052e;
    public static final int methodName = 0x7f03052f;
    public static final int mimeType = 0x7f030530;
    public static final int min = 0x7f030531;
    public static final int minHeight = 0x7f030532;
    public static final int minHideDelay = 0x7f030533;
    public static final int minSelect = 0x7f030534;
    public static final int minSeparation = 0x7f030535;
    public static final int minTouchTargetSize = 0x7f030536;
    public static final int minWidth = 0x7f030537;
    /**
     * minWidth holds 0x7f030537 and this field holds 0x7f03053d, skipping five values. The six
     * mock_ fields then run without a gap to 0x7f030542.
     */
    public static final int mock_diagonalsColor = 0x7f03053d;
    public static final int mock_label = 0x7f03053e;
    public static final int mock_labelBackgroundColor = 0x7f03053f;
    public static final int mock_labelColor = 0x7f030540;
    public static final int mock_showDiagonals = 0x7f030541;
    public static final int mock_showLabel = 0x7f030542;
    public static final int motionDebug = 0x7f030547;
    /**
     * Sixteen motionDuration fields hold 0x7f030548 to 0x7f030557. In ASCII order ExtraLong comes
     * before Long, Long before Medium and Medium before Short, so these are not listed by length
     * of duration.
     */
    public static final int motionDurationExtraLong1 = 0x7f030548;
    public static final int motionDurationExtraLong2 = 0x7f030549;
    public static final int motionDurationExtraLong3 = 0x7f03054a;
    public static final int motionDurationExtraLong4 = 0x7f03054b;
    public static final int motionDurationLong1 = 0x7f03054c;
    public static final int motionDurationLong2 = 0x7f03054d;
    public static final int motionDurationLong3 = 0x7f03054e;
    public static final int motionDurationLong4 = 0x7f03054f;
    public static final int motionDurationMedium1 = 0x7f030550;
    public static final int motionDurationMedium2 = 0x7f030551;
    public static final int motionDurationMedium3 = 0x7f030552;
    public static final int motionDurationMedium4 = 0x7f030553;
    public static final int motionDurationShort1 = 0x7f030554;
    public static final int motionDurationShort2 = 0x7f030555;
    public static final int motionDurationShort3 = 0x7f030556;
    public static final int motionDurationShort4 = 0x7f030557;
    public static final int motionEasingAccelerated = 0x7f030558;
    public static final int motionEasingDecelerated = 0x7f030559;
    public static final int motionEasingEmphasized = 0x7f03055a;
    public static final int motionEasingEmphasizedAccelerateInterpolator = 0x7f03055b;
    public static final int motionEasingEmphasizedDecelerateInterpolator = 0x7f03055c;
    public static final int motionEasingEmphasizedInterpolator = 0x7f03055d;
    public static final int motionEasingLinear = 0x7f03055e;
    public static final int motionEasingLinearInterpolator = 0x7f03055f;
    public static final int motionEasingStandard = 0x7f030560;
    public static final int motionEasingStandardAccelerateInterpolator = 0x7f030561;
    public static final int motionEasingStandardDecelerateInterpolator = 0x7f030562;
    public static final int motionEasingStandardInterpolator = 0x7f030563;
    public static final int motionEffect_alpha = 0x7f030564;
    public static final int motionEffect_end = 0x7f030565;
    public static final int motionEffect_move = 0x7f030566;
    public static final int motionEffect_start = 0x7f030567;
    public static final int motionEffect_strict = 0x7f030568;
    public static final int motionEffect_translationX = 0x7f030569;
    public static final int motionEffect_translationY = 0x7f03056a;
    public static final int motionEffect_viewTransition = 0x7f03056b;
    public static final int motionInterpolator = 0x7f03056c;
    public static final int motionPath = 0x7f03056d;
    public static final int motionPathRotate = 0x7f03056e;
    public static final int motionProgress = 0x7f03056f;
    public static final int motionStagger = 0x7f030570;
    public static final int motionTarget = 0x7f030571;
    public static final int motion_postLayoutCollision = 0x7f030572;
    public static final int motion_triggerOnCollision = 0x7f030573;
    public static final int moveWhenScrollAtTop = 0x7f030574;
    public static final int multiChoiceItemLayout = 0x7f030575;
    /**
     * Six mv_ fields hold 0x7f030576 to 0x7f03057b. mv_cornerRadius and mv_strokeWidth are
     * distinct from cornerRadius (0x7f03025f) and strokeWidth (0x7f030757).
     */
    public static final int mv_backgroundColor = 0x7f030576;
    public static final int mv_cornerRadius = 0x7f030577;
    public static final int mv_isRadiusHalfHeight = 0x7f030578;
    public static final int mv_isWidthHeightEqual = 0x7f030579;
    public static final int mv_strokeColor = 0x7f03057a;
    public static final int mv_strokeWidth = 0x7f03057b;
    public static final int navGraph = 0x7f03057c;
    public static final int navigationContentDescription = 0x7f03057d;
    public static final int navigationIcon = 0x7f03057e;
    public static final int navigationIconTint = 0x7f03057f;
    public static final int navigationMode = 0x7f030580;
    public static final int navigationRailStyle = 0x7f030581;
    public static final int navigationViewStyle = 0x7f030582;
    public static final int negativeButtonText = 0x7f030583;
    public static final int nestedScrollFlags = 0x7f030584;
    public static final int nestedScrollViewStyle = 0x7f030585;
    public static final int nestedScrollable = 0x7f030586;
    public static final int nullable = 0x7f030588;
    public static final int number = 0x7f03058a;
    public static final int numericModifiers = 0x7f03058b;
    public static final int offsetAlignmentMode = 0x7f03058c;
    public static final int onCross = 0x7f03058d;
    public static final int onHide = 0x7f03058e;
    public static final int onNegativeCross = 0x7f03058f;
    public static final int onPositiveCross = 0x7f030590;
    public static final int onShow = 0x7f030591;
    public static final int onStateTransition = 0x7f030592;
    public static final int onTouchUp = 0x7f030593;
    public static final int order = 0x7f030594;
    public static final int orderingFromXml = 0x7f030595;
    public static final int originalText = 0x7f030596;
    public static final int overlapAnchor = 0x7f030599;
    public static final int overlay = 0x7f03059a;
    public static final int paddingBottomNoButtons = 0x7f03059c;
    public static final int paddingBottomSystemWindowInsets = 0x7f03059d;
    public static final int paddingEnd = 0x7f03059e;
    public static final int paddingLeftSystemWindowInsets = 0x7f03059f;
    public static final int paddingRightSystemWindowInsets = 0x7f0305a0;
    public static final int paddingStart = 0x7f0305a1;
    public static final int paddingTopNoTitle = 0x7f0305a2;
    public static final int paddingTopSystemWindowInsets = 0x7f0305a3;
    public static final int panelBackground = 0x7f0305a5;
    public static final int panelMenuListTheme = 0x7f0305a6;
    public static final int panelMenuListWidth = 0x7f0305a7;
    public static final int parent_bg_color = 0x7f0305a8;
    public static final int passwordToggleContentDescription = 0x7f0305a9;
    public static final int passwordToggleDrawable = 0x7f0305aa;
    public static final int passwordToggleEnabled = 0x7f0305ab;
    public static final int passwordToggleTint = 0x7f0305ac;
    public static final int passwordToggleTintMode = 0x7f0305ad;
    public static final int pathMotionArc = 0x7f0305ae;
    public static final int path_percent = 0x7f0305af;
    public static final int percentHeight = 0x7f0305b0;
    public static final int percentWidth = 0x7f0305b1;
    public static final int percentX = 0x7f0305b2;
    public static final int percentY = 0x7f0305b3;
    public static final int perpendicularPath_percent = 0x7f0305b4;
    public static final int persistent = 0x7f0305b5;
    /**
     * persistent holds 0x7f0305b5 and pivotAnchor holds 0x7f0305e5, skipping 47 values, which no
     * field here holds.
     */
    public static final int pivotAnchor = 0x7f0305e5;
    public static final int placeholderActivityName = 0x7f0305e6;
    public static final int placeholderText = 0x7f0305e9;
    public static final int placeholderTextAppearance = 0x7f0305ea;
    public static final int placeholderTextColor = 0x7f0305eb;
    public static final int placeholder_emptyVisibility = 0x7f0305ec;
    public static final int played_ad_marker_color = 0x7f0305ed;
    public static final int played_color = 0x7f0305ee;
    public static final int player_layout_id = 0x7f0305ef;
    public static final int polarRelativeTo = 0x7f0305f2;
    public static final int popEnterAnim = 0x7f0305f3;
    public static final int popExitAnim = 0x7f0305f4;
    public static final int popUpTo = 0x7f0305f5;
    public static final int popUpToInclusive = 0x7f0305f6;
    public static final int popUpToSaveState = 0x7f0305f7;
    public static final int popupMenuBackground = 0x7f0305f8;
    public static final int popupMenuStyle = 0x7f0305f9;
    public static final int popupTheme = 0x7f0305fa;
    public static final int popupWindowStyle = 0x7f0305fb;
    public static final int positiveButtonText = 0x7f0305fc;
    public static final int preferenceCategoryStyle = 0x7f0305fd;
    public static final int preferenceCategoryTitleTextAppearance = 0x7f0305fe;
    public static final int preferenceFragmentCompatStyle = 0x7f0305ff;
    public static final int preferenceFragmentListStyle = 0x7f030600;
    public static final int preferenceFragmentStyle = 0x7f030601;
    public static final int preferenceInformationStyle = 0x7f030602;
    public static final int preferenceScreenStyle = 0x7f030603;
    public static final int preferenceStyle = 0x7f030604;
    public static final int preferenceTheme = 0x7f030605;
    public static final int prefixText = 0x7f030606;
    public static final int prefixTextAppearance = 0x7f030607;
    public static final int prefixTextColor = 0x7f030608;
    public static final int preserveIconSpacing = 0x7f030609;
    public static final int pressedTranslationZ = 0x7f03060b;
    public static final int primaryActivityName = 0x7f03060c;
    /**
     * primaryActivityName holds 0x7f03060c and this field holds 0x7f030615, skipping eight values.
     */
    public static final int progressBarPadding = 0x7f030615;
    public static final int progressBarStyle = 0x7f030616;
    public static final int quantizeMotionInterpolator = 0x7f030617;
    public static final int quantizeMotionPhase = 0x7f030618;
    public static final int quantizeMotionSteps = 0x7f030619;
    public static final int queryBackground = 0x7f03061a;
    public static final int queryHint = 0x7f03061b;
    public static final int queryPatterns = 0x7f03061c;
    /**
     * queryPatterns holds 0x7f03061c and this field holds 0x7f030623, skipping six values.
     */
    public static final int radioButtonStyle = 0x7f030623;
    public static final int rangeFillColor = 0x7f030625;
    public static final int ratingBarStyle = 0x7f030626;
    public static final int ratingBarStyleIndicator = 0x7f030627;
    public static final int ratingBarStyleSmall = 0x7f030628;
    public static final int reactiveGuide_animateChange = 0x7f030629;
    public static final int reactiveGuide_applyToAllConstraintSets = 0x7f03062a;
    public static final int reactiveGuide_applyToConstraintSet = 0x7f03062b;
    public static final int reactiveGuide_valueId = 0x7f03062c;
    public static final int recyclerViewStyle = 0x7f03062d;
    public static final int region_heightLessThan = 0x7f03062e;
    public static final int region_heightMoreThan = 0x7f03062f;
    public static final int region_widthLessThan = 0x7f030630;
    public static final int region_widthMoreThan = 0x7f030631;
    public static final int removeEmbeddedFabElevation = 0x7f030632;
    public static final int repeat_toggle_modes = 0x7f030633;
    public static final int resize_mode = 0x7f030634;
    public static final int restoreState = 0x7f030635;
    public static final int reverseLayout = 0x7f030638;
    public static final int right_icon = 0x7f030639;
    public static final int right_text = 0x7f03063a;
    public static final int right_text_color = 0x7f03063b;
    public static final int rippleColor = 0x7f03063c;
    public static final int rotationCenterId = 0x7f030643;
    public static final int round = 0x7f030644;
    public static final int roundPercent = 0x7f03064a;
    /**
     * roundPercent holds 0x7f03064a and route holds 0x7f030654, skipping nine values.
     */
    public static final int route = 0x7f030654;
    public static final int saturation = 0x7f030655;
    public static final int scaleFromTextSize = 0x7f030656;
    public static final int scaleType = 0x7f030657;
    public static final int scopeUris = 0x7f03065d;
    public static final int scrimAnimationDuration = 0x7f03065e;
    public static final int scrimBackground = 0x7f03065f;
    public static final int scrimVisibleHeightTrigger = 0x7f030660;
    public static final int scrubber_color = 0x7f030661;
    public static final int scrubber_disabled_size = 0x7f030662;
    public static final int scrubber_dragged_size = 0x7f030663;
    public static final int scrubber_drawable = 0x7f030664;
    public static final int scrubber_enabled_size = 0x7f030665;
    public static final int searchHintIcon = 0x7f030666;
    public static final int searchIcon = 0x7f030667;
    public static final int searchPrefixText = 0x7f030668;
    public static final int searchViewStyle = 0x7f030669;
    /**
     * Twelve fields hold 0x7f03066a to 0x7f030675. They have the same suffixes as the two
     * fifteen-field search groups, minus _light, _main_backgroundColor and
     * _padding_backgroundColor, so code that moves between the groups cannot find those three
     * names under this prefix.
     */
    public static final int search_common_style_backBtnImg = 0x7f03066a;
    public static final int search_common_style_backgroundColor = 0x7f03066b;
    public static final int search_common_style_edit_background = 0x7f03066c;
    public static final int search_common_style_edit_left_drawable = 0x7f03066d;
    public static final int search_common_style_edit_left_drawable_height = 0x7f03066e;
    public static final int search_common_style_edit_left_drawable_padding = 0x7f03066f;
    public static final int search_common_style_edit_left_drawable_width = 0x7f030670;
    public static final int search_common_style_edit_padding_end = 0x7f030671;
    public static final int search_common_style_edit_padding_start = 0x7f030672;
    public static final int search_common_style_hint_text = 0x7f030673;
    public static final int search_common_style_right_text_color = 0x7f030674;
    public static final int search_common_style_search_head_layout_backgroundColor = 0x7f030675;
    public static final int secondaryActivityAction = 0x7f030677;
    public static final int secondaryActivityName = 0x7f030678;
    public static final int seekBarIncrement = 0x7f030679;
    public static final int seekBarPreferenceStyle = 0x7f03067a;
    public static final int seekBarStyle = 0x7f03067b;
    public static final int selectType = 0x7f03067c;
    public static final int selectable = 0x7f030681;
    public static final int selectableItemBackground = 0x7f030682;
    public static final int selectableItemBackgroundBorderless = 0x7f030683;
    public static final int selectionRequired = 0x7f03068a;
    public static final int selectorSize = 0x7f03068c;
    public static final int setsTag = 0x7f03068d;
    public static final int shapeAppearance = 0x7f03068e;
    public static final int shapeAppearanceCornerExtraLarge = 0x7f03068f;
    public static final int shapeAppearanceCornerExtraSmall = 0x7f030690;
    public static final int shapeAppearanceCornerLarge = 0x7f030691;
    public static final int shapeAppearanceCornerMedium = 0x7f030692;
    public static final int shapeAppearanceCornerSmall = 0x7f030693;
    public static final int shapeAppearanceLargeComponent = 0x7f030694;
    public static final int shapeAppearanceMediumComponent = 0x7f030695;
    public static final int shapeAppearanceOverlay = 0x7f030696;
    public static final int shapeAppearanceSmallComponent = 0x7f030697;
    public static final int shapeCornerFamily = 0x7f030698;
    /**
     * Twenty-one shimmer_ fields hold the contiguous values 0x7f030699 to 0x7f0306ad.
     */
    public static final int shimmer_auto_start = 0x7f030699;
    public static final int shimmer_base_alpha = 0x7f03069a;
    public static final int shimmer_base_color = 0x7f03069b;
    public static final int shimmer_clip_to_children = 0x7f03069c;
    public static final int shimmer_colored = 0x7f03069d;
    public static final int shimmer_direction = 0x7f03069e;
    public static final int shimmer_dropoff = 0x7f03069f;
    public static final int shimmer_duration = 0x7f0306a0;
    public static final int shimmer_fixed_height = 0x7f0306a1;
    public static final int shimmer_fixed_width = 0x7f0306a2;
    public static final int shimmer_height_ratio = 0x7f0306a3;
    public static final int shimmer_highlight_alpha = 0x7f0306a4;
    public static final int shimmer_highlight_color = 0x7f0306a5;
    public static final int shimmer_intensity = 0x7f0306a6;
    public static final int shimmer_repeat_count = 0x7f0306a7;
    public static final int shimmer_repeat_delay = 0x7f0306a8;
    public static final int shimmer_repeat_mode = 0x7f0306a9;
    public static final int shimmer_shape = 0x7f0306aa;
    public static final int shimmer_start_delay = 0x7f0306ab;
    public static final int shimmer_tilt = 0x7f0306ac;
    public static final int shimmer_width_ratio = 0x7f0306ad;
    public static final int shortcutMatchRequired = 0x7f0306ae;
    public static final int shouldDisableView = 0x7f0306af;
    public static final int shouldRemoveExpandedCorners = 0x7f0306b0;
    public static final int showAnimationBehavior = 0x7f0306b1;
    public static final int showAsAction = 0x7f0306b2;
    public static final int showDelay = 0x7f0306b3;
    public static final int showDividers = 0x7f0306b7;
    public static final int showMotionSpec = 0x7f0306b9;
    public static final int showPaths = 0x7f0306ba;
    public static final int showSeekBarValue = 0x7f0306bc;
    public static final int showText = 0x7f0306bd;
    public static final int showTitle = 0x7f0306be;
    public static final int show_back_icon = 0x7f0306bf;
    public static final int show_buffering = 0x7f0306c1;
    public static final int show_fastforward_button = 0x7f0306c4;
    public static final int show_middle = 0x7f0306c6;
    public static final int show_next_button = 0x7f0306c7;
    public static final int show_previous_button = 0x7f0306c9;
    public static final int show_rewind_button = 0x7f0306ca;
    public static final int show_shuffle_button = 0x7f0306cb;
    public static final int show_subtitle_button = 0x7f0306cc;
    public static final int show_timeout = 0x7f0306ce;
    public static final int show_vr_button = 0x7f0306cf;
    public static final int shrinkMotionSpec = 0x7f0306d0;
    public static final int shutter_background_color = 0x7f0306d1;
    public static final int sideSheetDialogTheme = 0x7f0306d2;
    public static final int sideSheetModalStyle = 0x7f0306d3;
    public static final int simpleItemLayout = 0x7f0306d4;
    public static final int simpleItemSelectedColor = 0x7f0306d5;
    public static final int simpleItemSelectedRippleColor = 0x7f0306d6;
    public static final int simpleItems = 0x7f0306d7;
    public static final int singleChoiceItemLayout = 0x7f0306d8;
    public static final int singleLine = 0x7f0306d9;
    public static final int singleLineTitle = 0x7f0306da;
    public static final int singleSelection = 0x7f0306db;
    public static final int sizePercent = 0x7f0306dc;
    public static final int sliderStyle = 0x7f0306e1;
    public static final int snackbarButtonStyle = 0x7f0306e2;
    public static final int snackbarStyle = 0x7f0306e3;
    public static final int snackbarTextViewStyle = 0x7f0306e4;
    public static final int spanCount = 0x7f0306e6;
    public static final int spinBars = 0x7f0306e7;
    public static final int spinnerDropDownItemStyle = 0x7f0306e8;
    public static final int spinnerStyle = 0x7f0306e9;
    public static final int splitLayoutDirection = 0x7f0306ea;
    public static final int splitMaxAspectRatioInLandscape = 0x7f0306eb;
    public static final int splitMaxAspectRatioInPortrait = 0x7f0306ec;
    public static final int splitMinHeightDp = 0x7f0306ed;
    public static final int splitMinSmallestWidthDp = 0x7f0306ee;
    public static final int splitMinWidthDp = 0x7f0306ef;
    public static final int splitRatio = 0x7f0306f0;
    public static final int splitTrack = 0x7f0306f1;
    public static final int springBoundary = 0x7f0306f2;
    public static final int springDamping = 0x7f0306f3;
    public static final int springMass = 0x7f0306f4;
    public static final int springStiffness = 0x7f0306f5;
    public static final int springStopThreshold = 0x7f0306f6;
    /**
     * springStopThreshold holds 0x7f0306f6 and srcCompat holds 0x7f0306f8, skipping one value. The
     * srl fields then start at 0x7f030700, seven values further on.
     */
    public static final int srcCompat = 0x7f0306f8;
    /**
     * Fifty-eight srl fields hold the contiguous values 0x7f030700 to 0x7f030739. The prefix "srl"
     * sorts after "src" because 'l' (108) follows 'c' (99).
     */
    public static final int srlAccentColor = 0x7f030700;
    public static final int srlClassicsSpinnerStyle = 0x7f030701;
    public static final int srlDisableContentWhenLoading = 0x7f030702;
    public static final int srlDisableContentWhenRefresh = 0x7f030703;
    public static final int srlDragRate = 0x7f030704;
    public static final int srlDrawableArrow = 0x7f030705;
    public static final int srlDrawableArrowSize = 0x7f030706;
    public static final int srlDrawableMarginRight = 0x7f030707;
    public static final int srlDrawableProgress = 0x7f030708;
    public static final int srlDrawableProgressSize = 0x7f030709;
    public static final int srlDrawableSize = 0x7f03070a;
    public static final int srlEnableAutoLoadMore = 0x7f03070b;
    public static final int srlEnableClipFooterWhenFixedBehind = 0x7f03070c;
    public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f03070d;
    public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f03070e;
    public static final int srlEnableFooterFollowWhenNoMoreData = 0x7f03070f;
    public static final int srlEnableFooterTranslationContent = 0x7f030710;
    public static final int srlEnableHeaderTranslationContent = 0x7f030711;
    public static final int srlEnableHorizontalDrag = 0x7f030712;
    public static final int srlEnableLastTime = 0x7f030713;
    public static final int srlEnableLoadMore = 0x7f030714;
    public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f030715;
    public static final int srlEnableNestedScrolling = 0x7f030716;
    public static final int srlEnableOverScrollBounce = 0x7f030717;
    public static final int srlEnableOverScrollDrag = 0x7f030718;
    public static final int srlEnablePreviewInEditMode = 0x7f030719;
    public static final int srlEnablePureScrollMode = 0x7f03071a;
    public static final int srlEnableRefresh = 0x7f03071b;
    public static final int srlEnableScrollContentWhenLoaded = 0x7f03071c;
    public static final int srlEnableScrollContentWhenRefreshed = 0x7f03071d;
    public static final int srlFinishDuration = 0x7f03071e;
    public static final int srlFixedFooterViewId = 0x7f03071f;
    public static final int srlFixedHeaderViewId = 0x7f030720;
    public static final int srlFooterHeight = 0x7f030721;
    public static final int srlFooterInsetStart = 0x7f030722;
    public static final int srlFooterMaxDragRate = 0x7f030723;
    public static final int srlFooterTranslationViewId = 0x7f030724;
    public static final int srlFooterTriggerRate = 0x7f030725;
    public static final int srlHeaderHeight = 0x7f030726;
    public static final int srlHeaderInsetStart = 0x7f030727;
    public static final int srlHeaderMaxDragRate = 0x7f030728;
    public static final int srlHeaderTranslationViewId = 0x7f030729;
    public static final int srlHeaderTriggerRate = 0x7f03072a;
    public static final int srlPrimaryColor = 0x7f03072b;
    public static final int srlReboundDuration = 0x7f03072c;
    public static final int srlStyle = 0x7f03072d;
    public static final int srlTextFailed = 0x7f03072e;
    public static final int srlTextFinish = 0x7f03072f;
    public static final int srlTextLoading = 0x7f030730;
    public static final int srlTextNothing = 0x7f030731;
    public static final int srlTextPulling = 0x7f030732;
    public static final int srlTextRefreshing = 0x7f030733;
    public static final int srlTextRelease = 0x7f030734;
    public static final int srlTextSecondary = 0x7f030735;
    public static final int srlTextSizeTime = 0x7f030736;
    public static final int srlTextSizeTitle = 0x7f030737;
    public static final int srlTextTimeMarginTop = 0x7f030738;
    public static final int srlTextUpdate = 0x7f030739;
    public static final int stackFromEnd = 0x7f03073a;
    public static final int staggered = 0x7f03073b;
    public static final int startDestination = 0x7f03073d;
    public static final int startIconCheckable = 0x7f03073e;
    public static final int startIconContentDescription = 0x7f03073f;
    public static final int startIconDrawable = 0x7f030740;
    public static final int startIconMinSize = 0x7f030741;
    public static final int startIconScaleType = 0x7f030742;
    public static final int startIconTint = 0x7f030743;
    public static final int startIconTintMode = 0x7f030744;
    /**
     * Seven values (0x7f030745 to 0x7f030748) are skipped after startIconTintMode, before the nine
     * state_ fields, which run without a gap to 0x7f030751.
     */
    public static final int state_above_anchor = 0x7f030749;
    public static final int state_collapsed = 0x7f03074a;
    public static final int state_collapsible = 0x7f03074b;
    public static final int state_dragged = 0x7f03074c;
    public static final int state_error = 0x7f03074d;
    public static final int state_indeterminate = 0x7f03074e;
    public static final int state_liftable = 0x7f03074f;
    public static final int state_lifted = 0x7f030750;
    public static final int state_with_icon = 0x7f030751;
    public static final int statusBarBackground = 0x7f030752;
    public static final int statusBarForeground = 0x7f030753;
    public static final int statusBarScrim = 0x7f030754;
    public static final int stickyPlaceholder = 0x7f030755;
    public static final int strokeColor = 0x7f030756;
    public static final int strokeWidth = 0x7f030757;
    public static final int subMenuArrow = 0x7f030758;
    public static final int subheaderColor = 0x7f030759;
    public static final int subheaderInsetEnd = 0x7f03075a;
    public static final int subheaderInsetStart = 0x7f03075b;
    public static final int subheaderTextAppearance = 0x7f03075c;
    public static final int submitBackground = 0x7f03075d;
    public static final int subtitle = 0x7f03075e;
    public static final int subtitleCentered = 0x7f03075f;
    public static final int subtitleTextAppearance = 0x7f030760;
    public static final int subtitleTextColor = 0x7f030761;
    public static final int subtitleTextStyle = 0x7f030762;
    public static final int suffixText = 0x7f030763;
    public static final int suffixTextAppearance = 0x7f030764;
    public static final int suffixTextColor = 0x7f030765;
    public static final int suggestionRowLayout = 0x7f030766;
    public static final int summary = 0x7f030767;
    public static final int summaryOff = 0x7f030768;
    public static final int summaryOn = 0x7f030769;
    public static final int surface_type = 0x7f03076b;
    /**
     * surface_type holds 0x7f03076b and switchMinWidth holds 0x7f03076f, skipping three values.
     */
    public static final int switchMinWidth = 0x7f03076f;
    public static final int switchPadding = 0x7f030770;
    public static final int switchPreferenceCompatStyle = 0x7f030771;
    public static final int switchPreferenceStyle = 0x7f030772;
    public static final int switchStyle = 0x7f030773;
    public static final int switchTextAppearance = 0x7f030774;
    public static final int switchTextOff = 0x7f030775;
    public static final int switchTextOn = 0x7f030776;
    public static final int tabBackground = 0x7f030777;
    public static final int tabContentStart = 0x7f030779;
    public static final int tabGravity = 0x7f03077a;
    public static final int tabIconTint = 0x7f03077b;
    public static final int tabIconTintMode = 0x7f03077c;
    public static final int tabIndicator = 0x7f03077d;
    public static final int tabIndicatorAnimationDuration = 0x7f03077e;
    public static final int tabIndicatorAnimationMode = 0x7f03077f;
    public static final int tabIndicatorColor = 0x7f030780;
    public static final int tabIndicatorFullWidth = 0x7f030781;
    public static final int tabIndicatorGravity = 0x7f030782;
    public static final int tabIndicatorHeight = 0x7f030783;
    public static final int tabInlineLabel = 0x7f030785;
    public static final int tabMaxWidth = 0x7f030786;
    public static final int tabMinWidth = 0x7f030787;
    public static final int tabMode = 0x7f030788;
    public static final int tabPadding = 0x7f030789;
    public static final int tabPaddingBottom = 0x7f03078a;
    public static final int tabPaddingEnd = 0x7f03078b;
    public static final int tabPaddingStart = 0x7f03078c;
    public static final int tabPaddingTop = 0x7f03078d;
    public static final int tabRippleColor = 0x7f03078e;
    public static final int tabSecondaryStyle = 0x7f03078f;
    public static final int tabSelectedTextAppearance = 0x7f030790;
    public static final int tabSelectedTextColor = 0x7f030791;
    public static final int tabStyle = 0x7f030792;
    public static final int tabTextAppearance = 0x7f030793;
    public static final int tabTextColor = 0x7f030794;
    public static final int tabUnboundedRipple = 0x7f030795;
    public static final int tag = 0x7f030796;
    public static final int targetId = 0x7f030797;
    public static final int targetPackage = 0x7f030798;
    public static final int telltales_tailColor = 0x7f030799;
    public static final int telltales_tailScale = 0x7f03079a;
    public static final int telltales_velocityMode = 0x7f03079b;
    /**
     * textAllCaps (0x7f03079c) is distinct from tl_textAllCaps (0x7f03083b). Both names end the
     * same way but hold unrelated numbers.
     */
    public static final int textAllCaps = 0x7f03079c;
    public static final int textAppearanceBody1 = 0x7f03079d;
    public static final int textAppearanceBody2 = 0x7f03079e;
    public static final int textAppearanceBodyLarge = 0x7f03079f;
    public static final int textAppearanceBodyMedium = 0x7f0307a0;
    public static final int textAppearanceBodySmall = 0x7f0307a1;
    public static final int textAppearanceButton = 0x7f0307a2;
    public static final int textAppearanceCaption = 0x7f0307a3;
    public static final int textAppearanceDisplayLarge = 0x7f0307a4;
    public static final int textAppearanceDisplayMedium = 0x7f0307a5;
    public static final int textAppearanceDisplaySmall = 0x7f0307a6;
    public static final int textAppearanceHeadline1 = 0x7f0307a7;
    public static final int textAppearanceHeadline2 = 0x7f0307a8;
    public static final int textAppearanceHeadline3 = 0x7f0307a9;
    public static final int textAppearanceHeadline4 = 0x7f0307aa;
    public static final int textAppearanceHeadline5 = 0x7f0307ab;
    public static final int textAppearanceHeadline6 = 0x7f0307ac;
    public static final int textAppearanceHeadlineLarge = 0x7f0307ad;
    public static final int textAppearanceHeadlineMedium = 0x7f0307ae;
    public static final int textAppearanceHeadlineSmall = 0x7f0307af;
    public static final int textAppearanceLabelLarge = 0x7f0307b0;
    public static final int textAppearanceLabelMedium = 0x7f0307b1;
    public static final int textAppearanceLabelSmall = 0x7f0307b2;
    public static final int textAppearanceLargePopupMenu = 0x7f0307b3;
    public static final int textAppearanceLineHeightEnabled = 0x7f0307b4;
    public static final int textAppearanceListItem = 0x7f0307b5;
    public static final int textAppearanceListItemSecondary = 0x7f0307b6;
    public static final int textAppearanceListItemSmall = 0x7f0307b7;
    public static final int textAppearanceOverline = 0x7f0307b8;
    public static final int textAppearancePopupMenuHeader = 0x7f0307b9;
    public static final int textAppearanceSearchResultSubtitle = 0x7f0307ba;
    public static final int textAppearanceSearchResultTitle = 0x7f0307bb;
    public static final int textAppearanceSmallPopupMenu = 0x7f0307bc;
    public static final int textAppearanceSubtitle1 = 0x7f0307bd;
    public static final int textAppearanceSubtitle2 = 0x7f0307be;
    public static final int textAppearanceTitleLarge = 0x7f0307bf;
    public static final int textAppearanceTitleMedium = 0x7f0307c0;
    public static final int textAppearanceTitleSmall = 0x7f0307c1;
    public static final int textBackground = 0x7f0307c2;
    public static final int textBackgroundPanX = 0x7f0307c3;
    public static final int textBackgroundPanY = 0x7f0307c4;
    public static final int textBackgroundRotate = 0x7f0307c5;
    public static final int textBackgroundZoom = 0x7f0307c6;
    public static final int textColorAlertDialogListItem = 0x7f0307c8;
    public static final int textColorSearchUrl = 0x7f0307c9;
    public static final int textEndPadding = 0x7f0307ca;
    public static final int textFillColor = 0x7f0307cb;
    public static final int textInputFilledDenseStyle = 0x7f0307cc;
    public static final int textInputFilledExposedDropdownMenuStyle = 0x7f0307cd;
    public static final int textInputFilledStyle = 0x7f0307ce;
    public static final int textInputLayoutFocusedRectEnabled = 0x7f0307cf;
    public static final int textInputOutlinedDenseStyle = 0x7f0307d0;
    public static final int textInputOutlinedExposedDropdownMenuStyle = 0x7f0307d1;
    public static final int textInputOutlinedStyle = 0x7f0307d2;
    public static final int textInputStyle = 0x7f0307d3;
    public static final int textLocale = 0x7f0307d4;
    public static final int textOutlineColor = 0x7f0307d5;
    public static final int textOutlineThickness = 0x7f0307d6;
    public static final int textPanX = 0x7f0307d7;
    public static final int textPanY = 0x7f0307d8;
    public static final int textStartPadding = 0x7f0307da;
    /**
     * Five textStyle fields hold 0x7f0307db to 0x7f0307df, and two values (0x7f0307e0 and
     * 0x7f0307e1) are skipped before textureBlurFactor.
     */
    public static final int textStyleImageView2Height = 0x7f0307db;
    public static final int textStyleImageView2Src = 0x7f0307dc;
    public static final int textStyleImageView2Width = 0x7f0307dd;
    public static final int textStyleTitleTextColor = 0x7f0307de;
    public static final int textStyleTitleTextSize = 0x7f0307df;
    public static final int textureBlurFactor = 0x7f0307e2;
    public static final int textureEffect = 0x7f0307e3;
    public static final int textureHeight = 0x7f0307e4;
    public static final int textureWidth = 0x7f0307e5;
    public static final int theme = 0x7f0307e6;
    public static final int thickness = 0x7f0307e7;
    public static final int thumbColor = 0x7f0307e8;
    public static final int thumbElevation = 0x7f0307e9;
    public static final int thumbIcon = 0x7f0307ea;
    public static final int thumbIconTint = 0x7f0307eb;
    public static final int thumbIconTintMode = 0x7f0307ec;
    public static final int thumbRadius = 0x7f0307ed;
    public static final int thumbStrokeColor = 0x7f0307ee;
    public static final int thumbStrokeWidth = 0x7f0307ef;
    public static final int thumbTextPadding = 0x7f0307f0;
    public static final int thumbTint = 0x7f0307f1;
    public static final int thumbTintMode = 0x7f0307f2;
    public static final int tickColor = 0x7f0307f3;
    public static final int tickColorActive = 0x7f0307f4;
    public static final int tickColorInactive = 0x7f0307f5;
    public static final int tickMark = 0x7f0307f6;
    public static final int tickMarkTint = 0x7f0307f7;
    public static final int tickMarkTintMode = 0x7f0307f8;
    public static final int tickRadiusActive = 0x7f0307f9;
    public static final int tickRadiusInactive = 0x7f0307fa;
    public static final int tickVisible = 0x7f0307fb;
    public static final int time_bar_min_update_interval = 0x7f0307fd;
    public static final int tint = 0x7f0307fe;
    public static final int tintMode = 0x7f0307ff;
    public static final int tintNavigationIcon = 0x7f030800;
    public static final int title = 0x7f030801;
    public static final int titleBarBackgroundColor = 0x7f030802;
    public static final int titleBarBodyHeight = 0x7f030803;
    public static final int titleBarGlobalBackgroundColor = 0x7f030804;
    public static final int titleBarStatusColor = 0x7f030805;
    public static final int titleBarStatusHeight = 0x7f030806;
    public static final int titleBarStatusHeightAuto = 0x7f030807;
    public static final int titleBarTopAreaBackgroundColor = 0x7f030808;
    public static final int titleCentered = 0x7f030809;
    public static final int titleCollapseMode = 0x7f03080a;
    public static final int titleEnabled = 0x7f03080b;
    public static final int titleLogoHeight = 0x7f03080c;
    public static final int titleLogoSrc = 0x7f03080d;
    public static final int titleLogoWidth = 0x7f03080e;
    public static final int titleMargin = 0x7f03080f;
    public static final int titleMarginBottom = 0x7f030810;
    public static final int titleMarginEnd = 0x7f030811;
    public static final int titleMarginStart = 0x7f030812;
    public static final int titleMarginTop = 0x7f030813;
    public static final int titleMargins = 0x7f030814;
    public static final int titlePositionInterpolator = 0x7f030815;
    public static final int titleText = 0x7f030816;
    public static final int titleTextAppearance = 0x7f030817;
    public static final int titleTextColor = 0x7f030818;
    public static final int titleTextEllipsize = 0x7f030819;
    public static final int titleTextSize = 0x7f03081a;
    public static final int titleTextStyle = 0x7f03081b;
    /**
     * Thirty-six tl_ fields hold the contiguous values 0x7f03081f to 0x7f030842. Three values
     * (0x7f03081c to 0x7f03081e) are skipped after titleTextStyle. Within the group,
     * tl_iconGravity and the other camel-cased names sort before tl_indicator_ names because
     * upper-case letters sort before lower-case ones.
     */
    public static final int tl_bar_color = 0x7f03081f;
    public static final int tl_bar_stroke_color = 0x7f030820;
    public static final int tl_bar_stroke_width = 0x7f030821;
    public static final int tl_divider_color = 0x7f030822;
    public static final int tl_divider_padding = 0x7f030823;
    public static final int tl_divider_width = 0x7f030824;
    public static final int tl_iconGravity = 0x7f030825;
    public static final int tl_iconHeight = 0x7f030826;
    public static final int tl_iconMargin = 0x7f030827;
    public static final int tl_iconVisible = 0x7f030828;
    public static final int tl_iconWidth = 0x7f030829;
    public static final int tl_indicator_anim_duration = 0x7f03082a;
    public static final int tl_indicator_anim_enable = 0x7f03082b;
    public static final int tl_indicator_bounce_enable = 0x7f03082c;
    public static final int tl_indicator_color = 0x7f03082d;
    public static final int tl_indicator_corner_radius = 0x7f03082e;
    public static final int tl_indicator_gravity = 0x7f03082f;
    public static final int tl_indicator_height = 0x7f030830;
    public static final int tl_indicator_margin_bottom = 0x7f030831;
    public static final int tl_indicator_margin_left = 0x7f030832;
    public static final int tl_indicator_margin_right = 0x7f030833;
    public static final int tl_indicator_margin_top = 0x7f030834;
    public static final int tl_indicator_style = 0x7f030835;
    public static final int tl_indicator_width = 0x7f030836;
    public static final int tl_indicator_width_equal_title = 0x7f030837;
    public static final int tl_tab_padding = 0x7f030838;
    public static final int tl_tab_space_equal = 0x7f030839;
    public static final int tl_tab_width = 0x7f03083a;
    public static final int tl_textAllCaps = 0x7f03083b;
    public static final int tl_textBold = 0x7f03083c;
    public static final int tl_textSelectColor = 0x7f03083d;
    public static final int tl_textUnselectColor = 0x7f03083e;
    public static final int tl_textsize = 0x7f03083f;
    public static final int tl_underline_color = 0x7f030840;
    public static final int tl_underline_gravity = 0x7f030841;
    public static final int tl_underline_height = 0x7f030842;
    public static final int toggleCheckedStateOnClick = 0x7f030845;
    public static final int toolbarId = 0x7f030846;
    public static final int toolbarNavigationButtonStyle = 0x7f030847;
    public static final int toolbarStyle = 0x7f030848;
    public static final int toolbarSurfaceStyle = 0x7f030849;
    public static final int tooltipForegroundColor = 0x7f03084a;
    public static final int tooltipFrameBackground = 0x7f03084b;
    public static final int tooltipStyle = 0x7f03084c;
    public static final int tooltipText = 0x7f03084d;
    public static final int topInsetScrimEnabled = 0x7f03084e;
    public static final int touchAnchorId = 0x7f03084f;
    public static final int touchAnchorSide = 0x7f030850;
    public static final int touchRegionId = 0x7f030851;
    public static final int touch_target_height = 0x7f030852;
    public static final int track = 0x7f030853;
    public static final int trackColor = 0x7f030854;
    public static final int trackColorActive = 0x7f030855;
    public static final int trackColorInactive = 0x7f030856;
    public static final int trackCornerRadius = 0x7f030857;
    public static final int trackDecoration = 0x7f030858;
    public static final int trackDecorationTint = 0x7f030859;
    public static final int trackDecorationTintMode = 0x7f03085a;
    public static final int trackHeight = 0x7f03085b;
    public static final int trackThickness = 0x7f03085c;
    public static final int trackTint = 0x7f03085d;
    public static final int trackTintMode = 0x7f03085e;
    public static final int transformPivotTarget = 0x7f03085f;
    public static final int transitionDisable = 0x7f030860;
    public static final int transitionEasing = 0x7f030861;
    public static final int transitionFlags = 0x7f030862;
    public static final int transitionPathRotate = 0x7f030863;
    public static final int transitionShapeAppearance = 0x7f030864;
    public static final int triggerId = 0x7f030865;
    public static final int triggerReceiver = 0x7f030866;
    public static final int triggerSlack = 0x7f030867;
    public static final int ttcIndex = 0x7f030868;
    /**
     * Eight fields beginning "ui" hold 0x7f030869 to 0x7f030870. uiScrollGestures sorts before
     * uiScrollGesturesDuringRotateOrZoom because a name that is a prefix of a longer name comes
     * first.
     */
    public static final int uiCompass = 0x7f030869;
    public static final int uiMapToolbar = 0x7f03086a;
    public static final int uiRotateGestures = 0x7f03086b;
    public static final int uiScrollGestures = 0x7f03086c;
    public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f03086d;
    public static final int uiTiltGestures = 0x7f03086e;
    public static final int uiZoomControls = 0x7f03086f;
    public static final int uiZoomGestures = 0x7f030870;
    public static final int unplayed_color = 0x7f030871;
    public static final int upDuration = 0x7f030872;
    public static final int updatesContinuously = 0x7f030873;
    public static final int uri = 0x7f030874;
    public static final int useCompatPadding = 0x7f030875;
    public static final int useDrawerArrowDrawable = 0x7f030876;
    public static final int useMaterialThemeColors = 0x7f030877;
    public static final int useSimpleSummaryProvider = 0x7f030878;
    public static final int useViewLifecycle = 0x7f030879;
    public static final int use_artwork = 0x7f03087a;
    public static final int use_controller = 0x7f03087b;
    public static final int values = 0x7f03087d;
    public static final int verticalOffset = 0x7f03087f;
    public static final int verticalOffsetWithText = 0x7f030880;
    public static final int viewInflaterClass = 0x7f030884;
    public static final int viewTransitionMode = 0x7f030885;
    public static final int viewTransitionOnCross = 0x7f030886;
    public static final int viewTransitionOnNegativeCross = 0x7f030887;
    public static final int viewTransitionOnPositiveCross = 0x7f030888;
    public static final int visibilityMode = 0x7f030889;
    public static final int voiceIcon = 0x7f03088a;
    public static final int warmth = 0x7f03088b;
    public static final int waveDecay = 0x7f03088c;
    public static final int waveOffset = 0x7f03088e;
    public static final int wavePeriod = 0x7f03088f;
    public static final int wavePhase = 0x7f030890;
    public static final int waveShape = 0x7f030891;
    public static final int waveVariesBy = 0x7f030892;
    /**
     * waveVariesBy holds 0x7f030892 and widgetLayout holds 0x7f0308b8, skipping 37 values.
     */
    public static final int widgetLayout = 0x7f0308b8;
    public static final int windowActionBar = 0x7f0308b9;
    public static final int windowActionBarOverlay = 0x7f0308ba;
    public static final int windowActionModeOverlay = 0x7f0308bb;
    public static final int windowFixedHeightMajor = 0x7f0308bc;
    public static final int windowFixedHeightMinor = 0x7f0308bd;
    public static final int windowFixedWidthMajor = 0x7f0308be;
    public static final int windowFixedWidthMinor = 0x7f0308bf;
    public static final int windowMinWidthMajor = 0x7f0308c0;
    public static final int windowMinWidthMinor = 0x7f0308c1;
    public static final int windowNoTitle = 0x7f0308c2;
    public static final int wordMargin = 0x7f0308c3;
    public static final int yearSelectedStyle = 0x7f0308c4;
    public static final int yearStyle = 0x7f0308c5;
    public static final int yearTodayStyle = 0x7f0308c6;
    /**
     * yearTodayStyle holds 0x7f0308c6 and zOrderOnTop holds 0x7f0308dc, skipping 21 values. One
     * more value (0x7f0308dd) is skipped before the next field.
     */
    public static final int zOrderOnTop = 0x7f0308dc;
    /**
     * The nineteen fields from here to the end share one prefix and hold the contiguous values
     * 0x7f0308de to 0x7f0308f0.
     */
    public static final int zxing_framing_rect_height = 0x7f0308de;
    public static final int zxing_framing_rect_margin_top = 0x7f0308df;
    public static final int zxing_framing_rect_width = 0x7f0308e0;
    public static final int zxing_possible_result_points = 0x7f0308e1;
    public static final int zxing_preview_scaling_strategy = 0x7f0308e2;
    public static final int zxing_result_view = 0x7f0308e3;
    public static final int zxing_scan_corner_left_bottom_drawable = 0x7f0308e4;
    public static final int zxing_scan_corner_left_top_drawable = 0x7f0308e5;
    public static final int zxing_scan_corner_right_bottom_drawable = 0x7f0308e6;
    public static final int zxing_scan_corner_right_top_drawable = 0x7f0308e7;
    public static final int zxing_scan_line_drawable = 0x7f0308e8;
    public static final int zxing_scan_small_rectangle_corner_radius = 0x7f0308e9;
    public static final int zxing_scan_square_corner = 0x7f0308ea;
    public static final int zxing_scan_square_line = 0x7f0308eb;
    public static final int zxing_scan_square_line_width = 0x7f0308ec;
    public static final int zxing_scanner_layout = 0x7f0308ed;
    public static final int zxing_use_texture_view = 0x7f0308ee;
    public static final int zxing_viewfinder_laser = 0x7f0308ef;
    /**
     * The highest value in the table. All 1,787 fields fall between 0x7f030000 and 0x7f0308f0, a
     * span of 2,289 values, so 502 numbers in that span match no field. Every value is below
     * 0x7fffffff, so each is a positive int and none equals 0.
     */
    public static final int zxing_viewfinder_mask = 0x7f0308f0;

    /**
     * A private constructor with an empty body. It stops other classes from creating an instance,
     * and an instance would carry nothing anyway, since every member is static. Together with the
     * final modifier, it leaves the static fields as the class's only use.
     */
    private R$attr() {
    }
}
