/*
 * Top-level helpers that share no state: constant values, index checks and binary searches, 4x4
 * matrix products, a font metadata locator, a global sequence aligner with affine gap costs, and
 * coroutine and composer helpers. The task helpers follow one path: launchTask and stateIn merge
 * contexts through combineContexts and add the background dispatcher when no interceptor is
 * present before starting a task. withContext and resumeTask switch the thread context around
 * running or resuming a block and restore it afterwards. updateUndispatchedCompletion lets an
 * enclosing ThreadLocalContinuation take over that restore. multiplyInto builds on dotRowColumn,
 * and materializeInReplaceGroup wraps materialize in one more composer group.
 */
@file:JvmName("MiscUtilKt")

package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.util.LongSparseArray
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref

public val NEGATIVE_UNIT: FloatValue = FloatValue(-1f)

public val POSITIVE_UNIT: FloatValue = FloatValue(1f)

public val DEFAULT_HOLDER: DefaultHolder = DefaultHolder()

public val EMPTY_INT_ARRAY: IntArray = intArrayOf()

public val EMPTY_LONG_ARRAY: LongArray = longArrayOf()

public val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOf<Any?>()

public val WHITE_POINT_C: Chromaticity = Chromaticity(0.31006f, 0.31616f)

public val WHITE_POINT_D50: Chromaticity = Chromaticity(0.34567f, 0.35850f)

public val WHITE_POINT_D55: Chromaticity = Chromaticity(0.33242f, 0.34743f)

public val WHITE_POINT_D65: Chromaticity = Chromaticity(0.31271f, 0.32902f)

public val REFERENCE_WHITE_XYZ: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

public val CONTAINER_COLOR: ColorToken = ColorToken.SurfaceContainer

public val CONTAINER_ELEVATION: Float = 3.0f

public val CONTAINER_SHAPE: ShapeToken = ShapeToken.CornerExtraSmall

public val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

public val SENTINEL: SentinelValue = SentinelValue()

@JvmField public val HORIZONTAL_ELEMENT: DirectionElement = DirectionElement(Direction.Horizontal)

@JvmField public val BOTH_ELEMENT: DirectionElement = DirectionElement(Direction.Both)

public val DEFAULT_INT_VALUE: IntValue = IntValue(18)

/**
 * Each edge is rounded on its own with Math.round, which rounds halves toward positive infinity,
 * so 1.5 becomes 2 and -1.5 becomes -1; the width can therefore differ by one pixel from the
 * rounded float width.
 */
public fun roundToPixelRect(rect: FloatRect): PixelRect =
    PixelRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))

/**
 * The constraint element is chained after modifier through then, with the same fixed values 240
 * and 4 passed on every call.
 */
public fun applyDefaultSizeBounds(modifier: Modifier): Modifier =
    modifier.then(SizeConstraintElement(240.0f, 4.0f, 240.0f, 4.0f))

// Bits of mask select the default for the corresponding argument.
public fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringAnimationSpec {
    // Example: mask 5 sets bits 1 and 4, giving dampingRatio 1.0, the given stiffness and a null
    // threshold; mask 0 keeps all three arguments.
    val ratio = if ((mask and 1) != 0) 1.0f else dampingRatio
    val resolvedStiffness = if ((mask and 2) != 0) 1500.0f else stiffness
    val threshold = if ((mask and 4) != 0) null else visibilityThreshold
    return SpringAnimationSpec(ratio, resolvedStiffness, threshold)
}

/**
 * Starts a task that runs StateStartBlock to feed upstream values into a mutable state seeded with
 * initialValue, and hands back only a read-only holder over that state. The eager strategy picks
 * StartMode.DEFAULT and any other strategy picks UNDISPATCHED.
 */
public fun stateIn(
    source: TaggedWrapper,
    scope: StateScope,
    started: StartStrategy,
    initialValue: Float?,
): ReadOnlyStateHolder {
    // MultiHolder, built with tag 22, exposes the upstream stream as first and a task context as
    // second; the casts below throw ClassCastException if it holds other types.
    val split = MultiHolder(22, source, EmptyContext.instance)
    val state = StateFlows.mutableState(initialValue)
    val upstreamContext = split.second as TaskContext
    val upstream = split.first as ValueStream
    val mode: StartMode = if (started == EagerStart.instance) {
        StartMode.DEFAULT
    } else {
        StartMode.UNDISPATCHED
    }
    val block = StateStartBlock(started, upstream, state, initialValue, null, 2)
    // The scope context and the upstream context are merged as for a new task; if the result has
    // no interceptor and is not the background dispatcher itself, that dispatcher is added, so the
    // task never starts without one.
    var context = combineContexts(scope.context(), upstreamContext, true)
    val dispatcher = DispatcherProvider.background
    if (context !== dispatcher && context.get(InterceptorKey.KEY) == null) {
        context = context.plus(dispatcher)
    }
    val task: TaskBase = if (mode == StartMode.LAZY) {
        LazyTask(context, block)
    } else {
        StandaloneTask(context, true)
    }
    // The task is passed both as the receiver and as the completion for block.
    task.start(mode, task, block)
    return ReadOnlyStateHolder(state)
}

