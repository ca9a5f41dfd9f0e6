/*
 * Empty marker base type for the values that validators accept.
 */
package app.payment.flow2;

public abstract class FormField {
}
