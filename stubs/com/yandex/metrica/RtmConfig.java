// Stand-in for the analytics SDK's real-time-monitoring config (com.yandex.metrica), which no
// public registry serves. A plain value holder with the builder calls the tree makes.
package com.yandex.metrica;

public final class RtmConfig {

    public enum Environment { PRODUCTION }

    public final String projectName;
    public final Environment environment;
    public final String userId;

    private RtmConfig(Builder builder) {
        projectName = builder.projectName;
        environment = builder.environment;
        userId = builder.userId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String projectName;
        private Environment environment;
        private String userId;

        public Builder withProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder withEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public RtmConfig build() {
            return new RtmConfig(this);
        }
    }
}