/**
 * Returns null unless frame is a StackFrame and context carries the UNDISPATCHED marker. The walk
 * starts at frame's caller, so frame itself is never returned, and a frame that is already a
 * DispatchingTask ends the search at once. The continuation it finds receives context and oldValue
 * through saveThreadLocal; resumeTask then asks it, through clearThreadLocal, whether it still has
 * to restore the thread context itself.
 */
public fun updateUndispatchedCompletion(frame: Resumable, context: TaskContext, oldValue: Any?): ThreadLocalContinuation? {
    val isStackFrame = frame is StackFrame
    var completion: ThreadLocalContinuation? = null
    if (isStackFrame && context.get(MarkerKeys.UNDISPATCHED) != null) {
        var current: StackFrame = frame as StackFrame
        // The walk goes up caller frames until it reaches a DispatchingTask or runs out of frames.
        // The nearest ThreadLocalContinuation found takes over restoring the saved thread context.
        while (current !is DispatchingTask) {
            val caller = current.callerFrame() ?: break
            current = caller
            if (current is ThreadLocalContinuation) {
                completion = current
                break
            }
        }
        if (completion != null) {
            completion.saveThreadLocal(context, oldValue)
        }
        return completion
    }
    return completion
}

/**
 * Runs block in the caller's context combined with context, on one of three paths. If the context
 * is unchanged, block runs undispatched in a ScopedTask. With a different interceptor, block is
 * dispatched through a DispatchingTask and either its finished result or COROUTINE_SUSPENDED is
 * returned. With the same interceptor but other elements, block runs undispatched in a
 * ThreadLocalContinuation while the thread context is switched.
 */
public fun withContext(context: TaskContext, block: SuspendBlock, continuation: CallerContinuation): Any? {
    val oldContext = continuation.callerContext
    // If the fold with ContextFoldOp(7) yields false, a plain plus is enough; otherwise
    // combineContexts merges the two contexts without the new-task flag.
    val newContext: TaskContext = if (!(context.fold(ContextFoldOp(7), false) as Boolean)) {
        oldContext.plus(context)
    } else {
        combineContexts(oldContext, context, false)
    }
    // The merged context is checked for cancellation before any of the three paths starts block.
    ContextSupport.ensureActive(newContext)
    val result: Any?
    if (newContext === oldContext) {
        val scoped = ScopedTask(continuation, newContext)
        result = TaskStarter.startUndispatched(scoped, true, scoped, block)
    } else {
        val key = InterceptorKey.KEY
        // Interceptors are compared with equality, so an equal but distinct instance still takes
        // the undispatched ThreadLocalContinuation path.
        val sameInterceptor = newContext.get(key) == oldContext.get(key)
        var box: IncompleteBox? = null
        if (!sameInterceptor) {
            val task = DispatchingTask(continuation, newContext)
            try {
                CoroutineUtil.resumeCancellable(
                    ContinuationFactory.intercepted(ContinuationFactory.create(task, task, block)),
                    Unit
                )
            } catch (e: Throwable) {
                // A WrappedException is unwrapped, so both the task's failure and the rethrown
                // error carry the inner cause.
                var error = e
                if (error is WrappedException) {
                    error = error.wrapped
                }
                task.resumeWith(ResultSupport.failure(error))
                throw error
            }
            // Decision handshake on the task: if the block already finished and set 2, its state
            // is returned right away; otherwise a compare-and-set from 0 to 1 records suspension
            // and COROUTINE_SUSPENDED goes to the caller. Any other non-zero value ends in an
            // error, and a failed compare-and-set re-reads the flag.
            val decision: AtomicIntegerFieldUpdater<DispatchingTask> = DispatchingTask.decisionUpdater
            do {
                val current = decision.get(task)
                if (current != 0) {
                    if (current == 2) {
                        // The state may be wrapped in an IncompleteBox, whose inner state replaces
                        // it when non-null; a FailedState is thrown rather than returned.
                        var state = task.state()
                        if (state is IncompleteBox) {
                            box = state
                        }
                        if (box != null) {
                            val inner = box.state
                            if (inner != null) {
                                state = inner
                            }
                        }
                        if (state is FailedState) {
                            throw state.error
                        }
                        return state
                    }
                    error("Already suspended")
                }
            } while (!decision.compareAndSet(task, 0, 1))
            return COROUTINE_SUSPENDED
        }
        // The interceptor is the same, so no dispatch is needed: the thread context is switched
        // for the new context and restored in finally, even when block throws.
        val task = ThreadLocalContinuation(newContext, continuation)
        val taskContext = task.taskContext
        val saved = ContextSupport.updateThreadContext(taskContext, null)
        try {
            result = TaskStarter.startUndispatched(task, true, task, block)
        } finally {
            ContextSupport.restoreThreadContext(taskContext, saved)
        }
    }
    return result
}

/**
 * Maps a capacity code to a queue. With SUSPEND: -2 gives BufferedQueue(DEFAULT_CAPACITY), -1
 * gives PolicyQueue(1, DROP_OLDEST), 0 gives BufferedQueue(0), and any other value n gives
 * BufferedQueue(n). With another policy p: -2 and 0 give PolicyQueue(1, p), -1 throws
 * IllegalArgumentException, and n gives PolicyQueue(n, p). Int.MAX_VALUE ignores the policy. Bit 2
 * of mask forces SUSPEND, so capacity 0 with mask 2 yields BufferedQueue(0) whatever overflow was
 * passed.
 */
