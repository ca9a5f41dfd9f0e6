// Stand-in for the analytics SDK's background service (com.yandex.metrica), which no public
// registry serves. The app only looks up its class name among the declared services.
package com.yandex.metrica;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MetricaService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
