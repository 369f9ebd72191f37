// Stands in for Compose saveable's rememberSaveable (as rememberScrollState calls it).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateHolders {
    private StateHolders() {
    }

    /**
     * The value factory makes on the first pass, remembered after. The stand-in keeps it for as
     * long as the composition lives; saver and the trailing flags are not used.
     */
    public static Object createComposable(Object[] inputs, Object saver, Function0 factory, ComposerHolder composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = factory.invoke();
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
