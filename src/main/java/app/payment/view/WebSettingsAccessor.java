/*
 * Minimal write-only view of web view settings, covering content access, file access and
 * JavaScript.
 */
package app.payment.view;

public interface WebSettingsAccessor {
    void setAllowContentAccess(boolean enabled);

    void setAllowFileAccess(boolean enabled);

    void setJavaScriptEnabled(boolean enabled);
}
