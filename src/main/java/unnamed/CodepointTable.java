/*
 * Reads one glyph record from a shared byte buffer made of tables with vtables and offset-prefixed
 * vectors, and exposes the record's codepoint list. acquireAccessor finds entry `index` in the
 * repository list's vector (field 6) and points a per-thread GlyphItem at that record.
 * getCodepoint and toString then read fields through that accessor. The same GlyphItem is reused
 * on each thread, so an accessor returned earlier is overwritten by the next call on that thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {

    public final GlyphRepository data;
    public final int index;

    public CodepointTable(GlyphRepository data, int index) {
        this.data = data;
        this.index = index;
    }

    // Reads entry `index` of the codepoints vector (table field 16).
    public int getCodepoint(int index) {
        // Looks up field 16 in the record's vtable; an offset of zero means the field is absent,
        // and 0 is returned.
        final FlatTable table = acquireAccessor();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            int vectorOffset = offset + table.position;
            // The int stored at vectorOffset is relative, so adding vectorOffset gives the vector
            // start; +4 skips the length word, and each element is 4 bytes. Example: a stored 20
            // at position 100 gives 20+100+4 = 124, so element 2 is read at 132.
            return buffer.getInt(index * 4 + (buffer.getInt(vectorOffset) + vectorOffset + 4));
        }
        return 0;
    }

    public GlyphItem acquireAccessor() {
        // Created lazily on the first call per thread, then reused so no accessor is allocated per
        // lookup.
        var accessors = accessorCache.get();
        if (accessors == null) {
            accessors = new GlyphItem();
            accessorCache.set(accessors);
        }

        FlatTable data = (GlyphList) this.data.list;
        int o = data.fieldOffset(6);
        // When the list has no field 6, the accessor comes back unchanged from its last use on
        // this thread.
        if (o != 0) {
            int indirect = o + data.position;
            int vectorLocation = ((ByteBuffer) data.buffer).getInt(indirect) + indirect + 4;
            // The vector holds one 4-byte relative offset per record; this is the slot for entry
            // `index`.
            int indexParam = index * 4 + vectorLocation;

            // Adding the slot's own position to its stored value gives the record's absolute
            // position.
            int param = ((ByteBuffer) data.buffer).getInt(indexParam) + indexParam;
            ByteBuffer buffer = (ByteBuffer) data.buffer;
            accessors.buffer = buffer;
            if (buffer != null) {
                accessors.position = param;
                // The record's first int, subtracted from its position, locates its vtable, whose
                // leading short is kept as the vtable size.
                int vtableStart = accessors.vtableStart = param - buffer.getInt(param);
                accessors.vtableSize = ((ByteBuffer) accessors.buffer).getShort(vtableStart);
                return accessors;
            }
            accessors.position = 0;
            accessors.vtableStart = 0;
            accessors.vtableSize = 0;
        }
        return accessors;
    }


    @Override
    public String toString() {
        var sb = new StringBuilder();
        sb.append(super.toString())
                .append(", id:");
        FlatTable idTable = acquireAccessor();
        int idOffset = idTable.fieldOffset(4);
        // Field 4 is printed in hex, or 0 when the field is absent.
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) idTable.buffer).getInt(idOffset + idTable.position) : 0))
                .append(", codepoints:");
        FlatTable codepointTable = acquireAccessor();
        int codepointsOffset = codepointTable.fieldOffset(16);
        int codepointsLength;
        if (codepointsOffset != 0) {
            int vectorOffset = codepointsOffset + codepointTable.position;
            int vectorStart = ((ByteBuffer) codepointTable.buffer).getInt(vectorOffset) + vectorOffset;
            // The vector's first int is its element count. The loop below calls getCodepoint once
            // per element, and each call acquires the accessor again.
            codepointsLength = ((ByteBuffer) codepointTable.buffer).getInt(vectorStart);
        } else {
            codepointsLength = 0;
        }
        for (int i = 0; i < codepointsLength; i++) {
            sb.append(Integer.toHexString(getCodepoint(i))).append(" ");
        }
        return sb.toString();
    }

    public static final ThreadLocal<GlyphItem> accessorCache = new ThreadLocal<>();
    public volatile int cachedIndex = 0;

}
