/*
 * Reads the String at the holder's index, then moves that index forward by one.
 */
package com.torledex.bridge.record;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ListReader {
    public static final String next(List list, Ref.IntRef intHolder) {
        int i = intHolder.element;
        intHolder.element = i + 1;
        return (String) list.get(i);
    }
}
