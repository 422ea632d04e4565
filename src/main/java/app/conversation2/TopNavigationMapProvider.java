/*
 * Single-method contract for any type that can supply top navigation entries keyed by string.
 */
package app.conversation2;

import com.qualatec.im.cache.TopNavigationBean;

import java.util.Map;

public interface TopNavigationMapProvider {
    Map<String, TopNavigationBean> getTopNavigationMap();
}
