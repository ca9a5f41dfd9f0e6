// Stand-in for the analytics SDK's start config (com.yandex.metrica), which no public registry
// serves. A plain value holder with the builder calls the tree makes.
package com.yandex.metrica;

import java.util.Collections;
import java.util.List;

public final class YandexMetricaInternalConfig {

    public final String apiKey;
    public final boolean statisticsSending;
    public final String appVersion;
    public final List<String> customHosts;
    public final RtmConfig rtmConfig;

    private YandexMetricaInternalConfig(Builder builder) {
        apiKey = builder.apiKey;
        statisticsSending = builder.statisticsSending;
        appVersion = builder.appVersion;
        customHosts = builder.customHosts;
        rtmConfig = builder.rtmConfig;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean statisticsSending;
        private String appVersion;
        private List<String> customHosts = Collections.emptyList();
        private RtmConfig rtmConfig;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withStatisticsSending(boolean enabled) {
            this.statisticsSending = enabled;
            return this;
        }

        public Builder withAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder withCustomHosts(List<String> hosts) {
            this.customHosts = hosts;
            return this;
        }

        public Builder withRtmConfig(RtmConfig rtmConfig) {
            this.rtmConfig = rtmConfig;
            return this;
        }

        public YandexMetricaInternalConfig build() {
            return new YandexMetricaInternalConfig(this);
        }
    }
}
