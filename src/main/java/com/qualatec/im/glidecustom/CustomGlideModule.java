/*
 * Declares an empty public subclass of a_2; all behavior comes from that superclass.
 */
package com.qualatec.im.glidecustom;

import gu.a_2;

public class CustomGlideModule extends a_2 {
}
