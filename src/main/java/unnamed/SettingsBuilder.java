package unnamed;

import space.rallenex.app.whisper.WhisperLib;

/**
 * Merged lambdas without captures, told apart by kind. As a Callback: kind 12 is the Stop button,
 * kind 25 makes the default text styles. As a FlowSource: kind 18 makes a scroll state at 0.
 * Kind 5 is a lazy initializer that is never run.
 */
public final class SettingsBuilder implements Callback, FlowSource {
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
