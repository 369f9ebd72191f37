// Stands in for Kotlin's Continuation.
package unnamed;

public interface Resumable {
    TaskContext context();

    /** Resumes with a result: a value, or a ResultFailure. */
    void resumeWith(Object result);

    void resume(Object result);
}
