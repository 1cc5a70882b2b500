/*
 * Singleton whose toString gives the same text as Kotlin's Unit.
 */
package util;

public final class UnitMarker {
    public static final UnitMarker INSTANCE = new UnitMarker();

    private UnitMarker() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
