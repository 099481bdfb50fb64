/*
 * Declares an empty class with no members beyond the implicit default constructor.
 */
package app.asset.chain;

public class ChainPlaceholder {
}
