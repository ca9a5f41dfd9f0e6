/*
 * Click listener that replaces the presenter's state with the result of calling stop() on it, so
 * each click installs the state object that stop returns.
 */
package app.webview;

import android.view.View;

public final class StopClickListener implements View.OnClickListener {
    public final WebDialogPresenter this$0;

    public StopClickListener(WebDialogPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.this$0.state = this.this$0.state.stop();
    }
}
