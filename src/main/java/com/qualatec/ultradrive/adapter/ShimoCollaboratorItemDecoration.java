package com.qualatec.ultradrive.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the collaborators' avatars of the document's top bar: every avatar after the first keeps a
 * small gap to the one before it.
 */
public class ShimoCollaboratorItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 4;

    private final int space;

    public ShimoCollaboratorItemDecoration(Context context) {
        space = Math.round(SPACE_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position > 0 ? space : 0, 0, 0, 0);
    }
}
