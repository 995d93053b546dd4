package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public interface Loader {
    ListenableResult load(Object obj) throws LoadFailure, ParseFailure;
}
