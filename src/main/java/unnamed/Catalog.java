/*
 * Gives access to a root ModeRegister, the track list, a track by number or by name, and a
 * settings TreeModel.
 */
package unnamed;

public interface Catalog {
    public ModeRegister getRoot();
    
    public TrackList getTracks();
    
    public Track getTrack(int number);
    
    public NamedTrack getTrackByName(String name);
    
    public TreeModel getSettings();
}
