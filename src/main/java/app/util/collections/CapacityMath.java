package app.util.collections;

/** Supplies a {@code nextPowerOfTwo} method. */
public final class CapacityMath {

    /** Returns the smallest power of two greater or equal to {@code x}. */
    public static int nextPowerOfTwo(int x) {
        // Exact for 1 to 2^30. 0 gives 1 because a shift of 32 wraps to 0.
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }

}
