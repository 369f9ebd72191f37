package unnamed;

import space.rallenex.app.whisper.WhisperLib;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas without captures, told apart by kind. As a Function1: kind 12 is the Stop button,
 * kind 25 makes the default text styles. As a Function0: kind 18 makes a scroll state at 0.
 * Kind 5 is a lazy initializer that is never run.
 */
public final class SettingsBuilder implements Function1, Function0 {
    public final int kind;

    public SettingsBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 12:
                // The running job sees the flag before its next chunk; the engine ends the chunk
                // in progress early.
                SubtitleTranscriber.cancelRequested = true;
                if (WhisperContext.libraryLoaded) {
                    WhisperLib.INSTANCE.cancel();
                }
                return Unit.INSTANCE;
            case 25:
                return new TextStyles();
            default:
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 18:
                return new LayoutScope(0);
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}
