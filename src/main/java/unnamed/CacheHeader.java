/*
 * Holds four header values and stores them in a fixed 24-byte binary layout of two ints followed
 * by two longs. read and write use DataInputStream and DataOutputStream, so the fields are
 * big-endian. Both methods use the same order: version, count, timestamp, size. They must stay in
 * step, or a round trip mixes up fields. equals and hashCode both use all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int version;
    public final int count;
    public final long timestamp;
    public final long size;

    public CacheHeader(int version, int count, long timestamp, long size) {
        this.version = version;
        this.count = count;
        this.timestamp = timestamp;
        this.size = size;
    }

    public static CacheHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));){
            // Java evaluates the constructor arguments left to right, so the reads match the
            // written order; a file shorter than 24 bytes ends in EOFException, and any bytes
            // after the header are ignored.
            CacheHeader cacheHeader = new CacheHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
            return cacheHeader;
        }
    }

    public final void write(File file) throws IOException {
        // The return value of delete is not checked, so a failure to remove the old file only
        // shows up if opening the output stream then fails.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));){
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.count);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof CacheHeader)) {
            return false;
        }
        CacheHeader other = (CacheHeader)object;
        if (this.count != other.count) return false;
        if (this.timestamp != other.timestamp) return false;
        if (this.version != other.version) return false;
        if (this.size != other.size) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal headers always hash alike.
        return Objects.hash(this.count, this.timestamp, this.version, this.size);
    }
}
