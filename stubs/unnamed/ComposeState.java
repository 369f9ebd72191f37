// Stands in for Compose runtime's rememberUpdatedState and Compose saveable's rememberSaveable.
package unnamed;

import kotlin.jvm.functions.Function1;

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
     * The value init makes on the first pass (or what the activity this one replaces saved at this
     * place), remembered after and made again when inputs change; it is saved with the activity's
     * state (ComponentActivityBase.saveable). saver and the trailing flags are not used.
     */
    public static Object rememberSaveable(Object[] inputs, Object saver, Function1 init, ComposerHolder composer, int changed, int defaults) {
        boolean inputsChanged = false;
        for (Object input : inputs) {
            inputsChanged |= composer.changed(input);
        }
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            Object owner = composer.read(AndroidLocals.context);
            StateRef entry = owner instanceof ComponentActivityBase ? ((ComponentActivityBase) owner).saveable(Long.toString(composer.keyHash, 36)) : new StateRef(null);
            if (entry.getValue() == null) {
                entry.setValue(init.invoke(null));
            }
            remembered = entry;
            composer.updateRememberedValue(remembered);
        } else if (inputsChanged) {
            ((StateRef) remembered).setValue(init.invoke(null));
        }
        return ((StateRef) remembered).getValue();
    }
}