public fun createChannel(capacity: Int, mask: Int, overflow: OverflowPolicy): BufferedQueue? {
    var policy = overflow
    val suspend = OverflowPolicy.SUSPEND
    if ((mask and 2) != 0) {
        policy = suspend
    }
    if (capacity != -2) {
        if (capacity != -1) {
            if (capacity != 0) {
                if (capacity != Int.MAX_VALUE) {
                    if (policy == suspend) {
                        return BufferedQueue(capacity)
                    }
                    return PolicyQueue(capacity, policy)
                }
                return BufferedQueue(Int.MAX_VALUE)
            }
            if (policy == suspend) {
                return BufferedQueue(0)
            }
            return PolicyQueue(1, policy)
        }
        if (policy == suspend) {
            val dropOldest = OverflowPolicy.DROP_OLDEST
            return PolicyQueue(1, dropOldest)
        }
        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
    }
    if (policy == suspend) {
        val defaultCapacity = ChannelDefaults.DEFAULT_CAPACITY
        return BufferedQueue(defaultCapacity)
    }
    return PolicyQueue(1, policy)
}

/**
 * A value already recorded for line in the node's measure result is returned first, and a recorded
 * null falls through to Int.MIN_VALUE. Otherwise the child is asked for its own position of line;
 * Int.MIN_VALUE from the child, as in the result, means the line is absent.
 */
public fun calculateAlignmentLine(node: MeasuredNode, line: LayoutLine): Int {
    val child = node.child()
    if (child == null) {
        LayoutErrors.fail("Child of $node cannot be null when calculating alignment line")
    }
    if (node.measureResult().alignmentLines().containsKey(line)) {
        val value = node.measureResult().alignmentLines().get(line) as Int?
        if (value != null) {
            return value
        }
    } else {
        val position = child!!.alignmentLinePosition(line)
        // Children are placed once with both flags set so that the child's offset is current
        // before it is read, and the flags are cleared afterwards. Example: a horizontal line at
        // 12 with a packed child position of (5 shl 32) or 7 gives 12 + 7 = 19.
        if (position != Int.MIN_VALUE) {
            child.isShallowPlacing = true
            node.isPlacingForAlignment = true
            node.placeChildren()
            child.isShallowPlacing = false
            node.isPlacingForAlignment = false
            // The packed position keeps y in the low 32 bits and x in the high 32 bits.
            return position + (if (line is HorizontalLayoutLine) {
                child.position() and 0xffffffffL
            } else {
                child.position() shr 32
            }).toInt()
        }
    }
    return Int.MIN_VALUE
}

/**
 * Walks the single child chain from owner's node and returns the first node whose kinds share a
 * bit with kind. The walk is skipped when the first child's aggregateChildKinds has no such bit.
 * It stops with null at any node carrying bit 2, and that bit is checked before kind, so a node
 * holding both bits yields null. The cast throws ClassCastException if owner is not a ChainNode.
 */
public fun firstChildOfKind(owner: NodeHandle, kind: Int): ChainNode? {
    var child = (owner as ChainNode).node.child
    if (child != null && (child.aggregateChildKinds and kind) != 0) {
        while (child != null) {
            val kinds = child.kinds
            if ((kinds and 2) != 0) {
                return null
            }
            if ((kinds and kind) != 0) {
                return child
            }
            child = child.child
        }
        return null
    }
    return null
}

