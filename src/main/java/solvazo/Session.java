package solvazo;

// The running session held by SolvaZoMain.
class Session {
}
