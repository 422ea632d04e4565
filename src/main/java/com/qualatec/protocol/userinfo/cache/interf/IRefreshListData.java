/*
 * Contract for taking a list of cached items and returning their refreshed list.
 */
package com.qualatec.protocol.userinfo.cache.interf;

import java.util.List;

public interface IRefreshListData<R> {
    List<R> getData(List<R> cacheUserCacheInfos);
}
