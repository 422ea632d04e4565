package io.rong.callkit.faceunity.factory.inte;

import io.rong.callkit.faceunity.datas.LocalArResource;

/**
 * Contract for gesture and mask props. Adding a gesture and the mask methods return an int status,
 * which callers may ignore.
 */
public abstract class AbstractPropDataFactory {

    /**
     * add gesture
     *
     * @param gesture Gesture resource;
     */
    public abstract int addNewGestureData(LocalArResource gesture);

    /**
     * stop gesture
     */
    public abstract void stopGesture();

    /**
     * Is the gesture feature enabled
     */
    public abstract boolean isGestureEnable();

    /**
     * add mask
     */
    public abstract int setNewFaceMaskData(LocalArResource mask);

    /**
     * remove mask
     */
    public abstract int removeFaceMask();

    /**
     * Is the mask feature enabled
     */
    public abstract boolean isArMaskEnable();
}
