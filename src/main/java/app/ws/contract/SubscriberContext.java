/*
 * Adds no members to LifecycleContext and only gives that type another name in this package.
 */
package app.ws.contract;

import f.d.a.context.LifecycleContext;

public interface SubscriberContext extends LifecycleContext {
}
