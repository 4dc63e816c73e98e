/*
 * Adapts a PhotoList to a Swing table, with one row per photo. The first fixedColumnCount columns
 * show fixed fields of the entry, and every later column c shows the photo's setting at index c -
 * fixedColumnCount, named from the field list given to the constructor. Column types are taken
 * from the first photo only. Edits are written back into the PhotoEntry objects, followed by cell
 * or row events so that views repaint.
 */
package solvazo;

import unnamed.XmpWriter;
import unnamed.ConvolveWithEdgeOp;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import solvazo.photo.PhotoEntry;
import unnamed.ButtonCell;
import unnamed.ParameterTable;

public class PhotoTableModel extends AbstractTableModel {

	
	/** a standard table that records the settings of every photo we work with.
	 */
	
	
	private solvazo.photo.PhotoList photos;
	/**
	 * Names of the columns after the fixed ones, in the order the fields vector had them.
	 */
	private String[] extraColumnNames;
	/**
	 * Public and not final: changing it shifts which setting every extra column maps to, in
	 * getColumnCount, getColumnName, getValueAt and setValueAt alike.
	 */
	public static int fixedColumnCount=10;
	public static final int COLUMN_ROW_NUMBER=1;
	public static final int COLUMN_TWO=2;
	public static final int COLUMN_THREE=3;
	public static final int COLUMN_FOUR=4;
	public static final int COLUMN_SEVEN=7;
	public static final int COLUMN_EIGHT=8;
	public static final int COLUMN_NINE=9;
	public static final int COLUMN_NAME=COLUMN_FOUR+1;
	
	/**
	 * isCellEditable adds fixedColumnCount to this, so with the defaults every column below 14
	 * except column 0 is read-only.
	 */
	public static int firstEditableColumn=COLUMN_FOUR;
	
	public static final int EXTRA_COLUMN_BASE=13;
	
	
	
	
	
	
	@Override
	public String getColumnName(int i) {
		switch (i) {
		case 0: return ConvolveWithEdgeOp.I(""); //NOI18N
		case COLUMN_ROW_NUMBER: return XmpWriter.I(""); //NOI18N
		case COLUMN_TWO: return Messages.lookup(ConvolveWithEdgeOp.I("")); //NOI18N
		case COLUMN_THREE: return Messages.lookup(XmpWriter.I("")); //NOI18N
		case COLUMN_FOUR:
			return ConvolveWithEdgeOp.I("");
			case COLUMN_NAME: return Messages.lookup(XmpWriter.I("")); //NOI18N
			case 6: return ""; //NOI18N
			case COLUMN_SEVEN: return Messages.lookup(ConvolveWithEdgeOp.I("")); //NOI18N
			case COLUMN_EIGHT: return Messages.lookup(XmpWriter.I("")); //NOI18N
			case COLUMN_NINE: return Messages.lookup(ConvolveWithEdgeOp.I("")); //NOI18N
		
		// With the default count of 10, extra column 12 reads extraColumnNames[2].
		default: return extraColumnNames[i-fixedColumnCount];
		}
	}
	@Override
	public int getColumnCount() {
		return fixedColumnCount+extraColumnNames.length;
	}
	@Override
	@SuppressWarnings("unchecked")
	public Class getColumnClass(int c) {
		// With no photos or a null first entry, every column reports Object.
		if (photos==null || photos.size()==0 || photos.get(0)==null) return Object.class;
		PhotoEntry rs=photos.get(0);
		
		Object retv=String.class;
		switch (c) {
		case 0: retv=Integer.class;break;
		case COLUMN_ROW_NUMBER: retv=Integer.class;break;
		case COLUMN_TWO: if (rs.getStoredTemp()!=null) return Double.class;
		case COLUMN_THREE: if (rs.getVisualPreviewImage()!=null && rs.getXmpDocument()!=null) return Double.class;
		case COLUMN_FOUR: if (rs.getStoredTemp()!=null && rs.getXmpDocument()!=null) return Double.class;
		case COLUMN_NAME: if (rs.getShootingMode()!=null) return String.class;
		case 6: if (rs.getXmpDocument()!=null && rs.getSettingAt(PhotoEntry.COL_EXPOSURE) != null) return Double.class;
		case COLUMN_SEVEN:
		
		case COLUMN_EIGHT: retv=String.class;break;
		case COLUMN_NINE: retv=String.class;break;
		
		// For an extra column, a matching ParameterTable entry for that setting makes the column a
		// ButtonCell. Otherwise the column takes the class of the first photo's value, or Object
		// when that value is null.
		default:
			Object val=rs.getSettingAt(c-fixedColumnCount);
			if (ParameterTable.getTable()[c-fixedColumnCount][1].equals( //NOI18N
				"")){ //NOI18N
				retv=ButtonCell.class;
			} else if (val==null) retv=Object.class;
			else retv=val.getClass();
		}
		return (Class) retv;		
	}
	
	
	public PhotoTableModel(solvazo.photo.PhotoList list, Vector fields) {
		photos=list;
		// The names are copied into an array, so later changes to the vector leave the columns
		// alone, and any element that is not a String fails the cast.
		extraColumnNames=new String[fields.size()];
		for (int i=0;i<fields.size();i++) {
			extraColumnNames[i]=(String)fields.elementAt(i);
		}	
	}
	@Override
	public int getRowCount() {
		if (photos==null) return 0;
		return photos.size();
	}

