package unnamed;

// An XMP document: the metadata of one photo
public interface Options2 {
}
