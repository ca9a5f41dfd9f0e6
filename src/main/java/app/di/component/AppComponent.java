/*
 * Empty interface; AppComponentImpl implements it as the root graph type.
 */
package app.di.component;

public interface AppComponent {
}
