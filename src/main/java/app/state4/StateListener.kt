package app.state4

/**
 * The default callback is a no-op, so subclasses override only what they use.
 */
open class StateListener<STATUS : StoreStatus> {

    /**
     * 状态发生变化时回调
     * @param item Status: 新一条数据
     */
    open fun onStateChanged(item: STATUS) {}

}
