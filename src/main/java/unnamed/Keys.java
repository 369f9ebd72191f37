package unnamed;

import java.util.Arrays;
import kotlin.Pair;

/** Merged holder of keys and the aligner's low-memory path. */
public final class Keys {
    /** Stretches whose table has at most this many cells are aligned in full by MiscUtilKt.alignSequences. */
    static final long FULL_CELLS = 1000000L;
    /** Anchor length, in codes, tried first on a long stretch; halved down to MIN_ANCHOR while no anchor is found. */
    static final int FIRST_ANCHOR = 24;
    static final int MIN_ANCHOR = 3;

    // Library keys merged here by the first commit (declarations only: nothing here sets the static ones).
    /** Compose's snapshot mutation policies, as SnapshotMutableState.getPolicy returns them. */
    public static Keys POLICY_A;
    public static Keys POLICY_B;
    public static Keys POLICY_C;
    /** The CoroutineContext key of Compose's MonotonicFrameClock. */
    public static Keys FRAME_CLOCK;
    /** kotlinx.coroutines' default key selector of distinctUntilChanged. */
    public static Keys DEFAULT_KEYS;

    /** Which merged part an instance is; new Keys(29) is Compose text's font loader. */
    public final int kind;

    public Keys(int kind) {
        this.kind = kind;
    }

    /**
     * The same kind of path as MiscUtilKt.alignSequences (breakpoints of diagonal, vertical and horizontal runs
     * from (0, 0) to the two lengths) in memory linear in the inputs: short stretches of codes that occur
     * once in each input are taken as anchors, the longest chain of them in order on both sides is kept, and the
     * stretches between anchors are aligned in turn, in full once they are small enough.
     */
    public static TaggedWrapper alignLowMemory(int[] first, int[] second) {
        Path path = new Path();
        alignRange(first, 0, first.length, second, 0, second.length, FIRST_ANCHOR, path);
        return new TaggedWrapper(1, new Pair(Arrays.copyOf(path.rows, path.count), Arrays.copyOf(path.cols, path.count)));
    }

    private static void alignRange(int[] first, int firstFrom, int firstTo, int[] second, int secondFrom, int secondTo, int anchorLength, Path path) {
        int rows = firstTo - firstFrom;
        int cols = secondTo - secondFrom;
        if (rows == 0 || cols == 0) {
            path.lineTo(firstTo, secondTo);
            return;
        }
        if ((rows + 1L) * (cols + 1L) <= FULL_CELLS) {
            Pair full = (Pair) MiscUtilKt.alignSequences(Arrays.copyOfRange(first, firstFrom, firstTo), Arrays.copyOfRange(second, secondFrom, secondTo)).first;
            int[] rowPath = (int[]) full.getFirst();
            int[] colPath = (int[]) full.getSecond();
            for (int index = 0; index < rowPath.length; index++) {
                path.lineTo(firstFrom + rowPath[index], secondFrom + colPath[index]);
            }
            return;
        }
        long[] anchors = anchorChain(first, firstFrom, firstTo, second, secondFrom, secondTo, anchorLength);
        if (anchors.length == 0) {
            if (anchorLength > MIN_ANCHOR) {
                alignRange(first, firstFrom, firstTo, second, secondFrom, secondTo, Math.max(anchorLength / 2, MIN_ANCHOR), path);
                return;
            }
            // Nothing in common to hold on to: pair the codes up in order, then the rest is a gap.
            int paired = Math.min(rows, cols);
            path.lineTo(firstFrom + paired, secondFrom + paired);
            path.lineTo(firstTo, secondTo);
            return;
        }
        int firstEnd = firstFrom;
        int secondEnd = secondFrom;
        for (long anchor : anchors) {
            int firstStart = (int) (anchor >>> 32);
            int secondStart = (int) anchor;
            // An anchor that overlaps the run before it is cut to the part past that run.
            int skip = Math.max(0, Math.max(firstEnd - firstStart, secondEnd - secondStart));
            if (skip >= anchorLength) {
                continue;
            }
            firstStart += skip;
            secondStart += skip;
            // The exact match is widened backwards, as far as the end of the previous run.
            while (firstStart > firstEnd && secondStart > secondEnd && first[firstStart - 1] == second[secondStart - 1]) {
                firstStart--;
                secondStart--;
            }
            int firstStop = (int) (anchor >>> 32) + anchorLength;
            int secondStop = (int) anchor + anchorLength;
            while (firstStop < firstTo && secondStop < secondTo && first[firstStop] == second[secondStop]) {
                firstStop++;
                secondStop++;
            }
            alignRange(first, firstEnd, firstStart, second, secondEnd, secondStart, anchorLength, path);
            path.lineTo(firstStop, secondStop);
            firstEnd = firstStop;
            secondEnd = secondStop;
        }
        alignRange(first, firstEnd, firstTo, second, secondEnd, secondTo, anchorLength, path);
    }

