/*
 * Integer IDs of styles and theme overlays for buttons, dividers, popups and text appearances.
 * Code or XML applies one by ID, for example with TextView.setTextAppearance or a
 * ContextThemeWrapper. Names join a base and its variants with underscores, as in
 * TextAppearance_TextLarge_Primary_Baseline_Dark, and each variant has its own ID instead of one
 * derived from the base.
 */
package im.shimo.bison;

public final class R$style {
    public static final int ButtonCompatBase = 2132082994;
    public static final int ColorOverlay_Ui = 2132083003;
    public static final int ColorOverlay_Ui_DayNight = 2132083004;
    public static final int DropdownPopupWindow = 2132083014;
    /**
     * Filled and text buttons have ThemeOverlay partners, FilledButton with
     * FilledButtonThemeOverlay and TextButton with TextButtonThemeOverlay; only the filled pair
     * has Flat variants, and OutlinedButton has no overlay here.
     */
    public static final int FilledButton = 2132083051;
    public static final int FilledButtonThemeOverlay = 2132083053;
    public static final int FilledButtonThemeOverlay_Flat = 2132083054;
    /**
     * FilledButton_Flat (2132083052) is listed after FilledButtonThemeOverlay (2132083053) yet has
     * the smaller value: the list runs by name while the values run in a different order, so never
     * compute one ID from a neighbour.
     */
    public static final int FilledButton_Flat = 2132083052;
    public static final int HorizontalDivider = 2132083062;
    public static final int OutlinedButton = 2132083109;
    public static final int SelectActionMenuShare = 2132083191;
    public static final int SelectActionMenuWebSearch = 2132083192;
    public static final int SelectPopupDialog = 2132083193;
    /**
     * TextAppearance is the base; the Large, Medium and Small families add colour variants such as
     * Primary, Secondary, Blue and Disabled, with _Dark and _Light forms only where listed.
     */
    public static final int TextAppearance = 2132083259;
    public static final int TextAppearance_AccentMediumStyle = 2132083260;
    public static final int TextAppearance_Button_Text_Blue = 2132083309;
    public static final int TextAppearance_Button_Text_Blue_Dark = 2132083310;
    public static final int TextAppearance_Button_Text_Filled = 2132083311;
    public static final int TextAppearance_Button_Text_Inverse = 2132083312;
    public static final int TextAppearance_ErrorCaption = 2132083334;
    public static final int TextAppearance_Headline = 2132083335;
    public static final int TextAppearance_HeadlineThick = 2132083339;
    public static final int TextAppearance_HeadlineThick_Primary_Baseline = 2132083340;
    public static final int TextAppearance_HeadlineThick_Primary_Baseline_Light = 2132083341;
    /**
     * TextAppearance_Headline_Primary_Baseline (2132083336) comes after the HeadlineThick entries
     * (2132083339 to 2132083341), another place where list order and numeric order part.
     */
    public static final int TextAppearance_Headline_Primary_Baseline = 2132083336;
    public static final int TextAppearance_Headline_Primary_Baseline_Dark = 2132083337;
    public static final int TextAppearance_Headline_Primary_Baseline_Light = 2132083338;
    public static final int TextAppearance_MenuChip_Text_Blue = 2132083395;
    public static final int TextAppearance_RobotoMediumStyle = 2132083396;
    public static final int TextAppearance_SuggestionPrefixOrSuffix = 2132083397;
    public static final int TextAppearance_TextAccentMediumThick = 2132083398;
    public static final int TextAppearance_TextLarge = 2132083399;
    public static final int TextAppearance_TextLarge_Blue_Baseline_Dark = 2132083400;
    public static final int TextAppearance_TextLarge_Disabled_Baseline_Dark = 2132083401;
    public static final int TextAppearance_TextLarge_Disabled_Baseline_Light = 2132083402;
    public static final int TextAppearance_TextLarge_Primary_Baseline = 2132083403;
    public static final int TextAppearance_TextLarge_Primary_Baseline_Dark = 2132083404;
    public static final int TextAppearance_TextLarge_Primary_Baseline_Light = 2132083405;
    public static final int TextAppearance_TextLarge_Secondary_Baseline_Dark = 2132083406;
    public static final int TextAppearance_TextLarge_Secondary_Baseline_Light = 2132083407;
    public static final int TextAppearance_TextMedium = 2132083408;
    public static final int TextAppearance_TextMediumThick = 2132083418;
    public static final int TextAppearance_TextMediumThick_Blue_Baseline_Dark = 2132083419;
    public static final int TextAppearance_TextMediumThick_Blue_Baseline_Light = 2132083420;
    public static final int TextAppearance_TextMediumThick_Green = 2132083421;
    public static final int TextAppearance_TextMediumThick_Green_Dark = 2132083422;
    public static final int TextAppearance_TextMediumThick_Primary_Baseline = 2132083423;
    public static final int TextAppearance_TextMediumThick_Primary_Baseline_Light = 2132083424;
    public static final int TextAppearance_TextMediumThick_Secondary_Baseline_Dark = 2132083425;
    public static final int TextAppearance_TextMediumThick_Secondary_Baseline_Light = 2132083426;
    /**
     * TextMedium_Blue_Baseline_Dark (2132083409) sits after the TextMediumThick entries, which run
     * up to 2132083426.
     */
    public static final int TextAppearance_TextMedium_Blue_Baseline_Dark = 2132083409;
    public static final int TextAppearance_TextMedium_Blue_Baseline_Light = 2132083410;
    public static final int TextAppearance_TextMedium_Disabled_Baseline_Dark = 2132083411;
    public static final int TextAppearance_TextMedium_Primary_Baseline = 2132083412;
    public static final int TextAppearance_TextMedium_Primary_Baseline_Dark = 2132083413;
    public static final int TextAppearance_TextMedium_Primary_Baseline_Light = 2132083414;
    public static final int TextAppearance_TextMedium_Secondary_Baseline = 2132083415;
    public static final int TextAppearance_TextMedium_Secondary_Baseline_Dark = 2132083416;
    public static final int TextAppearance_TextMedium_Secondary_Baseline_Light = 2132083417;
    public static final int TextAppearance_TextSmall = 2132083427;
    public static final int TextAppearance_TextSmallThick_Secondary_Baseline_Light = 2132083436;
    /**
     * TextSmall_Blue_Baseline_Dark (2132083428) likewise follows
     * TextSmallThick_Secondary_Baseline_Light (2132083436).
     */
    public static final int TextAppearance_TextSmall_Blue_Baseline_Dark = 2132083428;
    public static final int TextAppearance_TextSmall_Disabled_Baseline_Dark = 2132083429;
    public static final int TextAppearance_TextSmall_Disabled_Baseline_Light = 2132083430;
    public static final int TextAppearance_TextSmall_Primary_Baseline = 2132083431;
    public static final int TextAppearance_TextSmall_Primary_Baseline_Dark = 2132083432;
    public static final int TextAppearance_TextSmall_Primary_Baseline_Light = 2132083433;
    public static final int TextAppearance_TextSmall_Secondary_Baseline = 2132083434;
    public static final int TextAppearance_TextSmall_Secondary_Baseline_Dark = 2132083435;
    public static final int TextAppearance_TextSuggestionButton = 2132083437;
    public static final int TextAppearance_TextSuggestionButtonText = 2132083438;
    public static final int TextAppearance_Toast = 2132083439;
    public static final int TextAppearance_WhiteLink = 2132083440;
    public static final int TextButton = 2132083444;
    public static final int TextButtonThemeOverlay = 2132083445;
    public static final int ThemeOverlay_UI_SelectionHandle = 2132083669;
    public static final int VerticalDivider = 2132083681;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private R$style() {
    }
}
