/*
 * Defines a fixed table of 842 named int constants and nothing else, with no methods besides a
 * private constructor. The values rise strictly in declaration order from 0x7f0a0001 to
 * 0x7f0a118b, so no two names share a value. The names are ordered by plain character code:
 * capitals first, then the underscore, then lower-case letters, with digits below all three. The
 * values leave gaps, so other code must refer to each field by name rather than compute one value
 * from another. Each field is a static final int with a constant initializer, so Java copies its
 * value into every class compiled against it, and an edited value reaches those classes only after
 * they are recompiled.
 */
package cn.rongcloud.sealmeetinglib;

/**
 * Declared final with a private constructor, so the type can be neither subclassed nor
 * instantiated and works only as a holder for its static fields. Java allows the dollar sign in
 * identifiers, so R$id is an ordinary top-level name here, and other code reaches a field as
 * R$id.NAME.
 */
public final class R$id {
    
    /**
     * Smallest value in the class. In decimal 0x7f0a0001 is 2131361793: 0x7f0a0000 is 127 ×
     * 16777216 + 10 × 65536 = 2131361792, plus 1. The leading byte 0x7f keeps the sign bit clear,
     * so this and every later value is a positive int, and a caller that uses 0 or -1 to mean "no
     * value" cannot collide with any field here.
     */
    public static final int BLOCK = 0x7f0a0001;
    
    /**
     * Exactly one above BLOCK. The two names first differ at their second character, 'L' (0x4C)
     * before 'O' (0x4F), and the values follow that same order.
     */
    public static final int BOTH = 0x7f0a0002;
    
    public static final int BOTTOM = 0x7f0a0003;
    
    public static final int BOTTOM_END = 0x7f0a0004;
    
    /**
     * Closes the first run of five consecutive values, 0x7f0a0001 to 0x7f0a0005. The next field
     * jumps to 0x7f0a0019, so none of the 19 values in between belongs to a field in this class.
     */
    public static final int BOTTOM_START = 0x7f0a0005;
    
    /**
     * Sorts after BOTTOM_START although both begin with 'B', because the second characters compare
     * as 'O' (0x4F) against 'a' (0x61). Every capital letter ranks below every lower-case one, so
     * mixed-case names like this sit among the all-capital names at the head of the class.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0019;
    
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a001a;
    
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a001b;
    
    /**
     * The four names sharing this prefix take the adjacent values 0x7f0a0019 through 0x7f0a001c.
     * They are ordered by the text after the prefix, so "databinding" precedes "dragging" because
     * 'a' precedes 'r'.
     */
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a001c;
    
    public static final int FixedBehind = 0x7f0a0025;
    
    public static final int FixedFront = 0x7f0a0026;
    
    /**
     * A separate constant from the lower-case field gone (0x7f0a0431), because Java names are
     * case-sensitive. The two values differ, so a switch can list both as case labels without a
     * duplicate-label error.
     */
    public static final int GONE = 0x7f0a0028;
    
    /**
     * Pairs with the lower-case invisible at 0x7f0a0521. The two values are 0x04F8, or 1272,
     * apart, so names that differ only in case share nothing but their spelling.
     */
    public static final int INVISIBLE = 0x7f0a0029;
    
    /**
     * LEFT (0x7f0a002a) and left (0x7f0a0730) are unrelated values, so a comparison against one
     * never matches the other.
     */
    public static final int LEFT = 0x7f0a002a;
    
    public static final int MULTI = 0x7f0a0031;
    
    /**
     * Follows MULTI because 'U' (0x55) is below 'a' (0x61). Ignoring case, "Match" would come
     * before "MULTI", so a case-insensitive search will not meet these names in the declared
     * order.
     */
    public static final int MatchLayout = 0x7f0a0032;
    
    public static final int NONE = 0x7f0a0033;
    
    public static final int NORMAL = 0x7f0a0034;
    
    /**
     * Comes after NORMAL because both start with "NO" and then 'R' (0x52) is below '_' (0x5F).
     * NONE ranks before both, since its third character 'N' (0x4E) is lower still.
     */
    public static final int NO_DEBUG = 0x7f0a0035;
    
    /**
     * Two above NO_DEBUG (0x7f0a0035). No field here holds 0x7f0a0036, so neighbouring names do
     * not always have neighbouring values.
     */
    public static final int RIGHT = 0x7f0a0037;
    
    public static final int SELECT = 0x7f0a003a;
    
    public static final int SHOW_ALL = 0x7f0a003c;
    
    public static final int SHOW_PATH = 0x7f0a003d;
    
    /**
     * The three SHOW_ names hold the consecutive values 0x7f0a003c to 0x7f0a003e. They are ordered
     * by the text after the underscore: ALL first, then PATH before PROGRESS because 'A' (0x41)
     * precedes 'R' (0x52).
     */
    public static final int SHOW_PROGRESS = 0x7f0a003e;
    
    public static final int SINGLE = 0x7f0a003f;
    
    /**
     * A name that only adds characters to another sorts directly after it. SINGLE is 0x7f0a003f
     * and SINGLE_IRREVOCABLY, which extends it, is 0x7f0a0040, because a shorter prefix always
     * compares first.
     */
    public static final int SINGLE_IRREVOCABLY = 0x7f0a0040;
    
    /**
     * Pairs with the lower-case scale at 0x7f0a0b7c. The gap is 0x0B39, or 2873, so neither value
     * can be derived from the other.
     */
    public static final int Scale = 0x7f0a0043;
    
    public static final int TOP = 0x7f0a0046;
    
    public static final int TOP_END = 0x7f0a0047;
    
    /**
     * TOP, TOP_END and TOP_START run from 0x7f0a0046 to 0x7f0a0048, mirroring the BOTTOM group at
     * the head of the class. In both groups END precedes START because 'E' (0x45) is below 'S'
     * (0x53).
     */
    public static final int TOP_START = 0x7f0a0048;
    
    /**
     * Its lower-case twin triangle is 0x7f0a0dea. Subtracting gives 0x0DA1, or 3489, so code must
     * not convert between the two forms by arithmetic.
     */
    public static final int TRIANGLE = 0x7f0a0049;
    
    public static final int Translate = 0x7f0a004a;
    
    /**
     * Last of the 33 names that start with a capital letter. The next field, accelerate, jumps to
     * 0x7f0a0050, and every field from there on has a name starting with a lower-case letter.
     */
    public static final int VISIBLE = 0x7f0a004c;
    
    public static final int accelerate = 0x7f0a0050;
    
    public static final int accessibility_action_clickable_span = 0x7f0a0053;
    
    /**
     * The 32 fields with this stem fill 0x7f0a0054 through 0x7f0a0073 without a gap, but they are
     * ordered as text, not as numbers: _1 is followed by _10 to _19, and only then by _2. So the
     * value for suffix n is not 0x7f0a0054 + n. For n = 2 that sum gives 0x7f0a0056, which belongs
     * to _10, while _2 holds 0x7f0a0060.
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
    
    /**
     * Sits after _19 (0x7f0a005f) because comparison reaches the digit after the underscore first,
     * and '2' (0x32) exceeds '1' (0x31) whatever follows. A lookup by suffix therefore has to list
     * each field by name rather than add an offset.
     */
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
    
    /**
     * Highest suffix of the stem but not its highest value. _4 to _9 follow it up to 0x7f0a0073,
     * because '3' sorts below '4'.
     */
    public static final int accessibility_custom_action_31 = 0x7f0a006d;
    
    public static final int accessibility_custom_action_4 = 0x7f0a006e;
    
    public static final int accessibility_custom_action_5 = 0x7f0a006f;
    
    public static final int accessibility_custom_action_6 = 0x7f0a0070;
    
    public static final int accessibility_custom_action_7 = 0x7f0a0071;
    
    public static final int accessibility_custom_action_8 = 0x7f0a0072;
    
    public static final int accessibility_custom_action_9 = 0x7f0a0073;
    
    /**
     * Sorts before actionDown because a digit (0x30 to 0x39) ranks below every capital letter. The
     * value 0x7f0a0074, between this field and the block above, belongs to no field here.
     */
    public static final int action0 = 0x7f0a0075;
    
    public static final int actionDown = 0x7f0a0076;
    
    public static final int actionDownUp = 0x7f0a0077;
    
    public static final int actionUp = 0x7f0a0078;
    
    /**
     * Starts a run of seven consecutive values, 0x7f0a0079 to 0x7f0a007f, made up of action_bar
     * and the six names that extend it. Their suffixes follow one another in letter order.
     */
    public static final int action_bar = 0x7f0a0079;
    
    public static final int action_bar_activity_content = 0x7f0a007a;
    
    public static final int action_bar_container = 0x7f0a007b;
    
    public static final int action_bar_root = 0x7f0a007c;
    
