/*
 * Empty marker type; any implementation can be passed to ResultListener.deliver.
 */
package app.payment.sheet;

public interface SheetMarker {
}
