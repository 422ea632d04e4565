/*
 * Gives one shared access point to the asset paths of the IPlayAssetProvider that the router binds
 * at /play_asset/provider/. The holder class creates the instance on the first getInstance call,
 * and the constructor has the router inject mProvider. Both lookups return an empty string while
 * no provider is bound.
 */
package com.qualatec.common.business.loadpadresources;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.loadpadresources.interf.IPlayAssetProvider;

import router.RouteNavigator;

/**
 * Singleton that delegates asset path lookups to the routed {@link IPlayAssetProvider}.
 */
public class PlayAssetProvider {

    @Autowired(name = "/play_asset/provider/")
    public IPlayAssetProvider mProvider;

    private static class InstanceHolder {
        private static final PlayAssetProvider instance = new PlayAssetProvider();
    }

    public static PlayAssetProvider getInstance() {
        return InstanceHolder.instance;
    }

    private PlayAssetProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    public String getResAbsoluteAssetPath(String path) {
        return mProvider == null ? "" : mProvider.getResAbsoluteAssetPath(path);
    }

    public String getResRootPath() {
        return mProvider == null ? "" : mProvider.getResRootPath();
    }

}
