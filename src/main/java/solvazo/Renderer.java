package solvazo;

// The sequence renderer held by SolvaZoMain.
class Renderer {
}
