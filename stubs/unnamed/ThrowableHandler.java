// Stands in for kotlinx.coroutines' cancellation handler.
package unnamed;

public interface ThrowableHandler {
    void handle(Throwable error);
}
