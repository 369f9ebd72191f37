// Stands in for the key lambda of rememberLauncherForActivityResult (AndroidX Activity Compose).
package unnamed;

import java.util.UUID;
import kotlin.jvm.functions.Function1;

/** RANDOM_KEY gives a new random key text. */
public final class KeyFactories implements Function1 {
    public static final KeyFactories RANDOM_KEY = new KeyFactories();

    @Override
    public Object invoke(Object argument) {
        return UUID.randomUUID().toString();
    }
}
