/*
 * Interface whose single method returns an object on each call.
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
