package app.metrica.launch

class LaunchState {
    /**
     * Stays null until launch is recorded, and time-since-launch reporting is skipped until then.
     */
    var launchTimestamp: Long? = null

    /** The launch time under the name the application's start sets it by. */
    var startTime: Long?
        get() = launchTimestamp
        set(value) {
            launchTimestamp = value
        }
}