// Global alignment with affine gap costs; returns the breakpoints of the aligned path.
public fun alignSequences(first: IntArray, second: IntArray): TaggedWrapper {
    // Three score rows are used: match for diagonal steps that consume one symbol of each
    // sequence, gapA for vertical steps that consume a symbol of first only, and gapB for
    // horizontal steps that consume a symbol of second only. Scoring is +10 for equal symbols, -6
    // for a mismatch, -8 to open or switch into a gap and -5 to extend one.
    var rows = first.size
    var cols = second.size
    val width = cols + 1
    // One trace byte per cell of the (rows + 1) by (cols + 1) grid; toIntExact throws
    // ArithmeticException instead of wrapping when the product exceeds the Int range. Example:
    // lengths 3 and 4 give 20 bytes.
    val trace = ByteArray(Math.toIntExact((cols + 1L) * (rows + 1L)))
    var match = IntArray(width)
    for (index in 0 until width) {
        // All three score rows start at -536870912 in every column; match[0] is then set to 0 as
        // the score of the origin.
        match[index] = -536870912
    }
    var gapA = IntArray(width)
    for (index in 0 until width) {
        gapA[index] = -536870912
    }
    var gapB = IntArray(width)
    for (index in 0 until width) {
        gapB[index] = -536870912
    }
    // The spare arrays are swapped in as the current rows, so only two rows of each score are held
    // while trace keeps the whole grid.
    val matchSpare = IntArray(width)
    var gapACurrent = IntArray(width)
    val gapBSpare = IntArray(width)
    match[0] = 0
    if (1 <= cols) {
        var col = 1
        while (true) {
            // Row 0 is reached only by horizontal steps: column col costs 8 to open plus 5 for
            // each further step, so col 3 gives -8 - 10 = -18. Trace 0 at column 1 marks an
            // opening from match, and 32 elsewhere an extension of gapB.
            gapB[col] = (col - 1) * -5 - 8
            trace[col] = (if (col == 1) 0 else 32).toByte()
            if (col == cols) {
                break
            }
            col++
        }
    }
    if (1 <= rows) {
        var prevMatch = match
        match = matchSpare
        var prevGapB = gapB
        gapB = gapBSpare
        var row = 1
        while (true) {
            val base = row * width
            match[0] = -536870912
            gapB[0] = -536870912
            val prevRow = row - 1
            // Column 0 of each row is reached only by vertical steps and is scored like row 0, so
            // row 2 gives -13; trace 4 marks an extension of gapA, and 0 at row 1 an opening from
            // match.
            gapACurrent[0] = prevRow * -5 - 8
            trace[base] = (if (row == 1) 0 else 4).toByte()
            val symbol = first[prevRow]
            if (1 <= cols) {
                var col = 1
                while (true) {
                    val prevCol = col - 1
                    // Diagonal step: takes the best of the three scores from the previous diagonal
                    // cell. Only a strictly larger score replaces the current best, so ties go to
                    // match, then gapA. The source 0, 1 or 2 goes in trace bits 0-1.
                    var best = prevMatch[prevCol]
                    val fromGapA = gapA[prevCol]
                    var matchSource: Int
                    if (fromGapA > best) {
                        best = fromGapA
                        matchSource = 1
                    } else {
                        matchSource = 0
                    }
                    val fromGapB = prevGapB[prevCol]
                    if (fromGapB > best) {
                        best = fromGapB
                        matchSource = 2
                    }
                    match[col] = best + (if (symbol == second[prevCol]) 10 else -6)
                    // Vertical step from the cell above: open from match at -8, extend gapA at -5
                    // or switch from gapB at -8. Here gapA still holds the previous row and
                    // gapACurrent the row being filled. The source is stored in bits 2-3 as 4 for
                    // gapA or 8 for gapB.
                    var bestA = prevMatch[col] - 8
                    val extendA = gapA[col] - 5
                    var gapASource: Int
                    if (extendA > bestA) {
                        bestA = extendA
                        gapASource = 4
                    } else {
                        gapASource = 0
                    }
                    val switchA = prevGapB[col] - 8
                    if (switchA > bestA) {
                        gapASource = 8
                        bestA = switchA
                    }
                    gapACurrent[col] = bestA
                    // Horizontal step from the cell to the left in the same row: open from match,
                    // switch from gapA (16) or extend gapB (32), stored in bits 4-5.
                    var bestB = match[prevCol] - 8
                    val switchB = gapACurrent[prevCol] - 8
                    var gapBSource: Int
                    if (switchB > bestB) {
                        gapBSource = 16
                        bestB = switchB
                    } else {
                        gapBSource = 0
                    }
                    val extendB = gapB[prevCol] - 5
                    if (extendB > bestB) {
                        bestB = extendB
                        gapBSource = 32
                    }
                    gapB[col] = bestB
                    // One byte packs all three sources, so the traceback can continue from any
                    // state at any cell.
                    trace[base + col] = (gapBSource or (matchSource or gapASource)).toByte()
                    if (col == cols) {
                        break
                    }
                    col++
                }
            }
            // On the last row gapA is pointed at the row just filled, so the end-cell lookup below
            // reads current values; match and gapB already hold them.
            if (row == rows) {
                gapA = gapACurrent
                break
            }
            row++
            val swapMatch = prevMatch
            prevMatch = match
            match = swapMatch
            val swapGapA = gapACurrent
            gapACurrent = gapA
            gapA = swapGapA
            val swapGapB = prevGapB
            prevGapB = gapB
            gapB = swapGapB
        }
    }
    // The traceback starts in whichever state scores highest at the bottom-right cell; ties prefer
    // match, then gapA.
    var best = match[cols]
    val lastGapA = gapA[cols]
    var state: Int
    if (lastGapA > best) {
        best = lastGapA
        state = 1
    } else {
        state = 0
    }
    if (gapB[cols] > best) {
        state = 2
    }
    // The breakpoint stacks start with the end cell (rows, cols) and double their capacity when
    // they fill.
    var rowStack = IntArray(64)
    var colStack = IntArray(64)
    if (rowStack.size == 0) {
        rowStack = Arrays.copyOf(rowStack, 0 * 2)
    }
    var rowCount = 0 + 1
    rowStack[0] = rows
    if (colStack.size == 0) {
        colStack = Arrays.copyOf(colStack, 0 * 2)
    }
    var colCount = 0 + 1
    colStack[0] = cols
    var previousState = -1
    // Traceback: the current cell is pushed before each move whenever the state differs from the
    // one just left, so only the cells where the path changes state are kept. Match steps go
    // diagonally, gapA steps up a row and gapB steps left a column. The next state comes from the
    // two-bit field of the trace byte that belongs to the current state.
    while (rows > 0 || cols > 0) {
        if (previousState != -1 && previousState != state) {
            if (rowCount == rowStack.size) {
                rowStack = Arrays.copyOf(rowStack, rowCount * 2)
            }
            val nextRowCount = rowCount + 1
            rowStack[rowCount] = rows
            if (colCount == colStack.size) {
                colStack = Arrays.copyOf(colStack, colCount * 2)
            }
            val nextColCount = colCount + 1
            colStack[colCount] = cols
            colCount = nextColCount
            rowCount = nextRowCount
        }
        val cell = trace[rows * width + cols]
        val nextState: Int
        if (state != 0) {
            if (state == 1) {
                nextState = (cell.toInt() shr 2) and 3
                rows--
            } else {
                nextState = (cell.toInt() shr 4) and 3
                cols--
            }
        } else {
            nextState = cell.toInt() and 3
            rows--
            cols--
        }
        previousState = state
        state = nextState
    }
    // The origin is added unless the last recorded breakpoint is already (0, 0).
    if (rowStack[rowCount - 1] != 0 || colStack[colCount - 1] != 0) {
        if (rowCount == rowStack.size) {
            rowStack = Arrays.copyOf(rowStack, rowCount * 2)
        }
        val nextRowCount = rowCount + 1
        rowStack[rowCount] = 0
        if (colCount == colStack.size) {
            colStack = Arrays.copyOf(colStack, colCount * 2)
        }
        val nextColCount = colCount + 1
        colStack[colCount] = 0
        rowCount = nextRowCount
        colCount = nextColCount
    }
    // The stacks are reversed so the paths run from the origin to the end cell. Example: two
    // identical sequences of length 3 stay in match the whole way, giving rows [0, 3] and cols [0,
    // 3].
    val rowPath = IntArray(rowCount)
    for (index in 0 until rowCount) {
        rowPath[index] = rowStack[rowCount - 1 - index]
    }
    val colPath = IntArray(colCount)
    for (index in 0 until colCount) {
        colPath[index] = colStack[colCount - 1 - index]
    }
    val path = Pair(rowPath, colPath)
    return TaggedWrapper(1, path)
}

