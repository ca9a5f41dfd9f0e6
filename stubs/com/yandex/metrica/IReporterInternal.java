// Stand-in for the analytics SDK's reporter interface (com.yandex.metrica), which no public
// registry serves. Only the members the tree calls; implementations decide where events go.
package com.yandex.metrica;

import java.util.Map;

public interface IReporterInternal {

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);

    void putAppEnvironmentValue(String key, String value);
}
