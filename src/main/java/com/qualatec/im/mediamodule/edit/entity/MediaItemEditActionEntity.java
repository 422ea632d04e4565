/*
 * Describes one button in the media edit bar: the MediaAction it triggers, its icon drawable and a
 * priority number. The constants rank star or unstar at 100, delete at 90, forward at 80 and share
 * at 70. @Keep keeps the class from being removed or renamed when the code is shrunk.
 */
package com.qualatec.im.mediamodule.edit.entity;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import media.action.MediaAction;

@Keep
public class MediaItemEditActionEntity {
    public static final int PRIORITY_FORWARD = 80;
    public static final int PRIORITY_SHARE = 70;
    public static final int PRIORITY_DELETE = 90;
    public static final int PRIORITY_STAR_OR_UN_STAR = 100;

    private MediaAction actionType;
    @DrawableRes
    private int actionResId;
    private int priority;


    public MediaItemEditActionEntity(MediaAction type, @DrawableRes int actionResId, int priority) {
        actionType = type;
        this.actionResId = actionResId;
        this.priority = priority;
    }


    public MediaAction getActionType() {
        return actionType;
    }

    public void setActionType(MediaAction actionType) {
        this.actionType = actionType;
    }

    public int getActionResId() {
        return actionResId;
    }

    public int getPriority() {
        return priority;
    }


    public void setActionResId(int actionResId) {
        this.actionResId = actionResId;
    }

}
