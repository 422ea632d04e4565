/*
 * Holds one conversation edit action: its type, a drawable resource, a priority and a visibility
 * flag. The object is kept from shrinking and can be changed through setters after construction.
 */
package com.qualatec.widget.title.home.action.entity;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import action.ConversationEditAction;

@Keep
public class ConversationEditActionEntity {

    private ConversationEditAction actionType;

    @DrawableRes
    private int actionResId;
    /**
     * The priority is stored as given; this class does not order entries or limit the range.
     */
    private int priority;
    private boolean isVisible;

    public ConversationEditActionEntity(ConversationEditAction actionType, @DrawableRes int actionResId, int priority) {
        this.actionType = actionType;
        this.actionResId = actionResId;
        this.priority = priority;
        // Every new entity starts visible; setVisible(false) hides it later.
        this.setVisible(true);
    }

    public ConversationEditAction getActionType() {
        return actionType;
    }

    public void setActionType(ConversationEditAction actionType) {
        this.actionType = actionType;
    }

    @DrawableRes
    public int getActionResId() {
        return actionResId;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setActionResId(@DrawableRes int actionResId) {
        this.actionResId = actionResId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
