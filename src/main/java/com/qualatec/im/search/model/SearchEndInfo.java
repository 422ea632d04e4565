/*
 * Empty type with no fields or methods.
 */
package com.qualatec.im.search.model;

public class SearchEndInfo {
}
