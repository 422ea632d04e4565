package io.rong.callkit.faceunity.factory.inte;

import io.rong.callkit.faceunity.datas.FaceUnityDataWrapper;
import io.rong.callkit.faceunity.datas.LocalArResource;

/**
 * Facade over props and face beauty. The mask methods return an int status. Starting beauty
 * applies the values and enables it, while stopping only disables it.
 */
public abstract class AbstractFaceUnityDataFactory {

    /**
     * start gesture
     */
    public abstract void startGesture(LocalArResource gesture);

    /**
     * stop gesture
     */
    public abstract void stopGesture();

    /**
     * add mask
     */
    public abstract int setNewFaceMaskProp(LocalArResource mask);

    /**
     * remove mask
     */
    public abstract int removeFaceMask();

    /**
     * Is the mask feature enabled
     */
    public abstract boolean isArMaskEnable();

    /**
     * Is the gesture feature enabled
     */
    public abstract boolean isGestureEnable();

    /**
     * start faceBeauty
     */
    public abstract void startFaceBeauty(FaceUnityDataWrapper faceUnityData);

    /**
     * stop faceBeauty
     */
    public abstract void stopFaceBeauty();

    /**
     * Is the face beauty feature enabled
     */
    public abstract boolean isFaceBeautyEnable();
}
