/*
 * Turns BATTERY_CHANGED broadcasts into a compact power state and reports only real changes.
 * onReceive passes each intent to updateState, which maps it into lastStatus and lastPlugged and
 * returns true when the state moved. Only then is an empty message 0 sent to stateHandler. Its
 * BatteryStateHandler callback reads those two fields and notifies the listener, but only while
 * enabled is set. The filter holds just the BATTERY_CHANGED action.
 */
package pulse.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.metrics.util.MessageHandler;

public class BatteryReceiver extends BroadcastReceiver {
    public final Context context;
    public final PowerStateListener listener;
    public final IntentFilter filter;
    /**
     * Read by BatteryStateHandler. While it is false, changes are still tracked in the fields
     * below but nothing is reported.
     */
    public boolean enabled;
    public boolean reportWhileUnplugged;
    public final MessageHandler.Callback stateCallback = new BatteryStateHandler(this);
    public final MessageHandler stateHandler = new MessageHandler(stateCallback);
    /**
     * -1 means unknown. Starting there makes the first recognized status count as a change.
     */
    public int lastStatus = -1;
    public int lastPlugged = -1;

    public BatteryReceiver(Context context, PowerStateListener listener, boolean reportWhileUnplugged) {
        this.context = context;
        this.listener = listener;
        this.reportWhileUnplugged = reportWhileUnplugged;
        this.filter = new IntentFilter();
        this.filter.addAction("android.intent.action.BATTERY_CHANGED");
    }

    /** Maps the battery intent to a status and plug type; returns whether they changed. */
    public final boolean updateState(Intent intent) {
        // Raw values are the platform's BatteryManager statuses. Charging (2) maps to 2 and gets a
        // plug type, discharging (3) maps to 0, not charging (4) maps to 1, full (5) maps to 3,
        // and anything else maps to -1.
        int batteryStatus = intent.getIntExtra("status", -1);
        int status = 3;
        int plugType;
        if (batteryStatus != 2) {
            if (batteryStatus != 3) {
                if (batteryStatus != 4) {
                    if (batteryStatus != 5) {
                        plugType = -1;
                        status = -1;
                    } else {
                        plugType = -1;
                    }
                } else {
                    plugType = -1;
                    status = 1;
                }
            } else {
                plugType = -1;
                status = 0;
            }
        } else {
            // The plug type is read only while charging. AC (1) maps to 1, USB (2) maps to 0,
            // wireless (4) maps to 2, and any other value maps to -1.
            int plugged = intent.getIntExtra("plugged", -1);
            if (plugged != 1) {
                if (plugged != 2) {
                    if (plugged != 4) {
                        plugType = -1;
                    } else {
                        plugType = 2;
                    }
                } else {
                    plugType = 0;
                }
            } else {
                plugType = 1;
            }
            status = 2;
        }
        int previousStatus = this.lastStatus;
        // A new status of -1 is not stored: lastStatus keeps its old value, lastPlugged is reset
        // to -1, and no change is reported.
        if (status != previousStatus) {
            if (status != -1) {
                this.lastStatus = status;
                lastPlugged = plugType;
                return true;
            }
            lastPlugged = -1;
            return false;
        }
        // When the status is unchanged, only a charging state whose known plug type differs
        // counts. For example, a stored state of 2 with plug 1 (AC) followed by a charging USB
        // intent gives plug 0 and returns true.
        if (previousStatus == 2 && plugType != lastPlugged && plugType != -1) {
            lastPlugged = plugType;
            return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (updateState(intent)) {
            // The message carries no data. The handler reads lastStatus and lastPlugged when it
            // runs.
            stateHandler.sendEmptyMessage(0);
        }
    }

    public interface PowerStateListener {
    }
}
