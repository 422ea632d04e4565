/*
 * Holds one broadcast edit action: its action type, a drawable resource for its icon, a priority
 * and a visibility flag. Each instance starts visible because the constructor calls
 * setVisible(true), and every field has a plain getter and setter. The Keep annotation stops code
 * shrinking from removing or renaming the class.
 */
package com.qualatec.im.broadcast.event;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import action.ActionType;

@Keep
public class BroadcastEditActionEntity {

    private ActionType actionType;

    private @DrawableRes int actionResId;

    private int priority;

    public BroadcastEditActionEntity(ActionType actionType, int actionResId, int priority) {
        this.actionType = actionType;
        this.actionResId = actionResId;
        this.priority = priority;
        setVisible(true);
    }

    public @DrawableRes
    int getActionResId() {
        return actionResId;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setActionResId(@DrawableRes int actionResId) {
        this.actionResId = actionResId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Declared after the methods but always set by the constructor, so a new entity is visible
     * until setVisible(false) is called.
     */
    private boolean isVisible;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
