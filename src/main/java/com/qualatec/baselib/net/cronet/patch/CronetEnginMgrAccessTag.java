/*
 * Declares an empty final class in the Cronet patch package with no members.
 */
package com.qualatec.baselib.net.cronet.patch;

public final class CronetEnginMgrAccessTag {}
