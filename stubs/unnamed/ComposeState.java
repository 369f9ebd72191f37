// Stands in for Compose runtime's rememberUpdatedState and Compose saveable's rememberSaveable.
package unnamed;

public final class ComposeState {
    private ComposeState() {
    }

    /** A remembered StateRef that holds value, updated to the latest value on every pass. */
    public static StateRef rememberUpdated(Object value, ComposerHolder composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = new StateRef(value);
            composer.updateRememberedValue(remembered);
        }
        StateRef state = (StateRef) remembered;
        state.setValue(value);
        return state;
    }

    /**
     * The value init makes on the first pass, remembered after. The stand-in keeps it for as
     * long as the composition lives; saver and the trailing flags are not used.
     */
    public static Object rememberSaveable(Object[] inputs, Object saver, Callback init, ComposerHolder composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = init.invoke(null);
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
