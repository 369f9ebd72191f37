/*
 * A flag interface whose isEnabled defaults to false; implementers keep that unless they override
 * it.
 */
package unnamed;

public interface DisabledFlag extends FlagProvider {
    @Override
    default boolean isEnabled() {
        return false;
    }
}
