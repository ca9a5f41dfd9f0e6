/*
 * Runnable that flushes the host metrics of the WebViewController2 it was given. RunnablePoster
 * posts it to the host handler.
 */
package app.webview;

public final class MetricsFlushRunnable implements Runnable {
    public final WebViewController2 this$0;

    public MetricsFlushRunnable(WebViewController2 this$0) {
        this.this$0 = this$0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.host.metrics.flush();
    }
}
