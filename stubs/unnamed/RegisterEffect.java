// Stands in for rememberLauncherForActivityResult's DisposableEffect body (AndroidX Activity Compose).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Registers key with the registry and points the holder at that registration. */
public final class RegisterEffect implements Function1 {
    public final LauncherHolder holder;
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;
    public final StateRef onResult;

    public RegisterEffect(LauncherHolder holder, ResultRegistry registry, String key, ResultContract contract, StateRef onResult) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object scope) {
        registry.register(key, contract, onResult);
        holder.registry = registry;
        holder.key = key;
        return Unit.INSTANCE;
    }
}
