package app.di.component;

/**
 * Declares no members; SubComponentImpl implements it and adds getSession.
 */
public interface SubComponent {
}
