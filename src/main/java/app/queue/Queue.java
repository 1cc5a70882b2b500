/*
 * Declares a generic queue contract: add, remove, clear and emptiness check.
 */
package app.queue;

public interface Queue<T> {
    boolean offer(T t);

    T poll();

    void clear();

    boolean isEmpty();
}