    public static final int action_bar_spinner = 0x7f0a007d;
    
    public static final int action_bar_subtitle = 0x7f0a007e;
    
    public static final int action_bar_title = 0x7f0a007f;
    
    /**
     * Follows the whole action_bar group because the first character after the underscore is 'c'
     * rather than 'b'. The value 0x7f0a0080, between the two groups, belongs to no field.
     */
    public static final int action_container = 0x7f0a0081;
    
    public static final int action_context_bar = 0x7f0a0082;
    
    public static final int action_divider = 0x7f0a0083;
    
    public static final int action_image = 0x7f0a0085;
    
    public static final int action_menu_divider = 0x7f0a0087;
    
    public static final int action_menu_presenter = 0x7f0a0088;
    
    public static final int action_mode_bar = 0x7f0a0089;
    
    public static final int action_mode_bar_stub = 0x7f0a008a;
    
    public static final int action_mode_close_button = 0x7f0a008b;
    
    public static final int action_text = 0x7f0a0090;
    
    /**
     * Placed after every action_ name because its seventh character 's' (0x73) is above '_'
     * (0x5F). Its value, 0x7f0a0091, is just one above action_text.
     */
    public static final int actions = 0x7f0a0091;
    
    public static final int activity_chooser_view_content = 0x7f0a0093;
    
    public static final int add = 0x7f0a0097;
    
    public static final int adjacent = 0x7f0a00a3;
    
    public static final int adjust_height = 0x7f0a00a4;
    
    public static final int adjust_width = 0x7f0a00a5;
    
    public static final int alertTitle = 0x7f0a00a7;
    
    public static final int aligned = 0x7f0a00a9;
    
    public static final int all = 0x7f0a00aa;
    
    /**
     * A name with extra characters ranks directly after its shorter prefix: all is 0x7f0a00aa and
     * allStates is 0x7f0a00ab. The capital 'S' does not move it ahead of all.
     */
    public static final int allStates = 0x7f0a00ab;
    
    public static final int always = 0x7f0a00ae;
    
    public static final int alwaysAllow = 0x7f0a00af;
    
    public static final int alwaysDisallow = 0x7f0a00b0;
    
    public static final int androidx_window_activity_scope = 0x7f0a00b5;
    
    public static final int animateToEnd = 0x7f0a00b6;
    
    public static final int animateToStart = 0x7f0a00b7;
    
    /**
     * Precedes anticipate because at the fifth character 'C' (0x43) is below 'c' (0x63). A
     * case-insensitive comparison would reverse the pair, since "anticl" follows "antici".
     */
    public static final int antiClockwise = 0x7f0a00ba;
    
    public static final int anticipate = 0x7f0a00bb;
    
    public static final int arc = 0x7f0a00c1;
    
    public static final int asConfigured = 0x7f0a00c6;
    
    public static final int async = 0x7f0a00c9;
    
    public static final int auto = 0x7f0a00d4;
    
    public static final int autoComplete = 0x7f0a00d5;
    
    public static final int autoCompleteToEnd = 0x7f0a00d6;
    
    public static final int autoCompleteToStart = 0x7f0a00d7;
    
    public static final int automatic = 0x7f0a00da;
    
    public static final int back_btn = 0x7f0a00dd;
    
    public static final int back_tv = 0x7f0a00df;
    
    public static final int bar_body_container = 0x7f0a00e5;
    
    public static final int bar_main_body = 0x7f0a00e6;
    
    /**
     * Comes right after bar_main_body (0x7f0a00e6). "bar_" ranks below "barr" because '_' (0x5F)
     * is under 'r' (0x72), so every bar_ name precedes this field.
     */
    public static final int barrier = 0x7f0a00e7;
    
    public static final int base_theme_activity_content_container = 0x7f0a00ea;
    
    public static final int base_theme_activity_pad_view = 0x7f0a00eb;
    
    public static final int base_theme_activity_top_area_container = 0x7f0a00ec;
    
    public static final int base_theme_pad_view = 0x7f0a00ed;
    
    public static final int base_theme_top_area_container = 0x7f0a00ee;
    
    public static final int baselib_dialog_tips_content = 0x7f0a00ef;
    
    public static final int baselib_dialog_tips_operation = 0x7f0a00f0;
    
    public static final int baselib_dialog_tips_progress = 0x7f0a00f1;
    
    public static final int baselib_expand_collapse = 0x7f0a00f2;
    
    public static final int baselib_expandable_text = 0x7f0a00f3;
    
    public static final int baselib_zxing_barcode_surface = 0x7f0a00f4;
    
    public static final int baselib_zxing_open_light = 0x7f0a00f5;
    
    public static final int baselib_zxing_select_pic = 0x7f0a00f6;
    
    public static final int baselib_zxing_user_tips = 0x7f0a00f7;
    
    public static final int baselib_zxing_viewfinder_view = 0x7f0a00f8;
    
    /**
     * Follows all the baselib_ fields, which end at 0x7f0a00f8: after the shared "baseli", 'b'
     * precedes 'n'. The base_theme_ group (0x7f0a00ea to 0x7f0a00ee) comes before both, because
     * '_' is below 'l'.
     */
    public static final int baseline = 0x7f0a00f9;
    
    /**
     * Sits 21 values past baseline (0x7f0a00f9 to 0x7f0a010e). In decimal this field is
     * 2131362062, which is 2131361792 + 270.
     */
    public static final int bestChoice = 0x7f0a010e;
    
    public static final int blocking = 0x7f0a0111;
    
    public static final int bold = 0x7f0a011d;
    
    public static final int bottom = 0x7f0a0120;
    
    public static final int bottomToTop = 0x7f0a0121;
    
    /**
     * Spelled with underscores, this field is a separate value from bottomToTop (0x7f0a0121),
     * which is thirteen lower. The camel-case form sorts first because 'T' (0x54) is below '_'
     * (0x5F). The same split holds for leftToRight and left_to_right, rightToLeft and
     * right_to_left, and topToBottom and top_to_bottom.
     */
    public static final int bottom_to_top = 0x7f0a012e;
    
    public static final int bounce = 0x7f0a0131;
    
    public static final int box_count = 0x7f0a0135;
    
    public static final int browser_actions_header_text = 0x7f0a0139;
    
    public static final int browser_actions_menu_item_icon = 0x7f0a013a;
    
    public static final int browser_actions_menu_item_text = 0x7f0a013b;
    
    public static final int browser_actions_menu_items = 0x7f0a013c;
    
    public static final int browser_actions_menu_view = 0x7f0a013d;
    
    public static final int button = 0x7f0a017a;
    
    public static final int buttonPanel = 0x7f0a017b;
    
    public static final int cancel = 0x7f0a0199;
    
    public static final int cancel_action = 0x7f0a019a;
    
    /**
     * cancel, cancel_action and cancel_button are three separate values: 0x7f0a0199, 0x7f0a019a
     * and 0x7f0a019c. 0x7f0a019b lies between the last two and belongs to none of them.
     */
    public static final int cancel_button = 0x7f0a019c;
    
    public static final int carryVelocity = 0x7f0a01a4;
    
    public static final int center = 0x7f0a01a9;
    
    /**
     * Camel-case extensions of center come before the underscore ones, because capitals sort below
     * '_'. centerCrop precedes centerInside since 'C' precedes 'I'.
     */
    public static final int centerCrop = 0x7f0a01aa;
    
    public static final int centerInside = 0x7f0a01ab;
    
    public static final int center_horizontal = 0x7f0a01ac;
    
    public static final int center_vertical = 0x7f0a01ae;
    
    public static final int chain = 0x7f0a01b0;
    
    public static final int checkbox = 0x7f0a01c1;
    
    public static final int checked = 0x7f0a01c3;
    
    public static final int chronometer = 0x7f0a01c6;
    
    public static final int circle = 0x7f0a01c9;
    
    public static final int circle_center = 0x7f0a01ca;
    
    public static final int cl_home_title = 0x7f0a01e9;
    
    /**
     * Sorts after cl_home_title because '_' (0x5F) is below 'e' (0x65), and sits 39 values above
     * it (0x7f0a01e9 to 0x7f0a0210). An array indexed by value minus 0x7f0a0001 would need 4491
     * slots to hold these 842 names, so a map keyed by the value matches this sparse table better.
     */
    public static final int clear_text = 0x7f0a0210;
    
    public static final int clip_horizontal = 0x7f0a0211;
    
    public static final int clip_vertical = 0x7f0a0212;
    
    public static final int clockwise = 0x7f0a0214;
    
    public static final int closest = 0x7f0a0218;
    
    public static final int com_facebook_body_frame = 0x7f0a0230;
    
    public static final int com_facebook_button_xout = 0x7f0a0231;
    