    /**
     * Anchors as (first index << 32 | second index): the starts of the anchorLength-code stretches that occur
     * exactly once in each range and alike in both, the longest chain of them that rises on both sides.
     */
    private static long[] anchorChain(int[] first, int firstFrom, int firstTo, int[] second, int secondFrom, int secondTo, int anchorLength) {
        long[] firstUnique = uniqueStretches(first, firstFrom, firstTo, anchorLength);
        long[] secondUnique = uniqueStretches(second, secondFrom, secondTo, anchorLength);
        long[] pairs = new long[Math.min(firstUnique.length, secondUnique.length)];
        int pairCount = 0;
        int firstIndex = 0;
        int secondIndex = 0;
        while (firstIndex < firstUnique.length && secondIndex < secondUnique.length) {
            long firstHash = firstUnique[firstIndex] >>> 24;
            long secondHash = secondUnique[secondIndex] >>> 24;
            if (firstHash < secondHash) {
                firstIndex++;
            } else if (firstHash > secondHash) {
                secondIndex++;
            } else {
                int firstStart = firstFrom + (int) (firstUnique[firstIndex] & 0xFFFFFF);
                int secondStart = secondFrom + (int) (secondUnique[secondIndex] & 0xFFFFFF);
                if (Arrays.equals(first, firstStart, firstStart + anchorLength, second, secondStart, secondStart + anchorLength)) {
                    pairs[pairCount++] = (long) firstStart << 32 | secondStart;
                }
                firstIndex++;
                secondIndex++;
            }
        }
        Arrays.sort(pairs, 0, pairCount);
        // Longest chain whose second indices rise: tails[length - 1] is the pair ending the best chain of that length.
        int[] tails = new int[pairCount];
        int[] previous = new int[pairCount];
        int chainLength = 0;
        for (int index = 0; index < pairCount; index++) {
            int secondStart = (int) pairs[index];
            int low = 0;
            int high = chainLength;
            while (low < high) {
                int middle = (low + high) >>> 1;
                if ((int) pairs[tails[middle]] < secondStart) {
                    low = middle + 1;
                } else {
                    high = middle;
                }
            }
            previous[index] = low > 0 ? tails[low - 1] : -1;
            tails[low] = index;
            if (low == chainLength) {
                chainLength++;
            }
        }
        long[] chain = new long[chainLength];
        for (int index = chainLength > 0 ? tails[chainLength - 1] : -1, position = chainLength - 1; index >= 0; index = previous[index], position--) {
            chain[position] = pairs[index];
        }
        return chain;
    }

    /**
     * The anchorLength-code stretches of codes[from, to) that occur there once, sorted by hash: each as (40 bits
     * of hash << 24 | offset from from).
     */
    private static long[] uniqueStretches(int[] codes, int from, int to, int anchorLength) {
        int count = to - from - anchorLength + 1;
        if (count <= 0) {
            return new long[0];
        }
        if (to - from > 0xFFFFFF) {
            throw new IllegalArgumentException("Too long to align: " + (to - from) + " codes.");
        }
        long multiplier = 0x100000001B3L;
        long power = 1;
        for (int index = 1; index < anchorLength; index++) {
            power *= multiplier;
        }
        long hash = 0;
        for (int index = from; index < from + anchorLength - 1; index++) {
            hash = hash * multiplier + codes[index];
        }
        long[] keys = new long[count];
        for (int offset = 0; offset < count; offset++) {
            hash = hash * multiplier + codes[from + offset + anchorLength - 1];
            keys[offset] = mix(hash) & ~0xFFFFFFL | offset;
            hash -= power * codes[from + offset];
        }
        Arrays.sort(keys);
        int uniqueCount = 0;
        for (int index = 0; index < count; index++) {
            long key = keys[index] >>> 24;
            boolean single = (index == 0 || keys[index - 1] >>> 24 != key) && (index == count - 1 || keys[index + 1] >>> 24 != key);
            if (single) {
                keys[uniqueCount++] = keys[index];
            }
        }
        return Arrays.copyOf(keys, uniqueCount);
    }

    /** Spreads the bits of a hash (the finaliser of MurmurHash3). */
    private static long mix(long value) {
        value ^= value >>> 33;
        value *= 0xFF51AFD7ED558CCDL;
        value ^= value >>> 33;
        value *= 0xC4CEB9FE1A85EC53L;
        value ^= value >>> 33;
        return value;
    }

    /** A path under construction: a point is added only where the run changes direction. */
    private static final class Path {
        int[] rows = new int[64];
        int[] cols = new int[64];
        int count = 1;
        int lastKind = -1;

        void lineTo(int row, int col) {
            int rowStep = row - rows[count - 1];
            int colStep = col - cols[count - 1];
            if (rowStep == 0 && colStep == 0) {
                return;
            }
            int kind = rowStep == colStep ? 0 : colStep == 0 ? 1 : 2;
            if (kind == lastKind) {
                count--;
            } else if (count == rows.length) {
                rows = Arrays.copyOf(rows, count * 2);
                cols = Arrays.copyOf(cols, count * 2);
            }
            rows[count] = row;
            cols[count] = col;
            count++;
            lastKind = kind;
        }
    }
}
