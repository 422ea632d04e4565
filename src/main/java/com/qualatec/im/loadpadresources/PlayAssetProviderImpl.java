/*
 * Routes the play-asset provider interface to BeemAssetManager. init does nothing, resource paths
 * are resolved and copied by getAbsoluteAssetPath, and the root path is always an empty string.
 */
package com.qualatec.im.loadpadresources;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.protocol.loadpadresources.interf.IPlayAssetProvider;

@Route(path = "/play_asset/provider/")
public class PlayAssetProviderImpl implements IPlayAssetProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getResAbsoluteAssetPath(String resAssetPath) {
        return BeemAssetManager.getInstance().getAbsoluteAssetPath(resAssetPath);
    }

    @Override
    public String getResRootPath() {
        return "";
    }
}
