package app.report;

/**
 * The retry setting a {@link app.network.http.RetryingRequest} reads before a send: the radius
 * (number of attempts around one send) that the request forces to 1 while it sends and then
 * restores.
 */
public class PushReportRunnable {
    private int radius = 1;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
