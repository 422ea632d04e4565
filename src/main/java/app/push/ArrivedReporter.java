package app.push;

import android.content.Context;

import app.stats.Statistics;
import app.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports arrived pushes as one "arrived" statistics event. A reported push leaves the saved list;
 * before Statistics is initialized nothing is reported and the saved list keeps the pushes for the
 * report on the next connect.
 */
public class ArrivedReporter {

    public void reportArrived(Context context, PushArrivedBean arrivedBean) {
        if (arrivedBean == null) {
            return;
        }
        reportArrivedList(context, Collections.singletonList(arrivedBean));
    }

    public void reportArrivedList(Context context, List<PushArrivedBean> arrivedList) {
        if (arrivedList == null || arrivedList.isEmpty() || !Statistics.getInstance().isInitialized()) {
            return;
        }
        // The caller may hand a view of a list that changes later: the event and the removal use
        // this copy.
        List<PushArrivedBean> reported = new ArrayList<>(arrivedList);
        Map<String, String> data = new HashMap<>();
        data.put("list", GsonUtils.toJson(reported));
        Statistics.getInstance().recordEvent("arrived", data);
        if (context != null) {
            Statistics.removeAllArrived(context, reported);
        }
    }
}
