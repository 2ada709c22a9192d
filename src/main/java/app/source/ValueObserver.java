/*
 * One-method callback; onValue is called once with each value, in turn.
 */
package app.source;

/** Told of each value a ValueSource gives. */
public interface ValueObserver<T> {
    void onValue(T value);
}
