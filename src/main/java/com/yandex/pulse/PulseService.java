package com.yandex.pulse;

import android.content.Context;

import pulse.battery.BatteryReceiver;
import pulse.battery.PulseServiceListener;

/**
 * The pulse service: its battery receiver, once started, reports each change of power state
 * from the system's battery broadcasts here, where the last status and plug type are kept (-1
 * until known).
 */
public class PulseService {
    public final BatteryReceiver batteryReceiver;
    public int powerStatus = -1;
    public int plugType = -1;

    public PulseService(Context context) {
        this.batteryReceiver = new BatteryReceiver(context, new PulseServiceListener(this), false);
    }

    /** Registers the battery receiver for the system's battery broadcasts and lets it report. */
    public void start() {
        batteryReceiver.enabled = true;
        batteryReceiver.context.registerReceiver(batteryReceiver, batteryReceiver.filter);
    }

    public void onPowerStateChanged(int status, int plugType) {
        this.powerStatus = status;
        this.plugType = plugType;
    }
}
