/*
 * Static helper that creates a new Kotlin Pair from two values.
 */
package util;

import kotlin.Pair;

public final class Pairs {
    public static final <A, B> Pair<A, B> pair(A first, B second) {
        return new Pair<A, B>(first, second);
    }
}