    public static final int com_facebook_device_auth_instructions = 0x7f0a0232;
    
    public static final int com_facebook_fragment_container = 0x7f0a0233;
    
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0234;
    
    public static final int com_facebook_smart_instructions_0 = 0x7f0a0235;
    
    public static final int com_facebook_smart_instructions_or = 0x7f0a0236;
    
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0237;
    
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0238;
    
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0239;
    
    /**
     * Ranks after every com_ field before it because "com_" is below "comm" ('_' 0x5F against 'm'
     * 0x6D).
     */
    public static final int common_dialog_tv_information = 0x7f0a023b;
    
    public static final int compatible = 0x7f0a0240;
    
    public static final int compress = 0x7f0a0243;
    
    public static final int confirm_button = 0x7f0a0244;
    
    /**
     * confirm_button precedes this field because, after the shared "confirm", the underscore
     * (0x5F) is below 'a' (0x61). The two values are 0x7f0a0244 and 0x7f0a0246.
     */
    public static final int confirmation_code = 0x7f0a0246;
    
    public static final int constraint = 0x7f0a0249;
    
    public static final int constraintLayout_contain = 0x7f0a024c;
    
    public static final int container = 0x7f0a0258;
    
    public static final int content = 0x7f0a025c;
    
    public static final int contentPanel = 0x7f0a025d;
    
    public static final int content_layout = 0x7f0a025f;
    
    public static final int content_text = 0x7f0a0261;
    
    /**
     * Extends content_text and so follows it directly, at 0x7f0a0262. content_text itself is two
     * above content_layout, so spacing varies even within one family of names.
     */
    public static final int content_text_replenishment = 0x7f0a0262;
    
    public static final int contiguous = 0x7f0a0264;
    
    public static final int continuousVelocity = 0x7f0a0265;
    
    public static final int conversation_title = 0x7f0a0270;
    
    public static final int conversation_title_edit_mode = 0x7f0a0271;
    
    public static final int coordinator = 0x7f0a027b;
    
    public static final int cos = 0x7f0a027e;
    
    public static final int counterclockwise = 0x7f0a027f;
    
    public static final int cradle = 0x7f0a0287;
    
    public static final int currentState = 0x7f0a028e;
    
    public static final int custom = 0x7f0a028f;
    
    public static final int customPanel = 0x7f0a0290;
    
    public static final int custom_container = 0x7f0a0291;
    
    public static final int custom_view_container = 0x7f0a0297;
    
    public static final int cut = 0x7f0a0298;
    
    public static final int dark = 0x7f0a0299;
    
    public static final int dataBinding = 0x7f0a029a;
    
    /**
     * Follows dataBinding because the fourth characters are 'a' and 'e'. The later capital 'B'
     * never matters, since comparison stops at the first difference.
     */
    public static final int date_picker_actions = 0x7f0a029e;
    
    public static final int decelerate = 0x7f0a02b9;
    
    public static final int decelerateAndComplete = 0x7f0a02ba;
    
    public static final int decor_content_parent = 0x7f0a02bc;
    
    public static final int defaultStrategy = 0x7f0a02bd;
    
    /**
     * defaultStrategy (0x7f0a02bd) sorts first because its 'S' is a capital, which ranks below
     * '_'. This field takes 0x7f0a02bf.
     */
    public static final int default_activity_button = 0x7f0a02bf;
    
    public static final int deltaRelative = 0x7f0a02cc;
    
    public static final int design_bottom_sheet = 0x7f0a02d3;
    
    public static final int design_menu_item_action_area = 0x7f0a02d4;
    
    public static final int design_menu_item_action_area_stub = 0x7f0a02d5;
    
    public static final int design_menu_item_text = 0x7f0a02d6;
    
    public static final int design_navigation_view = 0x7f0a02d7;
    
    public static final int dialog_btn_cancel = 0x7f0a02d9;
    
    public static final int dialog_btn_negative = 0x7f0a02da;
    
    public static final int dialog_btn_ok = 0x7f0a02db;
    
    public static final int dialog_btn_positive = 0x7f0a02dc;
    
    /**
     * Follows all four dialog_btn_ names because, after "dialog_b", 't' (0x74) precedes 'u'
     * (0x75).
     */
    public static final int dialog_button = 0x7f0a02dd;
    
    public static final int dialog_content = 0x7f0a02de;
    
    public static final int dialog_content_container = 0x7f0a02df;
    
    public static final int dialog_iv_title = 0x7f0a02e1;
    
    public static final int dialog_progress_wheel = 0x7f0a02e2;
    
    public static final int dialog_root = 0x7f0a02e3;
    
    public static final int dialog_tips_progress = 0x7f0a02e4;
    
    public static final int dialog_title = 0x7f0a02e5;
    
    public static final int dialog_tv_content = 0x7f0a02e6;
    
    public static final int dialog_v_btn_separate = 0x7f0a02e8;
    
    public static final int disjoint = 0x7f0a02f0;
    
    public static final int display_always = 0x7f0a02f2;
    
    public static final int divider = 0x7f0a02f4;
    
    public static final int dragAnticlockwise = 0x7f0a0304;
    
    public static final int dragClockwise = 0x7f0a0305;
    
    public static final int dragDown = 0x7f0a0306;
    
    public static final int dragEnd = 0x7f0a0307;
    
    public static final int dragLeft = 0x7f0a0308;
    
    public static final int dragRight = 0x7f0a0309;
    
    public static final int dragStart = 0x7f0a030a;
    
    /**
     * The eight drag names fill 0x7f0a0304 to 0x7f0a030b with no gap. They are ordered
     * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up by the capital that follows
     * "drag".
     */
    public static final int dragUp = 0x7f0a030b;
    
    public static final int dropdown_menu = 0x7f0a0317;
    
    public static final int easeIn = 0x7f0a0320;
    
    /**
     * easeInOut extends easeIn and so follows it. easeOut comes last because, after "ease", 'I'
     * (0x49) is below 'O' (0x4F).
     */
    public static final int easeInOut = 0x7f0a0321;
    
    public static final int easeOut = 0x7f0a0322;
    
    public static final int east = 0x7f0a0323;
    
    public static final int edge = 0x7f0a0327;
    
    public static final int edit_mode_back_btn = 0x7f0a032e;
    
    public static final int edit_mode_recycler_btn = 0x7f0a032f;
    
    public static final int edit_query = 0x7f0a0330;
    
    public static final int elastic = 0x7f0a033c;
    
    public static final int embed = 0x7f0a033d;
    
    public static final int emoji_page_container = 0x7f0a0340;
    
    public static final int emoji_tab_imv = 0x7f0a0342;
    
    public static final int emoji_tab_imv_layout = 0x7f0a0343;
    
    public static final int enable_service_text = 0x7f0a0353;
    
    public static final int end = 0x7f0a0355;
    
    public static final int endToStart = 0x7f0a0356;
    
    public static final int end_padder = 0x7f0a0359;
    
    public static final int et_search = 0x7f0a036f;
    
    /**
     * This field and the 48 after it that share its prefix lie within 0x7f0a0377 to 0x7f0a03a8.
     * That span holds 50 values, and only one of them is not used by the group.
     */
    public static final int exo_ad_overlay = 0x7f0a0377;
    
    public static final int exo_artwork = 0x7f0a0378;
    
    public static final int exo_audio_track = 0x7f0a0379;
    
    public static final int exo_basic_controls = 0x7f0a037a;
    
    public static final int exo_bottom_bar = 0x7f0a037b;
    
    public static final int exo_buffering = 0x7f0a037c;
    
    public static final int exo_center_controls = 0x7f0a037d;
    
    public static final int exo_check = 0x7f0a037e;
    
    public static final int exo_content_frame = 0x7f0a037f;
    
    public static final int exo_controller = 0x7f0a0380;
    
    public static final int exo_controller_placeholder = 0x7f0a0381;
    
    public static final int exo_controls_background = 0x7f0a0382;
    
    public static final int exo_duration = 0x7f0a0383;
    
    public static final int exo_error_message = 0x7f0a0384;
    
    public static final int exo_extra_controls = 0x7f0a0385;
    
    public static final int exo_extra_controls_scroll_view = 0x7f0a0386;
    
    public static final int exo_ffwd = 0x7f0a0387;
    
    public static final int exo_ffwd_with_amount = 0x7f0a0388;
    
    public static final int exo_fullscreen = 0x7f0a0389;
    
    public static final int exo_icon = 0x7f0a038a;
    
    public static final int exo_main_text = 0x7f0a038b;
    
    public static final int exo_minimal_controls = 0x7f0a038c;
    
    public static final int exo_minimal_fullscreen = 0x7f0a038d;
    
    public static final int exo_next = 0x7f0a038e;
    
