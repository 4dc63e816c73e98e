package unnamed;

/**
 * The client data record of a drawing shape: its data stand in the records that follow the drawing.
 */
public class EndRecord extends SizedBlock {
}
