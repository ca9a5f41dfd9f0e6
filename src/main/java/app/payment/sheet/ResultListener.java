/*
 * Contract that takes a SheetMarker through deliver and reports an enabled flag.
 */
package app.payment.sheet;

public interface ResultListener {
    void deliver(SheetMarker sheetMarker);

    boolean isEnabled();
}