    public static final int exo_overflow_hide = 0x7f0a038f;
    
    public static final int exo_overflow_show = 0x7f0a0390;
    
    public static final int exo_overlay = 0x7f0a0391;
    
    public static final int exo_pause = 0x7f0a0392;
    
    public static final int exo_play = 0x7f0a0393;
    
    public static final int exo_play_pause = 0x7f0a0394;
    
    public static final int exo_playback_speed = 0x7f0a0395;
    
    /**
     * Two above the field before it (0x7f0a0395). 0x7f0a0396 is the one value in this prefix
     * group's span that no field holds, so stepping through the group by adding 1 from its first
     * value would reach a value with no name.
     */
    public static final int exo_position = 0x7f0a0397;
    
    public static final int exo_prev = 0x7f0a0398;
    
    public static final int exo_progress = 0x7f0a0399;
    
    public static final int exo_progress_placeholder = 0x7f0a039a;
    
    public static final int exo_repeat_toggle = 0x7f0a039b;
    
    public static final int exo_rew = 0x7f0a039c;
    
    public static final int exo_rew_with_amount = 0x7f0a039d;
    
    public static final int exo_settings = 0x7f0a039e;
    
    public static final int exo_settings_listview = 0x7f0a039f;
    
    public static final int exo_shuffle = 0x7f0a03a0;
    
    public static final int exo_shutter = 0x7f0a03a1;
    
    public static final int exo_sub_text = 0x7f0a03a2;
    
    public static final int exo_subtitle = 0x7f0a03a3;
    
    public static final int exo_subtitles = 0x7f0a03a4;
    
    public static final int exo_text = 0x7f0a03a5;
    
    public static final int exo_time = 0x7f0a03a6;
    
    public static final int exo_track_selection_view = 0x7f0a03a7;
    
    public static final int exo_vr = 0x7f0a03a8;
    
    public static final int expand_activities_button = 0x7f0a03aa;
    
    public static final int expanded_menu = 0x7f0a03ab;
    
    public static final int fade = 0x7f0a03b5;
    
    public static final int fill = 0x7f0a03d0;
    
    public static final int fillCenter = 0x7f0a03d1;
    
    public static final int fillEnd = 0x7f0a03d2;
    
    public static final int fillStart = 0x7f0a03d3;
    
    public static final int fill_horizontal = 0x7f0a03d4;
    
    /**
     * fill_parent and match_parent (0x7f0a082c) are separate values 1111 apart, so a check for one
     * does not accept the other.
     */
    public static final int fill_parent = 0x7f0a03d5;
    
    public static final int fill_vertical = 0x7f0a03d6;
    
    /**
     * Ranks after every fill_ name because, at the fifth character, '_' (0x5F) is below 'e'
     * (0x65). The eight fill names take eight consecutive values, 0x7f0a03d0 to 0x7f0a03d7.
     */
    public static final int filled = 0x7f0a03d7;
    
    public static final int finderView_placeholder = 0x7f0a03d8;
    
    public static final int fit = 0x7f0a03e2;
    
    public static final int fitCenter = 0x7f0a03e4;
    
    public static final int fitEnd = 0x7f0a03e5;
    
    public static final int fitStart = 0x7f0a03e6;
    
    public static final int fitXY = 0x7f0a03e8;
    
    public static final int fixed = 0x7f0a03ea;
    
    public static final int fixed_height = 0x7f0a03eb;
    
    public static final int fixed_width = 0x7f0a03ec;
    
    public static final int flip = 0x7f0a040a;
    
    public static final int floating = 0x7f0a040d;
    
    public static final int forever = 0x7f0a0418;
    
    public static final int fragment_container_view_tag = 0x7f0a0420;
    
    public static final int frost = 0x7f0a0424;
    
    public static final int fullscreen_header = 0x7f0a0425;
    
    public static final int ghost_view = 0x7f0a042a;
    
    public static final int ghost_view_holder = 0x7f0a042b;
    
    public static final int glide_custom_view_target_tag = 0x7f0a042e;
    
    /**
     * Lower-case counterpart of GONE (0x7f0a0028). The two values are 0x0409, or 1033, apart.
     */
    public static final int gone = 0x7f0a0431;
    
    public static final int group_admin_avatar_iv = 0x7f0a0437;
    
    public static final int group_create_time_tv = 0x7f0a043c;
    
    public static final int group_divider = 0x7f0a043d;
    
    public static final int group_img = 0x7f0a043e;
    
    public static final int group_member_count_tv = 0x7f0a0440;
    
    public static final int group_name_tv = 0x7f0a0444;
    
    public static final int group_owner_tv = 0x7f0a0445;
    
    public static final int hardware = 0x7f0a0453;
    
    public static final int header_title = 0x7f0a0460;
    
    public static final int home = 0x7f0a0463;
    
    public static final int honorRequest = 0x7f0a0465;
    
    public static final int horizontal_only = 0x7f0a0467;
    
    public static final int hybrid = 0x7f0a0474;
    
    public static final int icon = 0x7f0a0484;
    
    public static final int icon_frame = 0x7f0a0485;
    
    public static final int icon_group = 0x7f0a0486;
    
    public static final int icon_only = 0x7f0a0488;
    
    public static final int ignore = 0x7f0a0490;
    
    public static final int ignoreRequest = 0x7f0a0491;
    
    public static final int image = 0x7f0a0494;
    
    /**
     * 65 values above image (0x7f0a0494). In decimal this field is 2131363029, which is 2131361792
     * + 1237.
     */
    public static final int immediateStop = 0x7f0a04d5;
    
    public static final int included = 0x7f0a0509;
    
    public static final int indeterminate = 0x7f0a050e;
    
    public static final int info = 0x7f0a050f;
    
    public static final int inline = 0x7f0a0511;
    
    public static final int inputExtractAccessories = 0x7f0a0514;
    
    public static final int inputExtractAction = 0x7f0a0515;
    
    public static final int invisible = 0x7f0a0521;
    
    public static final int inward = 0x7f0a052a;
    
    public static final int italic = 0x7f0a052c;
    
    public static final int item_summary = 0x7f0a054b;
    
    public static final int item_title = 0x7f0a054c;
    
    public static final int item_touch_helper_previous_elevation = 0x7f0a054d;
    
    /**
     * Follows the three item_ names because its fifth character 's' (0x73) is above '_' (0x5F).
     * The item_ values run 0x7f0a054b, 0x7f0a054c, 0x7f0a054d, and this field then skips to
     * 0x7f0a0551.
     */
    public static final int items = 0x7f0a0551;
    
    /**
     * The twelve iv_ names spread across 0x7f0a0555 to 0x7f0a0678, a span of 292 values. The size
     * of a prefix group cannot be read from its first and last values.
     */
    public static final int iv_action_bar = 0x7f0a0555;
    
    public static final int iv_clear = 0x7f0a0574;
    
    public static final int iv_close = 0x7f0a0575;
    
    public static final int iv_connecting = 0x7f0a057a;
    
    public static final int iv_crop_view = 0x7f0a0589;
    
    public static final int iv_empty = 0x7f0a05a7;
    
    public static final int iv_new_progress = 0x7f0a0603;
    
    public static final int iv_picture_cancel = 0x7f0a061b;
    
    public static final int iv_picture_ok = 0x7f0a061c;
    
    public static final int iv_search = 0x7f0a063d;
    
    public static final int iv_tab_icon = 0x7f0a0663;
    
    public static final int iv_title_disappear_time = 0x7f0a0678;
    
    public static final int join_group_content = 0x7f0a069e;
    
    public static final int join_operation_wrap = 0x7f0a06a1;
    
    public static final int jumpToEnd = 0x7f0a06a3;
    
    public static final int jumpToStart = 0x7f0a06a4;
    
    public static final int labeled = 0x7f0a06b2;
    
    /**
     * labeled precedes labels because 'e' (0x65) is below 's' (0x73) at the sixth character. Both
     * precede large because 'b' is below 'r'.
     */
    public static final int labels = 0x7f0a06b3;
    
    public static final int large = 0x7f0a06b4;
    
    public static final int lav_loading = 0x7f0a06b9;
    
    public static final int layout = 0x7f0a06bd;
    
    public static final int layout_head = 0x7f0a06f0;
    
    /**
     * The three layout names are 0x7f0a06bd, 0x7f0a06f0 and 0x7f0a072b: 51 and then 59 values
     * apart, although the names are adjacent.
     */
    public static final int layout_top = 0x7f0a072b;
    
    /**
     * Lower-case left is 0x7f0a0730, against 0x7f0a002a for LEFT. leftToRight (0x7f0a0732) sorts
     * before left_btn because 'T' is below '_'.
     */
    public static final int left = 0x7f0a0730;
    
