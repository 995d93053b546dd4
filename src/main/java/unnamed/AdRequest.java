package unnamed;

/** Declaration for unreachable code (ViewHierarchyTask): only what it names. */
public interface AdRequest {}
