/*
 * Names which device a local or remote status update concerns.
 */
package io.rong.callkit.controller.bean;

public enum Device {
    CAMERA,
    MIC,
    SPEAKER,
    MIC_AND_CAMERA
}
