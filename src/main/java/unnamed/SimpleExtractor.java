package unnamed;

/** Declaration for unreachable code (ExtractorFactory): only what it names. */
public class SimpleExtractor implements Extractor {}
