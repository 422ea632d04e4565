/*
 * Router-discoverable service that resolves asset paths and reports the resource root.
 */
package com.qualatec.common.business.loadpadresources.interf;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPlayAssetProvider extends IProvider {

    String getResAbsoluteAssetPath(String path);


    String getResRootPath();

}
