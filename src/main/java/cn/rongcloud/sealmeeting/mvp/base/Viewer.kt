/*
 * Empty marker interface that viewer contracts such as BeemMeetingViewer extend.
 */
package cn.rongcloud.sealmeeting.mvp.base

interface Viewer {

}
