package io.rong.callkit.controller.bean;

/**
 * Call states. Adding or reordering constants changes their ordinal() values.
 */
public enum CallStatusHolder {
    IDLE,                   //空闲
    OUT_GOING,              //呼出, 主叫时状态
    INCOMING,               //接听前，被叫时状态
    REMOTE_RING_UP,         //对方已响铃
    CONNECTING,             //接听后，与对方建立连接
    IM_CONNECTED,           //已接通
    FIRST_AUDIO,            //首帧音频
    FIRST_VIDEO,            //首帧视频
    DISCONNECTED,           //挂断
    ERROR;                  //错误
}
