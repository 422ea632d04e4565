/*
 * Holds immutable retry count and timeout values built through the nested Builder, and any value
 * left unset on the Builder stays 0.
 */
package app.upload4;

public class UploadConfig {
    public final int retryCount;
    public final int timeout;

    /**
     * The marker argument is ignored, and build passes null for it.
     */
    public UploadConfig(Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    public UploadConfig(Builder builder) {
        this.retryCount = builder.retryCount;
        this.timeout = builder.timeout;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getTimeout() {
        return this.timeout;
    }

    /**
     * Setters return the Builder so calls can chain, and each call to build makes a new config
     * from the Builder's current values.
     */
    public static class Builder {
        public int retryCount;
        public int timeout;

        public Builder() {
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public UploadConfig build() {
            return new UploadConfig(this, null);
        }
    }
}