    public static final int leftToRight = 0x7f0a0732;
    
    public static final int left_btn = 0x7f0a0736;
    
    public static final int left_empty = 0x7f0a0737;
    
    public static final int left_image = 0x7f0a0738;
    
    public static final int left_to_right = 0x7f0a073b;
    
    public static final int legacy = 0x7f0a073c;
    
    public static final int light = 0x7f0a073d;
    
    public static final int line = 0x7f0a0740;
    
    public static final int line1 = 0x7f0a0741;
    
    /**
     * line1 is 0x7f0a0741 and this field is 0x7f0a0743, so the digit in each name happens to equal
     * its offset from line (0x7f0a0740). The table keeps no such link in general:
     * accessibility_custom_action_2 sits 12 above its _0, not 2.
     */
    public static final int line3 = 0x7f0a0743;
    
    public static final int linear = 0x7f0a0749;
    
    public static final int linearLayout = 0x7f0a074a;
    
    public static final int linelayout_container = 0x7f0a074c;
    
    public static final int listMode = 0x7f0a075d;
    
    public static final int list_item = 0x7f0a075e;
    
    public static final int ll_tap = 0x7f0a07e1;
    
    public static final int load_more_load_complete_view = 0x7f0a07f6;
    
    public static final int load_more_load_end_view = 0x7f0a07f7;
    
    public static final int load_more_load_fail_view = 0x7f0a07f8;
    
    public static final int load_more_loading_view = 0x7f0a07f9;
    
    /**
     * Follows the four load_more_ names (0x7f0a07f6 to 0x7f0a07f9) because "load_" ranks below
     * "loadi". Four values between the groups belong to no field.
     */
    public static final int loading_progress = 0x7f0a07fe;
    
    public static final int loading_text = 0x7f0a07ff;
    
    public static final int locale = 0x7f0a0807;
    
    public static final int lottie_layer_name = 0x7f0a0813;
    
    public static final int ltr = 0x7f0a0814;
    
    /**
     * Comes after ltr because 'm' is above 'l'. Among names starting with 'm' it is first, since
     * the digit '3' (0x33) ranks below every letter.
     */
    public static final int m3_side_sheet = 0x7f0a0818;
    
    public static final int markwon_drawables_scheduler = 0x7f0a0826;
    
    public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0a0827;
    
    public static final int marquee = 0x7f0a0828;
    
    public static final int masked = 0x7f0a082a;
    
    public static final int match_constraint = 0x7f0a082b;
    
    public static final int match_parent = 0x7f0a082c;
    
    /**
     * This and the 19 material_ names that follow fill 0x7f0a082d to 0x7f0a0840 with no gap.
     * matrix, at 0x7f0a0841, continues the run because "mate" sorts below "matr".
     */
    public static final int material_clock_display = 0x7f0a082d;
    
    public static final int material_clock_display_and_toggle = 0x7f0a082e;
    
    public static final int material_clock_face = 0x7f0a082f;
    
    public static final int material_clock_hand = 0x7f0a0830;
    
    public static final int material_clock_level = 0x7f0a0831;
    
    public static final int material_clock_period_am_button = 0x7f0a0832;
    
    public static final int material_clock_period_pm_button = 0x7f0a0833;
    
    public static final int material_clock_period_toggle = 0x7f0a0834;
    
    public static final int material_hour_text_input = 0x7f0a0835;
    
    public static final int material_hour_tv = 0x7f0a0836;
    
    public static final int material_label = 0x7f0a0837;
    
    public static final int material_minute_text_input = 0x7f0a0838;
    
    public static final int material_minute_tv = 0x7f0a0839;
    
    public static final int material_textinput_timepicker = 0x7f0a083a;
    
    public static final int material_timepicker_cancel_button = 0x7f0a083b;
    
    public static final int material_timepicker_container = 0x7f0a083c;
    
    public static final int material_timepicker_mode_button = 0x7f0a083d;
    
    public static final int material_timepicker_ok_button = 0x7f0a083e;
    
    public static final int material_timepicker_view = 0x7f0a083f;
    
    public static final int material_value_index = 0x7f0a0840;
    
    public static final int matrix = 0x7f0a0841;
    
    public static final int media_actions = 0x7f0a0842;
    
    public static final int media_controller_compat_view_tag = 0x7f0a0845;
    
    /**
     * 117 values above media_controller_compat_view_tag (0x7f0a0845). No field here holds any
     * value between them.
     */
    public static final int message = 0x7f0a08ba;
    
    public static final int messenger_send_button = 0x7f0a08c0;
    
    public static final int middle = 0x7f0a08c4;
    
    public static final int mini = 0x7f0a08c7;
    
    public static final int monospace = 0x7f0a08d4;
    
    public static final int month_grid = 0x7f0a08d6;
    
    public static final int month_navigation_bar = 0x7f0a08d7;
    
    public static final int month_navigation_fragment_toggle = 0x7f0a08d8;
    
    public static final int month_navigation_next = 0x7f0a08d9;
    
    public static final int month_navigation_previous = 0x7f0a08da;
    
    public static final int month_title = 0x7f0a08db;
    
    public static final int motion_base = 0x7f0a08e9;
    
    /**
     * This and the 22 following names with the same prefix fill 0x7f0a08eb through 0x7f0a0901
     * without a gap.
     */
    public static final int mtrl_anchor_parent = 0x7f0a08eb;
    
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a08ec;
    
    public static final int mtrl_calendar_days_of_week = 0x7f0a08ed;
    
    public static final int mtrl_calendar_frame = 0x7f0a08ee;
    
    public static final int mtrl_calendar_main_pane = 0x7f0a08ef;
    
    public static final int mtrl_calendar_months = 0x7f0a08f0;
    
    public static final int mtrl_calendar_selection_frame = 0x7f0a08f1;
    
    public static final int mtrl_calendar_text_input_frame = 0x7f0a08f2;
    
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a08f3;
    
    public static final int mtrl_card_checked_layer_id = 0x7f0a08f4;
    
    public static final int mtrl_child_content_container = 0x7f0a08f5;
    
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a08f6;
    
    public static final int mtrl_motion_snapshot_view = 0x7f0a08f7;
    
    public static final int mtrl_picker_fullscreen = 0x7f0a08f8;
    
    public static final int mtrl_picker_header = 0x7f0a08f9;
    
    public static final int mtrl_picker_header_selection_text = 0x7f0a08fa;
    
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a08fb;
    
    public static final int mtrl_picker_header_toggle = 0x7f0a08fc;
    
    public static final int mtrl_picker_text_input_date = 0x7f0a08fd;
    
    /**
     * Sorts before range_start because 'e' is below 's', so this field carries the smaller value:
     * 0x7f0a08fe against 0x7f0a08ff. The order of values follows the spelling only, not any
     * meaning of the names.
     */
    public static final int mtrl_picker_text_input_range_end = 0x7f0a08fe;
    
    public static final int mtrl_picker_text_input_range_start = 0x7f0a08ff;
    
    public static final int mtrl_picker_title_text = 0x7f0a0900;
    
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a0901;
    
    public static final int multiply = 0x7f0a0903;
    
    public static final int nav_controller_view_tag = 0x7f0a0908;
    
    public static final int nav_host_fragment_container = 0x7f0a090a;
    
    /**
     * The six navigation_bar_item_ names take six consecutive values, 0x7f0a090c to 0x7f0a0911, in
     * the letter order of their suffixes.
     */
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a090c;
    
    public static final int navigation_bar_item_icon_container = 0x7f0a090d;
    
    public static final int navigation_bar_item_icon_view = 0x7f0a090e;
    
    public static final int navigation_bar_item_labels_group = 0x7f0a090f;
    
    public static final int navigation_bar_item_large_label_view = 0x7f0a0910;
    
    public static final int navigation_bar_item_small_label_view = 0x7f0a0911;
    
    public static final int navigation_header_container = 0x7f0a0913;
    
    public static final int never = 0x7f0a0917;
    
    public static final int neverCompleteToEnd = 0x7f0a0918;
    
    public static final int neverCompleteToStart = 0x7f0a0919;
    
    public static final int never_display = 0x7f0a091a;
    
    public static final int noState = 0x7f0a0925;
    
    public static final int nonExistent = 0x7f0a0929;
    
    /**
     * nonExistent precedes this field because at the fourth character 'E' (0x45) is below 'e'
     * (0x65). This field is 0x7f0a092a, while NONE is 0x7f0a0033.
     */
    public static final int none = 0x7f0a092a;
    
    public static final int normal = 0x7f0a092c;
    
    public static final int north = 0x7f0a0930;
    
    public static final int not_now = 0x7f0a0932;
    
    public static final int notification_background = 0x7f0a0937;
    
    public static final int notification_main_column = 0x7f0a0938;
    
