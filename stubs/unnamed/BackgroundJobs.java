// Stands in for Kotlin's kotlin.concurrent.thread.
package unnamed;

public final class BackgroundJobs {
    private BackgroundJobs() {
    }

    /** Starts block on a new, non-daemon thread named threadName, and returns that thread. */
    public static Thread launch(String threadName, Runnable block) {
        Thread thread = new Thread(block, threadName);
        thread.start();
        return thread;
    }
}
