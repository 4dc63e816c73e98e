/*
 * Declares one operation that maps a Candidate to another Candidate.
 */
package unnamed;

public interface TileMapper {

    Candidate map(Candidate source);
    
}
