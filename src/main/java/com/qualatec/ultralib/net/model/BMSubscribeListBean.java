/*
 * Wraps a list of subscription entries that starts empty, so callers can add entries directly.
 */
package com.qualatec.ultralib.net.model;

import java.util.ArrayList;
import java.util.List;

public class BMSubscribeListBean {
    public List<BMSubscribeBean> singleUserCalSub = new ArrayList();
}
