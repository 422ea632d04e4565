/*
 * Holds the undo, redo and done button states reported by script, each created non-null, plus a
 * layout switch button that starts null.
 */
package com.qualatec.ultradrive.bean;

/**
 * js回调的下方编辑工具栏按钮数据
 */

public class ShimoJsEditToolBar {
    public ShimoToolButtonData undo = new ShimoToolButtonData();
    public ShimoToolButtonData redo = new ShimoToolButtonData();
    public ShimoToolButtonData done = new ShimoToolButtonData();
    /**
     * layout 布局切换按钮
     */
    public ShimoToolSwitchButtonData layoutSwitch;
}
