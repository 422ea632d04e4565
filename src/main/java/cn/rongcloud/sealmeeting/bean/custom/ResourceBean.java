/*
 * Two-level holder for a resource. The outer object carries a creator id, a numeric resource type
 * and a nested ResourceContent. ResourceContent holds a room token, a uuid, a URL and its own
 * numeric type. Both levels are filled through setters that do no checks, so any field may be null
 * or 0 if never set.
 */
package cn.rongcloud.sealmeeting.bean.custom;

public class ResourceBean {

    private String creatorId;
    private ResourceContent resourceContent;
    private int resourceType;

    public String getCreatorId() {
        return creatorId;
    }

    public ResourceContent getResourceContent() {
        return resourceContent;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setResourceContent(ResourceContent resourceContent) {
        this.resourceContent = resourceContent;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }


    /**
     * A static nested class, so it can be created without an outer ResourceBean. It has the same
     * four fields as WhiteInfoBean: type, hwUuid, hwRoomToken and rcUrl.
     */
    public static class ResourceContent {
        private String hwRoomToken;
        private String hwUuid;
        private String rcUrl;
        private int type;

        public String getHwRoomToken() {
            return hwRoomToken;
        }

        public String getHwUuid() {
            return hwUuid;
        }

        public String getRcUrl() {
            return rcUrl;
        }

        public int getType() {
            return type;
        }

        public void setHwRoomToken(String hwRoomToken) {
            this.hwRoomToken = hwRoomToken;
        }

        public void setHwUuid(String hwUuid) {
            this.hwUuid = hwUuid;
        }

        public void setRcUrl(String rcUrl) {
            this.rcUrl = rcUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

}
