/*
 * A named stage that processes timestamped frame buffers through a callback and is then closed.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface FrameProcessor {
    String getName();
    void process(FrameContext context, ByteBuffer buffer, long timeUs, FrameCallback callback);
    void close();
}
