/*
 * Routes prop calls (gestures and face masks) to a PropDataFactory and beautification calls to a
 * FaceBeautyDataFactory; both are created together in the constructor. Creating this object
 * therefore also installs a new beauty item in the render kit.
 */
package io.rong.callkit.faceunity.factory;

import io.rong.callkit.faceunity.FaceUnityModule;
import io.rong.callkit.faceunity.datas.FaceUnityDataWrapper;
import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.factory.inte.AbstractFaceUnityDataFactory;

import java.util.Objects;

public class FaceUnityDataFactory extends AbstractFaceUnityDataFactory {
    private final PropDataFactory propDataFactory;
    private final FaceBeautyDataFactory faceBeautyDataFactory;
    public volatile static FaceUnityDataFactory INSTANCE = null;

    public FaceUnityDataFactory() {
        propDataFactory = new PropDataFactory();
        faceBeautyDataFactory = new FaceBeautyDataFactory();
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The volatile field makes the
     * fully built object visible to other threads, and the second null check inside the lock stops
     * two racing callers from both constructing one.
     */
    public static FaceUnityDataFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (FaceUnityModule.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FaceUnityDataFactory();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void startGesture(LocalArResource gesture) {
        // The int result of addNewGestureData is discarded here.
        propDataFactory.addNewGestureData(gesture);
    }

    /**
     * @see PropDataFactory
     * @return 1 when the prop factory is unavailable
     */
    @Override
    public int setNewFaceMaskProp(LocalArResource mask) {
        // Any NullPointerException, whether from the check or thrown inside setNewFaceMaskData,
        // becomes the return value 1.
        try {
            Objects.requireNonNull(propDataFactory);
            return propDataFactory.setNewFaceMaskData(mask);
        } catch (NullPointerException nException) {
            return 1;
        }
    }

    @Override
    public void stopGesture() {
        propDataFactory.stopGesture();
    }

    @Override
    public int removeFaceMask() {
        // Uses the same mapping as setNewFaceMaskProp: any NullPointerException yields 1.
        try {
            Objects.requireNonNull(propDataFactory);
            return propDataFactory.removeFaceMask();
        } catch (NullPointerException nException) {
            return 1;
        }
    }

    @Override
    public boolean isArMaskEnable() {
        return propDataFactory.isArMaskEnable();
    }

    @Override
    public boolean isGestureEnable() {
        return propDataFactory.isGestureEnable();
    }

    @Override
    public void startFaceBeauty(FaceUnityDataWrapper wrapper) {
        faceBeautyDataFactory.updateFaceBeauty(wrapper);
    }

    @Override
    public void stopFaceBeauty() {
        // Only disables the current beauty item; its settings remain, and startFaceBeauty
        // re-enables it.
        faceBeautyDataFactory.enableFaceBeauty(false);
    }

    @Override
    public boolean isFaceBeautyEnable() {
        return faceBeautyDataFactory.isFaceBeautyEnable();
    }
}
