/*
 * Gives every item in a RecyclerView the same fixed spacing on all four sides, set in dp.
 */
package io.rong.callkit.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util5.DensityUtils;

public class FaceUnityItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets 11 dp on the left and right and 24 dp on the top and bottom, so
        // neighbouring items in a horizontal list end up 22 dp apart (11 + 11). The dp values go
        // through DensityUtils.dpToPx, so the pixel gap grows with screen density.
        outRect.left = DensityUtils.dpToPx(11.0F);
        outRect.right = DensityUtils.dpToPx(11.0F);
        outRect.bottom = DensityUtils.dpToPx(24.0F);
        outRect.top = DensityUtils.dpToPx(24.0F);
    }


}
