package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class TaggedValue {
    public Object value;
    public Object tag;
}
