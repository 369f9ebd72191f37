// Stands in for the key lambda of rememberLauncherForActivityResult (AndroidX Activity Compose).
package unnamed;

import java.util.UUID;

/** RANDOM_KEY gives a new random key text. */
public final class KeyFactories implements Callback {
    public static final KeyFactories RANDOM_KEY = new KeyFactories();

    @Override
    public Object invoke(Object argument) {
        return UUID.randomUUID().toString();
    }
}
