package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class WebClientImpl {
    public Object loadCallback;
}