// Returns the index of value, or the inverted insertion point when it is absent.
public fun binarySearch(array: IntArray, size: Int, value: Int): Int {
    // Only the first size elements are searched, and they must be ascending; with duplicates, any
    // one of the equal indexes may be returned. Example: searching for 4 in [1, 3, 5] ends with
    // low at 2 and returns -3, from which the insertion point is recovered as -(-3) - 1 = 2. Size
    // 0 returns -1.
    var high = size - 1
    var low = 0
    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even when low + high exceeds
        // Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    return low.inv()
}

/**
 * Same search over longs, with the same size bound, return values and inverted insertion point.
 */
public fun binarySearch(array: LongArray, size: Int, value: Long): Int {
    var high = size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    return low.inv()
}

/**
 * Valid element indexes run from 0 to size - 1, so size 0 rejects every index.
 */
public fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    throw IndexOutOfBoundsException("index: $index, size: $size")
}

/**
 * A position index may equal size, which is the slot just after the last element.
 */
public fun checkPositionIndex(index: Int, size: Int) {
    if (index >= 0 && index <= size) {
        return
    }
    throw IndexOutOfBoundsException("index: $index, size: $size")
}

/**
 * Bounds are checked before order: (-1, 0) throws IndexOutOfBoundsException, while (3, 2) within
 * size throws IllegalArgumentException; fromIndex equal to toIndex is an allowed empty range.
 */
public fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex <= toIndex) {
        return
    }
    throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
}

public fun dimensionModifier(first: Float, second: Float): Modifier = DimensionModifier(first, second)

// Deletes plain files; directories are walked but left in place.
public fun deleteFiles(file: File): Boolean {
    // Returns false when a directory cannot be listed, since listFiles then gives null. Each child
    // call is evaluated before the && test, so every child is visited even after an earlier
    // failure. A plain file reports true whatever delete returns.
    if (file.isDirectory) {
        val files = file.listFiles() ?: return false
        var success = true
        for (child in files) {
            success = deleteFiles(child) && success
        }
        return success
    }
    file.delete()
    return true
}

/**
 * StateStream and DistinctStream inputs come back unchanged, so calling this again on its own
 * result does not stack another wrapper.
 */
public fun distinctStream(stream: ValueStream): ValueStream {
    if (stream is StateStream) {
        return stream
    }
    if (stream is DistinctStream) {
        return stream
    }
    return DistinctStream(stream)
}

/**
 * For each response, takes its text value and, if the semantics node with that key has a
 * setTextSubstitution action, calls that action with the text wrapped in AnnotatedText. The Long
 * key is narrowed with toInt to look up the node, and a missing piece at any step skips that
 * response.
 */
