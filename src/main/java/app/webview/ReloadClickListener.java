/*
 * Click listener that replaces the presenter's state with the result of calling reload() on it, so
 * each click installs the state object that reload returns.
 */
package app.webview;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final WebDialogPresenter this$0;

    public ReloadClickListener(WebDialogPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.this$0.state = this.this$0.state.reload();
    }
}
