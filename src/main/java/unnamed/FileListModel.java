/*
 * Backs a Swing list with a Vector of File objects. getElementAt shows each file's name, while
 * getFile, addFile and removeFile work on the File at the same index.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

import javax.swing.AbstractListModel;

public class FileListModel extends AbstractListModel
{
    public Vector  files = new Vector();

    public File   getFile( int idx ) { return ((File) files.get( idx )); }

    public void   addFile( int idx , File file )
    {
        //noinspection unchecked
        files.add( idx , file );
    }

    public void  removeFile( int idx ) { files.remove( idx ); }

    @Override
    public String  getElementAt( int idx ) { return ((File) files.get( idx )).getName(); }

    @Override
    public int  getSize() { return (files.size()); }
}
