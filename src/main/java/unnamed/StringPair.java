/*
 * Abstract holder that exposes two strings through first and second accessors.
 */
package unnamed;

public abstract class StringPair {
    public abstract String getFirst();

    public abstract String getSecond();
}
