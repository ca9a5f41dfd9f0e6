/*
 * Holds the state used to time how long a screen takes to become interactive. It stores a
 * listener, an event source, a timeout and a stability window in milliseconds, a start time, start
 * and end timers, and the measured interactive time. An event listener and a handler callback both
 * point back to this tracker.
 */
package com.yandex.pulse.mvi.tracker;

import androidx.annotation.Keep;

public class TimeToInteractiveTracker {
    public final Listener callback;

    /**
     * This reference is handed out during field initialization, before the constructor body has
     * assigned timeoutMs, stabilityMs, timer or callback.
     */
    public final pulse.battery.core.events.EventListener eventListener = new pulse.battery.core.listeners.TrackerEventListener(this);

    @Keep
    private final pulse.battery.core.handler.CallbackHandler.Callback mHandlerCallback = new pulse.battery.core.listeners.TrackerHandlerCallback(this);

    public final pulse.battery.core.handler.CallbackHandler handler;

    /**
     * Starts at -1 rather than 0 and keeps that value until another value is assigned.
     */
    public long interactiveTime = -1L;

    public long startTime;

    public pulse.battery.core.Timer startTimer;

    public pulse.battery.core.Timer endTimer;

    public final long stabilityMs;

    public final long timeoutMs;

    public final pulse.battery.core.events.EventSource timer;

    public TimeToInteractiveTracker(Listener listener, pulse.battery.core.events.EventSource timer, long timeoutMs, long stabilityMs) {
        // mHandlerCallback is already set at this point, because field initializers run before the
        // constructor body.
        this.handler = new pulse.battery.core.handler.CallbackHandler(this.mHandlerCallback);
        this.callback = listener;
        this.timer = timer;
        this.timeoutMs = timeoutMs;
        this.stabilityMs = stabilityMs;
    }

    public interface Listener {
    }
}
