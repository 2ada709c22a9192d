/*
 * Declares a source of T values that observers attach to through subscribe.
 */
package app.source;

public interface ValueSource<T> {
    /**
     * Takes observers of T or any supertype, such as ValueObserver<Object>.
     */
    void subscribe(ValueObserver<? super T> o);
}