    public static final int notification_main_column_container = 0x7f0a0939;
    
    public static final int off = 0x7f0a0946;
    
    public static final int on = 0x7f0a094f;
    
    public static final int onAttachStateChangeListener = 0x7f0a0950;
    
    public static final int onDateChanged = 0x7f0a0951;
    
    public static final int open_graph = 0x7f0a0956;
    
    public static final int operation_bar = 0x7f0a0957;
    
    public static final int outline = 0x7f0a0975;
    
    public static final int outward = 0x7f0a0977;
    
    public static final int overshoot = 0x7f0a0978;
    
    public static final int packed = 0x7f0a0979;
    
    public static final int pad_view = 0x7f0a097a;
    
    public static final int page = 0x7f0a097b;
    
    public static final int parallax = 0x7f0a097d;
    
    public static final int parent = 0x7f0a097e;
    
    public static final int parentPanel = 0x7f0a097f;
    
    public static final int parentRelative = 0x7f0a0980;
    
    public static final int parent_matrix = 0x7f0a0981;
    
    public static final int password = 0x7f0a0983;
    
    public static final int password_toggle = 0x7f0a0984;
    
    public static final int path = 0x7f0a0985;
    
    public static final int pathRelative = 0x7f0a0986;
    
    /**
     * percent, performance and permission_list take three consecutive values from 0x7f0a098f,
     * ordered by their fourth characters 'c', 'f' and 'm'.
     */
    public static final int percent = 0x7f0a098f;
    
    public static final int performance = 0x7f0a0990;
    
    public static final int permission_list = 0x7f0a0991;
    
    public static final int pin = 0x7f0a099a;
    
    public static final int position = 0x7f0a09b5;
    
    public static final int postLayout = 0x7f0a09b8;
    
    public static final int pressed = 0x7f0a09ba;
    
    public static final int progress_bar = 0x7f0a09cf;
    
    public static final int progress_circular = 0x7f0a09d2;
    
    public static final int progress_horizontal = 0x7f0a09d3;
    
    public static final int radial = 0x7f0a09d8;
    
    public static final int radio = 0x7f0a09d9;
    
    public static final int rate_content = 0x7f0a09e2;
    
    public static final int rate_tag_title = 0x7f0a09e3;
    
    public static final int rate_title = 0x7f0a09e4;
    
    /**
     * 56 values above rate_title (0x7f0a09e4). The rc_ names that start here sort after rate_
     * because 'a' is below 'c'.
     */
    public static final int rc_emoji_board_delete = 0x7f0a0a1c;
    
    public static final int rc_emoji_view_pager = 0x7f0a0a1d;
    
    public static final int rc_ext_emoji_item = 0x7f0a0a1f;
    
    public static final int rectangle = 0x7f0a0a9d;
    
    public static final int rectangles = 0x7f0a0a9e;
    
    public static final int recycler_view = 0x7f0a0aa1;
    
    public static final int report_drawn = 0x7f0a0ad4;
    
    public static final int restart = 0x7f0a0ad6;
    
    public static final int reverse = 0x7f0a0ada;
    
    public static final int reverseSawtooth = 0x7f0a0adb;
    
    public static final int right = 0x7f0a0ae0;
    
    public static final int rightToLeft = 0x7f0a0ae2;
    
    public static final int right_btn = 0x7f0a0ae5;
    
    public static final int right_empty = 0x7f0a0ae6;
    
    public static final int right_icon = 0x7f0a0ae8;
    
    public static final int right_image = 0x7f0a0ae9;
    
    /**
     * right_image sorts just before this field because, after "right_im", 'a' (0x61) is below 'g'
     * (0x67). Their values, 0x7f0a0ae9 and 0x7f0a0aea, are adjacent.
     */
    public static final int right_img_btn = 0x7f0a0aea;
    
    public static final int right_loading = 0x7f0a0aeb;
    
    public static final int right_side = 0x7f0a0aec;
    
    public static final int right_text_btn = 0x7f0a0aed;
    
    public static final int right_to_left = 0x7f0a0aee;
    
    public static final int rl_audio = 0x7f0a0b01;
    
    public static final int rl_call = 0x7f0a0b03;
    
    public static final int rl_item = 0x7f0a0b0c;
    
    public static final int rl_meeting = 0x7f0a0b11;
    
    public static final int rl_rtc = 0x7f0a0b1f;
    
    public static final int root = 0x7f0a0b2d;
    
    public static final int root_view = 0x7f0a0b33;
    
    /**
     * Follows root_view because "root" and "roun" differ at the fourth character, 't' against 'u',
     * so every root name comes first whatever its suffix.
     */
    public static final int rounded = 0x7f0a0b35;
    
    public static final int row_index_key = 0x7f0a0b37;
    
    public static final int rtl = 0x7f0a0b3a;
    
    public static final int rtv_msg_tip = 0x7f0a0b3b;
    
    public static final int rv_emoji_tab_rv = 0x7f0a0b49;
    
    public static final int satellite = 0x7f0a0b73;
    
    public static final int save_non_transition_alpha = 0x7f0a0b74;
    
    public static final int save_overlay_view = 0x7f0a0b75;
    
    public static final int sawtooth = 0x7f0a0b78;
    
    public static final int scale = 0x7f0a0b7c;
    
    public static final int screen = 0x7f0a0bb0;
    
    public static final int scrollIndicatorDown = 0x7f0a0bb7;
    
    public static final int scrollIndicatorUp = 0x7f0a0bb8;
    
    public static final int scrollView = 0x7f0a0bb9;
    
    public static final int scrollable = 0x7f0a0bba;
    
    /**
     * The search names start here at 0x7f0a0bbb and end at 0x7f0a0be9. Some values in that span,
     * such as 0x7f0a0bbd, belong to no field, so the group is not a contiguous range.
     */
    public static final int search_badge = 0x7f0a0bbb;
    
    public static final int search_bar = 0x7f0a0bbc;
    
    public static final int search_bar_last_message = 0x7f0a0bbe;
    
    public static final int search_bar_next_message = 0x7f0a0bbf;
    
    public static final int search_bar_text_view = 0x7f0a0bc0;
    
    public static final int search_button = 0x7f0a0bc1;
    
    public static final int search_close_btn = 0x7f0a0bc3;
    
    public static final int search_edit_frame = 0x7f0a0bc5;
    
    public static final int search_go_btn = 0x7f0a0bc8;
    
    public static final int search_mag_icon = 0x7f0a0bcb;
    
    public static final int search_mode_back_btn = 0x7f0a0bcd;
    
    public static final int search_mode_clear = 0x7f0a0bce;
    
    public static final int search_mode_edittext = 0x7f0a0bcf;
    
    public static final int search_plate = 0x7f0a0bd0;
    
    public static final int search_src_text = 0x7f0a0bd9;
    
    public static final int search_title_bar_body = 0x7f0a0bda;
    
    /**
     * The 13 search_view_ names fill 0x7f0a0bdc through 0x7f0a0be8 with no gap.
     */
    public static final int search_view_background = 0x7f0a0bdc;
    
    public static final int search_view_clear_button = 0x7f0a0bdd;
    
    public static final int search_view_content_container = 0x7f0a0bde;
    
    public static final int search_view_divider = 0x7f0a0bdf;
    
    public static final int search_view_dummy_toolbar = 0x7f0a0be0;
    
    public static final int search_view_edit_text = 0x7f0a0be1;
    
    public static final int search_view_header_container = 0x7f0a0be2;
    
    public static final int search_view_root = 0x7f0a0be3;
    
    public static final int search_view_scrim = 0x7f0a0be4;
    
    public static final int search_view_search_prefix = 0x7f0a0be5;
    
    public static final int search_view_status_bar_spacer = 0x7f0a0be6;
    
    public static final int search_view_toolbar = 0x7f0a0be7;
    
    public static final int search_view_toolbar_container = 0x7f0a0be8;
    
    public static final int search_voice_btn = 0x7f0a0be9;
    
    public static final int seekbar = 0x7f0a0bf4;
    
    public static final int seekbar_value = 0x7f0a0bf5;
    
    public static final int select_count = 0x7f0a0c05;
    
    public static final int select_dialog_listview = 0x7f0a0c07;
    
    public static final int selected = 0x7f0a0c0d;
    
    public static final int selection_type = 0x7f0a0c15;
    
    public static final int sensors_analytics_debug_mode_cancel = 0x7f0a0c1b;
    
    public static final int sensors_analytics_debug_mode_message = 0x7f0a0c1c;
    
    public static final int sensors_analytics_debug_mode_only = 0x7f0a0c1d;
    
    public static final int sensors_analytics_debug_mode_title = 0x7f0a0c1e;
    
    public static final int sensors_analytics_debug_mode_track = 0x7f0a0c1f;
    
