// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.core;

import android.graphics.Matrix;

public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }

    /** A 4x4 column-major texture matrix as the 3x3 android.graphics.Matrix of its x, y and w rows. */
    public static Matrix convertMatrixToAndroidGraphicsMatrix(float[] matrix4x4) {
        float[] values = {
            matrix4x4[0], matrix4x4[4], matrix4x4[12],
            matrix4x4[1], matrix4x4[5], matrix4x4[13],
            matrix4x4[3], matrix4x4[7], matrix4x4[15],
        };
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    /** The inverse of convertMatrixToAndroidGraphicsMatrix: z stays the identity. */
    public static float[] convertMatrixFromAndroidGraphicsMatrix(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return new float[] {
            values[0], values[3], 0, values[6],
            values[1], values[4], 0, values[7],
            0, 0, 1, 0,
            values[2], values[5], 0, values[8],
        };
    }
}
