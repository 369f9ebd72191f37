// Stands in for kotlinx.coroutines' DistinctFlowImpl.
package unnamed;

/** The upstream's values, each value equal to the one before it dropped. */
public final class DistinctStream implements ValueStream {
    public final ValueStream upstream;

    public DistinctStream(ValueStream upstream) {
        this.upstream = upstream;
    }

    /** Declaration only: not stood in. */
    @Override
    public Object collect(Object collector, ResumableFrame continuation) {
        throw new UnsupportedOperationException("collect");
    }
}
