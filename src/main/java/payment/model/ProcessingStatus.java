/*
 * Names two processing states, SUCCESS and WAIT_FOR_PROCESSING.
 */
package payment.model;

public enum ProcessingStatus {
    SUCCESS,
    WAIT_FOR_PROCESSING;
}