    public static final int sensors_analytics_loading = 0x7f0a0c20;
    
    public static final int sensors_analytics_pairing_code = 0x7f0a0c21;
    
    public static final int sensors_analytics_rotate_layout = 0x7f0a0c22;
    
    public static final int sensors_analytics_tag_view_activity = 0x7f0a0c23;
    
    public static final int sensors_analytics_tag_view_exposure_key = 0x7f0a0c24;
    
    public static final int sensors_analytics_tag_view_fragment_name = 0x7f0a0c25;
    
    public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0a0c26;
    
    public static final int sensors_analytics_tag_view_id = 0x7f0a0c27;
    
    public static final int sensors_analytics_tag_view_ignored = 0x7f0a0c28;
    
    public static final int sensors_analytics_tag_view_keyboard = 0x7f0a0c29;
    
    public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0a0c2a;
    
    public static final int sensors_analytics_tag_view_properties = 0x7f0a0c2b;
    
    public static final int sensors_analytics_tag_view_rn_key = 0x7f0a0c2c;
    
    public static final int sensors_analytics_tag_view_value = 0x7f0a0c2d;
    
    public static final int sensors_analytics_tag_view_webview = 0x7f0a0c2e;
    
    public static final int sensors_analytics_tag_view_webview_visual = 0x7f0a0c2f;
    
    public static final int sensors_analytics_verification_code_title = 0x7f0a0c30;
    
    public static final int sensorsdata_analytics_loading_image1 = 0x7f0a0c31;
    
    public static final int sensorsdata_analytics_loading_image2 = 0x7f0a0c32;
    
    public static final int sensorsdata_analytics_loading_image3 = 0x7f0a0c33;
    
    public static final int sensorsdata_analytics_loading_image4 = 0x7f0a0c34;
    
    public static final int sharedValueSet = 0x7f0a0c6d;
    
    /**
     * Adjacent to sharedValueSet (0x7f0a0c6d): the two names differ only at 'S' (0x53) against 'U'
     * (0x55), and no other name sorts between them.
     */
    public static final int sharedValueUnset = 0x7f0a0c6e;
    
    public static final int shimmer_frame_layout = 0x7f0a0c6f;
    
    public static final int shortcut = 0x7f0a0c70;
    
    public static final int sin = 0x7f0a0c7a;
    
    /**
     * 71 values above sin (0x7f0a0c7a to 0x7f0a0cc1).
     */
    public static final int skipped = 0x7f0a0cc1;
    
    public static final int slide = 0x7f0a0cc2;
    
    public static final int sliding_pane_detail_container = 0x7f0a0cc5;
    
    public static final int sliding_pane_layout = 0x7f0a0cc6;
    
    public static final int small = 0x7f0a0cc7;
    
    public static final int snackbar_action = 0x7f0a0cca;
    
    public static final int snackbar_text = 0x7f0a0ccb;
    
    public static final int software = 0x7f0a0cd0;
    
    public static final int solid = 0x7f0a0cd1;
    
    public static final int south = 0x7f0a0cd3;
    
    public static final int spacer = 0x7f0a0cd7;
    
    public static final int special_effects_controller_view_tag = 0x7f0a0cd9;
    
    public static final int spherical_gl_surface_view = 0x7f0a0cdb;
    
    public static final int spinner = 0x7f0a0cdc;
    
    public static final int spline = 0x7f0a0cde;
    
    public static final int split_action_bar = 0x7f0a0cdf;
    
    public static final int spread = 0x7f0a0ce0;
    
    public static final int spread_inside = 0x7f0a0ce1;
    
    public static final int spring = 0x7f0a0ce2;
    
    public static final int square = 0x7f0a0ce4;
    
    public static final int src_atop = 0x7f0a0ce5;
    
    public static final int src_in = 0x7f0a0ce6;
    
    public static final int src_over = 0x7f0a0ce7;
    
    /**
     * The srl_ names follow src_ directly because 'c' (0x63) is below 'l' (0x6C) at the third
     * character. The run goes unbroken from 0x7f0a0ce5 to 0x7f0a0cec, then skips two values before
     * srl_tag at 0x7f0a0cef.
     */
    public static final int srl_classics_arrow = 0x7f0a0ce8;
    
    public static final int srl_classics_center = 0x7f0a0ce9;
    
    public static final int srl_classics_progress = 0x7f0a0cea;
    
    public static final int srl_classics_title = 0x7f0a0ceb;
    
    public static final int srl_classics_update = 0x7f0a0cec;
    
    public static final int srl_tag = 0x7f0a0cef;
    
    public static final int standard = 0x7f0a0cf2;
    
    /**
     * star1 through star5 hold five consecutive values, 0x7f0a0cf3 to 0x7f0a0cf7, so star1 + 4
     * equals star5 here. Code that picks a star field by adding an offset depends on that run
     * staying unbroken; listing all five by name removes the dependency.
     */
    public static final int star1 = 0x7f0a0cf3;
    
    public static final int star2 = 0x7f0a0cf4;
    
    public static final int star3 = 0x7f0a0cf5;
    
    public static final int star4 = 0x7f0a0cf6;
    
    public static final int star5 = 0x7f0a0cf7;
    
    /**
     * Follows star5 because, at the fifth character, '5' (0x35) is below 't' (0x74). Three values
     * between them belong to no field.
     */
    public static final int start = 0x7f0a0cfb;
    
    public static final int startHorizontal = 0x7f0a0cfc;
    
    public static final int startToEnd = 0x7f0a0cfd;
    
    public static final int startVertical = 0x7f0a0cfe;
    
    public static final int staticLayout = 0x7f0a0d0c;
    
    public static final int staticPostLayout = 0x7f0a0d0d;
    
    public static final int status_bar_latest_event_content = 0x7f0a0d0f;
    
    public static final int stop = 0x7f0a0d1f;
    
    public static final int stretch = 0x7f0a0d22;
    
    public static final int strikethrough = 0x7f0a0d23;
    
    public static final int stroke = 0x7f0a0d24;
    
    public static final int submenuarrow = 0x7f0a0d26;
    
    public static final int submit = 0x7f0a0d27;
    
    public static final int submit_area = 0x7f0a0d28;
    
    public static final int summary = 0x7f0a0d2b;
    
    public static final int surface_view = 0x7f0a0d2f;
    
    public static final int switchWidget = 0x7f0a0d40;
    
    public static final int tabMode = 0x7f0a0d47;
    
    /**
     * The tag_ names lie within 0x7f0a0d4d to 0x7f0a0d5e. That span holds 18 values, and 15 of
     * them are used: 0x7f0a0d51, 0x7f0a0d52 and 0x7f0a0d5d belong to no field.
     */
    public static final int tag_accessibility_actions = 0x7f0a0d4d;
    
    public static final int tag_accessibility_clickable_spans = 0x7f0a0d4e;
    
    public static final int tag_accessibility_heading = 0x7f0a0d4f;
    
    public static final int tag_accessibility_pane_title = 0x7f0a0d50;
    
    public static final int tag_key_data = 0x7f0a0d53;
    
    public static final int tag_key_position = 0x7f0a0d54;
    
    public static final int tag_on_apply_window_listener = 0x7f0a0d55;
    
    public static final int tag_on_receive_content_listener = 0x7f0a0d56;
    
    public static final int tag_on_receive_content_mime_types = 0x7f0a0d57;
    
    public static final int tag_screen_reader_focusable = 0x7f0a0d58;
    
    public static final int tag_state_description = 0x7f0a0d59;
    
    public static final int tag_transition_group = 0x7f0a0d5a;
    
    public static final int tag_unhandled_key_event_manager = 0x7f0a0d5b;
    
    public static final int tag_unhandled_key_listeners = 0x7f0a0d5c;
    
    public static final int tag_window_insets_animation_callback = 0x7f0a0d5e;
    
    public static final int terrain = 0x7f0a0d6f;
    
    public static final int text = 0x7f0a0d75;
    
    /**
     * Digits rank below capitals, underscores and lower-case letters. So text1_layout and text2
     * come before textSpacerNoButtons, which comes before text_input_end_icon, which comes before
     * textinput_counter: '1' and '2' (0x31, 0x32), then 'S' (0x53), then '_' (0x5F), then 'i'
     * (0x69).
     */
    public static final int text1_layout = 0x7f0a0d77;
    
    public static final int text2 = 0x7f0a0d78;
    
    public static final int text2_layout = 0x7f0a0d79;
    
    public static final int textSpacerNoButtons = 0x7f0a0d7c;
    
    public static final int textSpacerNoTitle = 0x7f0a0d7d;
    
    public static final int textWatcher = 0x7f0a0d83;
    
    public static final int text_input_end_icon = 0x7f0a0d85;
    
