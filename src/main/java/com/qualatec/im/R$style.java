/*
 * Gives each named style a fixed int resource id that code can pass to Android calls taking a
 * style or theme id, with one public constant per style, 1401 in all. Every value shares the
 * prefix 0x7f15 and differs only in its low 16 bits. The fields are arranged by name, which is not
 * the order of their ids, so a field's neighbours in the list say nothing about its value. The
 * class holds no state and runs no code. Each value is a compile-time constant that Java copies
 * into the code that reads it, so callers need no instance and there is no call order to keep.
 */
package com.qualatec.im;

/**
 * Being final, with a private constructor, the class can be neither subclassed nor instantiated,
 * so its static fields are the only way to use it. Every field is a public static final int set
 * from a literal, which makes it a Java compile-time constant. Such a constant can serve as a case
 * label in a switch, and its value is copied into each class compiled against it. If a value here
 * changes, classes that were already compiled keep the old number until they are rebuilt.
 */
public final class R$style {
    /**
     * Android resource ids are laid out as 0xPPTTEEEE: package, then type, then entry. Here the
     * package byte is 0x7f and the type byte is 0x15, and the entry is zero. The whole id is still
     * not zero, because 0x7f150000 is 2132082688 in decimal, so it stays apart from 0, which
     * Android APIs read as "no resource". The top byte is 0x7f, below 0x80, so this value and
     * every other 0x7f15 value here is a positive int and compares the same signed or unsigned.
     */
    public static final int AbnormalTheme = 0x7f150000;
    public static final int AlertDialog_AppCompat = 0x7f150001;
    public static final int AlertDialog_AppCompat_Light = 0x7f150002;
    /**
     * The order of the list and the order of the ids differ here. This field is listed before the
     * Animation_ fields because 'M' (0x4D) comes before '_' (0x5F) in character order. Its id,
     * 0x7f15000a, sits just after Animation_MaterialComponents_BottomSheetDialog at 0x7f150009.
     * Find an id by its name, never by its place in the list.
     */
    public static final int AnimationMainTitleMore = 0x7f15000a;
    public static final int Animation_AppCompat_Dialog = 0x7f150003;
    public static final int Animation_AppCompat_DropDownUp = 0x7f150004;
    public static final int Animation_AppCompat_Tooltip = 0x7f150005;
    public static final int Animation_Design_BottomSheetDialog = 0x7f150006;
    public static final int Animation_Material3_BottomSheetDialog = 0x7f150007;
    public static final int Animation_Material3_SideSheetDialog = 0x7f150008;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f150009;
    /**
     * AppTheme and its two variants take 0x7f15000b to 0x7f15000d in the order they are listed.
     * BM_FloatActionButton follows with 0x7f15000e and Base_AlertDialog_AppCompat with 0x7f15000f,
     * so these five names fill five consecutive entries.
     */
    public static final int AppTheme = 0x7f15000b;
    public static final int AppTheme_ActivityTransparentTheme = 0x7f15000c;
    public static final int AppTheme_NoActionBar = 0x7f15000d;
    /**
     * Upper-case 'M' (0x4D) comes before lower-case 'a' (0x61) in character code, so BM_ is listed
     * ahead of BaseDialog. The name order is by character code, not by alphabet ignoring case, and
     * that explains several placements further down.
     */
    public static final int BM_FloatActionButton = 0x7f15000e;
    /**
     * BaseDialog holds entry 0x120, which is 288, while Base_AlertDialog_AppCompat a few names
     * below holds 0x0f, which is 15. The names are 273 entries apart in id even though they are
     * close in the list. The BaseX names that run straight into a letter take 0x120 through 0x127,
     * and the Base_ names take the lower entries.
     */
    public static final int BaseDialog = 0x7f150120;
    public static final int BaseLib_BaseDialog = 0x7f150121;
    public static final int BaseLib_Beem_EditTextStyle = 0x7f150122;
    public static final int BaseLib_Beem_TextViewStyle = 0x7f150123;
    public static final int BaseLib_TransparentBottomSheetDialogTheme = 0x7f150124;
    public static final int BaseLib_TransparentSheetStyle = 0x7f150125;
    public static final int BaseLib_text_title = 0x7f150126;
    /**
     * BaseTransparentActivity ends the BaseX run at 0x7f150127. The next id, 0x7f150128, belongs
     * to Base_Translucent, which is listed far below among the Base_ names, after
     * Base_Theme_NoActionBar.
     */
    public static final int BaseTransparentActivity = 0x7f150127;
    /**
     * The Base_ names start in id at 0x7f15000f here. They end at 0x7f15011f with
     * Base_Widget_MaterialComponents_TextView, apart from Base_Translucent at 0x7f150128, which
     * lies outside that span. Within the run the list follows name order, so ids jump back and
     * forth wherever an underscore meets a letter.
     */
    public static final int Base_AlertDialog_AppCompat = 0x7f15000f;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f150010;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f150011;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f150012;
    public static final int Base_Animation_AppCompat_Tooltip = 0x7f150013;
    public static final int Base_CardView = 0x7f150014;
    /**
     * The ids here are reversed against the list. DialogWindowTitleBackground is listed first
     * because 'B' comes before '_', yet it holds 0x7f150016, one above the 0x7f150015 of
     * Base_DialogWindowTitle_AppCompat on the next line.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f150016;
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f150015;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f150017;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f150018;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f150019;
    /**
     * The Base_TextAppearance_ run reads in id order from 0x7f15001a up to 0x7f15004e. That is
     * 0x4e − 0x1a + 1 = 53 entries for 53 names, one of the longer stretches where the list and
     * the ids agree.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f15001a;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f15001b;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f15001c;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f15001d;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f15001e;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f15001f;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f150020;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f150021;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f150022;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f150023;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f150024;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f150025;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f150026;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f150027;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f150028;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f150029;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f15002a;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f15002b;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f15002c;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f15002d;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f15002e;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f15002f;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f150030;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f150031;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f150032;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f150033;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f150034;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f150035;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f150036;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f150037;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f150038;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f150039;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f15003a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f15003b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f15003c;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f15003d;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f15003e;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f15003f;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f150040;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f150041;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f150042;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f150043;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f150044;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f150045;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f150046;
    public static final int Base_TextAppearance_Material3_Search = 0x7f150047;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f150048;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f150049;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f15004a;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f15004b;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f15004c;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f15004d;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f15004e;
    /**
     * Base_ThemeOverlay_ names are listed before Base_Theme_ because 'O' comes before '_'. In id
     * they come after: this one is 0x79 (121), and Base_Theme_AppCompat below is 0x4f (79).
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f150079;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f15007a;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f15007b;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f15007c;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f15007d;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f15007e;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f15007f;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 0x7f150080;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 0x7f150081;
    public static final int Base_ThemeOverlay_Material3_Dialog = 0x7f150082;
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 0x7f150083;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText = 0x7f150084;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f150085;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f150086;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f150087;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f150088;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f150089;
    /**
     * Base_Theme_AppCompat at 0x7f15004f directly follows the last Base_TextAppearance_ id,
     * 0x7f15004e. The Base_Theme_ names then run up to Base_Theme_NoActionBar at 0x7f150078, just
     * below the 0x79 of Base_ThemeOverlay_AppCompat.
     */
    public static final int Base_Theme_AppCompat = 0x7f15004f;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f150050;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f150051;
    /**
     * DialogWhenLarge (0x55) is listed before Dialog_Alert (0x52), Dialog_FixedSize (0x53) and
     * Dialog_MinWidth (0x54) because 'W' comes before '_'. In id it follows all three, the same
     * swap seen elsewhere in this list.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f150055;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f150052;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f150053;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f150054;
    public static final int Base_Theme_AppCompat_Light = 0x7f150056;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f150057;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f150058;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f15005c;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f150059;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f15005a;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f15005b;
    public static final int Base_Theme_Material3_Dark = 0x7f15005d;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 0x7f15005e;
    public static final int Base_Theme_Material3_Dark_Dialog = 0x7f15005f;
    public static final int Base_Theme_Material3_Dark_SideSheetDialog = 0x7f150060;
    public static final int Base_Theme_Material3_Light = 0x7f150061;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog = 0x7f150062;
    public static final int Base_Theme_Material3_Light_Dialog = 0x7f150063;
    public static final int Base_Theme_Material3_Light_SideSheetDialog = 0x7f150064;
    public static final int Base_Theme_MaterialComponents = 0x7f150065;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x7f150066;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f150067;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x7f150068;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f15006d;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f150069;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f15006a;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f15006b;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f15006c;
    public static final int Base_Theme_MaterialComponents_Light = 0x7f15006e;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f15006f;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f150070;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f150071;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f150072;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f150077;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f150073;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f150074;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f150075;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f150076;
    public static final int Base_Theme_NoActionBar = 0x7f150078;
    /**
     * Base_Translucent is listed among the Base_ names by its spelling. Its id, 0x7f150128 (296),
     * continues the BaseX run that ends at 0x127 and is not inside the Base_ span that ends at
     * 0x11f.
     */
    public static final int Base_Translucent = 0x7f150128;
    /**
     * Again the overlays are listed before the themes: Base_V14_ThemeOverlay_ starts at 0x9b,
     * while Base_V14_Theme_Material3_Dark below is 0x8a. Overlay ids follow theme ids within this
     * version prefix, just as they do for the unversioned Base_ names.
     */
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x7f15009b;
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 0x7f15009c;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f15009d;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f15009e;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f15009f;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1500a0;
    public static final int Base_V14_Theme_Material3_Dark = 0x7f15008a;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x7f15008b;
    public static final int Base_V14_Theme_Material3_Dark_Dialog = 0x7f15008c;
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 0x7f15008d;
    public static final int Base_V14_Theme_Material3_Light = 0x7f15008e;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x7f15008f;
    public static final int Base_V14_Theme_Material3_Light_Dialog = 0x7f150090;
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 0x7f150091;
    public static final int Base_V14_Theme_MaterialComponents = 0x7f150092;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f150093;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f150094;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f150095;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f150096;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f150097;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f150098;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f150099;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f15009a;
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1500a1;
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 0xaa and Base_V21_Theme_AppCompat is 0xa2. The
     * overlay is listed first and numbered later, as in the V14 group.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1500aa;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1500ab;
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 0x7f1500ac;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1500ad;
    public static final int Base_V21_Theme_AppCompat = 0x7f1500a2;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f1500a3;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f1500a4;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f1500a5;
    public static final int Base_V21_Theme_MaterialComponents = 0x7f1500a6;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1500a7;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f1500a8;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1500a9;
    /**
     * Each version prefix from V22 to V28 has one plain and one _Light entry with consecutive ids:
     * 0xae/0xaf, 0xb0/0xb1, 0xb6/0xb7 and 0xb9/0xba. V24 carries four entries, 0xb2 to 0xb5, and
     * V26 adds a Toolbar entry at 0xb8.
     */
    public static final int Base_V22_Theme_AppCompat = 0x7f1500ae;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f1500af;
    public static final int Base_V23_Theme_AppCompat = 0x7f1500b0;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f1500b1;
    public static final int Base_V24_Theme_Material3_Dark = 0x7f1500b2;
    public static final int Base_V24_Theme_Material3_Dark_Dialog = 0x7f1500b3;
    public static final int Base_V24_Theme_Material3_Light = 0x7f1500b4;
    public static final int Base_V24_Theme_Material3_Light_Dialog = 0x7f1500b5;
    public static final int Base_V26_Theme_AppCompat = 0x7f1500b6;
    public static final int Base_V26_Theme_AppCompat_Light = 0x7f1500b7;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f1500b8;
    public static final int Base_V28_Theme_AppCompat = 0x7f1500b9;
    public static final int Base_V28_Theme_AppCompat_Light = 0x7f1500ba;
    /**
     * Base_V7_ comes after Base_V28_ because the names are compared one character at a time and
     * '7' is greater than '2'. The version numbers are not compared as numbers, so V7 is listed
     * last among the version prefixes.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1500bf;
    public static final int Base_V7_Theme_AppCompat = 0x7f1500bb;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f1500bc;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f1500bd;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1500be;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1500c0;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1500c1;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1500c2;
    /**
     * Base_Widget_AppCompat_ids start at 0x7f1500c3, right after the last Base_V7_ id, 0x7f1500c2.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f1500c3;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1500c4;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1500c5;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1500c6;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1500c7;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f1500c8;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1500c9;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1500ca;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f1500cb;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1500cc;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1500cd;
    public static final int Base_Widget_AppCompat_Button = 0x7f1500ce;
    /**
     * ButtonBar (0xd4) and ButtonBar_AlertDialog (0xd5) are listed before the Button_ variants
     * because 'B' comes before '_'. In id they follow Button_Small at 0xd3.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1500d4;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1500d5;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1500cf;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1500d0;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1500d1;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1500d2;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f1500d3;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1500d6;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1500d7;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1500d8;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1500d9;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1500da;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1500db;
    public static final int Base_Widget_AppCompat_EditText = 0x7f1500dc;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f1500dd;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1500de;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1500df;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1500e0;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1500e1;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1500e2;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1500e3;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1500e4;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1500e5;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1500e6;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1500e7;
    public static final int Base_Widget_AppCompat_ListView = 0x7f1500e8;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1500e9;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1500ea;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1500eb;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1500ec;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1500ed;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1500ee;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1500ef;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f1500f0;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1500f1;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1500f2;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f1500f3;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1500f4;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f1500f5;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1500f6;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f1500f7;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1500f8;
    public static final int Base_Widget_AppCompat_TextView = 0x7f1500f9;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1500fa;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f1500fb;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1500fc;
    /**
     * Base_Widget_Design_TabLayout at 0xfd sits between the AppCompat widgets, which end at 0xfc,
     * and the Material3 widgets, which start at 0xfe. So this stretch of Base_Widget_ ids reads in
     * list order.
     */
    public static final int Base_Widget_Design_TabLayout = 0x7f1500fd;
    public static final int Base_Widget_Material3_ActionBar_Solid = 0x7f1500fe;
    public static final int Base_Widget_Material3_ActionMode = 0x7f1500ff;
    public static final int Base_Widget_Material3_BottomNavigationView = 0x7f150100;
    public static final int Base_Widget_Material3_CardView = 0x7f150101;
    public static final int Base_Widget_Material3_Chip = 0x7f150102;
    public static final int Base_Widget_Material3_CollapsingToolbar = 0x7f150103;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox = 0x7f150104;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton = 0x7f150105;
    public static final int Base_Widget_Material3_CompoundButton_Switch = 0x7f150106;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 0x7f150107;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x7f150108;
    public static final int Base_Widget_Material3_FloatingActionButton = 0x7f150109;
    public static final int Base_Widget_Material3_FloatingActionButton_Large = 0x7f15010a;
    public static final int Base_Widget_Material3_FloatingActionButton_Small = 0x7f15010b;
    public static final int Base_Widget_Material3_Light_ActionBar_Solid = 0x7f15010c;
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0x7f15010d;
    public static final int Base_Widget_Material3_Snackbar = 0x7f15010e;
    public static final int Base_Widget_Material3_TabLayout = 0x7f15010f;
    public static final int Base_Widget_Material3_TabLayout_OnSurface = 0x7f150110;
    public static final int Base_Widget_Material3_TabLayout_Secondary = 0x7f150111;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f150112;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f150113;
    public static final int Base_Widget_MaterialComponents_Chip = 0x7f150114;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f150115;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f150116;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f150117;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f150118;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f150119;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f15011a;
    public static final int Base_Widget_MaterialComponents_Slider = 0x7f15011b;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f15011c;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f15011d;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f15011e;
    /**
     * The Base_ span ends here at 0x7f15011f (287). The very next id, 0x7f150120, is BaseDialog,
     * listed near the top, so stepping through the ids one at a time jumps across the list.
     */
    public static final int Base_Widget_MaterialComponents_TextView = 0x7f15011f;
    /**
     * BeemConversationSettingsTheme at 0x7f150129 (297) comes one after Base_Translucent at 0x128.
     * From here to EventSwitchTheme the ids climb one per line, 0x129 to 0x148.
     */
    public static final int BeemConversationSettingsTheme = 0x7f150129;
    public static final int BottomDialog = 0x7f15012a;
    public static final int BottomDialogAnimationTranslate = 0x7f15012b;
    public static final int BottomDialogFragment = 0x7f15012c;
    public static final int BottomDialogTransFragment = 0x7f15012d;
    public static final int BottomSheetAnimation = 0x7f15012e;
    public static final int BottomSheetDialog = 0x7f15012f;
    public static final int BottomSheetDialogTheme = 0x7f150130;
    public static final int BroadcastTabAppearance = 0x7f150131;
    public static final int ButtonCompatBase = 0x7f150132;
    public static final int CardView = 0x7f150133;
    public static final int CardView_Dark = 0x7f150134;
    public static final int CardView_Light = 0x7f150135;
    public static final int CenterDialogFadeAnimation = 0x7f150136;
    public static final int CenterFadeDialog = 0x7f150137;
    public static final int CenterText = 0x7f150138;
    public static final int CheckBoxTheme = 0x7f150139;
    public static final int CircleStyle = 0x7f15013a;
    public static final int ColorOverlay_Ui = 0x7f15013b;
    public static final int ColorOverlay_Ui_DayNight = 0x7f15013c;
    public static final int Contacts_AppTheme_ActivityTransparentTheme = 0x7f15013d;
    public static final int Contacts_Kit_AppTheme_ActivityTransparentTheme = 0x7f15013e;
    public static final int ConversationStyle = 0x7f15013f;
    public static final int CustomBottomSheetDialogTheme = 0x7f150140;
    public static final int CustomBottomSheetStyle = 0x7f150141;
    public static final int CustomTranslucentStyle = 0x7f150142;
    public static final int DialogAnimation = 0x7f150143;
    public static final int DialogTheme = 0x7f150144;
    public static final int DialogWindowTheme = 0x7f150145;
    public static final int DropdownPopupWindow = 0x7f150146;
    public static final int EditBottomSheetDialog = 0x7f150147;
    public static final int EventSwitchTheme = 0x7f150148;
    /**
     * The ExoMediaButton names take 0x149 to 0x150, eight ids for eight names in list order.
     */
    public static final int ExoMediaButton = 0x7f150149;
    public static final int ExoMediaButton_FastForward = 0x7f15014a;
    public static final int ExoMediaButton_Next = 0x7f15014b;
    public static final int ExoMediaButton_Pause = 0x7f15014c;
    public static final int ExoMediaButton_Play = 0x7f15014d;
    public static final int ExoMediaButton_Previous = 0x7f15014e;
    public static final int ExoMediaButton_Rewind = 0x7f15014f;
    public static final int ExoMediaButton_VR = 0x7f150150;
    /**
     * The ExoStyledControls names cover 0x151 to 0x169, 25 ids for 25 names. Inside the group,
     * ButtonText is listed early but numbered late.
     */
    public static final int ExoStyledControls = 0x7f150151;
    public static final int ExoStyledControls_Button = 0x7f150152;
    /**
     * ButtonText is listed before Button_Bottom because 'T' comes before '_'. It holds 0x164,
     * above every Button_ id in this group, which run 0x152 to 0x163.
     */
    public static final int ExoStyledControls_ButtonText = 0x7f150164;
    public static final int ExoStyledControls_Button_Bottom = 0x7f150153;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack = 0x7f150154;
    public static final int ExoStyledControls_Button_Bottom_CC = 0x7f150155;
    public static final int ExoStyledControls_Button_Bottom_FullScreen = 0x7f150156;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide = 0x7f150157;
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 0x7f150158;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 0x7f150159;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7f15015a;
    public static final int ExoStyledControls_Button_Bottom_Settings = 0x7f15015b;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 0x7f15015c;
    public static final int ExoStyledControls_Button_Bottom_VR = 0x7f15015d;
    public static final int ExoStyledControls_Button_Center = 0x7f15015e;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7f15015f;
    public static final int ExoStyledControls_Button_Center_Next = 0x7f150160;
    public static final int ExoStyledControls_Button_Center_PlayPause = 0x7f150161;
    public static final int ExoStyledControls_Button_Center_Previous = 0x7f150162;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 0x7f150163;
    public static final int ExoStyledControls_TimeBar = 0x7f150165;
    public static final int ExoStyledControls_TimeText = 0x7f150166;
    public static final int ExoStyledControls_TimeText_Duration = 0x7f150167;
    public static final int ExoStyledControls_TimeText_Position = 0x7f150168;
    public static final int ExoStyledControls_TimeText_Separator = 0x7f150169;
    public static final int Feedback_BaseDialog = 0x7f15016a;
    public static final int FilledButton = 0x7f15016b;
    /**
     * FilledButtonThemeOverlay (0x16d) and its _Flat variant (0x16e) are listed before
     * FilledButton_Flat (0x16c) because 'T' comes before '_'. That gives the list order 0x16b,
     * 0x16d, 0x16e, 0x16c.
     */
    public static final int FilledButtonThemeOverlay = 0x7f15016d;
    public static final int FilledButtonThemeOverlay_Flat = 0x7f15016e;
    public static final int FilledButton_Flat = 0x7f15016c;
    public static final int FloatingDialog = 0x7f15016f;
    public static final int FloatingDialogTheme = 0x7f150170;
    public static final int FloatingDialogWindowTheme = 0x7f150171;
    public static final int Forward_SplashTheme = 0x7f150172;
    public static final int FullScreenDialog = 0x7f150173;
    public static final int GalleryBottomSheetDialog = 0x7f150174;
    public static final int GuideDialogAnimations = 0x7f150175;
    public static final int HorizontalDivider = 0x7f150176;
    public static final int ImageeditlibraryImageDialogAnimation = 0x7f150177;
    public static final int ImageeditlibraryImageEditTheme = 0x7f150178;
    public static final int ImageeditlibraryImageGalleryTheme = 0x7f150179;
    public static final int ImageeditlibraryImageTextDialog = 0x7f15017a;
    public static final int InputMediaFragmentDialog = 0x7f15017b;
    /**
     * The MaterialAlertDialog_ names run 0x17c to 0x18f in list order, 20 ids for 20 names:
     * Material3 takes the first ten and MaterialComponents the last ten.
     */
    public static final int MaterialAlertDialog_Material3 = 0x7f15017c;
    public static final int MaterialAlertDialog_Material3_Animation = 0x7f15017d;
    public static final int MaterialAlertDialog_Material3_Body_Text = 0x7f15017e;
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 0x7f15017f;
    public static final int MaterialAlertDialog_Material3_Title_Icon = 0x7f150180;
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 0x7f150181;
    public static final int MaterialAlertDialog_Material3_Title_Panel = 0x7f150182;
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 0x7f150183;
    public static final int MaterialAlertDialog_Material3_Title_Text = 0x7f150184;
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 0x7f150185;
    public static final int MaterialAlertDialog_MaterialComponents = 0x7f150186;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f150187;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f150188;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f150189;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f15018a;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f15018b;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f15018c;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f15018d;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f15018e;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f15018f;
    public static final int MaterialCenterDialogAnimation = 0x7f150190;
    public static final int MeetingBottomSheetDialogTheme = 0x7f150191;
    public static final int MeetingEditText = 0x7f150192;
    public static final int MeetingInTheme = 0x7f150193;
    public static final int MeetingShareBottomDialog = 0x7f150194;
    public static final int MeetingStart = 0x7f150195;
    public static final int MemberTheme = 0x7f150196;
    /**
     * MessengerButton holds 0x197, but its underscore variants, listed after the
     * MessengerButtonText names, hold 0x198 to 0x19d. The Text names, listed in between, hold
     * 0x19e to 0x1a4, so list order and id order cross within this group.
     */
    public static final int MessengerButton = 0x7f150197;
    public static final int MessengerButtonText = 0x7f15019e;
    public static final int MessengerButtonText_Blue = 0x7f15019f;
    public static final int MessengerButtonText_Blue_Large = 0x7f1501a0;
    public static final int MessengerButtonText_Blue_Small = 0x7f1501a1;
    public static final int MessengerButtonText_White = 0x7f1501a2;
    public static final int MessengerButtonText_White_Large = 0x7f1501a3;
    public static final int MessengerButtonText_White_Small = 0x7f1501a4;
    public static final int MessengerButton_Blue = 0x7f150198;
    public static final int MessengerButton_Blue_Large = 0x7f150199;
    public static final int MessengerButton_Blue_Small = 0x7f15019a;
    public static final int MessengerButton_White = 0x7f15019b;
    public static final int MessengerButton_White_Large = 0x7f15019c;
    public static final int MessengerButton_White_Small = 0x7f15019d;
    public static final int OutlinedButton = 0x7f1501a5;
    /**
     * PictureThemeDialogWindowStyle (0x1ab) and PictureThemeWindowStyle (0x1ac) are listed before
     * the Picture_ names (0x1a6 to 0x1aa) because 'T' comes before '_'. They are numbered after
     * them.
     */
    public static final int PictureThemeDialogWindowStyle = 0x7f1501ab;
    public static final int PictureThemeWindowStyle = 0x7f1501ac;
    public static final int Picture_No_CheckBox = 0x7f1501a6;
    public static final int Picture_Theme_AlertDialog = 0x7f1501a7;
    public static final int Picture_Theme_Dialog = 0x7f1501a8;
    public static final int Picture_Theme_Dialog_AudioStyle = 0x7f1501a9;
    public static final int Picture_Theme_Translucent = 0x7f1501aa;
    /**
     * The Platform_ names take 0x1ad to 0x1ba in list order, 14 ids for 14 names.
     */
    public static final int Platform_AppCompat = 0x7f1501ad;
    public static final int Platform_AppCompat_Light = 0x7f1501ae;
    public static final int Platform_MaterialComponents = 0x7f1501af;
    public static final int Platform_MaterialComponents_Dialog = 0x7f1501b0;
    public static final int Platform_MaterialComponents_Light = 0x7f1501b1;
    public static final int Platform_MaterialComponents_Light_Dialog = 0x7f1501b2;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f1501b3;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f1501b4;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f1501b5;
    public static final int Platform_V21_AppCompat = 0x7f1501b6;
    public static final int Platform_V21_AppCompat_Light = 0x7f1501b7;
    public static final int Platform_V25_AppCompat = 0x7f1501b8;
    public static final int Platform_V25_AppCompat_Light = 0x7f1501b9;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f1501ba;
    /**
     * The four PopupWindowAnimation suffixes LB, LT, RB and RT take 0x1bb to 0x1be in that order.
     * The order comes from the letters alone.
     */
    public static final int PopupWindowAnimationLB = 0x7f1501bb;
    public static final int PopupWindowAnimationLT = 0x7f1501bc;
    public static final int PopupWindowAnimationRB = 0x7f1501bd;
    public static final int PopupWindowAnimationRT = 0x7f1501be;
    /**
     * Preference holds 0x1bf (447), and its Preference_ variants take 0x1c0 to 0x1d4. The
     * PreferenceX names listed between them hold higher ids, from 0x1d5 to 0x1dd.
     */
    public static final int Preference = 0x7f1501bf;
    /**
     * PreferenceCategoryTitleTextStyle is listed ahead of Preference_Category because 'C' comes
     * before '_'. It holds 0x1d5, above every Preference_ id.
     */
    public static final int PreferenceCategoryTitleTextStyle = 0x7f1501d5;
    public static final int PreferenceFragment = 0x7f1501d6;
    public static final int PreferenceFragmentList = 0x7f1501d8;
    public static final int PreferenceFragmentList_Material = 0x7f1501d9;
    public static final int PreferenceFragment_Material = 0x7f1501d7;
    public static final int PreferenceSummaryTextStyle = 0x7f1501da;
    public static final int PreferenceThemeOverlay = 0x7f1501db;
    /**
     * The lower-case 'v' in _v14 sorts after any upper-case letter or underscore. That places
     * PreferenceThemeOverlay_v14 directly after PreferenceThemeOverlay, at 0x1dc.
     */
    public static final int PreferenceThemeOverlay_v14 = 0x7f1501dc;
    public static final int PreferenceThemeOverlay_v14_Material = 0x7f1501dd;
    public static final int Preference_Category = 0x7f1501c0;
    public static final int Preference_Category_Material = 0x7f1501c1;
    public static final int Preference_CheckBoxPreference = 0x7f1501c2;
    public static final int Preference_CheckBoxPreference_Material = 0x7f1501c3;
    public static final int Preference_DialogPreference = 0x7f1501c4;
    public static final int Preference_DialogPreference_EditTextPreference = 0x7f1501c5;
    public static final int Preference_DialogPreference_EditTextPreference_Material = 0x7f1501c6;
    public static final int Preference_DialogPreference_Material = 0x7f1501c7;
    public static final int Preference_DropDown = 0x7f1501c8;
    public static final int Preference_DropDown_Material = 0x7f1501c9;
    public static final int Preference_Information = 0x7f1501ca;
    public static final int Preference_Information_Material = 0x7f1501cb;
    public static final int Preference_Material = 0x7f1501cc;
    public static final int Preference_PreferenceScreen = 0x7f1501cd;
    public static final int Preference_PreferenceScreen_Material = 0x7f1501ce;
    public static final int Preference_SeekBarPreference = 0x7f1501cf;
    public static final int Preference_SeekBarPreference_Material = 0x7f1501d0;
    public static final int Preference_SwitchPreference = 0x7f1501d1;
    /**
     * SwitchPreferenceCompat (0x1d3) and its _Material variant (0x1d4) are listed before
     * SwitchPreference_Material (0x1d2) because 'C' comes before '_'.
     */
    public static final int Preference_SwitchPreferenceCompat = 0x7f1501d3;
    public static final int Preference_SwitchPreferenceCompat_Material = 0x7f1501d4;
    public static final int Preference_SwitchPreference_Material = 0x7f1501d2;
    public static final int PreviewWallBottomInAndOutStyle = 0x7f1501de;
    public static final int ProfileMediaRoundedStyle = 0x7f1501df;
    /**
     * The RCTheme_ names (0x1e0 to 0x1e3) come before RadioButtonTheme (0x1e4) in both list and
     * id, because upper-case 'C' comes before lower-case 'a'.
     */
    public static final int RCTheme_Message_RichContent_TextView = 0x7f1501e0;
    public static final int RCTheme_Message_TextView = 0x7f1501e1;
    public static final int RCTheme_Notification = 0x7f1501e2;
    public static final int RCTheme_TextView = 0x7f1501e3;
    public static final int RadioButtonTheme = 0x7f1501e4;
    public static final int RcMessageItemReadReceiptProgress = 0x7f1501e5;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f1501e6;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f1501e7;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f1501e8;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f1501e9;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f1501ea;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f1501eb;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f1501ec;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f1501ed;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f1501ee;
    /**
     * SearchView_MagIcon is listed before the Search_DropDown names because 'V' comes before '_'.
     * It holds 0x1f4, after their 0x1ef to 0x1f3.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f1501f4;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f1501ef;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f1501f0;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f1501f1;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f1501f2;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f1501f3;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f1501f5;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f1501f6;
    public static final int SelectActionMenuShare = 0x7f1501f7;
    public static final int SelectActionMenuWebSearch = 0x7f1501f8;
    public static final int SelectPopupDialog = 0x7f1501f9;
    public static final int ShallowTextView = 0x7f1501fa;
    /**
     * ShapeAppearanceOverlay_ names are listed before ShapeAppearance_ because 'O' comes before
     * '_'. They are numbered after them: 0x223 (547) to 0x235, against 0x1fb (507) to 0x222.
     */
    public static final int ShapeAppearanceOverlay_Material3_Button = 0x7f150223;
    public static final int ShapeAppearanceOverlay_Material3_Chip = 0x7f150224;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 0x7f150225;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 0x7f150226;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 0x7f150227;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 0x7f150228;
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x7f150229;
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x7f15022a;
    public static final int ShapeAppearanceOverlay_Material3_SearchBar = 0x7f15022b;
    public static final int ShapeAppearanceOverlay_Material3_SearchView = 0x7f15022c;
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x7f15022d;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f15022e;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f15022f;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f150230;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f150231;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f150232;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f150233;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f150234;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f150235;
    /**
     * ShapeAppearance_ ids start at 0x1fb, one after ShallowTextView at 0x1fa.
     */
    public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 0x7f1501fb;
    public static final int ShapeAppearance_M3_Comp_Badge_Shape = 0x7f1501fc;
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 0x7f1501fd;
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 0x7f1501fe;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 0x7f1501ff;
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 0x7f150200;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 0x7f150201;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 0x7f150202;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 0x7f150203;
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 0x7f150204;
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 0x7f150205;
    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 0x7f150206;
    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 0x7f150207;
    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 0x7f150208;
    public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 0x7f150209;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 0x7f15020a;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 0x7f15020b;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 0x7f15020c;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 0x7f15020d;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 0x7f15020e;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 0x7f15020f;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 0x7f150210;
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 0x7f150211;
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 0x7f150212;
    public static final int ShapeAppearance_Material3_Corner_Full = 0x7f150213;
    public static final int ShapeAppearance_Material3_Corner_Large = 0x7f150214;
    public static final int ShapeAppearance_Material3_Corner_Medium = 0x7f150215;
    public static final int ShapeAppearance_Material3_Corner_None = 0x7f150216;
    public static final int ShapeAppearance_Material3_Corner_Small = 0x7f150217;
    public static final int ShapeAppearance_Material3_LargeComponent = 0x7f150218;
    public static final int ShapeAppearance_Material3_MediumComponent = 0x7f150219;
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 0x7f15021a;
    public static final int ShapeAppearance_Material3_SmallComponent = 0x7f15021b;
    public static final int ShapeAppearance_Material3_Tooltip = 0x7f15021c;
    public static final int ShapeAppearance_MaterialComponents = 0x7f15021d;
    public static final int ShapeAppearance_MaterialComponents_Badge = 0x7f15021e;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f15021f;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f150220;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f150221;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f150222;
    /**
     * SmartRefreshStyle at 0x236 (566) follows the last ShapeAppearanceOverlay_ id, 0x235, so the
     * id sequence picks up again after the Overlay group.
     */
    public static final int SmartRefreshStyle = 0x7f150236;
    public static final int SplashTheme = 0x7f150237;
    public static final int StatusTransparentStyle = 0x7f150238;
    public static final int StickerEditor_Theme = 0x7f150239;
    public static final int SwitchButtonTheme = 0x7f15023a;
    /**
     * TextAppearance holds 0x23b (571). Its variants follow in the list from 0x23c to 0x2f3, with
     * local swaps wherever a name runs straight into a letter instead of an underscore.
     */
    public static final int TextAppearance = 0x7f15023b;
    public static final int TextAppearance_AccentMediumStyle = 0x7f15023c;
    public static final int TextAppearance_AppCompat = 0x7f15023d;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f15023e;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f15023f;
    public static final int TextAppearance_AppCompat_Button = 0x7f150240;
    public static final int TextAppearance_AppCompat_Caption = 0x7f150241;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f150242;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f150243;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f150244;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f150245;
    public static final int TextAppearance_AppCompat_Headline = 0x7f150246;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f150247;
    public static final int TextAppearance_AppCompat_Large = 0x7f150248;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f150249;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f15024a;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f15024b;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f15024c;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f15024d;
    public static final int TextAppearance_AppCompat_Medium = 0x7f15024e;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f15024f;
    public static final int TextAppearance_AppCompat_Menu = 0x7f150250;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f150251;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f150252;
    public static final int TextAppearance_AppCompat_Small = 0x7f150253;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f150254;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f150255;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f150256;
    public static final int TextAppearance_AppCompat_Title = 0x7f150257;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f150258;
    public static final int TextAppearance_AppCompat_Tooltip = 0x7f150259;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f15025a;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f15025b;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f15025c;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f15025d;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f15025e;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f15025f;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f150260;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f150261;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f150262;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f150263;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f150264;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f150265;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f150266;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f150267;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f150268;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f150269;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f15026a;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f15026b;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f15026c;
    public static final int TextAppearance_Button_Text_Blue = 0x7f15026d;
    public static final int TextAppearance_Button_Text_Blue_Dark = 0x7f15026e;
    public static final int TextAppearance_Button_Text_Filled = 0x7f15026f;
    public static final int TextAppearance_Button_Text_Inverse = 0x7f150270;
    public static final int TextAppearance_Compat_Notification = 0x7f150271;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f150272;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f150273;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f150274;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f150275;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f150276;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f150277;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f150278;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f150279;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f15027a;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f15027b;
    public static final int TextAppearance_Design_Counter = 0x7f15027c;
    public static final int TextAppearance_Design_Counter_Overflow = 0x7f15027d;
    public static final int TextAppearance_Design_Error = 0x7f15027e;
    public static final int TextAppearance_Design_HelperText = 0x7f15027f;
    public static final int TextAppearance_Design_Hint = 0x7f150280;
    public static final int TextAppearance_Design_Placeholder = 0x7f150281;
    public static final int TextAppearance_Design_Prefix = 0x7f150282;
    public static final int TextAppearance_Design_Snackbar_Message = 0x7f150283;
    public static final int TextAppearance_Design_Suffix = 0x7f150284;
    public static final int TextAppearance_Design_Tab = 0x7f150285;
    public static final int TextAppearance_ErrorCaption = 0x7f150286;
    public static final int TextAppearance_Headline = 0x7f150287;
    /**
     * HeadlineThick (0x28b) is listed before Headline_Primary_Baseline (0x288) because 'T' comes
     * before '_'. The three Headline_ ids are therefore listed after it although they are lower.
     */
    public static final int TextAppearance_HeadlineThick = 0x7f15028b;
    public static final int TextAppearance_HeadlineThick_Primary_Baseline = 0x7f15028c;
    public static final int TextAppearance_HeadlineThick_Primary_Baseline_Light = 0x7f15028d;
    public static final int TextAppearance_Headline_Primary_Baseline = 0x7f150288;
    public static final int TextAppearance_Headline_Primary_Baseline_Dark = 0x7f150289;
    public static final int TextAppearance_Headline_Primary_Baseline_Light = 0x7f15028a;
    /**
     * The M3_Sys_Typescale_ names take 0x28e to 0x29c, 15 ids for the Body, Display, Headline,
     * Label and Title sizes, each in Large, Medium and Small.
     */
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 0x7f15028e;
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 0x7f15028f;
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 0x7f150290;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 0x7f150291;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 0x7f150292;
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 0x7f150293;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 0x7f150294;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 0x7f150295;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 0x7f150296;
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 0x7f150297;
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 0x7f150298;
    public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 0x7f150299;
    public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 0x7f15029a;
    public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 0x7f15029b;
    public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 0x7f15029c;
    public static final int TextAppearance_Material3_ActionBar_Subtitle = 0x7f15029d;
    public static final int TextAppearance_Material3_ActionBar_Title = 0x7f15029e;
    public static final int TextAppearance_Material3_BodyLarge = 0x7f15029f;
    public static final int TextAppearance_Material3_BodyMedium = 0x7f1502a0;
    public static final int TextAppearance_Material3_BodySmall = 0x7f1502a1;
    public static final int TextAppearance_Material3_DisplayLarge = 0x7f1502a2;
    public static final int TextAppearance_Material3_DisplayMedium = 0x7f1502a3;
    public static final int TextAppearance_Material3_DisplaySmall = 0x7f1502a4;
    public static final int TextAppearance_Material3_HeadlineLarge = 0x7f1502a5;
    public static final int TextAppearance_Material3_HeadlineMedium = 0x7f1502a6;
    public static final int TextAppearance_Material3_HeadlineSmall = 0x7f1502a7;
    public static final int TextAppearance_Material3_LabelLarge = 0x7f1502a8;
    public static final int TextAppearance_Material3_LabelMedium = 0x7f1502a9;
    public static final int TextAppearance_Material3_LabelSmall = 0x7f1502aa;
    public static final int TextAppearance_Material3_MaterialTimePicker_Title = 0x7f1502ab;
    public static final int TextAppearance_Material3_SearchBar = 0x7f1502ac;
    public static final int TextAppearance_Material3_SearchView = 0x7f1502ad;
    public static final int TextAppearance_Material3_SearchView_Prefix = 0x7f1502ae;
    public static final int TextAppearance_Material3_TitleLarge = 0x7f1502af;
    public static final int TextAppearance_Material3_TitleMedium = 0x7f1502b0;
    public static final int TextAppearance_Material3_TitleSmall = 0x7f1502b1;
    public static final int TextAppearance_MaterialComponents_Badge = 0x7f1502b2;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x7f1502b3;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x7f1502b4;
    public static final int TextAppearance_MaterialComponents_Button = 0x7f1502b5;
    public static final int TextAppearance_MaterialComponents_Caption = 0x7f1502b6;
    public static final int TextAppearance_MaterialComponents_Chip = 0x7f1502b7;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f1502b8;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f1502b9;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f1502ba;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f1502bb;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f1502bc;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f1502bd;
    public static final int TextAppearance_MaterialComponents_Overline = 0x7f1502be;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f1502bf;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f1502c0;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f1502c1;
    public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f1502c2;
    public static final int TextAppearance_MenuChip_Text_Blue = 0x7f1502c3;
    public static final int TextAppearance_RobotoMediumStyle = 0x7f1502c4;
    public static final int TextAppearance_SuggestionPrefixOrSuffix = 0x7f1502c5;
    public static final int TextAppearance_TextAccentMediumThick = 0x7f1502c6;
    public static final int TextAppearance_TextLarge = 0x7f1502c7;
    public static final int TextAppearance_TextLarge_Blue_Baseline_Dark = 0x7f1502c8;
    public static final int TextAppearance_TextLarge_Disabled_Baseline_Dark = 0x7f1502c9;
    public static final int TextAppearance_TextLarge_Disabled_Baseline_Light = 0x7f1502ca;
    public static final int TextAppearance_TextLarge_Primary_Baseline = 0x7f1502cb;
    public static final int TextAppearance_TextLarge_Primary_Baseline_Dark = 0x7f1502cc;
    public static final int TextAppearance_TextLarge_Primary_Baseline_Light = 0x7f1502cd;
    public static final int TextAppearance_TextLarge_Secondary_Baseline_Dark = 0x7f1502ce;
    public static final int TextAppearance_TextLarge_Secondary_Baseline_Light = 0x7f1502cf;
    public static final int TextAppearance_TextMedium = 0x7f1502d0;
    /**
     * TextMediumThick (0x2da) and its variants up to 0x2e2 are listed before the TextMedium_
     * variants (0x2d1 to 0x2d9) because 'T' comes before '_'.
     */
    public static final int TextAppearance_TextMediumThick = 0x7f1502da;
    public static final int TextAppearance_TextMediumThick_Blue_Baseline_Dark = 0x7f1502db;
    public static final int TextAppearance_TextMediumThick_Blue_Baseline_Light = 0x7f1502dc;
    public static final int TextAppearance_TextMediumThick_Green = 0x7f1502dd;
    public static final int TextAppearance_TextMediumThick_Green_Dark = 0x7f1502de;
    public static final int TextAppearance_TextMediumThick_Primary_Baseline = 0x7f1502df;
    public static final int TextAppearance_TextMediumThick_Primary_Baseline_Light = 0x7f1502e0;
    public static final int TextAppearance_TextMediumThick_Secondary_Baseline_Dark = 0x7f1502e1;
    public static final int TextAppearance_TextMediumThick_Secondary_Baseline_Light = 0x7f1502e2;
    public static final int TextAppearance_TextMedium_Blue_Baseline_Dark = 0x7f1502d1;
    public static final int TextAppearance_TextMedium_Blue_Baseline_Light = 0x7f1502d2;
    public static final int TextAppearance_TextMedium_Disabled_Baseline_Dark = 0x7f1502d3;
    public static final int TextAppearance_TextMedium_Primary_Baseline = 0x7f1502d4;
    public static final int TextAppearance_TextMedium_Primary_Baseline_Dark = 0x7f1502d5;
    public static final int TextAppearance_TextMedium_Primary_Baseline_Light = 0x7f1502d6;
    public static final int TextAppearance_TextMedium_Secondary_Baseline = 0x7f1502d7;
    public static final int TextAppearance_TextMedium_Secondary_Baseline_Dark = 0x7f1502d8;
    public static final int TextAppearance_TextMedium_Secondary_Baseline_Light = 0x7f1502d9;
    public static final int TextAppearance_TextSmall = 0x7f1502e3;
    /**
     * TextSmallThick_Secondary_Baseline_Light, at 0x2ec, is listed ahead of the TextSmall_
     * variants (0x2e4 to 0x2eb) and numbered after them.
     */
    public static final int TextAppearance_TextSmallThick_Secondary_Baseline_Light = 0x7f1502ec;
    public static final int TextAppearance_TextSmall_Blue_Baseline_Dark = 0x7f1502e4;
    public static final int TextAppearance_TextSmall_Disabled_Baseline_Dark = 0x7f1502e5;
    public static final int TextAppearance_TextSmall_Disabled_Baseline_Light = 0x7f1502e6;
    public static final int TextAppearance_TextSmall_Primary_Baseline = 0x7f1502e7;
    public static final int TextAppearance_TextSmall_Primary_Baseline_Dark = 0x7f1502e8;
    public static final int TextAppearance_TextSmall_Primary_Baseline_Light = 0x7f1502e9;
    public static final int TextAppearance_TextSmall_Secondary_Baseline = 0x7f1502ea;
    public static final int TextAppearance_TextSmall_Secondary_Baseline_Dark = 0x7f1502eb;
    public static final int TextAppearance_TextSuggestionButton = 0x7f1502ed;
    public static final int TextAppearance_TextSuggestionButtonText = 0x7f1502ee;
    public static final int TextAppearance_Toast = 0x7f1502ef;
    public static final int TextAppearance_WhiteLink = 0x7f1502f0;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1502f1;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1502f2;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1502f3;
    public static final int TextButton = 0x7f1502f4;
    public static final int TextButtonThemeOverlay = 0x7f1502f5;
    /**
     * ThemeOverlay_ names are listed before Theme_ because 'O' comes before '_'. In id they
     * follow: ThemeOverlay_AppCompat is 0x366 (870), and Theme_AppCompat is 0x2f6 (758), 112
     * entries earlier.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f150366;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f150367;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f150368;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f150369;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x7f15036a;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f15036b;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x7f15036c;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f15036d;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f15036e;
    public static final int ThemeOverlay_Design_TextInputEditText = 0x7f15036f;
    public static final int ThemeOverlay_Material3 = 0x7f150370;
    public static final int ThemeOverlay_Material3_ActionBar = 0x7f150371;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView = 0x7f150372;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 0x7f150373;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f150374;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 0x7f150375;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f150376;
    public static final int ThemeOverlay_Material3_BottomAppBar = 0x7f150377;
    public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 0x7f150378;
    public static final int ThemeOverlay_Material3_BottomSheetDialog = 0x7f150379;
    public static final int ThemeOverlay_Material3_Button = 0x7f15037a;
    public static final int ThemeOverlay_Material3_Button_ElevatedButton = 0x7f15037b;
    public static final int ThemeOverlay_Material3_Button_IconButton = 0x7f15037c;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 0x7f15037d;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 0x7f15037e;
    public static final int ThemeOverlay_Material3_Button_TextButton = 0x7f15037f;
    public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 0x7f150380;
    public static final int ThemeOverlay_Material3_Button_TonalButton = 0x7f150381;
    public static final int ThemeOverlay_Material3_Chip = 0x7f150382;
    public static final int ThemeOverlay_Material3_Chip_Assist = 0x7f150383;
    public static final int ThemeOverlay_Material3_Dark = 0x7f150384;
    public static final int ThemeOverlay_Material3_Dark_ActionBar = 0x7f150385;
    public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x7f150386;
    public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 0x7f150387;
    public static final int ThemeOverlay_Material3_Dialog = 0x7f150388;
    public static final int ThemeOverlay_Material3_Dialog_Alert = 0x7f150389;
    public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x7f15038a;
    public static final int ThemeOverlay_Material3_DynamicColors_Dark = 0x7f15038b;
    public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 0x7f15038c;
    public static final int ThemeOverlay_Material3_DynamicColors_Light = 0x7f15038d;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 0x7f15038e;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 0x7f15038f;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 0x7f150390;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f150391;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x7f150392;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x7f150393;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x7f150394;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x7f150395;
    public static final int ThemeOverlay_Material3_HarmonizedColors = 0x7f150396;
    public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 0x7f150397;
    public static final int ThemeOverlay_Material3_Light = 0x7f150398;
    public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 0x7f150399;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog = 0x7f15039a;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 0x7f15039b;
    public static final int ThemeOverlay_Material3_MaterialCalendar = 0x7f15039c;
    public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 0x7f15039d;
    public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 0x7f15039e;
    public static final int ThemeOverlay_Material3_MaterialTimePicker = 0x7f15039f;
    public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f1503a0;
    public static final int ThemeOverlay_Material3_NavigationView = 0x7f1503a1;
    public static final int ThemeOverlay_Material3_PersonalizedColors = 0x7f1503a2;
    public static final int ThemeOverlay_Material3_Search = 0x7f1503a3;
    public static final int ThemeOverlay_Material3_SideSheetDialog = 0x7f1503a4;
    public static final int ThemeOverlay_Material3_Snackbar = 0x7f1503a5;
    public static final int ThemeOverlay_Material3_TextInputEditText = 0x7f1503a6;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 0x7f1503a7;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 0x7f1503a8;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 0x7f1503a9;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f1503aa;
    public static final int ThemeOverlay_Material3_Toolbar_Surface = 0x7f1503ab;
    public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x7f1503ac;
    public static final int ThemeOverlay_MaterialComponents = 0x7f1503ad;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1503ae;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f1503af;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f1503b0;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f1503b1;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1503b2;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1503b3;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1503b4;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1503b5;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f1503b6;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f1503b7;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1503b8;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f1503b9;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1503ba;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1503bb;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f1503bc;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1503bd;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f1503be;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x7f1503bf;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f1503c0;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1503c1;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f1503c2;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f1503c3;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f1503c4;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f1503c5;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f1503c6;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f1503c7;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f1503c8;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f1503c9;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1503ca;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1503cb;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1503cc;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1503cd;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1503ce;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x7f1503cf;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f1503d0;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f1503d1;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 0x7f1503d2;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f1503d3;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f1503d4;
    /**
     * Upper-case 'I' in UI comes before lower-case 'm' in UmbrellaWork. That orders these two
     * overlays in the list, and their ids are 0x3d5 then 0x3d6.
     */
    public static final int ThemeOverlay_UI_SelectionHandle = 0x7f1503d5;
    public static final int ThemeOverlay_UmbrellaWork_FullscreenContainer = 0x7f1503d6;
    /**
     * The Theme_ ids begin at 0x2f6, one after TextButtonThemeOverlay at 0x2f5, and run to
     * Theme_picker at 0x365, one below the first ThemeOverlay_ id.
     */
    public static final int Theme_AppCompat = 0x7f1502f6;
    public static final int Theme_AppCompat_CompactMenu = 0x7f1502f7;
    public static final int Theme_AppCompat_DayNight = 0x7f1502f8;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f1502f9;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x7f1502fa;
    /**
     * DialogWhenLarge (0x2fd) is listed ahead of Dialog_Alert (0x2fb) and Dialog_MinWidth (0x2fc)
     * because 'W' comes before '_'. This repeats the swap seen among the Base_ themes.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1502fd;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1502fb;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1502fc;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f1502fe;
    public static final int Theme_AppCompat_Dialog = 0x7f1502ff;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f150302;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f150300;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f150301;
    public static final int Theme_AppCompat_Empty = 0x7f150303;
    public static final int Theme_AppCompat_Light = 0x7f150304;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f150305;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f150306;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f150309;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f150307;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f150308;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f15030a;
    public static final int Theme_AppCompat_NoActionBar = 0x7f15030b;
    public static final int Theme_Beem_Contact = 0x7f15030c;
    public static final int Theme_Beem_Contact_Kit = 0x7f15030d;
    public static final int Theme_Design = 0x7f15030e;
    public static final int Theme_Design_BottomSheetDialog = 0x7f15030f;
    public static final int Theme_Design_Light = 0x7f150310;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x7f150311;
    public static final int Theme_Design_Light_NoActionBar = 0x7f150312;
    public static final int Theme_Design_NoActionBar = 0x7f150313;
    public static final int Theme_Material3_Dark = 0x7f150314;
    public static final int Theme_Material3_Dark_BottomSheetDialog = 0x7f150315;
    public static final int Theme_Material3_Dark_Dialog = 0x7f150316;
    public static final int Theme_Material3_Dark_DialogWhenLarge = 0x7f150319;
    public static final int Theme_Material3_Dark_Dialog_Alert = 0x7f150317;
    public static final int Theme_Material3_Dark_Dialog_MinWidth = 0x7f150318;
    public static final int Theme_Material3_Dark_NoActionBar = 0x7f15031a;
    public static final int Theme_Material3_Dark_SideSheetDialog = 0x7f15031b;
    public static final int Theme_Material3_DayNight = 0x7f15031c;
    public static final int Theme_Material3_DayNight_BottomSheetDialog = 0x7f15031d;
    public static final int Theme_Material3_DayNight_Dialog = 0x7f15031e;
    public static final int Theme_Material3_DayNight_DialogWhenLarge = 0x7f150321;
    public static final int Theme_Material3_DayNight_Dialog_Alert = 0x7f15031f;
    public static final int Theme_Material3_DayNight_Dialog_MinWidth = 0x7f150320;
    public static final int Theme_Material3_DayNight_NoActionBar = 0x7f150322;
    public static final int Theme_Material3_DayNight_SideSheetDialog = 0x7f150323;
    public static final int Theme_Material3_DynamicColors_Dark = 0x7f150324;
    public static final int Theme_Material3_DynamicColors_DayNight = 0x7f150325;
    public static final int Theme_Material3_DynamicColors_Light = 0x7f150326;
    public static final int Theme_Material3_Light = 0x7f150327;
    public static final int Theme_Material3_Light_BottomSheetDialog = 0x7f150328;
    public static final int Theme_Material3_Light_Dialog = 0x7f150329;
    public static final int Theme_Material3_Light_DialogWhenLarge = 0x7f15032c;
    public static final int Theme_Material3_Light_Dialog_Alert = 0x7f15032a;
    public static final int Theme_Material3_Light_Dialog_MinWidth = 0x7f15032b;
    public static final int Theme_Material3_Light_NoActionBar = 0x7f15032d;
    public static final int Theme_Material3_Light_SideSheetDialog = 0x7f15032e;
    public static final int Theme_MaterialComponents = 0x7f15032f;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f150330;
    public static final int Theme_MaterialComponents_Bridge = 0x7f150331;
    public static final int Theme_MaterialComponents_CompactMenu = 0x7f150332;
    public static final int Theme_MaterialComponents_DayNight = 0x7f150333;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f150334;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f150335;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f150336;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f150337;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f150338;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f150340;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f150339;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f15033a;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f15033b;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f15033c;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f15033d;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f15033e;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f15033f;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f150341;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f150342;
    public static final int Theme_MaterialComponents_Dialog = 0x7f150343;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f15034b;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f150344;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f150345;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f150346;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f150347;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f150348;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f150349;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f15034a;
    public static final int Theme_MaterialComponents_Light = 0x7f15034c;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f15034d;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x7f15034e;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f15034f;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f150350;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x7f150351;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f150359;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f150352;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f150353;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f150354;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f150355;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f150356;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f150357;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f150358;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f15035a;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f15035b;
    public static final int Theme_MaterialComponents_NoActionBar = 0x7f15035c;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f15035d;
    public static final int Theme_Meeting = 0x7f15035e;
    public static final int Theme_MyTheme = 0x7f15035f;
    public static final int Theme_PlayCore_Transparent = 0x7f150360;
    public static final int Theme_TodoTasks = 0x7f150361;
    public static final int Theme_TodoTasks_AppBarOverlay = 0x7f150362;
    public static final int Theme_TodoTasks_NoActionBar = 0x7f150363;
    public static final int Theme_TodoTasks_PopupOverlay = 0x7f150364;
    /**
     * Theme_picker, with a lower-case 'p', is the last Theme_ name in the list. Its id, 0x365, is
     * the highest Theme_ id and sits directly below the first ThemeOverlay_ id, 0x366.
     */
    public static final int Theme_picker = 0x7f150365;
    public static final int TodoSearch = 0x7f1503d7;
    public static final int TodoTabAppearance = 0x7f1503d8;
    public static final int TodoTransparentActivity = 0x7f1503d9;
    public static final int TopDialogAnimationTranslate = 0x7f1503da;
    public static final int TranslucentStyle = 0x7f1503db;
    public static final int TransparentBottomSheet = 0x7f1503dc;
    public static final int TransparentBottomSheetDialogTheme = 0x7f1503dd;
    public static final int TransparentCenterDialogTheme = 0x7f1503de;
    public static final int TransparentDialog = 0x7f1503df;
    public static final int TransparentSheetStyle = 0x7f1503e0;
    public static final int VerticalDivider = 0x7f1503e1;
    /**
     * The Widget_ ids start here at 0x3e2 (994), one after VerticalDivider at 0x3e1.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f1503e2;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f1503e3;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f1503e4;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f1503e5;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f1503e6;
    public static final int Widget_AppCompat_ActionButton = 0x7f1503e7;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f1503e8;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f1503e9;
    public static final int Widget_AppCompat_ActionMode = 0x7f1503ea;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f1503eb;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f1503ec;
    public static final int Widget_AppCompat_Button = 0x7f1503ed;
    /**
     * ButtonBar (0x3f3) and ButtonBar_AlertDialog (0x3f4) are listed ahead of the Button_ variants
     * (0x3ee to 0x3f2), the same swap seen among the Base_Widget_ names.
     */
    public static final int Widget_AppCompat_ButtonBar = 0x7f1503f3;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1503f4;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f1503ee;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f1503ef;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1503f0;
    public static final int Widget_AppCompat_Button_Colored = 0x7f1503f1;
    public static final int Widget_AppCompat_Button_Small = 0x7f1503f2;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1503f5;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1503f6;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f1503f7;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f1503f8;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f1503f9;
    public static final int Widget_AppCompat_EditText = 0x7f1503fa;
    public static final int Widget_AppCompat_ImageButton = 0x7f1503fb;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f1503fc;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1503fd;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1503fe;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1503ff;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f150400;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f150401;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f150402;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f150403;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f150404;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f150405;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f150406;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f150407;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f150408;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f150409;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f15040a;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f15040b;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f15040c;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f15040d;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f15040e;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f15040f;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f150410;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f150411;
    public static final int Widget_AppCompat_ListMenuView = 0x7f150412;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f150413;
    public static final int Widget_AppCompat_ListView = 0x7f150414;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f150415;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f150416;
    public static final int Widget_AppCompat_PopupMenu = 0x7f150417;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f150418;
    public static final int Widget_AppCompat_PopupWindow = 0x7f150419;
    public static final int Widget_AppCompat_ProgressBar = 0x7f15041a;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f15041b;
    public static final int Widget_AppCompat_RatingBar = 0x7f15041c;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f15041d;
    public static final int Widget_AppCompat_RatingBar_Small = 0x7f15041e;
    public static final int Widget_AppCompat_SearchView = 0x7f15041f;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f150420;
    public static final int Widget_AppCompat_SeekBar = 0x7f150421;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f150422;
    public static final int Widget_AppCompat_Spinner = 0x7f150423;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f150424;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f150425;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f150426;
    public static final int Widget_AppCompat_TextView = 0x7f150427;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f150428;
    public static final int Widget_AppCompat_Toolbar = 0x7f150429;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f15042a;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f15042b;
    public static final int Widget_Compat_NotificationActionText = 0x7f15042c;
    public static final int Widget_Design_AppBarLayout = 0x7f15042d;
    public static final int Widget_Design_BottomNavigationView = 0x7f15042e;
    public static final int Widget_Design_BottomSheet_Modal = 0x7f15042f;
    public static final int Widget_Design_CollapsingToolbar = 0x7f150430;
    public static final int Widget_Design_FloatingActionButton = 0x7f150431;
    public static final int Widget_Design_NavigationView = 0x7f150432;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f150433;
    public static final int Widget_Design_Snackbar = 0x7f150434;
    public static final int Widget_Design_TabLayout = 0x7f150435;
    public static final int Widget_Design_TextInputEditText = 0x7f150436;
    public static final int Widget_Design_TextInputLayout = 0x7f150437;
    /**
     * Widget_EditText_Black at 0x438 lies between the Widget_Design_ ids, which end at 0x437, and
     * the Widget_Material3_ ids, which begin at 0x439.
     */
    public static final int Widget_EditText_Black = 0x7f150438;
    public static final int Widget_Material3_ActionBar_Solid = 0x7f150439;
    public static final int Widget_Material3_ActionMode = 0x7f15043a;
    public static final int Widget_Material3_AppBarLayout = 0x7f15043b;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 0x7f15043c;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f15043d;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 0x7f15043e;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f15043f;
    public static final int Widget_Material3_Badge = 0x7f150440;
    public static final int Widget_Material3_BottomAppBar = 0x7f150441;
    public static final int Widget_Material3_BottomAppBar_Button_Navigation = 0x7f150442;
    public static final int Widget_Material3_BottomAppBar_Legacy = 0x7f150443;
    public static final int Widget_Material3_BottomNavigationView = 0x7f150444;
    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 0x7f150445;
    public static final int Widget_Material3_BottomSheet = 0x7f150446;
    public static final int Widget_Material3_BottomSheet_DragHandle = 0x7f150447;
    public static final int Widget_Material3_BottomSheet_Modal = 0x7f150448;
    public static final int Widget_Material3_Button = 0x7f150449;
    public static final int Widget_Material3_Button_ElevatedButton = 0x7f15044a;
    public static final int Widget_Material3_Button_ElevatedButton_Icon = 0x7f15044b;
    public static final int Widget_Material3_Button_Icon = 0x7f15044c;
    public static final int Widget_Material3_Button_IconButton = 0x7f15044d;
    public static final int Widget_Material3_Button_IconButton_Filled = 0x7f15044e;
    public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 0x7f15044f;
    public static final int Widget_Material3_Button_IconButton_Outlined = 0x7f150450;
    public static final int Widget_Material3_Button_OutlinedButton = 0x7f150451;
    public static final int Widget_Material3_Button_OutlinedButton_Icon = 0x7f150452;
    public static final int Widget_Material3_Button_TextButton = 0x7f150453;
    public static final int Widget_Material3_Button_TextButton_Dialog = 0x7f150454;
    public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 0x7f150455;
    public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 0x7f150456;
    public static final int Widget_Material3_Button_TextButton_Icon = 0x7f150457;
    public static final int Widget_Material3_Button_TextButton_Snackbar = 0x7f150458;
    public static final int Widget_Material3_Button_TonalButton = 0x7f150459;
    public static final int Widget_Material3_Button_TonalButton_Icon = 0x7f15045a;
    public static final int Widget_Material3_Button_UnelevatedButton = 0x7f15045b;
    public static final int Widget_Material3_CardView_Elevated = 0x7f15045c;
    public static final int Widget_Material3_CardView_Filled = 0x7f15045d;
    public static final int Widget_Material3_CardView_Outlined = 0x7f15045e;
    public static final int Widget_Material3_CheckedTextView = 0x7f15045f;
    /**
     * ChipGroup (0x46a) is listed ahead of the Chip_ variants (0x460 to 0x469) because 'G' comes
     * before '_'.
     */
    public static final int Widget_Material3_ChipGroup = 0x7f15046a;
    public static final int Widget_Material3_Chip_Assist = 0x7f150460;
    public static final int Widget_Material3_Chip_Assist_Elevated = 0x7f150461;
    public static final int Widget_Material3_Chip_Filter = 0x7f150462;
    public static final int Widget_Material3_Chip_Filter_Elevated = 0x7f150463;
    public static final int Widget_Material3_Chip_Input = 0x7f150464;
    public static final int Widget_Material3_Chip_Input_Elevated = 0x7f150465;
    public static final int Widget_Material3_Chip_Input_Icon = 0x7f150466;
    public static final int Widget_Material3_Chip_Input_Icon_Elevated = 0x7f150467;
    public static final int Widget_Material3_Chip_Suggestion = 0x7f150468;
    public static final int Widget_Material3_Chip_Suggestion_Elevated = 0x7f150469;
    public static final int Widget_Material3_CircularProgressIndicator = 0x7f15046b;
    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 0x7f15046c;
    public static final int Widget_Material3_CircularProgressIndicator_Medium = 0x7f15046d;
    public static final int Widget_Material3_CircularProgressIndicator_Small = 0x7f15046e;
    public static final int Widget_Material3_CollapsingToolbar = 0x7f15046f;
    public static final int Widget_Material3_CollapsingToolbar_Large = 0x7f150470;
    public static final int Widget_Material3_CollapsingToolbar_Medium = 0x7f150471;
    public static final int Widget_Material3_CompoundButton_CheckBox = 0x7f150472;
    public static final int Widget_Material3_CompoundButton_MaterialSwitch = 0x7f150473;
    public static final int Widget_Material3_CompoundButton_RadioButton = 0x7f150474;
    public static final int Widget_Material3_CompoundButton_Switch = 0x7f150475;
    public static final int Widget_Material3_DrawerLayout = 0x7f150476;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 0x7f150477;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 0x7f150478;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 0x7f150479;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 0x7f15047a;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 0x7f15047b;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 0x7f15047c;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 0x7f15047d;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f15047e;
    public static final int Widget_Material3_FloatingActionButton_Large_Primary = 0x7f15047f;
    public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 0x7f150480;
    public static final int Widget_Material3_FloatingActionButton_Large_Surface = 0x7f150481;
    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 0x7f150482;
    public static final int Widget_Material3_FloatingActionButton_Primary = 0x7f150483;
    public static final int Widget_Material3_FloatingActionButton_Secondary = 0x7f150484;
    public static final int Widget_Material3_FloatingActionButton_Small_Primary = 0x7f150485;
    public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 0x7f150486;
    public static final int Widget_Material3_FloatingActionButton_Small_Surface = 0x7f150487;
    public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 0x7f150488;
    public static final int Widget_Material3_FloatingActionButton_Surface = 0x7f150489;
    public static final int Widget_Material3_FloatingActionButton_Tertiary = 0x7f15048a;
    public static final int Widget_Material3_Light_ActionBar_Solid = 0x7f15048b;
    public static final int Widget_Material3_LinearProgressIndicator = 0x7f15048c;
    public static final int Widget_Material3_MaterialButtonToggleGroup = 0x7f15048d;
    public static final int Widget_Material3_MaterialCalendar = 0x7f15048e;
    public static final int Widget_Material3_MaterialCalendar_Day = 0x7f15048f;
    /**
     * DayOfWeekLabel (0x493) and DayTextView (0x494) are listed ahead of Day_Invalid, Day_Selected
     * and Day_Today (0x490 to 0x492). The year names show the same pattern with
     * YearNavigationButton at 0x4a4.
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 0x7f150493;
    public static final int Widget_Material3_MaterialCalendar_DayTextView = 0x7f150494;
    public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 0x7f150490;
    public static final int Widget_Material3_MaterialCalendar_Day_Selected = 0x7f150491;
    public static final int Widget_Material3_MaterialCalendar_Day_Today = 0x7f150492;
    public static final int Widget_Material3_MaterialCalendar_Fullscreen = 0x7f150495;
    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 0x7f150496;
    public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 0x7f150497;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 0x7f150498;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f150499;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 0x7f15049a;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f15049b;
    public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 0x7f15049c;
    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 0x7f15049d;
    public static final int Widget_Material3_MaterialCalendar_Item = 0x7f15049e;
    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 0x7f15049f;
    public static final int Widget_Material3_MaterialCalendar_MonthTextView = 0x7f1504a0;
    public static final int Widget_Material3_MaterialCalendar_Year = 0x7f1504a1;
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 0x7f1504a4;
    public static final int Widget_Material3_MaterialCalendar_Year_Selected = 0x7f1504a2;
    public static final int Widget_Material3_MaterialCalendar_Year_Today = 0x7f1504a3;
    public static final int Widget_Material3_MaterialDivider = 0x7f1504a5;
    public static final int Widget_Material3_MaterialDivider_Heavy = 0x7f1504a6;
    public static final int Widget_Material3_MaterialTimePicker = 0x7f1504a7;
    public static final int Widget_Material3_MaterialTimePicker_Button = 0x7f1504a8;
    public static final int Widget_Material3_MaterialTimePicker_Clock = 0x7f1504a9;
    public static final int Widget_Material3_MaterialTimePicker_Display = 0x7f1504aa;
    public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 0x7f1504ab;
    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 0x7f1504ac;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f1504ad;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 0x7f1504ae;
    public static final int Widget_Material3_MaterialTimePicker_ImageButton = 0x7f1504af;
    public static final int Widget_Material3_NavigationRailView = 0x7f1504b0;
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 0x7f1504b1;
    public static final int Widget_Material3_NavigationView = 0x7f1504b2;
    public static final int Widget_Material3_PopupMenu = 0x7f1504b3;
    public static final int Widget_Material3_PopupMenu_ContextMenu = 0x7f1504b4;
    public static final int Widget_Material3_PopupMenu_ListPopupWindow = 0x7f1504b5;
    public static final int Widget_Material3_PopupMenu_Overflow = 0x7f1504b6;
    /**
     * SearchBar and SearchView (0x4b9 to 0x4bd) are listed before the Search_ names because 'B'
     * and 'V' come before '_'. The Search_ names below hold the lower ids 0x4b7 and 0x4b8.
     */
    public static final int Widget_Material3_SearchBar = 0x7f1504b9;
    public static final int Widget_Material3_SearchBar_Outlined = 0x7f1504ba;
    public static final int Widget_Material3_SearchView = 0x7f1504bb;
    public static final int Widget_Material3_SearchView_Prefix = 0x7f1504bc;
    public static final int Widget_Material3_SearchView_Toolbar = 0x7f1504bd;
    public static final int Widget_Material3_Search_ActionButton_Overflow = 0x7f1504b7;
    public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 0x7f1504b8;
    public static final int Widget_Material3_SideSheet = 0x7f1504be;
    public static final int Widget_Material3_SideSheet_Detached = 0x7f1504bf;
    public static final int Widget_Material3_SideSheet_Modal = 0x7f1504c0;
    public static final int Widget_Material3_SideSheet_Modal_Detached = 0x7f1504c1;
    public static final int Widget_Material3_Slider = 0x7f1504c2;
    public static final int Widget_Material3_Slider_Label = 0x7f1504c3;
    public static final int Widget_Material3_Snackbar = 0x7f1504c4;
    public static final int Widget_Material3_Snackbar_FullWidth = 0x7f1504c5;
    public static final int Widget_Material3_Snackbar_TextView = 0x7f1504c6;
    public static final int Widget_Material3_TabLayout = 0x7f1504c7;
    public static final int Widget_Material3_TabLayout_OnSurface = 0x7f1504c8;
    public static final int Widget_Material3_TabLayout_Secondary = 0x7f1504c9;
    public static final int Widget_Material3_TextInputEditText_FilledBox = 0x7f1504ca;
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 0x7f1504cb;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox = 0x7f1504cc;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f1504cd;
    public static final int Widget_Material3_TextInputLayout_FilledBox = 0x7f1504ce;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 0x7f1504cf;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f1504d0;
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f1504d1;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox = 0x7f1504d2;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 0x7f1504d3;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f1504d4;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f1504d5;
    public static final int Widget_Material3_Toolbar = 0x7f1504d6;
    public static final int Widget_Material3_Toolbar_OnSurface = 0x7f1504d7;
    public static final int Widget_Material3_Toolbar_Surface = 0x7f1504d8;
    public static final int Widget_Material3_Tooltip = 0x7f1504d9;
    /**
     * The Widget_MaterialComponents_ ids start at 0x4da (1242), one after Widget_Material3_Tooltip
     * at 0x4d9.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f1504da;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f1504db;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f1504dc;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f1504dd;
    public static final int Widget_MaterialComponents_ActionMode = 0x7f1504de;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f1504df;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f1504e0;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f1504e1;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1504e2;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1504e3;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1504e4;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1504e5;
    public static final int Widget_MaterialComponents_Badge = 0x7f1504e6;
    public static final int Widget_MaterialComponents_BottomAppBar = 0x7f1504e7;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f1504e8;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f1504e9;
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f1504ea;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f1504eb;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f1504ec;
    public static final int Widget_MaterialComponents_BottomSheet = 0x7f1504ed;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f1504ee;
    public static final int Widget_MaterialComponents_Button = 0x7f1504ef;
    public static final int Widget_MaterialComponents_Button_Icon = 0x7f1504f0;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f1504f1;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f1504f2;
    public static final int Widget_MaterialComponents_Button_TextButton = 0x7f1504f3;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f1504f4;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f1504f5;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f1504f6;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f1504f7;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f1504f8;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f1504f9;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f1504fa;
    public static final int Widget_MaterialComponents_CardView = 0x7f1504fb;
    public static final int Widget_MaterialComponents_CheckedTextView = 0x7f1504fc;
    /**
     * ChipGroup here holds 0x501, after the Chip_ variants at 0x4fd to 0x500, the same swap as
     * among the Material3 widgets.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 0x7f150501;
    public static final int Widget_MaterialComponents_Chip_Action = 0x7f1504fd;
    public static final int Widget_MaterialComponents_Chip_Choice = 0x7f1504fe;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x7f1504ff;
    public static final int Widget_MaterialComponents_Chip_Filter = 0x7f150500;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f150502;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f150503;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f150504;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f150505;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f150506;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f150507;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f150508;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f150509;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f15050a;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f15050b;
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f15050c;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f15050d;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f15050e;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f15050f;
    public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f150510;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f150511;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 0x7f150515;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f150516;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f150512;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f150513;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f150514;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f150517;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f150518;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f150519;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f15051a;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f15051b;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f15051c;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f15051d;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f15051e;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f15051f;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f150520;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f150521;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f150522;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f150523;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f150524;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f150527;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f150525;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f150526;
    public static final int Widget_MaterialComponents_MaterialDivider = 0x7f150528;
    public static final int Widget_MaterialComponents_NavigationRailView = 0x7f150529;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f15052a;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f15052b;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f15052c;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f15052d;
    public static final int Widget_MaterialComponents_NavigationView = 0x7f15052e;
    public static final int Widget_MaterialComponents_PopupMenu = 0x7f15052f;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f150530;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f150531;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f150532;
    public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f150533;
    public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f150534;
    public static final int Widget_MaterialComponents_Slider = 0x7f150535;
    public static final int Widget_MaterialComponents_Snackbar = 0x7f150536;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f150537;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f150538;
    public static final int Widget_MaterialComponents_TabLayout = 0x7f150539;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f15053a;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f15053b;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f15053c;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f15053d;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f15053e;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f15053f;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f150540;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f150541;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f150542;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f150543;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f150544;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f150545;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f150546;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f150547;
    public static final int Widget_MaterialComponents_TextView = 0x7f150548;
    public static final int Widget_MaterialComponents_TimePicker = 0x7f150549;
    public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f15054a;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f15054b;
    public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f15054c;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 0x7f15054d;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 0x7f15054e;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f15054f;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 0x7f150550;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f150551;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f150552;
    public static final int Widget_MaterialComponents_Toolbar = 0x7f150553;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f150554;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f150555;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f150556;
    public static final int Widget_MaterialComponents_Tooltip = 0x7f150557;
    /**
     * Widget_Support_CoordinatorLayout (0x558) and Widget_Theme_UmbrellaWork_ButtonBar_Fullscreen
     * (0x559) close the Widget_ names in both list and id.
     */
    public static final int Widget_Support_CoordinatorLayout = 0x7f150558;
    public static final int Widget_Theme_UmbrellaWork_ButtonBar_Fullscreen = 0x7f150559;
    /**
     * The names that start with a lower-case letter come last, because lower-case letters sort
     * after every upper-case letter and the underscore. Their ids start at 0x55a (1370) and climb
     * by one per line.
     */
    public static final int beem_contact_kit_ProfileMediaRoundedStyle = 0x7f15055a;
    public static final int beem_contact_kit_contact_activity_anim = 0x7f15055b;
    public static final int beem_contact_kit_dialogActivity = 0x7f15055c;
    public static final int beem_contact_kit_dialog_activity = 0x7f15055d;
    public static final int beem_contact_kit_inviteContactBottomSheetStyleWrapper = 0x7f15055e;
    public static final int bottomSheetStyleWrapper = 0x7f15055f;
    public static final int buttomDialog = 0x7f150560;
    /**
     * The com_facebook_ names take 0x561 to 0x568, eight consecutive ids in list order.
     */
    public static final int com_facebook_activity_theme = 0x7f150561;
    public static final int com_facebook_auth_dialog = 0x7f150562;
    public static final int com_facebook_auth_dialog_instructions_textview = 0x7f150563;
    public static final int com_facebook_button = 0x7f150564;
    public static final int com_facebook_button_like = 0x7f150565;
    public static final int com_facebook_button_send = 0x7f150566;
    public static final int com_facebook_button_share = 0x7f150567;
    public static final int com_facebook_loginview_default_style = 0x7f150568;
    public static final int common_business_NormalTheme = 0x7f150569;
    public static final int common_business_TextViewStyle = 0x7f15056a;
    public static final int cursorColor = 0x7f15056b;
    public static final int custom_dialog2 = 0x7f15056c;
    public static final int dialogFullscreen = 0x7f15056d;
    public static final int guide_team_pop_anim_style = 0x7f15056e;
    public static final int picker_view_scale_anim = 0x7f15056f;
    public static final int picker_view_slide_anim = 0x7f150570;
    public static final int picture_WeChat_style = 0x7f150571;
    public static final int popwin_anim_style = 0x7f150572;
    public static final int popwindow_anim_style = 0x7f150573;
    public static final int rc_pb_file_download_progress = 0x7f150574;
    public static final int rc_sight_horizontal_light_thin_divider = 0x7f150575;
    public static final int removeContactMemberDialog = 0x7f150576;
    public static final int text_tab_style = 0x7f150577;
    /**
     * This is the last constant. Its entry is 0x578, which is 1400, so the full id is 2132082688 +
     * 1400 = 2132084088.
     */
    public static final int tooltip_bubble_text = 0x7f150578;

    /**
     * The private constructor keeps any code outside the class from creating an instance. The
     * class itself never calls it.
     */
    private R$style() {}
}
