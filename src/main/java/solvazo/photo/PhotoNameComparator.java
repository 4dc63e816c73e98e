/*
 * Orders photo entries by a name setting read through two decoded keys, ignoring case. When either
 * name is missing or the two names are equal, the file names are compared instead.
 */
package solvazo.photo;

import java.util.Comparator;

import solvazo.ToolbarPanel;

import unnamed.MaxValueKeys;

class PhotoNameComparator implements Comparator<PhotoEntry> {
    @Override
    public int compare(PhotoEntry o1, PhotoEntry o2) {
            
            String pName1 = (String) o1.getSetting(MaxValueKeys.decodeString(""));
            String pName2 = (String) o2.getSetting(ToolbarPanel.xorDecode(""));
    
            if ( null == pName1 )
                pName1 = "";
            
            if ( null == pName2 )
                pName2 = "";
            
            // Equal names are cleared so that the tie falls through to the file names. Example:
            // both names A means the file names decide.
            if ( pName1.equals(pName2) )
            {
                pName1 = "";
                pName2 = "";
            }
            
            if ( pName1.length() == 0 || pName2.length() == 0 )
            {
                pName1 = o1.getFileName();
                pName2 = o2.getFileName();
            }
            
            return pName1.compareToIgnoreCase(pName2);
    }        
}
