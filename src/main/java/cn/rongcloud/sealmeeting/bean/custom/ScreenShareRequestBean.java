/*
 * Mutable holder of a creator id, a numeric resource type and a string-to-string content map.
 * Unlike ResourceBean, the content is a plain map, so its keys are whatever the caller puts in.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import java.util.HashMap;

public class ScreenShareRequestBean {

    private String creatorId;
    private HashMap<String, String> resourceContent;
    private int resourceType;

    public String getCreatorId() {
        return creatorId;
    }

    /**
     * Returns the stored map itself, so edits made through it change this bean.
     */
    public HashMap<String, String> getResourceContent() {
        return resourceContent;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setResourceContent(HashMap<String, String> resourceContent) {
        this.resourceContent = resourceContent;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
}
