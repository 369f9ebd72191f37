package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import kotlin.Unit;

/**
 * Bridges a [ContentObserver] to the owner's change signal: every content
 * change is forwarded to [owner.emit] on the handler it is registered with.
 */
public final class ContentChangeObserver extends ContentObserver {
  public final ChangeSignal owner;

  public ContentChangeObserver(ChangeSignal owner, Handler handler) {
    super(handler);
    this.owner = owner;
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    // The uri and selfChange arguments are ignored, so every change, including one this process
    // made, raises the same signal.
    owner.emit(Unit.INSTANCE);
  }
}
