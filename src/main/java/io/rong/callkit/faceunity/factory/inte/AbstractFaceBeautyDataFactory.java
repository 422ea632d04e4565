package io.rong.callkit.faceunity.factory.inte;

import io.rong.callkit.faceunity.datas.FaceUnityDataWrapper;

/**
 * Contract for face beauty. In FaceBeautyDataFactory, updateFaceBeauty also enables the effect.
 */
public abstract class AbstractFaceBeautyDataFactory {
    /**
     * Is the face beauty feature enabled
     */
    public abstract boolean isFaceBeautyEnable();

    /**
     * enable faceBeauty
     */
    public abstract void enableFaceBeauty(boolean isEnable);

    /**
     * update current Receive some data about faceBeauty
     */
    public abstract void updateFaceBeauty(FaceUnityDataWrapper bSkinWrapper);
}