    public static final int text_input_error_icon = 0x7f0a0d86;
    
    public static final int text_input_start_icon = 0x7f0a0d87;
    
    public static final int text_style_title_img_2 = 0x7f0a0d88;
    
    public static final int text_style_title_textview_1 = 0x7f0a0d89;
    
    public static final int text_view = 0x7f0a0d8a;
    
    /**
     * textinput_ and text_input_ are separate families of names. This one starts at 0x7f0a0d8b,
     * while text_input_ holds 0x7f0a0d85 to 0x7f0a0d87.
     */
    public static final int textinput_counter = 0x7f0a0d8b;
    
    public static final int textinput_error = 0x7f0a0d8c;
    
    public static final int textinput_helper_text = 0x7f0a0d8d;
    
    public static final int textinput_placeholder = 0x7f0a0d8e;
    
    public static final int textinput_prefix_text = 0x7f0a0d8f;
    
    public static final int textinput_suffix_text = 0x7f0a0d90;
    
    public static final int texture_view = 0x7f0a0d91;
    
    public static final int time = 0x7f0a0d94;
    
    public static final int tips = 0x7f0a0d9f;
    
    public static final int title = 0x7f0a0da0;
    
    public static final int titleDividerNoCustom = 0x7f0a0da3;
    
    public static final int title_bot_tag = 0x7f0a0da8;
    
    public static final int title_bottom_text = 0x7f0a0da9;
    
    public static final int title_drop_img = 0x7f0a0dab;
    
    public static final int title_drop_text_view = 0x7f0a0dac;
    
    public static final int title_img_1 = 0x7f0a0db0;
    
    public static final int title_img_2 = 0x7f0a0db1;
    
    public static final int title_layout = 0x7f0a0db2;
    
    public static final int title_logo = 0x7f0a0db3;
    
    public static final int title_template = 0x7f0a0db7;
    
    public static final int title_text = 0x7f0a0db8;
    
    public static final int to_continue = 0x7f0a0dc2;
    
    /**
     * Sorts after to_continue although both begin "to", because the '_' (0x5F) of to_continue is
     * below 'a' (0x61).
     */
    public static final int toast_view = 0x7f0a0dc4;
    
    public static final int top = 0x7f0a0dd5;
    
    public static final int topPanel = 0x7f0a0dd6;
    
    public static final int topToBottom = 0x7f0a0dd7;
    
    public static final int top_to_bottom = 0x7f0a0ddc;
    
    public static final int touch_outside = 0x7f0a0dde;
    
    public static final int transition_current_scene = 0x7f0a0de1;
    
    public static final int transition_layout_save = 0x7f0a0de2;
    
    public static final int transition_position = 0x7f0a0de3;
    
    public static final int transition_scene_layoutid_cache = 0x7f0a0de4;
    
    public static final int transition_transform = 0x7f0a0de6;
    
    public static final int triangle = 0x7f0a0dea;
    
    /**
     * The 23 tv_ names spread from 0x7f0a0e5b to 0x7f0a106b, a span of 529 values. tv_cancel_btn
     * directly follows this field at 0x7f0a0e5c because it extends the name.
     */
    public static final int tv_cancel = 0x7f0a0e5b;
    
    public static final int tv_cancel_btn = 0x7f0a0e5c;
    
    public static final int tv_choose_photo = 0x7f0a0e65;
    
    public static final int tv_confirm = 0x7f0a0e6d;
    
    public static final int tv_content = 0x7f0a0e72;
    
    /**
     * 192 values above tv_content (0x7f0a0e72 to 0x7f0a0f32), the widest step between neighbours
     * inside the tv_ group.
     */
    public static final int tv_join = 0x7f0a0f32;
    
    public static final int tv_no_result = 0x7f0a0f94;
    
    public static final int tv_prompt = 0x7f0a0fbf;
    
    public static final int tv_recommend_content = 0x7f0a0fcb;
    
    public static final int tv_recommend_value = 0x7f0a0fcc;
    
    public static final int tv_reload = 0x7f0a0fd0;
    
    public static final int tv_right_text = 0x7f0a0fe5;
    
    public static final int tv_save_path = 0x7f0a0fec;
    
    public static final int tv_search_result = 0x7f0a0ff1;
    
    public static final int tv_sure_btn = 0x7f0a103a;
    
    public static final int tv_tab_title = 0x7f0a103e;
    
    public static final int tv_take_photo = 0x7f0a1040;
    
    /**
     * This field, tv_tips_progress_title, tv_tips_title and tv_title take four consecutive values,
     * 0x7f0a1058 to 0x7f0a105b. "tip" sorts before "tit" because 'p' is below 't'.
     */
    public static final int tv_tips_progress_content = 0x7f0a1058;
    
    public static final int tv_tips_progress_title = 0x7f0a1059;
    
    public static final int tv_tips_title = 0x7f0a105a;
    
    public static final int tv_title = 0x7f0a105b;
    
    public static final int tv_unblock = 0x7f0a106a;
    
    public static final int tv_unblock_tip = 0x7f0a106b;
    
    public static final int txt_msg = 0x7f0a1091;
    
    public static final int unchecked = 0x7f0a1094;
    
    public static final int underline = 0x7f0a1095;
    
    public static final int uniform = 0x7f0a1097;
    
    public static final int unknown = 0x7f0a109a;
    
    public static final int unlabeled = 0x7f0a109b;
    
    public static final int up = 0x7f0a109e;
    
    public static final int v_divider = 0x7f0a10b5;
    
    public static final int v_dividing_line = 0x7f0a10b6;
    
    public static final int v_tip_view = 0x7f0a10be;
    
    public static final int vertical_only = 0x7f0a10c4;
    
    public static final int video_decoder_gl_surface_view = 0x7f0a10ca;
    
    public static final int view_offset_helper = 0x7f0a1125;
    
    public static final int view_transition = 0x7f0a1132;
    
    /**
     * The four view_tree_ names take 0x7f0a1133 to 0x7f0a1136, directly after view_transition at
     * 0x7f0a1132, since "tra" is below "tre".
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a1133;
    
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a1134;
    
    public static final int view_tree_saved_state_registry_owner = 0x7f0a1135;
    
    public static final int view_tree_view_model_store_owner = 0x7f0a1136;
    
    /**
     * Distinct from VISIBLE (0x7f0a004c); the two are 0x10F2, or 4338, apart. The longer name that
     * extends this one takes the next value, 0x7f0a113f.
     */
    public static final int visible = 0x7f0a113e;
    
    public static final int visible_removing_fragment_view_tag = 0x7f0a113f;
    
    public static final int west = 0x7f0a1168;
    
    public static final int when_playing = 0x7f0a116b;
    
    public static final int wide = 0x7f0a116c;
    
    public static final int with_icon = 0x7f0a116f;
    
    /**
     * with_icon sorts first because, after "with", '_' (0x5F) is below 'i' (0x69). The values are
     * adjacent: 0x7f0a116f and 0x7f0a1170.
     */
    public static final int withinBounds = 0x7f0a1170;
    
    public static final int wrap = 0x7f0a1173;
    
    public static final int wrap_content = 0x7f0a1174;
    
    /**
     * Each longer name follows the name it extends, so wrap, wrap_content and this field take
     * 0x7f0a1173 to 0x7f0a1175. wrap_view, at 0x7f0a117c, comes after them because 'c' is below
     * 'v'.
     */
    public static final int wrap_content_constrained = 0x7f0a1175;
    
    public static final int wrap_view = 0x7f0a117c;
    
    public static final int x_left = 0x7f0a117e;
    
    public static final int x_right = 0x7f0a117f;
    
    public static final int zoom = 0x7f0a1182;
    
    /**
     * The last nine fields, this one included, share one prefix and fill 0x7f0a1183 to 0x7f0a118b
     * without a gap.
     */
    public static final int zxing_back_button = 0x7f0a1183;
    
    public static final int zxing_barcode_scanner = 0x7f0a1184;
    
    public static final int zxing_camera_error = 0x7f0a1185;
    
    public static final int zxing_decode = 0x7f0a1186;
    
    public static final int zxing_decode_failed = 0x7f0a1187;
    
    public static final int zxing_decode_succeeded = 0x7f0a1188;
    
    public static final int zxing_possible_result_points = 0x7f0a1189;
    
    public static final int zxing_preview_failed = 0x7f0a118a;
    
    /**
     * Largest value in the class. 0x7f0a118b is 2131366283 in decimal, 4490 above BLOCK, the first
     * field.
     */
    public static final int zxing_prewiew_size_ready = 0x7f0a118b;
    
    /**
     * Private and empty, so no code outside the class can create an instance. Nothing inside
     * creates one either, which leaves every field reachable only through the class name.
     */
    private R$id() {}
}
