package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for sending a verification code to a phone number.
 */
public class SendCodeReq {
    private String phone;

    public SendCodeReq(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
