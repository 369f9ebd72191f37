// Stands in for emoji2's MetadataList (a flatbuffers Table).
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataReader {
    public ByteBuffer buffer;
    /** The table's root position in buffer. */
    public int position;
    public int vtableStart;
    public short vtableSize;
}
