/*
 * Attached-node listener whose item and time callbacks default to doing nothing.
 */
package unnamed;

public interface ProgressListener extends AttachedNode {

    default void onItemChanged(PlacedLayout mediaItem) {

    }

    default void onTimeChanged(long position) {

    }
}
