package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for signing in with a name (phone) and the verification code sent to it. The agent
 * says which client platform signs in.
 */
public class LoginReq {
    private String name;
    private String code;
    private Agent agent;

    public LoginReq(String name, String code, Agent agent) {
        this.name = name;
        this.code = code;
        this.agent = agent;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Agent getAgent() {
        return agent;
    }

    public static class Agent {
        private String platform;

        public Agent(String platform) {
            this.platform = platform;
        }

        public String getPlatform() {
            return platform;
        }
    }
}
