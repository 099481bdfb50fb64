package app.core.base.lifecycle;

import f.d.a.context.LifecycleContext;

/**
 * A lifecycle context that work can be bound to, so that it is disposed with that lifecycle.
 */
public interface DisposableProvider extends LifecycleContext {
}
