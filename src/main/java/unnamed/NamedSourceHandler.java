package unnamed;

public interface NamedSourceHandler {
    void handle(NamedSource source);
}
