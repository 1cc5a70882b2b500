package app.random;

import kotlin.random.Random;

public abstract class RandomDelegate extends Random {

    /**
     * Only nextInt() goes to the Java delegate; other draws keep the Kotlin base behaviour.
     */
    @Override
    public int nextInt() {
        return getDelegate().nextInt();
    }

    /** Java random that backs this instance. */
    public abstract java.util.Random getDelegate();

}
