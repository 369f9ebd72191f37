// Stands in for a library's Parcelable saved in a Bundle (declaration only).
package unnamed;

import android.os.Parcelable;

public abstract class SavedParcel implements Parcelable {
}
