/*
 * Runnable that disposes of one PageState entry. It first passes the entry's WebView to
 * ViewComponentConfig.releaseWebView and then removes the entry itself from that config.
 */
package app.webview;

import android.webkit.WebView;

public final class EntryCleanupTask implements Runnable {
    public final PageState $entry;
    public final ViewComponentConfig this$0;

    public EntryCleanupTask(ViewComponentConfig this$0, PageState $entry) {
        this.this$0 = this$0;
        this.$entry = $entry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebView webView = this.$entry.webView;
        this.this$0.releaseWebView(webView);
        this.this$0.removeEntry(this.$entry);
    }
}
