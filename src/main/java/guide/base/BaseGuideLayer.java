/*
 * An abstract class with no members, so subclasses inherit nothing from it.
 */
package guide.base;

public abstract class BaseGuideLayer {
}
