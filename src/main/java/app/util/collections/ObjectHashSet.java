/*
 * Keeps a set of distinct non-null objects in one array with open addressing and linear probing.
 * The table length is always a power of two, so a hash masked with mask picks the home slot and
 * probing wraps with the same mask. add grows the table once size reaches threshold, and remove
 * closes the gap it leaves by shifting later entries back, so no deleted markers are needed and
 * every probe ends at the first empty slot.
 */
package app.util.collections;

public final class ObjectHashSet<T> {
    /**
     * Slots are null when empty; each stored key sits at its home slot or after it along an
     * unbroken run of occupied slots.
     */
    T[] table;
    int size;
    /**
     * Always table length minus one, e.g. 15 for 16 slots.
     */
    int mask;
    final float loadFactor;
    /**
     * Size at which add doubles the table: 16 slots at 0.75 give 12.
     */
    int threshold;
    
    public ObjectHashSet() {
        this(16, 0.75f);
    }
    
    /**
     * A null key throws from hashCode; an equal key already in the run returns false and leaves
     * the set unchanged.
     */
    public boolean add(T key) {
        T[] a = table;
        int m = mask;
        int idx = hash(key.hashCode()) & m;
        T o = a[idx];
        if (o != null) {
            if (o.equals(key)) {
                return false;
            }
            for (;;) {
                idx = (idx + 1) & m; 
                o = a[idx];
                if (o == null) {
                    break;
                }
                if (o.equals(key)) {
                    return false;
                }
            }
        }
        a[idx] = key;
        // Growth happens after the insert, so the 12th add into 16 slots moves everything into 32
        // slots with threshold 24.
        if (++size >= threshold) {
            resize();
        }
        return true;
    }
    
    void resize() {
        T[] a = table;
        int n = a.length;
        int n2 = n << 1;
        int mask2 = n2 - 1;
        Object[] b = new Object[n2]; 
        // Walks the old table from the top, skipping empty slots, and stops after size entries
        // instead of scanning every slot.
        for (int j = size; j-- != 0; ) {
            T o;
            for (; (o = a[--n]) == null; );
            // The home slot is recomputed with the wider mask, so entries that shared a run may
            // separate.
            int pos = hash(o.hashCode()) & mask2;
            if (b[pos] != null) {
                do {
                    pos = ((pos + 1) & mask2); 
                } while (b[pos] != null);
            }
            b[pos] = a[n];
        }
        mask = mask2;
        threshold = (int)(n2 * loadFactor);
        table = (T[])b;
    }
    
    public boolean remove(T key) {
        T[] a = table;
        int m = mask;
        int idx = hash(key.hashCode()) & m;
        
        T o = a[idx];
        if (o == null) {
            return false;
        }
        if (o.equals(key)) {
            return shiftBack(idx, a, m);
        }
        for (;;) {
            idx = (idx + 1) & m; 
            o = a[idx];
            if (o == null) {
                return false;
            }
            if (o.equals(key)) {
                return shiftBack(idx, a, m);
            }
        }        
    }
    
    /**
     * Backward-shift deletion: each later entry in the run moves into the gap unless its home slot
     * lies cyclically in (last, pos], where moving it would put it before its home.
     */
    boolean shiftBack(int pos, T[] a, int m) {
        size--;
        int last;
        int slot;
        for (;;) {
            last = pos;
            pos = (last + 1) & m;
            for (;;) {
                T o = a[pos];
                if (o == null) {
                    a[last] = null;
                    return true;
                }
                slot = hash(o.hashCode()) & m;
                // Example with mask 15: last 3, pos 4, slot 3 moves the entry into slot 3; slot 4
                // leaves it and the scan goes on to 5. The second branch covers runs that wrap
                // past the end.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = a[pos];
        }
    }

    public ObjectHashSet(int expected, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounds up to a power of two: expected 100 gives 128 slots, mask 127 and threshold 96 at
        // load factor 0.75.
        int n = CapacityMath.nextPowerOfTwo(expected);
        mask = n - 1;
        threshold = (int)(loadFactor * n);
        Object[] body = new Object[n];
        this.table = (T[])body;
    }
    
    /** Multiplier used to spread hash codes across the table. */
    static final int HASH_SPREAD = (int)0x9E3779B9;

    /**
     * The multiply mixes all bits and the xor folds the high half into the low bits, which are the
     * only bits the mask keeps.
     */
    static int hash(int h) {
        return (h = h * HASH_SPREAD) ^ (h >>> 16);
    }
    /**
     * Returns the backing array itself, empty slots included, not a copy.
     */
    public Object[] getTable() { return table; } 
}
