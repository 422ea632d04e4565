/*
 * OkHttp callback for one Places nearby request, carrying the activity and the query coordinates.
 * A 200 response body goes to GMapLocationActivity.onNearbyResponse with those coordinates so
 * stale answers can be dropped. An IOException schedules a RetryCallback after 500 ms, and any
 * other status closes the response without retrying.
 */
package com.qualatec.im.conversation.plugin.location;

import android.os.Handler;

import com.qualatec.baselib.common.log.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 附近地点搜索请求的回调: 成功时交给 parseNearbyJson() 解析, 失败时延迟重试
 */
public class NearbySearchCallback implements Callback {
    public final GMapLocationActivity activity;
    public final double latitude;
    public final double longitude;

    public NearbySearchCallback(GMapLocationActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.get().d(GMapLocationActivity.TAG, "onFailure e=" + e.getLocalizedMessage());
        final Handler handler = new Handler();
        handler.postDelayed(new RetryCallback(this), 500);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Logger.get().d(GMapLocationActivity.TAG, "onResponse");
        if (response.code() == 200) {
            // string() reads the whole body and closes it, so the body can be read only once.
            final String resultJson = response.body().string();
            GMapLocationActivity.onNearbyResponse(activity, resultJson, latitude, longitude);
        } else {
            response.close();
        }
    }

}
