/*
 * Receives the string result of a WebView check. Unless that result is exactly "true", it moves
 * the presenter into a retry state and shows the error dialog. The dialog can carry a button that
 * opens the store page of the system WebView package. The retry event repeats navigation to the
 * checked url, or stays idle when that url is null or equals the app's main url. The store intent
 * is offered only when some activity on the device resolves it.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import app.ui.progress.error.ActionClickListener;
import app.ui.progress.error.ErrorView;
import app.ui.progress.error.ErrorViewController;
import app.ui.progress.error.LoadingState;
import app.ui.progress.error.StateDependencies;
import app.webview.listener.WebLoadEvent;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCheckCallback implements ValueCallback<String> {
    public final WebDialogPresenter this$0;
    public final String url;

    public WebViewCheckCallback(WebDialogPresenter this$0, String url) {
        this.this$0 = this$0;
        this.url = url;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String obj) {
        String value = (String) obj;
        if (!Intrinsics.areEqual(value, "true")) {
            StateDependencies dependencies = this.this$0.dependencies;
            String mainUrl = dependencies.getAppCredentials().getAppUrl();
            WebLoadEvent event;
            // Any non-null url other than the main app url is navigated to again on retry. The
            // main url, or a null url, gives Idle.
            if (!Intrinsics.areEqual(this.url, mainUrl) && this.url != null) {
                event = new WebLoadEvent.Navigate(Uri.parse(this.url));
            } else {
                event = WebLoadEvent.Idle.INSTANCE;
            }
            this.this$0.state = new LoadingState.RetryState(dependencies, event);
            ErrorViewController controller = this.this$0.dependencies.getErrorDialog();
            Intent marketIntent = null;
            try {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.google.android.webview"));
                // 32768 is the platform's Intent.FLAG_ACTIVITY_CLEAR_TASK.
                intent.setFlags(32768);
                // resolveActivity returns null when nothing on the device handles the market
                // scheme. In that case, or when an exception is thrown, marketIntent stays null
                // and the action button is hidden below.
                if (intent.resolveActivity(controller.rootView.getContext().getPackageManager()) != null) {
                    marketIntent = intent;
                }
            } catch (Exception e) {
                // the action button stays hidden
            }
            ErrorView errorView = controller.errorView();
            errorView.setDialogTitle(controller.title);
            errorView.setDialogSubtitle(controller.subtitle);
            errorView.setActionText(controller.actionText);
            errorView.setActionButtonVisible(marketIntent != null);
            errorView.setOnActionClickListener(new ActionClickListener(marketIntent, controller));
            // onShow runs last, after the view has its texts, button visibility and click
            // listener.
            controller.onShow.run();
        }
    }
}
