/*
 * Lists the storage providers, each with a priority string and a short name, and reverse turns a
 * short name back into its constant.
 */
package app.upload4;

public enum CloudProvider {
    ALI_OSS("1", "aliyun"),
    /**
     * PRIVATE_CLOUD is the one constant with a null priority, so callers of getPriority must allow
     * for null.
     */
    PRIVATE_CLOUD(null, "private"), QI_NIU("2", "qiniu"),
    BAI_DU("3", "baidu"),
    AWS_S3("4", "s3"), STC("5", "stc"),
    MINIO("6", "minio");
    private String priority;
    private String name;

    CloudProvider(String priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    /**
     * Builds a new array on each call, in declaration order, so a caller that changes it affects
     * no other caller.
     */
    public static CloudProvider[] allProviders() {
        return new CloudProvider[]{ALI_OSS, PRIVATE_CLOUD, QI_NIU, BAI_DU,
                AWS_S3, STC, MINIO};
    }

    /**
     * Unknown names return null, while a null name throws NullPointerException, as any switch on a
     * String does.
     */
    public static CloudProvider reverse(String name) {
        switch (name) {
            case "aliyun":
                return ALI_OSS;
            case "private":
                return PRIVATE_CLOUD;
            case "qiniu":
                return QI_NIU;
            case "baidu":
                return BAI_DU;
            case "s3":
                return AWS_S3;
            case "stc":
                return STC;
            case "minio":
                return MINIO;
            default:
                break;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }


}
