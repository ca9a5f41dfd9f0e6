package app.metrica.launch

class LaunchState {
    /**
     * Stays null until launch is recorded, and time-since-launch reporting is skipped until then.
     */
    var launchTimestamp: Long? = null
}
