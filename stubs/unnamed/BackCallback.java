// Stands in for a library's OnBackInvokedCallback (declaration only).
package unnamed;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
