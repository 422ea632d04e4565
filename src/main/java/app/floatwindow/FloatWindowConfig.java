package app.floatwindow;

import app.snap.SnapMode;

/**
 * Drag and snap state of one floating window, read and updated by FloatWindowDragger while the
 * window is dragged. The border defaults (top -999, right and bottom 9999) lie far outside the
 * screen, so until real borders are set the screen itself limits the drag.
 */
public class FloatWindowConfig {
    private boolean dragEnable = true;
    private boolean dragging = false;
    private boolean animating = false;
    private SnapMode snapMode = SnapMode.RESULT_HORIZONTAL;
    private int leftBorder = 0;
    private int topBorder = -999;
    private int rightBorder = 9999;
    private int bottomBorder = 9999;
    private boolean inApp = false;
    private boolean keyboardOpen = false;

    public boolean isDragEnable() {
        return dragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public SnapMode snapMode() {
        return snapMode;
    }

    public int leftBorder() {
        return leftBorder;
    }

    public int topBorder() {
        return topBorder;
    }

    public void setTopBorder(int topBorder) {
        this.topBorder = topBorder;
    }

    public int rightBorder() {
        return rightBorder;
    }

    public int bottomBorder() {
        return bottomBorder;
    }

    public void setBottomBorder(int bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    public boolean isInApp() {
        return inApp;
    }

    public void setInApp(boolean inApp) {
        this.inApp = inApp;
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public void setKeyboardOpen(boolean keyboardOpen) {
        this.keyboardOpen = keyboardOpen;
    }
}
