package com.tencent.qgame.animplayer

/**
 * Stand-in for Tencent VAP's AnimConfig (the description of one alpha-video animation), which is
 * not served by the registry. The project only passes it through its listener callbacks; no
 * animation is decoded here.
 */
class AnimConfig
