/*
 * Receives either a success value of type T or an error of type E.
 */
package app.sdk.reflect;

public interface ResultCallback<T, E> {
    void onError(E e);

    void onSuccess(T t);
}
