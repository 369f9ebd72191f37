// Stands in for Compose UI's node-walk helpers and AndroidX lifecycle's adapter lookup, merged (declaration only).
package unnamed;

import java.lang.reflect.Constructor;

public final class ClassInfoFactory {
    private ClassInfoFactory() {
    }

    /** The layout node that owns node. Declaration only: not stood in. */
    public static LayoutTreeNode ownerOf(Object node) {
        throw new UnsupportedOperationException("ownerOf");
    }

    /** Pops the last node of stack, null when stack is null or empty. Declaration only: not stood in. */
    public static ModifierNode popFrom(NodeVector stack) {
        throw new UnsupportedOperationException("popFrom");
    }

    /** Adds the child nodes of node's layout node to branches. Declaration only: not stood in. */
    public static void addTo(NodeVector branches, ModifierNode node) {
        throw new UnsupportedOperationException("addTo");
    }

    /** The lifecycle adapter info for an adapter constructor. Declaration only: not stood in. */
    public static Object createInfo(Constructor constructor) {
        throw new UnsupportedOperationException("createInfo");
    }
}
