/*
 * Runs one of three completion actions chosen by kind, passing the callback's first argument on
 * when it is used. Kind 0 hands the cause to a ThrowableHandler, kind 1 clears an OwnedLock's
 * owner and then releases it, and any other kind disposes a DisposableResource. The value and
 * context arguments are never read, and every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CompletionCallback implements Function3 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        Unit result = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ThrowableHandler handler = (ThrowableHandler) target;
                Throwable error = (Throwable) cause;
                handler.handle(error);
                return result;
            }
            case 1: {
                OwnedLock lock = (OwnedLock) target;
                OwnedLock.OWNER.set(lock, null);
                lock.release(null);
                return result;
            }
            default: {
                DisposableResource resource = (DisposableResource) target;
                resource.dispose();
                return result;
            }
        }
    }

    public CompletionCallback(int kind, Object o) {
        this.kind = kind;
        this.target = o;
    }

    /**
     * Builds the kind 1 callback from the lock alone; waiter is not stored.
     */
    public CompletionCallback(OwnedLock lock, LockWaiter waiter) {
        this.kind = 1;
        this.target = lock;
    }
}
