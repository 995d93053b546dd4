package unnamed;

/** Declaration for unreachable code (ViewDialogHolder, VideoCreateCallback): only what it names. */
public class ByteWriter {
    public Object sink;

    public void prepare() {}

    public void write(WritableItem item) {}
}
