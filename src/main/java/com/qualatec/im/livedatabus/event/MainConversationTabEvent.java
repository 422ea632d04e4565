package com.qualatec.im.livedatabus.event;

/**
 * 更新 会话列表 Tab 中的对外会话气泡
 * <p>
 */
public class MainConversationTabEvent {

    // 更新会话列表 Tab 中的所有气泡
    public static final int TAB_UPDATE_ALL = 1;

    // 更新会话列表 Tab 中的对接客户气泡
    public static final int TAB_UPDATE_EXTERNAL_CONVERSATION = 2;

    // 更新导航页面的气泡
    public static final int TAB_UPDATE_NAVIGATION = 3;

    // tab update operation type
    private int operationType;

    // when type is EXTENERNAL
    private String orgCode;


    /**
     * Use this constructor for TAB_UPDATE_EXTERNAL_CONVERSATION so the org code is carried along.
     */
    public MainConversationTabEvent(int operationType, String orgCode) {
        this.operationType = operationType;
        this.orgCode = orgCode;
    }

    /**
     * Leaves orgCode null, so getOrgCode returns null for events built here.
     */
    public MainConversationTabEvent(int operationType) {
        this.operationType = operationType;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
