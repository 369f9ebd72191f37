// Stands in for a jsoup scratch object its thread-local pools hand out (declaration only).
package unnamed;

public final class Scratch {
}
