/*
 * Turns a Lifecycle, or its owner, into an AutoDispose ScopeProvider whose scope ends on
 * ON_DESTROY through DestroyCompletable. The same scopes are wrapped in LifecycleBinder, and the
 * owner overloads only unwrap getLifecycle.
 */
package rx.auto.scope.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.ScopeProvider;

import app.rx.lifecycle.LifecycleBinder;

import io.reactivex.CompletableSource;

/**
 * Scopes for AutoDispose taken from an Android Lifecycle: a subscription made through them is
 * disposed when the lifecycle is destroyed.
 */
public final class LifecycleScopes {
    /**
     * No instances; only the static factories are used.
     */
    private LifecycleScopes() {
    }

    /**
     * A null lifecycle gives an unbound scope, so the stream runs to its own end.
     */
    public static ScopeProvider from(@Nullable Lifecycle lifecycle) {
        return lifecycle == null ? ScopeProvider.UNBOUND : new LifecycleScopeProvider(lifecycle);
    }

    public static ScopeProvider from(@Nullable LifecycleOwner owner) {
        // A null owner is passed on as a null lifecycle, so it too gives the unbound scope.
        return from(owner == null ? null : owner.getLifecycle());
    }

    public static <T> LifecycleBinder<T> bindTo(@Nullable Lifecycle lifecycle) {
        return new LifecycleBinder<>(from(lifecycle));
    }

    public static <T> LifecycleBinder<T> bindTo(@Nullable LifecycleOwner owner) {
        return new LifecycleBinder<>(from(owner));
    }

    public static final class LifecycleScopeProvider implements ScopeProvider {
        public final Lifecycle lifecycle;

        public LifecycleScopeProvider(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        public CompletableSource requestScope() {
            // Each request builds a new DestroyCompletable, so every subscription gets its own
            // lifecycle observer and removes it when done.
            return new DestroyCompletable(lifecycle);
        }
    }
}
