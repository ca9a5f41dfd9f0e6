/*
 * Tracks the active network's connection type. A connectivity-change broadcast posts message 0 to
 * a MessageHandler. updateState classifies the current network and, when the type has changed,
 * updates the metrics service's NetworkTracker, reaching it by casting the listener to
 * ConnectionListener. The constructor records the starting type, which NetworkTracker copies as
 * its own initial state.
 */
package app.metrics.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.metrics.util.MessageHandler;

public class NetworkMonitor extends BroadcastReceiver {
    public final ChangeListener listener;
    public final Context context;
    public final IntentFilter filter;
    public boolean receiverRegistered;
    public boolean changed;
    public boolean initialized;
    /**
     * Holds every type seen, including 6 for disconnected; updateState compares against it to
     * detect a change.
     */
    public int lastType = 0;
    public ConnectivityProvider connectivity;
    public final MessageHandler.Callback handler = new HProvider(this);
    public final MessageHandler messageHandler = new MessageHandler(handler);

    public interface ChangeListener {
    }

    public NetworkMonitor(Context context, ChangeListener changeListener) {
        this.context = context;
        this.listener = changeListener;
        this.connectivity = new ConnectivityProvider(context);
        this.lastType = getNetworkType();
        this.initialized = true;
        this.filter = new IntentFilter();
        // The filter matches Android's connectivity-change broadcast action; the constructor
        // itself does not register the receiver.
        this.filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    public final void updateState() {
        int i = getNetworkType();
        if (this.lastType != i) {
            this.lastType = i;
            NetworkTracker networkTracker = ((ConnectionListener) this.listener).service.networkTracker;
            // Disconnection only marks the tracker pending and keeps its lastState, so the tracker
            // stays at the last connected type.
            if (i == 6) {
                networkTracker.pending = true;
                return;
            }
            int lastState = networkTracker.lastState;
            // A change counts only between two connected types after a pending mark. If the
            // tracker started at 6, the first connection just sets lastState. Going from Wi-Fi (2)
            // to LTE (5) with pending set makes changed true.
            if (i != lastState && lastState != 6 && networkTracker.pending) {
                networkTracker.changed = true;
            }
            networkTracker.pending = true;
            networkTracker.lastState = i;
        }
    }

    // Returns 6 when disconnected, 0 when unknown, otherwise a connection class code.
    public final int getNetworkType() {
        int networkType = 0;
        try {
            NetworkInfo activeNetwork = this.connectivity.manager.getActiveNetworkInfo();
            NetworkState info = activeNetwork == null ? new NetworkState(false, -1, -1) : new NetworkState(true, activeNetwork.getType(), activeNetwork.getSubtype());
            // Set before the connected check, so having no active network returns 6 at the end.
            networkType = 6;
            if (info.connected) {
                // info.type is ConnectivityManager's type: 0 mobile, 1 Wi-Fi, 6 WiMAX, 7
                // Bluetooth, 9 Ethernet. Mobile is split further by its telephony subtype, and
                // only subtype 13 (LTE) maps to 5.
                switch (info.type) {
                    case 0:
                        switch (info.subtype) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                return 3;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                return 4;
                            case 13:
                                return 5;
                            default:
                                // An unlisted mobile subtype gives 0, the same as an unknown type.
                                networkType = 0;
                                break;
                        }
                        break;
                    case 1:
                        return 2;
                    case 6:
                        return 5;
                    case 7:
                        return 7;
                    case 9:
                        return 1;
                    default:
                        networkType = 0;
                        break;
                }
            }
            return networkType;
        } catch (Exception ignore) {
        }
        return 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.messageHandler.sendEmptyMessage(0);
    }

    public static class NetworkState {
        public final boolean connected;
        public final int type;
        public final int subtype;

        public NetworkState(boolean connected, int type, int subtype) {
            this.connected = connected;
            this.type = type;
            this.subtype = subtype;
        }
    }

    public static class ConnectivityProvider {
        public final ConnectivityManager manager;

        public ConnectivityProvider(Context context) {
            this.manager = (ConnectivityManager) context.getSystemService("connectivity");
        }
    }
}
