/*
 * Presenter contract that attaches a view of type V and later detaches it.
 */
package cn.rongcloud.sealmeeting.mvp.base

interface Presenter<V> {
    fun attachView(view: V)

    fun detachView(retainInstance: Boolean)

}
