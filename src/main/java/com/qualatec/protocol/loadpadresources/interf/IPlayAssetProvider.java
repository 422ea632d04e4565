/*
 * Provider contract for resolving an asset position to an absolute path and for reporting the
 * resource root.
 */
package com.qualatec.protocol.loadpadresources.interf;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPlayAssetProvider extends IProvider {
    String getResAbsoluteAssetPath(String assetPosition);

    String getResRootPath();
}
