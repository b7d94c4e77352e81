/*
 * A growable int stack: data holds the entries at indices 0 to size - 1, and its length doubles
 * when a push would not fit. Besides single values it pushes records of three or four ints.
 * sortTriples orders three-int records in place by their first value and then their second, so any
 * region passed to it must hold whole triples.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        this.data = new int[10];
    }

    public IntStack(int capacity) {
        this.data = new int[capacity];
    }

    public final void push(int value) {
        int[] iArr = this.data;
        final int size = this.size;
        if (size >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[size] = value;
        this.size = size + 1;
    }

    public final int pop() {
        // The caller must know that size is above 0, because popping an empty stack indexes -1 and
        // throws.
        return data[--size];
    }

    public final int peekOr(int defaultValue) {
        int topIndex = size - 1;
        if (topIndex >= 0) {
            return data[topIndex];
        }
        return defaultValue;
    }

    public final void pushTriple(int key, int value, int index) {
        int start = this.size;
        int[] iArr = this.data;
        final int size = start + 3;
        if (size >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        // The first two values are offset by index, so pushTriple(5, 7, 10) stores 15, 17, 10.
        iArr[start] = key + index;
        iArr[start + 1] = value + index;
        iArr[start + 2] = index;
        this.size = size;
    }

    public final void pushQuad(int a, int b, int c, int d) {
        int start = this.size;
        int[] iArr = this.data;
        final int size = start + 4;
        if (size >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[start] = a;
        iArr[start + 1] = b;
        iArr[start + 2] = c;
        iArr[start + 3] = d;
        this.size = size;
    }

    // Quicksorts the triples between start and end by their first value, then their second.
    public final void sortTriples(int start, int end) {
        // start and end are the indices of the first ints of the first and last triples, both
        // inclusive, and the triple at end is the pivot.
        if (start < end) {
            int pivotIndex = start - 3;
            for (int i = start; i < end; i += 3) {
                int[] iArr = this.data;
                final int pivotVal = iArr[end];
                final int curr = iArr[i];
                if (curr < pivotVal || (curr == pivotVal && iArr[i + 1] <= iArr[end + 1])) {
                    pivotIndex += 3;
                    swapTriples(pivotIndex, i);
                }
            }
            // For example, triples at 0, 3 and 6 with first values 5, 2 and 4 take 4 as the pivot.
            // Only 2 moves to the front, the pivot lands at 3 giving 2, 4, 5, and the recursion
            // then sorts the single triples at 0 and 6.
            swapTriples(pivotIndex + 3, end);
            sortTriples(start, pivotIndex);
            sortTriples(pivotIndex + 6, end);
        }
    }

    public final void swapTriples(int first, int second) {
        int[] iArr = this.data;
        int temp = iArr[first];
        iArr[first] = iArr[second];
        iArr[second] = temp;
        int firstMiddle = first + 1;
        int secondMiddle = second + 1;
        int tempMiddle = iArr[firstMiddle];
        iArr[firstMiddle] = iArr[secondMiddle];
        iArr[secondMiddle] = tempMiddle;
        int firstLast = first + 2;
        int secondLast = second + 2;
        int tempLast = iArr[firstLast];
        iArr[firstLast] = iArr[secondLast];
        iArr[secondLast] = tempLast;
    }
}
