package unnamed;

// The document a Token3 belongs to.
public abstract class Scope {
}
