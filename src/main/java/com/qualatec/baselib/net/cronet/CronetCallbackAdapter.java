/*
 * Declares an empty final class in the Cronet package with no members.
 */
package com.qualatec.baselib.net.cronet;

public final class CronetCallbackAdapter {}
