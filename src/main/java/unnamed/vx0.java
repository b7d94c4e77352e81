/*
 * Stores keys and values in parallel int and Object arrays indexed by slot, with one control byte
 * per slot packed eight to a long in metadata. Lookups hash the key, start probing at its upper
 * bits, read eight control bytes at once, and compare keys only where the low seven hash bits
 * match. put goes through findOrInsertSlot, which claims a free slot via findEmptySlot. When the
 * growth budget runs out, it either rehashes in place to clear deleted markers or grows the table
 * through allocate. remove leaves a deleted marker so later probes still pass over that slot.
 */
package unnamed;

import java.util.Arrays;

// Open-addressing int-to-object map. Control bytes: 0x80 empty, 0xFE deleted, 0xFF end sentinel,
// anything below 0x80 is the low 7 bits of a stored key's hash.
public final class vx0 extends IntObjectMapBase {
    /**
     * Number of empty slots that may still be claimed before the table must be rebuilt; reusing a
     * deleted slot does not reduce it.
     */
    public int growthLeft;

    public final void clearAll() {
        this.size = 0;
        long[] meta = this.metadata;
        if (meta != HashSizing.EMPTY_GROUP) {
            nd.j0(meta, -9187201950435737472L);
            long[] meta1 = this.metadata;
            int cap = this.capacity;
            int word = cap >> 3;
            long old = meta1[word];
            // Rewrites the end sentinel byte at position capacity, which the fill above has
            // overwritten.
            long sentinel = 255L << ((cap & 7) << 3);
            meta1[word] = old & ~sentinel | sentinel;
        }
        nd.i0(this.values, 0, this.capacity);
        // Growth budget recomputed from the new size of 0.
        this.growthLeft = HashSizing.maxFill(this.capacity) - this.size;
    }

