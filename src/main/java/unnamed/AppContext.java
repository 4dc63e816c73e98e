package unnamed;

// The application's context object, created once at start-up.
public class AppContext {
}
