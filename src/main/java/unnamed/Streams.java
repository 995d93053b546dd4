package unnamed;

import java.io.Reader;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class Streams {
    public static String readAll(Reader reader) {
        return null;
    }
}
