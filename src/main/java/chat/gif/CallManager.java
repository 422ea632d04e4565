/*
 * Supplies the load-more footer for a paged list: it inflates the footer layout once per footer
 * row, then hands the adapter the child view that matches each load state (loading, failed,
 * complete, end).
 */
package chat.gif;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.conversation.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public class CallManager extends BaseLoadMoreView {
    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each state view is looked up on the holder built from the root view below, so each id
        // must exist in that layout.
        return holder.findView(R.id.load_more_loading_view);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Passes attachToRoot false because the adapter attaches the footer row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_view_gif_load_more, parent, false);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }
}
