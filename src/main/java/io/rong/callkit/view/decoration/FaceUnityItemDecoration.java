package io.rong.callkit.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import utils.DisplayUtils;

/**
 * Every item gets 11dp on each side and 24dp above and below, so neighbouring items sit 22dp
 * apart.
 */
public class FaceUnityItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = DisplayUtils.dpToPx(11.0F);
        outRect.right = DisplayUtils.dpToPx(11.0F);
        outRect.bottom = DisplayUtils.dpToPx(24.0F);
        outRect.top = DisplayUtils.dpToPx(24.0F);
    }


}
