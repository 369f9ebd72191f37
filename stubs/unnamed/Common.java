// Stands in for parts of Kotlin's standard library and kotlinx.coroutines (MapsKt.mapCapacity,
// ByteStreamsKt.copyTo, CompletionStateKt.recoverResult).
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Common {
    private Common() {
    }

    /** A hash capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Copies input to output in 8 KiB blocks; returns the bytes copied. Closes neither. */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        long copied = 0;
        byte[] block = new byte[8192];
        int read = input.read(block);
        while (read >= 0) {
            output.write(block, 0, read);
            copied += read;
            read = input.read(block);
        }
        return copied;
    }

    /** A completion state as a result: a failed state becomes a failure, a boxed one its state. */
    public static Object toResult(Object state) {
        if (state instanceof FailedState) {
            return new ResultFailure(((FailedState) state).error);
        }
        if (state instanceof IncompleteBox) {
            Object inner = ((IncompleteBox) state).state;
            return inner != null ? inner : state;
        }
        return state;
    }
}
