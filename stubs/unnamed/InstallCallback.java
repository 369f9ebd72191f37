// Stands in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback.
package unnamed;

public interface InstallCallback {
    /** code is one of the installer's result codes; data an exception, a value or null. */
    void report(int code, Object data);
}
