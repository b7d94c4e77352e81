/*
 * Holds the byte size and SHA-256 string of one session file as a plain value with no serializer.
 * Two instances are equal only when both the size and the hash string match.
 */
package com.torledex.bridge.record;

import kotlin.jvm.internal.Intrinsics;

/**
 * Size and SHA-256 of one session file, as hashed on close and on validation.
 */
public final class FileHash {
    public final long size;
    public final String sha256;

    public FileHash(long size, String sha256) {
        this.size = size;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileHash)) return false;
        FileHash that = (FileHash) other;
        return this.size == that.size && Intrinsics.areEqual(this.sha256, that.sha256);
    }

    @Override
    public final int hashCode() {
        // Combines the size and hash string with a multiplier of 31, consistent with equals.
        return Long.hashCode(this.size) * 31 + this.sha256.hashCode();
    }

    @Override
    public final String toString() {
        return "FileHash(size=" + this.size + ", sha256=" + this.sha256 + ")";
    }
}
