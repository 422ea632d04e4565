package contactdata;

/** The last organisation level the picker asked for: its org, department, member status and external flag. */
public class ContactRequestParams {
    private String domainCode;
    private String departmentId;
    private boolean showStatus;
    private boolean external;

    public ContactRequestParams(String domainCode, String departmentId, boolean showStatus, boolean external) {
        update(domainCode, departmentId, showStatus, external);
    }

    public void update(String domainCode, String departmentId, boolean showStatus, boolean external) {
        this.domainCode = domainCode;
        this.departmentId = departmentId;
        this.showStatus = showStatus;
        this.external = external;
    }

    public String getDomainCode() {
        return domainCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public boolean isExternal() {
        return external;
    }
}
