/*
 * Integer IDs of the custom attributes that XML layouts and styles set on this library's views.
 * R$styleable copies several of them into its attribute arrays, so a view reading its XML
 * attributes reaches these values through those arrays and their index constants rather than
 * directly.
 */
package im.shimo.bison;

public final class R$attr {
    /**
     * borderColor through buttonTextColor, the five ripple entries and verticalInset fill the
     * eleven slots of R$styleable.ButtonCompat, in the same relative order as they appear here.
     */
    public static final int borderColor = 2130968849;
    public static final int borderWidth = 2130968852;
    public static final int buttonColor = 2130968881;
    public static final int buttonRaised = 2130968889;
    public static final int buttonTextColor = 2130968893;
    public static final int globalClickableSpanColor = 2130969460;
    public static final int globalFilledButtonBgColor = 2130969461;
    public static final int globalFilledButtonTextColor = 2130969462;
    public static final int globalLinkTextColor = 2130969463;
    public static final int globalOutlinedButtonBorderColor = 2130969464;
    public static final int globalTextButtonTextColor = 2130969465;
    public static final int layout = 2130969680;
    public static final int leading = 2130969765;
    public static final int rippleColor = 2130970172;
    public static final int rippleCornerRadiusBottomEnd = 2130970173;
    public static final int rippleCornerRadiusBottomStart = 2130970174;
    public static final int rippleCornerRadiusTopEnd = 2130970175;
    public static final int rippleCornerRadiusTopStart = 2130970176;
    public static final int select_dialog_multichoice = 2130970237;
    public static final int select_dialog_singlechoice = 2130970238;
    public static final int verticalInset = 2130970750;
    public static final int webContentsRenderView = 2130970771;

    private R$attr() {
    }
}
