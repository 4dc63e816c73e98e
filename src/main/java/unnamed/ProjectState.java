package unnamed;

// The state of the open project; declared by SolvaZoMain, no caller uses its members yet.
public class ProjectState {
}