public fun applyTranslationResponses(view: AccessibilityHost, responses: LongSparseArray<*>) {
    val size = responses.size()
    for (index in 0 until size) {
        val key = responses.keyAt(index)
        val response = responses.get(key) as ViewTranslationResponse?
        if (response != null) {
            val value: TranslationResponseValue? = TranslationCompat.textValue(response)
            if (value != null) {
                val text = value.text
                if (text != null) {
                    val entry = view.semanticsNodes().get(key.toInt()) as SemanticsEntry?
                    if (entry != null) {
                        val node = entry.node
                        if (node != null) {
                            val config = node.config
                            val substitutionKey = SemanticsActions.setTextSubstitution
                            val found = config.props.get(substitutionKey)
                            val actionEntry = found as ActionEntry?
                            if (actionEntry != null) {
                                val callback = actionEntry.action as ((Any?) -> Any?)?
                                if (callback != null) {
                                    val handled = callback.invoke(AnnotatedText(text.toString())) as Boolean?
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Dot product of a row of the first 4x4 matrix with a column of the second.
public fun dotRowColumn(first: FloatArray, row: Int, second: FloatArray, column: Int): Float {
    // Both arrays are row-major with stride 4: first's row starts at row * 4, and second's column
    // is read at column, 4 + column, 8 + column and 12 + column. Example: row 1 with column 2
    // multiplies first[4..7] by second[2], second[6], second[10] and second[14].
    val offset = row * 4
    val sum = first[offset] * second[column]
    val sum1 = first[offset + 1] * second[4 + column] + sum
    val sum2 = first[offset + 2] * second[8 + column] + sum1
    return first[offset + 3] * second[12 + column] + sum2
}

public fun withCallback(modifier: Modifier, callback: (Any?) -> Any?): Modifier =
    modifier.then(CallbackElement(callback))

public fun packedEquals(first: Long, second: Long): Boolean = first == second

/**
 * Suspending state machine. Label 0 starts collecting stream with a FirstCollector that holds
 * predicate and holder; label 1 continues after a suspension. An AbortFlowException owned by this
 * collector ends collection normally and only rechecks that the caller context is active, while
 * one from another owner is rethrown. If holder still holds NO_VALUE at the end,
 * NoSuchElementException is thrown.
 */
public fun firstMatching(stream: ValueStream, predicate: SuspendBlock, continuation: ResumableFrame): Any? {
    val noValue = CoroutineUtil.NO_VALUE
    val frame: FirstFrame
    // An existing FirstFrame with the sign bit set in label is reused after that bit is cleared;
    // any other continuation gets a fresh FirstFrame wrapped around it.
    if (continuation is FirstFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
    } else {
        frame = FirstFrame(continuation)
    }
    val result = frame.result
    val holder: Ref.ObjectRef<Any?>
    val collector: FirstCollector
    var aborted: AbortFlowException? = null
    when (frame.label) {
        0 -> {
            ResultSupport.throwOnFailure(result)
            holder = Ref.ObjectRef<Any?>()
            holder.element = noValue
            collector = FirstCollector(predicate, holder)
            try {
                // holder and collector are stored in the frame before collecting, so the label 1
                // path can restore them after a suspension.
                frame.holder = holder
                frame.collector = collector
                frame.label = 1
                val collected = stream.collect(collector, frame)
                val suspended = COROUTINE_SUSPENDED
                if (collected === suspended) {
                    return suspended
                }
            } catch (e: AbortFlowException) {
                aborted = e
            }
        }
        1 -> {
            collector = frame.collector
            holder = frame.holder
            try {
                ResultSupport.throwOnFailure(result)
            } catch (e: AbortFlowException) {
                aborted = e
            }
        }
        else -> {
            error("call to 'resume' before 'invoke' with coroutine")
        }
    }
    if (aborted != null) {
        if (aborted.owner !== collector) {
            throw aborted
        }
        val context = frame.callerContext
        ContextSupport.ensureActive(context)
    }
    val value = holder.element
    if (value === noValue) {
        throw NoSuchElementException("Expected at least one element matching the predicate")
    }
    return value
}

/**
 * When neither context yields true for ContextFoldOp(7), a plain plus is returned. Otherwise
 * context is folded with ContextFoldOp(5) into a new context starting from EmptyContext. added is
 * folded with ContextFoldOp(6) only when it reported true, else used as is, and the two results
 * are joined with plus.
 */
public fun combineContexts(context: TaskContext, added: TaskContext, isNewTask: Boolean): TaskContext {
    val addedValue: Any = added
    val hasCopyable = context.fold(ContextFoldOp(7), false) as Boolean
    val addedHasCopyable = added.fold(ContextFoldOp(7), false) as Boolean
    if (!hasCopyable && !addedHasCopyable) {
        return context.plus(added)
    }
    val copyOp = ContextFoldOp(5)
    val empty = EmptyContext.instance
    return (context.fold(copyOp, empty) as TaskContext).plus(
        (if (addedHasCopyable) added.fold(ContextFoldOp(6), empty) else addedValue) as TaskContext
    )
}

/**
 * A primitive class maps by name to its wrapper type, for example int to java.lang.Integer, and
 * void maps to java.lang.Void; a non-primitive class comes back unchanged.
 */
public fun boxedClass(ref: ClassReference): Class<*> {
    val cls = ref.jClass
    if (cls.isPrimitive) {
        when (cls.name) {
            "double" -> return Double::class.javaObjectType
            "int" -> return Int::class.javaObjectType
            "byte" -> return Byte::class.javaObjectType
            "char" -> return Char::class.javaObjectType
            "long" -> return Long::class.javaObjectType
            "void" -> return Void::class.java
            "boolean" -> return Boolean::class.javaObjectType
            "float" -> return Float::class.javaObjectType
            "short" -> return Short::class.javaObjectType
            else -> {
            }
        }
    }
    return cls
}

// Bit 1 of mask selects the empty context, bit 2 the default start mode.
public fun launchTask(scope: LaunchScope, context: TaskContext, block: SuspendBlock, mask: Int): StandaloneTask {
    var taskContext = context
    if ((mask and 1) != 0) {
        taskContext = EmptyContext.instance
    }
    val mode: StartMode = if ((mask and 2) != 0) {
        StartMode.DEFAULT
    } else {
        StartMode.UNDISPATCHED
    }
    // Example: mask 3 starts in EmptyContext with DEFAULT mode, and mask 0 keeps context and
    // starts UNDISPATCHED. As in stateIn, a merged context without an interceptor gets the
    // background dispatcher.
    var combined = combineContexts(scope.context(), taskContext, true)
    val dispatcher = DispatcherProvider.background
    if (combined !== dispatcher && combined.get(InterceptorKey.KEY) == null) {
        combined = combined.plus(dispatcher)
    }
    val task: StandaloneTask = if (mode == StartMode.LAZY) {
        LazyTask(combined, block)
    } else {
        StandaloneTask(combined, true)
    }
    task.start(mode, task, block)
    return task
}

/**
 * If every element passes NOT_COMPOSED, the modifier is returned without opening a group.
 * Otherwise the fold runs between a startGroup and endGroup pair with a fixed key, starting from
 * EmptyChain.
 */
public fun materialize(composer: ComposerHolder, modifier: Modifier): Modifier {
    if (modifier.all(ModifierPredicates.NOT_COMPOSED)) {
        return modifier
    }
    composer.startGroup(1219399079, null, 0, null)
    val result = modifier.foldIn(MaterializeStep(2, composer), EmptyChain.instance) as Modifier
    composer.endGroup(false)
    return result
}

/**
 * Opens a replace group around materialize; this endGroup closes that replace group, while
 * materialize closes any group it opened itself.
 */
public fun materializeInReplaceGroup(composer: ComposerHolder, modifier: Modifier): Modifier {
    composer.startReplaceGroup(439770924)
    val result = materialize(composer, modifier)
    composer.endGroup(false)
    return result
}

// Multiplies other by matrix (both 4x4, row-major) and stores the result in matrix.
public fun multiplyInto(matrix: FloatArray, other: FloatArray) {
    // All sixteen results go into locals before any write, because matrix is both an input and the
    // output; writing in place would feed updated entries into later dot products. Entry (r, c) is
    // row r of other times column c of matrix.
    val m00 = dotRowColumn(other, 0, matrix, 0)
    val m01 = dotRowColumn(other, 0, matrix, 1)
    val m02 = dotRowColumn(other, 0, matrix, 2)
    val m03 = dotRowColumn(other, 0, matrix, 3)
    val m10 = dotRowColumn(other, 1, matrix, 0)
    val m11 = dotRowColumn(other, 1, matrix, 1)
    val m12 = dotRowColumn(other, 1, matrix, 2)
    val m13 = dotRowColumn(other, 1, matrix, 3)
    val m20 = dotRowColumn(other, 2, matrix, 0)
    val m21 = dotRowColumn(other, 2, matrix, 1)
    val m22 = dotRowColumn(other, 2, matrix, 2)
    val m23 = dotRowColumn(other, 2, matrix, 3)
    val m30 = dotRowColumn(other, 3, matrix, 0)
    val m31 = dotRowColumn(other, 3, matrix, 1)
    val m32 = dotRowColumn(other, 3, matrix, 2)
    val m33 = dotRowColumn(other, 3, matrix, 3)
    matrix[0] = m00
    matrix[1] = m01
    matrix[2] = m02
    matrix[3] = m03
    matrix[4] = m10
    matrix[5] = m11
    matrix[6] = m12
    matrix[7] = m13
    matrix[8] = m20
    matrix[9] = m21
    matrix[10] = m22
    matrix[11] = m23
    matrix[12] = m30
    matrix[13] = m31
    matrix[14] = m32
    matrix[15] = m33
}

// Locates the metadata table in a font buffer and returns a reader positioned at its root.
@Throws(IOException::class)
public fun readMetadata(buffer: MappedByteBuffer): MetadataReader {
    // Reading from a duplicate leaves the caller's position and byte order untouched, while the
    // content is shared.
    val data: ByteBuffer = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    (data as Buffer).position(data.position() + 4)
    // After 4 skipped bytes, the table count is read as an unsigned short, and counts above 100
    // are rejected.
    val tableCount = data.getShort().toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    (data as Buffer).position(data.position() + 6)
    var listIndex = 0
    var tableIndex = 0
    var offset: Long = -1L
    while (true) {
        if (tableIndex >= tableCount) {
            offset = -1L
            break
        }
        val tag = data.getInt()
        (data as Buffer).position(data.position() + 4)
        offset = data.getInt().toLong() and 0xffffffffL
        (data as Buffer).position(data.position() + 4)
        // The scan stops at the record whose tag equals this constant; with no match, including a
        // count of 0, offset stays -1 and the method throws.
        if (1835365473 == tag) {
            break
        }
        tableIndex++
    }
    if (offset != -1L) {
        // Jumps to the table's absolute offset, skips its first 12 bytes and reads an unsigned
        // list count. Each list entry is a tag, an offset relative to the table and an ignored
        // int.
        val skip = (offset - data.position()).toInt()
        (data as Buffer).position(data.position() + skip)
        (data as Buffer).position(data.position() + 12)
        val listCount = data.getInt().toLong() and 0xffffffffL
        while (listIndex < listCount) {
            val tag = data.getInt()
            val listOffset = data.getInt().toLong() and 0xffffffffL
            data.getInt()
            // Only the two accepted tags end the scan; any other entry advances listIndex.
            if (1164798569 != tag && 1701669481 != tag) {
                listIndex++
                continue
            }
            (data as Buffer).position((listOffset + offset).toInt())
            val reader = MetadataReader()
            data.order(ByteOrder.LITTLE_ENDIAN)
            val rootOffset = data.getInt(data.position())
            val position = data.position() + rootOffset
            reader.buffer = data
            reader.position = position
            // The vtable start is the root position minus the signed int stored at the root, and
            // the vtable size is the short stored at that start.
            val vtableStart = position - data.getInt(position)
            reader.vtableStart = vtableStart
            reader.vtableSize = (reader.buffer as ByteBuffer).getShort(vtableStart)
            return reader
        }
    }
    // Reached when no matching table record or no accepted list entry is found.
    throw IOException("Cannot read metadata.")
}

/**
 * Resolves a RegistryOwner from the composition local or, if that is absent, by unwrapping the
 * context chain, and raises an error when neither gives one. Remembered slots keep one
 * LauncherHolder and one ManagedLauncher across recompositions. RegisterEffect is rebuilt when
 * holder, registry, key, contract or the latest onResult change; DisposableEffectHandle is rebuilt
 * when registry, key or contract change. The key comes from rememberSaveable with the random-key
 * factory.
 */
public fun rememberLauncher(contract: ResultContract, onResult: (Any?) -> Any?, composer: ComposerHolder): ManagedLauncher? {
    ComposeState.rememberUpdated(contract, composer)
    val currentOnResult: StateRef = ComposeState.rememberUpdated(onResult, composer)
    val key = ComposeState.rememberSaveable(arrayOf<Any?>(), null, KeyFactories.RANDOM_KEY, composer, 3072, 6) as String
    var owner = composer.read(RegistryLocals.owner) as RegistryOwner?
    if (owner == null) {
        // Each branch opens a replace group with its own key, closed right after, so both branches
        // leave the same group nesting.
        composer.startReplaceGroup(1006590171)
        var context = composer.read(AndroidLocals.context) as Context?
        // Unwrap context wrappers until a registry owner is found.
        while (context is ContextWrapper && context !is RegistryOwner) {
            context = context.baseContext
        }
        // After the loop, context is kept only if it is a ContextWrapper that is also a
        // RegistryOwner; anything else, including null, becomes null, so the cast below cannot
        // fail.
        if (context !is ContextWrapper) {
            context = null
        }
        owner = context as RegistryOwner?
    } else {
        composer.startReplaceGroup(1006589303)
    }
    composer.endGroup(false)
    if (owner != null) {
        val registry: ResultRegistry = owner.registry
        // Each remembered slot is read once and, when it holds the EMPTY marker, filled with
        // updateRememberedValue before the next slot is read.
        var holderValue = composer.rememberedValue()
        val empty: EmptyMarker = ComposerConstants.EMPTY
        if (holderValue === empty) {
            holderValue = LauncherHolder()
            composer.updateRememberedValue(holderValue)
        }
        val holder = holderValue as LauncherHolder
        var launcherValue = composer.rememberedValue()
        if (launcherValue === empty) {
            launcherValue = ManagedLauncher(holder)
            composer.updateRememberedValue(launcherValue)
        }
        val launcher = launcherValue as ManagedLauncher
        val changed = composer.changedInstance(holder) or composer.changedInstance(registry) or
            composer.changed(key) or composer.changedInstance(contract) or composer.changed(currentOnResult)
        var register = composer.rememberedValue()
        if (changed || register === empty) {
            register = RegisterEffect(holder, registry, key, contract, currentOnResult)
            composer.updateRememberedValue(register)
        }
        val registerEffect = register as (Any?) -> Any?
        val effectChanged = composer.changed(registry) or composer.changed(key) or composer.changed(contract)
        var effect = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = DisposableEffectHandle(registerEffect)
            composer.updateRememberedValue(effect)
        }
        val disposable = effect as DisposableEffectHandle
        return launcher
    }
    error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
}

/**
 * Builds the result from the task's taken state: a ResultFailure when the state is exceptional,
 * otherwise the success value. When undispatched is false, delegate is simply resumed. When it is
 * true, delegate must be a DispatchedContinuationRef, and its continuation resumes with the thread
 * context switched to its countOrElement.
 */
public fun resumeTask(task: DispatchedWork, delegate: Resumable, undispatched: Boolean) {
    val state = task.takeState()
    val error = task.exceptionalResult(state)
    val result: Any? = if (error != null) {
        ResultFailure(error)
    } else {
        task.successfulResult(state)
    }
    if (undispatched) {
        val dispatched = delegate as DispatchedContinuationRef
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context()
        val oldValue = ContextSupport.updateThreadContext(context, countOrElement)
        // When updateThreadContext returns NO_THREAD_ELEMENTS, no completion is looked up, so the
        // restore below stays with this method.
        val completion: ThreadLocalContinuation? = if (oldValue !== ContextSupport.NO_THREAD_ELEMENTS) {
            updateUndispatchedCompletion(continuation, context, oldValue)
        } else {
            null
        }
        try {
            continuation.resumeWith(result)
        } catch (e: Throwable) {
            // The thread context is restored here unless an undispatched completion has taken
            // ownership of the restore; clearThreadLocal decides that. The same rule applies on
            // the normal path below.
            if (completion == null || completion.clearThreadLocal()) {
                ContextSupport.restoreThreadContext(context, oldValue)
            }
            throw e
        }
        if (completion != null && !completion.clearThreadLocal()) {
            return
        }
        ContextSupport.restoreThreadContext(context, oldValue)
        return
    }
    delegate.resumeWith(result)
}
