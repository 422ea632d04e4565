/*
 * An empty public class with no fields or methods, so it carries no behaviour.
 */
package com.qualatec.im.selectmember.model;

public class BaseSelectAction {
}
