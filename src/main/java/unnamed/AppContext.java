package unnamed;

// The application's context object, created once at start-up; no caller reads from it yet.
public class AppContext {
}
