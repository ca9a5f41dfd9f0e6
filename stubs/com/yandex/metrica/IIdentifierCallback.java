// Stand-in for the analytics SDK's startup-identifiers callback (com.yandex.metrica), which no
// public registry serves. Only the members the tree calls.
package com.yandex.metrica;

import java.util.Map;

public interface IIdentifierCallback {

    enum Reason { UNKNOWN, NETWORK, INVALID_RESPONSE }

    void onReceive(Map<String, String> params);

    void onRequestError(Reason reason);
}
