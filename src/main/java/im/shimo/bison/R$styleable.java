/*
 * Attribute arrays and index constants for reading custom XML attributes: a view passes an array
 * such as ButtonCompat to obtainStyledAttributes and reads the returned TypedArray at the matching
 * index constant. The static block fills each array from R$attr when the class is first loaded.
 */
package im.shimo.bison;

public final class R$styleable {
    public static final int[] AsyncViewStub;
    public static final int AsyncViewStub_layout = 0;
    public static final int[] BisonView;
    public static final int BisonView_webContentsRenderView = 0;
    public static final int[] ButtonCompat;
    /**
     * Each index equals the attribute's position in the ButtonCompat array, so
     * ButtonCompat_verticalInset = 10 reads the eleventh entry, R$attr.verticalInset; inserting an
     * attribute shifts every later index.
     */
    public static final int ButtonCompat_borderColor = 0;
    public static final int ButtonCompat_borderWidth = 1;
    public static final int ButtonCompat_buttonColor = 2;
    public static final int ButtonCompat_buttonRaised = 3;
    public static final int ButtonCompat_buttonTextColor = 4;
    public static final int ButtonCompat_rippleColor = 5;
    public static final int ButtonCompat_rippleCornerRadiusBottomEnd = 6;
    public static final int ButtonCompat_rippleCornerRadiusBottomStart = 7;
    public static final int ButtonCompat_rippleCornerRadiusTopEnd = 8;
    public static final int ButtonCompat_rippleCornerRadiusTopStart = 9;
    public static final int ButtonCompat_verticalInset = 10;
    public static final int[] TextViewWithLeading;
    public static final int TextViewWithLeading_leading = 0;

    static {
        AsyncViewStub = new int[]{R$attr.layout};
        BisonView = new int[]{R$attr.webContentsRenderView};
        ButtonCompat = new int[]{R$attr.borderColor, R$attr.borderWidth, R$attr.buttonColor, R$attr.buttonRaised, R$attr.buttonTextColor, R$attr.rippleColor, R$attr.rippleCornerRadiusBottomEnd, R$attr.rippleCornerRadiusBottomStart, R$attr.rippleCornerRadiusTopEnd, R$attr.rippleCornerRadiusTopStart, R$attr.verticalInset};
        TextViewWithLeading = new int[]{R$attr.leading};
    }

    private R$styleable() {
    }
}
