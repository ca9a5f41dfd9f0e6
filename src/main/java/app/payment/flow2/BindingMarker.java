/*
 * Empty interface with no members; implementing it only tags a type.
 */
package app.payment.flow2;

public interface BindingMarker {

}
