/*
 * Looks up a service instance by its class and returns it with that class's type.
 */
package app.di.locator;

public interface ServiceLocator {

    <T> T locate(Class<T> serviceClass);

}
