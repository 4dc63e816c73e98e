package solvazo.photo;

import java.util.Comparator;

// Sort by file name (ignore case differences)
class NameComparator implements Comparator<PhotoEntry> {

    @Override
    public int compare(PhotoEntry o1, PhotoEntry o2) {
        return o1.getFileName().compareToIgnoreCase(o2.getFileName());
    }
}
