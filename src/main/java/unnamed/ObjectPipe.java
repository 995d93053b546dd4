/*
 * An object channel that is opened, then pushed to, popped, peeked and flushed.
 */
package unnamed;

public interface ObjectPipe {
    void open();

    void push(Object obj);

    Object pop();

    Object peek();

    void flush();

}