    // Returns the slot holding the key, or claims a free slot for it (rehashing or growing if needed).
    public final int findOrInsertSlot(int key) {
        // The key is scrambled by a multiply and a shift-xor; the upper bits (h1) choose where
        // probing starts, and the low 7 bits (h2) become the control-byte tag.
        int scrambled = Integer.hashCode(key) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        // capacity doubles as the index mask, so every probe position wraps with &.
        int mask = this.capacity;
        int probeIndex = h1 & mask;
        int probeOffset = 0;
        while (true) {
            long[] meta = this.metadata;
            int word = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = meta[word] >>> shift;
            // Builds the 8 control bytes starting at any byte offset from two words; the -(shift)
            // >> 63 mask zeroes the second word when shift is 0, because a Java shift by 64 would
            // act as a shift by 0.
            long group = meta[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long tag = h2;
            // XOR turns bytes equal to the tag into zero, and the bit test below flags zero bytes;
            // a stray flag only costs an extra key comparison.
            long matches = group ^ tag * 72340172838076673L;
            for (long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                int index = probeIndex + (Long.numberOfTrailingZeros(bits) >> 3) & mask;
                if (this.keys[index] == key) {
                    return index;
                }
            }
            // A group containing an empty byte ends the search, because an insert of this key
            // would have stopped there; the key is therefore absent.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                int slot = findEmptySlot(h1);
                int step;
                // A rebuild is needed only when the budget is 0 and the chosen slot is not a
                // deleted one, since reusing a deleted slot leaves the empty count unchanged.
                if (this.growthLeft == 0 && (this.metadata[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                    int cap = this.capacity;
                    // Rehashes in place when size*32 <= capacity*25: capacity 15 with size 11
                    // gives 352 <= 375, so the table is rehashed in place; with size 12 it gives
                    // 384 > 375, so the table grows.
                    if (cap > 8 && Long.compareUnsigned(this.size * 32L, cap * 25L) <= 0) {
                        // Enough deleted slots: rehash in place instead of growing.
                        long[] meta1 = this.metadata;
                        int cap1 = this.capacity;
                        int[] keyArr = this.keys;
                        Object[] valueArr = this.values;
                        int groupCount = cap1 + 7 >> 3;
                        for (int g = 0; g < groupCount; g++) {
                            long full = meta1[g] & 0x8080808080808080L;
                            // In one pass, stored entries become deleted markers and empty or
                            // deleted bytes become empty, so deleted markers now identify the
                            // entries still waiting to be placed.
                            meta1[g] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                        }
                        int last = nd.k0(meta1);
                        int beforeLast = last - 1;
                        meta1[beforeLast] = meta1[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        meta1[last] = meta1[0];
                        int index = 0;
                        while (index != cap1) {
                            int w = index >> 3;
                            long m = meta1[w];
                            int s = (index & 7) << 3;
                            long ctrl = m >> s & 0xffL;
                            // Only slots marked deleted in the previous pass hold an entry that
                            // still needs placing.
                            if (ctrl == 128L || ctrl != 254L) {
                                index++;
                                continue;
                            }
                            int sc = Integer.hashCode(keyArr[index]) * -862048943;
                            int h = sc ^ sc << 16;
                            int hashHigh = h >>> 7;
                            int target = findEmptySlot(hashHigh);
                            int start = hashHigh & cap1;
                            // If the free slot falls in the same probe group as the entry's
                            // current slot, the entry already sits where a probe would find it, so
                            // only its tag is restored.
                            if ((target - start & cap1) / 8 == (index - start & cap1) / 8) {
                                meta1[w] = (long) (h & 0x7f) << s | ~(255L << s) & meta1[w];
                                meta1[meta1.length - 1] = meta1[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                index++;
                                continue;
                            }
                            int tw = target >> 3;
                            long tm = meta1[tw];
                            int ts = (target & 7) << 3;
                            // An empty target receives the entry directly; otherwise the target
                            // holds another unplaced entry, which is swapped here and handled on
                            // the next loop turn because index is decremented.
                            if ((tm >> ts & 0xffL) == 128L) {
                                meta1[tw] = ~(255L << ts) & tm | (long) (h & 0x7f) << ts;
                                meta1[w] = meta1[w] & ~(255L << s) | 128L << s;
                                keyArr[target] = keyArr[index];
                                keyArr[index] = 0;
                                valueArr[target] = valueArr[index];
                                valueArr[index] = null;
                            } else {
                                meta1[tw] = (long) (h & 0x7f) << ts | ~(255L << ts) & tm;
                                int tmpKey = keyArr[target];
                                keyArr[target] = keyArr[index];
                                keyArr[index] = tmpKey;
                                Object tmpValue = valueArr[target];
                                valueArr[target] = valueArr[index];
                                valueArr[index] = tmpValue;
                                index--;
                            }
                            meta1[meta1.length - 1] = meta1[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            index++;
                        }
                        step = 1;
                        this.growthLeft = HashSizing.maxFill(this.capacity) - this.size;
                    } else {
                        step = 1;
                        int newCapacity = HashSizing.nextCapacity(this.capacity);
                        long[] oldMeta = this.metadata;
                        int[] oldKeys = this.keys;
                        Object[] oldValues = this.values;
                        int oldCapacity = this.capacity;
                        allocate(newCapacity);
                        long[] newMeta = this.metadata;
                        int[] newKeys = this.keys;
                        Object[] newValues = this.values;
                        int newCap = this.capacity;
                        // Only slots with a control byte below 0x80 hold entries; keys are already
                        // unique, so each is placed with findEmptySlot without comparing keys.
                        for (int j = 0; j < oldCapacity; j++) {
                            if ((oldMeta[j >> 3] >> ((j & 7) << 3) & 0xffL) < 128L) {
                                int k = oldKeys[j];
                                int sc = Integer.hashCode(k) * -862048943;
                                int h = sc ^ sc << 16;
                                int target = findEmptySlot(h >>> 7);
                                int tw = target >> 3;
                                int ts = (target & 7) << 3;
                                // For slots below 7 the same word is also stored at the word just
                                // after the sentinel, so group reads that run past the end still
                                // see the first slots; for slots from 7 up, both stores write the
                                // same word.
                                newMeta[(target - 7 & newCap) + (newCap & 7) >> 3] = newMeta[tw] = newMeta[tw] & ~(255L << ts)
                                        | (long) (h & 0x7f) << ts;
                                newKeys[target] = k;
                                newValues[target] = oldValues[j];
                            }
                        }
                    }
                    // The layout has changed, so the free slot is looked up again in the rebuilt
                    // table.
                    slot = findEmptySlot(h1);
                } else {
                    step = 1;
                }
                this.size++;
                int left = this.growthLeft;
                long[] meta2 = this.metadata;
                int slotWord = slot >> 3;
                long slotMeta = meta2[slotWord];
                int slotShift = (slot & 7) << 3;
                // The budget drops only when the claimed slot was empty (0x80); taking a deleted
                // slot costs nothing.
                this.growthLeft = left - ((slotMeta >> slotShift & 0xffL) != 128L ? 0 : step);
                int cap2 = this.capacity;
                meta2[(slot - 7 & cap2) + (cap2 & 7) >> 3] = meta2[slotWord] = slotMeta & ~(255L << slotShift) | tag << slotShift;
                // The caller must write the key and value into the returned slot, as put does.
                return slot;
            }
            probeOffset += 8;
            probeIndex = probeIndex + probeOffset & mask;
        }
    }

    public final int findEmptySlot(int hashHigh) {
        int mask = this.capacity;
        int probeIndex = hashHigh & mask;
        int probeOffset = 0;
        while (true) {
            long[] meta = this.metadata;
            int word = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = meta[word] >>> shift;
            long group = meta[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Flags bytes that are empty or deleted but not the 0xFF sentinel, so deleted slots
            // are reused.
            long empties = group & ~group << 7 & 0x8080808080808080L;
            if (empties != 0L) {
                return probeIndex + (Long.numberOfTrailingZeros(empties) >> 3) & mask;
            }
            probeOffset += 8;
            // Each miss moves the probe start by a step 8 larger than the last, wrapping with the
            // mask.
            probeIndex = probeIndex + probeOffset & mask;
        }
    }

    public final void allocate(int requested) {
        int newCapacity;
        if (requested > 0) {
            // Any positive request yields at least 7 slots; 0 keeps the shared empty metadata.
            newCapacity = Math.max(7, HashSizing.roundCapacity(requested));
        } else {
            newCapacity = 0;
        }
        this.capacity = newCapacity;
        long[] meta;
        if (newCapacity == 0) {
            meta = HashSizing.EMPTY_GROUP;
        } else {
            // Words cover capacity slots, the sentinel and 7 cloned bytes, rounded up: capacity 7
            // gives (22 & ~7) >> 3 = 2 words.
            int words = (newCapacity + 15 & ~7) >> 3;
            meta = new long[words];
            Arrays.fill(meta, 0, words, -9187201950435737472L);
        }
        this.metadata = meta;
        int word = newCapacity >> 3;
        long old = meta[word];
        long sentinel = 255L << ((newCapacity & 7) << 3);
        meta[word] = old & ~sentinel | sentinel;
        // The budget is computed against the current size, which during growth still counts the
        // old entries that are about to be re-inserted.
        this.growthLeft = HashSizing.maxFill(this.capacity) - this.size;
        this.keys = new int[newCapacity];
        this.values = new Object[newCapacity];
    }

    public final Object remove(int key) {
        int scrambled = Integer.hashCode(key) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h2 = hash & 0x7f;
        int mask = this.capacity;
        int probeIndex = hash >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] meta = this.metadata;
            int word = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = meta[word] >>> shift;
            long group = meta[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = h2 * 72340172838076673L ^ group;
            long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (bits != 0L) {
                    index = (Long.numberOfTrailingZeros(bits) >> 3) + probeIndex & mask;
                    if (this.keys[index] != key) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    // Reaching a group with an empty byte without a key match means the key is
                    // absent, and null is returned.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probeIndex = probeIndex + probeOffset & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    this.size--;
                    long[] meta1 = this.metadata;
                    int cap = this.capacity;
                    int w = index >> 3;
                    int s = (index & 7) << 3;
                    // The slot becomes deleted rather than empty, so probes for keys stored past
                    // it continue; growthLeft is not restored.
                    meta1[(index - 7 & cap) + (cap & 7) >> 3] = meta1[w] = meta1[w] & ~(255L << s) | 254L << s;
                    Object[] valueArr = this.values;
                    Object old = valueArr[index];
                    valueArr[index] = null;
                    return old;
                }
                // null is returned both for a missing key and for a key whose stored value was
                // null.
                return null;
            }
        }
    }

    public final void put(int key, Object value) {
        int slot = findOrInsertSlot(key);
        // The key is written here because findOrInsertSlot only sets the control byte for a newly
        // claimed slot.
        this.keys[slot] = key;
        this.values[slot] = value;
    }

    public vx0() {
        // The no-argument constructor sizes the table for 6 entries.
        this(6);
    }

    public vx0(int initialCapacity) {
        this.metadata = HashSizing.EMPTY_GROUP;
        this.keys = EmptyArrays.INTS;
        this.values = wi0.l;
        if (initialCapacity >= 0) {
            // capacityFor turns the requested entry count into a slot count before allocation; a
            // negative count is rejected.
            allocate(HashSizing.capacityFor(initialCapacity));
        } else {
            Checks.fail("Capacity must be a positive value.");
            throw null;
        }
    }
}
