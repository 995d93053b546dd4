package unnamed;

import java.util.regex.Pattern;

/** Declaration for unreachable code (ExtractorFactory): only what it names. */
public class CodecPatterns {
    public static Pattern PATTERN;
}
