package app.anim

/**
 * 动画事件基类
 */
interface AnimEvent
