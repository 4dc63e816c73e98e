package solvazo;

// The running session; declared by SolvaZoMain, no caller uses its members yet.
class Session {
}
