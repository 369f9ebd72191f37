// Stands in for androidx.profileinstaller's DeviceProfileWriter.
package unnamed;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class InstallState {
    public final AssetManager assets;
    public final Executor executor;
    public final InstallCallback callback;
    public final String apkName;
    public final File targetFile;
    /** The profile version the runtime reads; null when it reads none. Not worked out by the stand-in. */
    public byte[] desiredVersion;
    public boolean deviceSupportsAot;
    public DexProfile[] profiles;
    public byte[] transcodedProfile;

    public InstallState(AssetManager assets, Executor executor, InstallCallback callback, String apkName, File targetFile) {
        this.assets = assets;
        this.executor = executor;
        this.callback = callback;
        this.apkName = apkName;
        this.targetFile = targetFile;
    }

    /** Hands code and data to the callback on the executor. Declaration only: not stood in. */
    public void report(int code, Object data) {
        throw new UnsupportedOperationException("report");
    }

    /** Opens the asset at path. Declaration only: not stood in. */
    public FileInputStream openAsset(AssetManager assets, String path) throws IOException {
        throw new UnsupportedOperationException("openAsset");
    }
}
