/*
 * Routed provider contract with one query, isActive, used by DestructProvider.
 */
package com.qualatec.im.core;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDestructService extends IProvider {
    boolean isActive();
}
