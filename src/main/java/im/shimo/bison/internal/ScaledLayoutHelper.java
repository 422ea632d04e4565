package im.shimo.bison.internal;

import android.view.View;

import androidx.annotation.RestrictTo;

/**
 * Helper for measuring a View by scale.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ScaledLayoutHelper {

    // Flag set on a measured dimension that is smaller than the desired size.
    public static final int MEASURED_STATE_TOO_SMALL = 0x01000000;

    /**
     * Host of this helper, which receives measured dimensions and layout requests.
     */
    public interface LayoutHost {
        /**
         * Callback for measure dimensions.
         * @param width A width value with an appropriate {@link #MEASURED_STATE_TOO_SMALL} flag
         *              set if the view is too small.
         * @param height A height value with an appropriate {@link #MEASURED_STATE_TOO_SMALL} flag
         *              set if the view is too small.
         */
        void setMeasuredDimension(int width, int height);

        public void requestLayout();
    }

    /**
     * Density is 0 until setDensity runs, which makes every desired size 0.
     */
    public double density;
    public float scale = 1f;
    /**
     * Must be set before onMeasure, or before updateLayout needs a layout.
     */
    public LayoutHost host;
    public int baseWidth;
    public int baseHeight;
    public boolean heightExact;
    public boolean widthSpecified;
    public boolean deferLayout;
    public boolean layoutPending;
    public boolean atMostOverflow;
    public int measuredLimit;

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        int finalWidth;
        int finalHeight;

        // Truncating cast, e.g. base 100 × scale 1.5 × density 2.0 gives 300; 2.75 density gives
        // 412.
        final int desiredWidth = (int) (baseWidth * scale * density);
        final int desiredHeight = (int) (baseHeight * scale * density);

        // These fields are recorded for updateLayout, so its decisions reflect the last onMeasure
        // call.
        widthSpecified = widthMode != View.MeasureSpec.UNSPECIFIED;
        heightExact = heightMode == View.MeasureSpec.EXACTLY;
        atMostOverflow = heightMode == View.MeasureSpec.AT_MOST && desiredWidth > heightSize;
        measuredLimit = heightSize;

        finalHeight = heightExact || atMostOverflow ? heightSize : desiredWidth;
        finalWidth = widthSpecified ? widthSize : desiredHeight;

        // Mark dimensions that are smaller than the desired size.
        if (finalHeight < desiredWidth) {
            // The flag sits above the size bits, so the size stays readable through a mask.
            finalHeight |= MEASURED_STATE_TOO_SMALL;
        }
        if (finalWidth < desiredHeight) {
            finalWidth |= MEASURED_STATE_TOO_SMALL;
        }

        host.setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Keeps the current base sizes and changes only the scale.
     */
    public void setScale(float scale) {
        updateLayout(baseHeight, baseWidth, scale);
    }

    public final void updateLayout(int baseHeight, int baseWidth, float scale) {
        boolean needsHostLayout = false;

        // Uses the previous scale on purpose.
        final int newContentWidth = (int) (baseWidth * this.scale * density);
        final boolean scaleChanged = this.scale != scale;
        final boolean contentWidthChanged = !heightExact
                && (!atMostOverflow || newContentWidth < measuredLimit);
        final boolean needHeightLayout = !widthSpecified || contentWidthChanged;

        // Check if this is a different layout, or we can just update in place.
        if ((this.baseHeight != baseHeight && !widthSpecified)
                || (this.baseWidth != baseWidth && contentWidthChanged)
                || ((scaleChanged && needHeightLayout))) {
            needsHostLayout = true;
        }

        // Stored before any layout request so the next onMeasure sees the new values.
        this.baseHeight = baseHeight;
        this.baseWidth = baseWidth;
        this.scale = scale;

        if (needsHostLayout) {
            // While deferring, only layoutPending is set. This class never clears it or acts on it
            // later.
            if (deferLayout) {
                layoutPending = true;
            } else {
                host.requestLayout();
            }
        }
    }

    public void setDensity(double d) {
        density = d;
    }

    public void setHost(LayoutHost host) {
        this.host = host;
    }
}
