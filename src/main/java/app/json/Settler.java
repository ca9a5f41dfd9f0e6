/*
 * The two ways to settle a promise from outside it.
 */
package app.json;

public interface Settler<V> {
    void reject(EvaluationException evaluationException);

    void resolve(V v);
}
