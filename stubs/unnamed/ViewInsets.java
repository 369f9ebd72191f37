// Stands in for AndroidX core's WindowInsetsCompat as OnApplyWindowInsetsListener sees it (declaration only).
package unnamed;

public abstract class ViewInsets {
}
