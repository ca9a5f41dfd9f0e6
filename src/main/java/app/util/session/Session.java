package app.util.session;

/**
 * A session named by its id; start marks it started and returns it, as AppHelpers.createSession
 * expects.
 */
public class Session {
    public final String id;
    public boolean started;

    public Session(String id) {
        this.id = id;
    }

    public Session start() {
        this.started = true;
        return this;
    }
}
