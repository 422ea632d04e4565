/*
 * Gives one shared access point to asset paths: the constructor asks RouteNavigator to inject the
 * IPlayAssetProvider registered for "/play_asset/provider/", and both lookups forward their calls
 * to it.
 */
package com.qualatec.protocol.loadpadresources;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.loadpadresources.interf.IPlayAssetProvider;

import router.RouteNavigator;

public class PlayAssetProvider {

    public static class InstanceHolder {
        public static final PlayAssetProvider INSTANCE = new PlayAssetProvider();
    }

    public static PlayAssetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Autowired(name = "/play_asset/provider/")
    IPlayAssetProvider mProvider;

    private PlayAssetProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    public String getResAbsoluteAssetPath(String assetPosition) {
        // If injection found no provider, this returns an empty string instead of throwing, and
        // getResRootPath does the same.
        if (mProvider == null) {
            return "";
        }
        return mProvider.getResAbsoluteAssetPath(assetPosition);
    }

    public String getResRootPath() {
        if (mProvider == null) {
            return "";
        }
        return mProvider.getResRootPath();
    }
}
