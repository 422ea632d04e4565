/*
 * Wraps a list of id strings that starts empty and can be filled in place.
 */
package com.qualatec.ultralib.net.model;

import java.util.ArrayList;
import java.util.List;

public class BmCancelSubscribeBean {
    public List<String> ids = new ArrayList();
}
