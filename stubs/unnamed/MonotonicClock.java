// Stands in for Compose runtime's MonotonicFrameClock.
package unnamed;

public interface MonotonicClock {
}