	/**
	 * returns the value of a cell: the first columns show fixed fields of the photo,
	 * the remaining columns its settings.
	 * 
	 * @param row the row, i.e. the photo
	 * @param col the column
	 * 
	 * @return the cell value, or an empty string if the row does not exist
	 */
	@Override
	public Object getValueAt(int row, int col) {
		// Rows past the end and null entries show an empty string rather than throwing.
		if (photos==null || photos.size()==0 || row>photos.size()-1 || photos.get(row)==null) return ""; //NOI18N
		PhotoEntry rs=photos.get(row);
		Object retv;
		switch (col) {
		case 0: retv=rs.isDistributionModeTwoToFour();break;
		// Row 0 shows 1 while SolvaZoMain.hasPendingChanges is set, and 0 otherwise.
		case COLUMN_ROW_NUMBER: retv=(Integer)row+(SolvaZoMain.hasPendingChanges?1:0);break;
		case COLUMN_TWO: retv=rs.getStoredTemp();break;
		case COLUMN_THREE: retv=rs.getVisualPreviewImage();break;
		case COLUMN_FOUR: retv=rs.getLocalExposure();break;
		case COLUMN_NAME: retv=rs.getShootingMode();break;
		case 6: retv=rs.getVisualExposure();break;
		case COLUMN_SEVEN: retv=rs.getAperture();break;
		
		case COLUMN_EIGHT: retv=rs.getShutterSpeed();break;
		case COLUMN_NINE: retv=rs.getIso();break;
		
		default:
			retv=rs.getSettingAt(col-fixedColumnCount);
			
		}
		return retv;
	}
	
	
	
	@Override
	public boolean isCellEditable(int row, int col) {
		// Column 0 is editable for every row, before any other check.
		if (col==0) return true;
			if (col<(firstEditableColumn+fixedColumnCount)) return false;
			// The setting's ParameterTable label is then checked against fixed texts, and the cell
			// must also hold a non-null value.
			String s=(String)(ParameterTable.getTable()[col-fixedColumnCount][ParameterTable.LABEL_COLUMN]);
			if (!s.contains("") && !s.contains(XmpWriter.I(""))) //NOI18N
				return false;
		// cells without a value are not editable
		if (getValueAt(row,col)==null) return false;
		return true;
	}
	public PhotoEntry getPhoto(int i) {
		return photos.get(i);
	}
	public void refreshColumn(int i) {
		// Sends one cell update for each current row of column i.
		for (int j=0;j<getRowCount();j++) fireTableCellUpdated(j,i);
	}
	@SuppressWarnings("unchecked")
	public void addPhoto(PhotoEntry pr) { 
		photos.add(pr);
		// The photo is appended, so the inserted row is always the last index.
		this.fireTableRowsInserted(photos.size()-1,photos.size()-1);
	}
	public int[] getSelectedIndices() {
		return photos.getAllIndices();
	}
	public void removePhoto(int i) { 
		photos.removeAt(i);
	}
	
	@Override
	public void setValueAt(Object e, int r, int c) {
		switch (c) {
		// A checked box sets distribution mode 4, and an unchecked one sets 0.
		case 0: photos.get(r).setDistributionMode(((Boolean)e).booleanValue()?4:0); return;
		// The row-number column ignores edits and fires no event.
		case COLUMN_ROW_NUMBER: return;
		case COLUMN_TWO:  photos.get(r).setStoredTemp(Double.valueOf(((Double)e).doubleValue())); break;
		// These columns keep their value but still fire a cell update.
		case COLUMN_THREE:
		case COLUMN_FOUR:
		case COLUMN_NAME:
		case 6:
		case COLUMN_SEVEN:
			break;
		
		default: photos.get(r).setSettingAt(c-fixedColumnCount, e);
			break;
		}
		this.fireTableCellUpdated(r,c);
	}
	 /**
	  * Builds a new PhotoEntry from the raw values and appends it the same way addPhoto does.
	  */
	 public void addRecord(Object[] e) {
		photos.add(new PhotoEntry(e));
		this.fireTableRowsInserted(photos.size()-1,photos.size()-1);
	}
 }
