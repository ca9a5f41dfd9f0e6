/*
 * Listener that, on each change, posts a MetricsFlushRunnable to the host handler. The flush then
 * runs later on that handler's thread, not inside onChanged.
 */
package app.webview;

import app.web.callback.Listener;

public final class RunnablePoster implements Listener {
    public final WebViewController2 this$0;

    public RunnablePoster(WebViewController2 this$0) {
        this.this$0 = this$0;
    }

    @Override // app.web.callback.Listener
    public final void onChanged() {
        this.this$0.host.handler.post(new MetricsFlushRunnable(this.this$0));
    }
}
