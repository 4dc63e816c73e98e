package unnamed;

// The state of the open project, held by SolvaZoMain.
public class ProjectState {
}
