package unnamed;

/** Declaration for unreachable code (ExtractorFactory): only what it names. */
public interface Extractor {}
