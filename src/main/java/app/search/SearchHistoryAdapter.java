/*
 * Feeds a list of search-history strings to a FlowViewGroup, inflating one tag view per entry and
 * forwarding taps to the adapter's click listener with the tapped text. setItems replaces the
 * contents and asks the group to refresh. Each tap is reported to the Sensors Data tracker whether
 * or not a listener is set.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualatec.im.search.R;
import com.qualatec.im.search.widget.FlowViewGroup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SearchHistoryAdapter extends FlowViewGroup.Adapter {
    public Context context;
    public ArrayList<String> items = new ArrayList<>();

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        ArrayList<String> arrayList = this.items;
        // items is initialized here and never reassigned by this class, so this check only matters
        // if outside code assigns null to the public field.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public View createView(final int position) {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_search_history, null);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
        tvTag.setText(this.items.get(position));
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // position is fixed when the view is created and indexes items only when the tap
                // happens.
                SearchHistoryAdapter.this.onItemClick(position, v);
            }
        });
        return view;
    }

    @SensorsDataInstrumented
    public final void onItemClick(int i, View view) {
        FlowViewGroup.Adapter.OnItemClickListener listener = onItemClickListener;
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            listener.onItemClick(view, this.items.get(i));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void setItems(ArrayList<String> items) {
        // Copies the caller's list instead of keeping it, so later changes to that list don't
        // reach the adapter; a null argument throws in addAll.
        this.items.clear();
        this.items.addAll(items);
        notifyDataChanged();
    }
}
