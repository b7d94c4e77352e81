/*
 * Describes a rectangular grid by its size and three cell lists (entrances, base and rocks), maps
 * cells to flat row-major indexes and checks whether the layout can be played. validate runs its
 * range and placement checks first. Only when all of them pass does it build a blocked-cell mask
 * with rockMask and run distancesFromBase over it to find entrances that cannot reach the base.
 * rockMask and distancesFromBase both use the indexing of cellIndex, so both arrays hold cols *
 * rows slots. The nested $serializer reads and writes the five properties, and the mask
 * constructor fills in cols, rows and rocks when they are absent.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Hashing;
import unnamed.MathUtil;
import unnamed.SlotConfig;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class DefenseLayout {

    public static final Companion Companion = new Companion();
    // Lazily created serializers of the properties, by element index; the int properties have none.
    public static final Lazy[] $cachedSerializer$delegate;

    /**
     * Grid width in cells and the row stride of every index computation; it is 32 unless
     * deserialization sets another value.
     */
    public final int cols;
    public final int rows;
    public final List<Cell> entrances;
    public final List<Cell> base;
    public final List<Cell> rocks;

    static {
        // PUBLICATION mode lets concurrent first calls each run the initializer, but only the
        // first value produced is kept and returned to everyone.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 0 and 1 are null because cols and rows are ints; slots 2 to 4 serve entrances,
        // base and rocks at the same indexes the descriptor assigns.
        $cachedSerializer$delegate = new Lazy[]{
            null,
            null,
            LazyKt.lazy(mode, new SlotConfig(24)),
            LazyKt.lazy(mode, new SlotConfig(25)),
            LazyKt.lazy(mode, new SlotConfig(26))
        };
    }

    /**
     * Fixes the grid at 32 by 18; only the deserializing constructor can give a layout another
     * size.
     */
    public DefenseLayout(List<Cell> entrances, ArrayList<Cell> base, List<Cell> rocks) {
        this.cols = 32;
        this.rows = 18;
        this.entrances = entrances;
        this.base = base;
        this.rocks = rocks;
    }

    // seen0 holds one bit per property present in the serialized form
    public DefenseLayout(int seen0, int cols, int rows, List entrances, List base, List rocks) {
        // 12 is bits 4 and 8, so entrances and base must both have been read; seen0 = 5 (cols and
        // entrances) fails because bit 8 is clear.
        if ((seen0 & 12) != 12) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 12, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // An absent cols or rows falls back to 32 or 18, the same values the serializer leaves out
        // when writing.
        if ((seen0 & 1) == 0) {
            this.cols = 32;
        } else {
            this.cols = cols;
        }
        if ((seen0 & 2) == 0) {
            this.rows = 18;
        } else {
            this.rows = rows;
        }
        this.entrances = entrances;
        this.base = base;
        // Absent rocks become the empty list, which is also the value serialize skips.
        if ((seen0 & 16) == 0) {
            this.rocks = EmptyList.INSTANCE;
        } else {
            this.rocks = rocks;
        }
    }

    /**
     * Bounds check against this layout's own size; cellIndex does no checking of its own, so
     * callers filter with this first.
     */
    public final boolean isInside(Cell cell) {
        return cell.column >= 0 && cell.column < this.cols && cell.row >= 0 && cell.row < this.rows;
    }

    /**
     * Row-major index: on a 32-column grid, column 5 row 2 gives 2 * 32 + 5 = 69.
     */
    public final int cellIndex(Cell cell) {
        return (cell.row * this.cols) + cell.column;
    }

    /**
     * Inverse of cellIndex: 69 on a 32-column grid gives column 69 % 32 = 5 and row 69 / 32 = 2.
     */
    public final Cell cellAt(int index) {
        return new Cell(index % this.cols, index / this.cols);
    }

    // Blocked cells: rocks and the last column, except the base cells which stay open.
    public final boolean[] rockMask() {
        int cols = this.cols;
        int rows = this.rows;
        boolean[] blocked = new boolean[cols * rows];
        // Rocks outside the grid are skipped instead of indexed, so a layout that fails validation
        // still cannot write past the array.
        for (Cell cell : this.rocks) {
            if (isInside(cell)) {
                blocked[cellIndex(cell)] = true;
            }
        }

        // Base cells are filtered to the grid and collected as a set of indexes, so each
        // last-column slot can be tested in constant time.
        List<Cell> base = this.base;
        ArrayList insideBase = new ArrayList();
        for (Object obj : base) {
            if (isInside((Cell) obj)) {
                insideBase.add(obj);
            }
        }

        ArrayList baseIndexList = new ArrayList(CollectionsKt.collectionSizeOrDefault(insideBase, 10));
        Iterator it = insideBase.iterator();
        while (it.hasNext()) {
            baseIndexList.add(Integer.valueOf(cellIndex((Cell) it.next())));
        }

        HashSet baseIndexes = CollectionsKt.toHashSet(baseIndexList);
        // Last-column index of each row; on a 32-column grid, row 3 gives 31 + 3 * 32 = 127, which
        // is blocked unless it is a base index.
        for (int row = 0; row < rows; row++) {
            int index = (cols - 1) + (row * cols);
            if (!baseIndexes.contains(index)) {
                blocked[index] = true;
            }
        }
        // Clearing the base indexes last means a base cell that is also listed as a rock still
        // ends up open.
        Iterator baseIterator = baseIndexes.iterator();
        while (baseIterator.hasNext()) {
            blocked[((Number) baseIterator.next()).intValue()] = false;
        }
        return blocked;
    }

    // Breadth-first search from the base cells; unreachable cells keep Integer.MAX_VALUE.
    public final int[] distancesFromBase(boolean[] blocked) {
        int cols = this.cols;
        int size = cols * this.rows;
        // Integer.MAX_VALUE also marks a cell as not yet visited in the search below.
        int[] distances = new int[size];
        for (int i = 0; i < size; i++) {
            distances[i] = Integer.MAX_VALUE;
        }
        // A cell gets its distance before it is queued and is queued only while unvisited, so it
        // enters at most once; cols * rows slots are therefore enough.
        int[] queue = new int[size];
        int head = 0;
        int tail = 0;
        // Base cells seed the queue at distance 0 without consulting the mask; the != 0 test keeps
        // a duplicated base cell from being queued twice.
        for (Cell cell : this.base) {
            if (isInside(cell)) {
                int index = cellIndex(cell);
                if (distances[index] != 0) {
                    distances[index] = 0;
                    queue[tail] = index;
                    tail ++;
                }
            }
        }
        // Neighbours are tried right, below, above, then left, and the col and row bounds tests
        // stop the index arithmetic from wrapping into another row. A neighbour is taken only if
        // it is open and unvisited, so it keeps the first and shortest distance found. Example:
        // with no rocks and base only at (31,5), the rockMask mask gives (30,5) distance 1 and
        // (29,5) distance 2, while (31,4) stays MAX_VALUE because the last column is blocked.
        while (head < tail) {
            int nextHead = head + 1;
            int current = queue[head];
            int col = current % cols;
            int row = current / cols;
            // Every neighbour reached from current lies one step further from the base.
            int distance = distances[current] + 1;
            if (col + 1 < cols) {
                int right = current + 1;
                if (!blocked[right] && distances[right] == Integer.MAX_VALUE) {
                    distances[right] = distance;
                    int newTail = tail + 1;
                    queue[tail] = right;
                    tail = newTail;
                }
            }
            if (row + 1 < this.rows) {
                int below = current + cols;
                if (!blocked[below] && distances[below] == Integer.MAX_VALUE) {
                    distances[below] = distance;
                    int newTail = tail + 1;
                    queue[tail] = below;
                    tail = newTail;
                }
            }
            if (row - 1 >= 0) {
                int above = current - cols;
                if (!blocked[above] && distances[above] == Integer.MAX_VALUE) {
                    distances[above] = distance;
                    int newTail = tail + 1;
                    queue[tail] = above;
                    tail = newTail;
                }
            }
            if (col - 1 >= 0) {
                int left = current - 1;
                if (!blocked[left] && distances[left] == Integer.MAX_VALUE) {
                    distances[left] = distance;
                    queue[tail] = left;
                    tail ++;
                }
            }
            head = nextHead;
        }
        return distances;
    }

    /**
     * Returns the messages collected; an empty list means the layout passed every check.
     */
    public final List validate() {
        List errors = CollectionsKt.createListBuilder();
        int cols = this.cols;
        // If the size is outside 4..64 columns or 3..64 rows, nothing else is checked and this is
        // the only message.
        if (4 > cols || cols >= 65 || 3 > this.rows || this.rows >= 65) {
            errors.add("grid must be 4..64 columns by 3..64 rows");
            return CollectionsKt.build(errors);
        }
        List<Cell> baseCells = this.base;
        // The two emptiness checks only add a message and let the later checks run.
        if (baseCells.isEmpty()) {
            errors.add("base must have at least one cell");
        }
        List<Cell> entranceCells = this.entrances;
        if (entranceCells.isEmpty()) {
            errors.add("at least one entrance is required");
        }

        // Entrances, base and rocks are checked together, and every out-of-range cell goes into a
        // single message, in that order.
        List allCells = CollectionsKt.plus(CollectionsKt.plus(entranceCells, baseCells), this.rocks);
        ArrayList outside = new ArrayList();
        Iterator it = allCells.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!isInside((Cell) next)) {
                outside.add(next);
            }
        }

        // Returning here keeps every later cellIndex call inside the cols * rows arrays.
        if (!outside.isEmpty()) {
            errors.add("cells outside the grid: " + outside);
            return CollectionsKt.build(errors);
        }

        // base must be all in the last column
        if (!baseCells.isEmpty()) {
            // The loop stops at the first base cell that is not in the last column, so the message
            // appears once no matter how many cells are wrong.
            Iterator<Cell> baseIterator = baseCells.iterator();
            while (true) {
                if (!baseIterator.hasNext()) {
                    break;
                }
                if (((Cell) baseIterator.next()).column != this.cols - 1) {
                    errors.add("base cells must all be in the last column");
                    break;
                }
            }
        }

        // These hash sets give constant-time membership tests for the base and entrance checks and
        // rely on Cell's equals and hashCode.
        HashSet rockSet = CollectionsKt.toHashSet(this.rocks);
        HashSet baseSet = CollectionsKt.toHashSet(baseCells);
        if (!baseCells.isEmpty()) {
            Iterator<Cell> baseIterator = baseCells.iterator();
            while (true) {
                if (!baseIterator.hasNext()) {
                    break;
                }
                if (rockSet.contains((Cell) baseIterator.next())) {
                    errors.add("a base cell is a rock");
                    break;
                }
            }
        }

        // Each entrance adds at most one message, the first that applies of: rock, base cell, last
        // column, not on an edge. On a 32 by 18 grid, (0,7) and (10,17) pass, (10,7) is on no edge
        // and (31,0) is in the last column.
        for (Cell cell : this.entrances) {
            if (rockSet.contains(cell)) {
                errors.add("entrance " + cell + " is a rock");
            } else if (baseSet.contains(cell)) {
                errors.add("entrance " + cell + " is a base cell");
            } else {
                int entranceCol = cell.column;
                int columnCount = this.cols;
                if (entranceCol == columnCount - 1) {
                    errors.add("entrance " + cell + " is in the last column");
                } else if (entranceCol != 0 && cell.row != 0 && cell.row != this.rows - 1) {
                    errors.add("entrance " + cell + " is not on the left, top or bottom edge");
                }
            }
        }

        // The reachability check runs only on a layout with no structural errors, so the mask and
        // the search use in-range cells and a base in the last column.
        if (!errors.isEmpty()) {
            return CollectionsKt.build(errors);
        }

        int[] distances = distancesFromBase(rockMask());
        for (Cell entrance : this.entrances) {
            // MAX_VALUE means the search never reached this entrance through open cells.
            if (distances[cellIndex(entrance)] == Integer.MAX_VALUE) {
                errors.add("entrance " + entrance + " cannot reach the base");
            }
        }
        return CollectionsKt.build(errors);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefenseLayout)) {
            return false;
        }
        DefenseLayout defenseLayout = (DefenseLayout) other;
        return this.cols == defenseLayout.cols
                && this.rows == defenseLayout.rows
                && Intrinsics.areEqual(this.entrances, defenseLayout.entrances)
                && Intrinsics.areEqual(this.base, defenseLayout.base)
                && Intrinsics.areEqual(this.rocks, defenseLayout.rocks);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines cols, rows, entrances, base and rocks, the same five properties equals
        // compares, so equal layouts get equal hashes.
        return this.rocks.hashCode()
                + Hashing.addHash(this.base,
                Hashing.addHash(this.entrances,
                        MathUtil.addIntHash(this.rows, Integer.hashCode(this.cols) * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "DefenseLayout(cols=" + this.cols + ", rows=" + this.rows + ", entrances=" + this.entrances + ", base=" + this.base + ", rocks=" + this.rocks + ")";
    }

    public static final class Companion {
        /**
         * Hook through which kotlinx.serialization gets the serializer of this class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of these elements fixes indexes 0 to 4 for childSerializers, deserialize,
            // serialize and the seen bits; true marks cols, rows and rocks as optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.DefenseLayout", INSTANCE, 5);
            pluginDescriptor.addElement("cols", true);
            pluginDescriptor.addElement("rows", true);
            pluginDescriptor.addElement("entrances", false);
            pluginDescriptor.addElement("base", false);
            pluginDescriptor.addElement("rocks", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The list serializers come from the shared lazy slots and are created the first time
            // they are used.
            Lazy[] serializers = DefenseLayout.$cachedSerializer$delegate;
            Object[] children = new KSerializer[5];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            children[0] = intSerializer;
            children[1] = intSerializer;
            children[2] = serializers[2].getValue();
            children[3] = serializers[3].getValue();
            children[4] = serializers[4].getValue();
            return (KSerializer[]) children;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DefenseLayout deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = DefenseLayout.$cachedSerializer$delegate;
            boolean reading = true;
            // Reading element i sets one bit: 1 cols, 2 rows, 4 entrances, 8 base, 16 rocks. The
            // constructor uses these bits to apply defaults and to reject missing required
            // elements.
            int seen = 0;
            int cols = 0;
            int rows = 0;
            List entrances = null;
            List base = null;
            List rocks = null;
            while (reading) {
                // -1 means no elements remain; elements can arrive in any order.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    cols = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    rows = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // The list read so far is passed as the previous value.
                    entrances = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), entrances);
                    seen |= 4;
                } else if (index == 3) {
                    base = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), base);
                    seen |= 8;
                } else if (index == 4) {
                    rocks = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), rocks);
                    seen |= 16;
                } else {
                    // Any index above 4 goes to Checks.throwUnknownField, and no layout is built.
                    Checks.throwUnknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Ints that were never read are still 0 and lists are still null; the constructor
            // replaces or rejects them according to seen.
            return new DefenseLayout(seen, cols, rows, entrances, base, rocks);
        }

        public void serialize(Encoder encoder, DefenseLayout call) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = DefenseLayout.$cachedSerializer$delegate;
            // cols is written only when it differs from 32 or the encoder asks for defaults, which
            // mirrors the default applied on decode; rows does the same with 18.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || call.cols != 32) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, call.cols);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || call.rows != 18) {
                compositeEncoder.encodeIntElement(serialDescriptor, 1, call.rows);
            }
            // entrances and base are required, so they are always written.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), call.entrances);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), call.base);
            // rocks is skipped when it equals the empty list, unless the encoder asks for
            // defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(call.rocks, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), call.rocks);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts the untyped value and passes it to the typed serialize overload.
            serialize(encoder, (DefenseLayout) o);
        }
    }
}
