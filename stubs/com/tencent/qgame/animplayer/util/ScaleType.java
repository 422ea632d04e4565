package com.tencent.qgame.animplayer.util;

/**
 * Stand-in for Tencent VAP's ScaleType (the library is not served by the registry): how the
 * animation fits the view.
 */
public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
