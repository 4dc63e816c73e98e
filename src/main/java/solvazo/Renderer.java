package solvazo;

// The sequence renderer; declared by SolvaZoMain, no caller uses its members yet.
class Renderer {
}
