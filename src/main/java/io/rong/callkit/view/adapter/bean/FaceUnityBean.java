/*
 * Declares an empty class with no fields, constructors or methods.
 */
package io.rong.callkit.view.adapter.bean;

public class FaceUnityBean {
}
