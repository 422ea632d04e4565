/*
 * Marker interface that registers a search service under the IProvider type.
 */
package com.qualatec.common.business.search.interf;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISearchProvider extends IProvider {
}
