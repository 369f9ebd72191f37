// Stands in for AndroidX Activity's ActivityResultRegistryOwner.
package unnamed;

public interface RegistryOwner {
    ResultRegistry getRegistry();
}
