package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The pickers' buttons. Kind 0 asks the system picker for an audio file, kind 1 for a book (EPUB
 * or plain text), kind 2 for the folder the results are written to.
 */
public final class LaunchAction implements Function1 {
    public final ManagedLauncher launcher;
    public final int kind;

    public LaunchAction(ManagedLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                launcher.launch(new String[]{"audio/*"});
                break;
            case 1:
                launcher.launch(new String[]{"application/epub+zip", "text/plain"});
                break;
            default:
                launcher.launch(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
