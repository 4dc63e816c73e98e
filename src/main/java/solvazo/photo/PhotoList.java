/*
 * Ordered list of photo entries, with queries and bulk edits over the whole sequence. Many checks
 * scan the entries in list order and return at the first entry that decides the answer, and
 * several read get(0), so they expect a non-empty list. A name comparator drives sortByName and
 * isSorted, while sortDefault uses a second comparator. The settings cache and the string-list
 * properties are static, so every PhotoList shares them and replacing the properties affects all
 * instances. Interpolation fills each entry's four exposure-setting channels from the enabled
 * entries through an arc-length spline.
 */
package solvazo.photo;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.PhotoTableModel;

import unnamed.ArcLengthSpline;
import unnamed.ErrorTextKeys;
import unnamed.FileNames;
import unnamed.ImageWriter2;
import unnamed.MaxValueKeys;
import unnamed.PhotoLink;
import unnamed.SequenceSettings;
import unnamed.StringListProperties;

public class PhotoList extends ArrayList<PhotoEntry>
{
	/**
	 * Set to a PhotoNameComparator by the constructor and used by sortByName and isSorted.
	 */
	Comparator<PhotoEntry> comparator;
	/**
	 * Used by sortDefault; isSorted does not check against it.
	 */
	Comparator<PhotoEntry> defaultComparator = new NameComparator();
	
	public static int TYPE_UNKNOWN = -1, TYPE_NORMAL = 0, TYPE_ALT = 1;
	
	/**
	 * Static, so every PhotoList instance returns the same object from getCache.
	 */
	private static SequenceSettings cache = new SequenceSettings();
	
	/**
	 * Static and shared by all instances; loadProperties and resetProperties replace it for every
	 * list at once.
	 */
	private static StringListProperties properties = new StringListProperties();
	
	
	@Override
    public PhotoEntry get(int index)
	{
	    return super.get(index);
	}
	
	/**
	 * Builds a new list of the entries at the given indices, in the order given. Indices at or
	 * past size() are skipped, a duplicate index repeats its entry, and a negative index makes get
	 * throw. Example: indices {2, 9, 2} on five entries give entry 2 twice.
	 */
	public PhotoList selectByIndices( int[] indices )
	{
		PhotoList result = new PhotoList();
		if ( 0 == indices.length )
			return result;
		for(int i=0;i<indices.length; i++ )
		{
			if ( indices[i] < size() ) 			
				result.add( result.size(), get( indices[i] ) );
		}
		return result;
	}
	
    
	/**
	 * Returns the position of the first entry equal to entry under PhotoEntry.equals, or -1 when
	 * there is none.
	 */
	int indexOfEntry( PhotoEntry entry )
	{
		int index = 0;
		for(PhotoEntry photo : this )
		{
			if ( photo.equals( entry ) )
			{
				return index;
			}
			index++;
		}
		return -1;
	}
	
	/**
	 * Maps getSequenceType to a label; the unknown type keeps the initial label.
	 */
	public String getTypeLabel()
	{
		int sequenceType = getSequenceType();

		String typeLabel = MaxValueKeys.decodeString("");

		if ( sequenceType == TYPE_ALT )
			typeLabel = ErrorTextKeys.decodeText(""); 
		else if ( sequenceType == TYPE_NORMAL )
			typeLabel = MaxValueKeys.decodeString("");

		return typeLabel;
	}

	/**
	 * Each call re-scans the whole list through getSequenceType.
	 */
	public boolean isTypeLow() {
        return getSequenceType() == TYPE_NORMAL;
    }

	public boolean isTypeAlt() {
        return getSequenceType() == TYPE_ALT;
    }
	
	/**
	 * Counts the entries whose lowercased shooting mode equals one of two decoded mode names; a
	 * null or any other mode counts as unknown. Example: with 10 entries and 9 low matches, 9 >
	 * 8.0 gives TYPE_NORMAL, while 8 matches leave TYPE_UNKNOWN. An empty list gives TYPE_UNKNOWN.
	 */
	public int getSequenceType()
	{		
		
		int sequenceType = TYPE_UNKNOWN;

		int countLow = 0;
		int countHigh = 0;
		int countUnknown = 0;

		for(int i=0; i<this.size(); i++ )
		{
			final PhotoEntry img = get(i);
			if ( null == img.getShootingMode() )
				countUnknown++;
			else if ( img.getShootingMode().toLowerCase().equals(ErrorTextKeys.decodeText("")) )
				countHigh++;
			else if ( img.getShootingMode().toLowerCase().equals(MaxValueKeys.decodeString("")) )
				countLow++;
			else
				countUnknown++;
		}

		// a type is only reported when more than 80% of the photos share it
		if ( countLow > size()*0.8f)
			sequenceType =  TYPE_NORMAL;
		else if ( countHigh > size()*0.8f)
			sequenceType = TYPE_ALT;

		return sequenceType;
	}
	
	/**
	 * Returns false as soon as one entry reports hasFailedTooOften; an empty list gives true.
	 */
	public boolean allValid()
	{
		for(int i=0; i<this.size(); i++ )
		{
			if ( get(i).hasFailedTooOften() )
				return false;
		}
		return true;
	}
	
	/**
	 * Builds a key for each entry by joining five settings as strings, so a null setting appears
	 * as the text null. Every key must equal the first non-empty one. An empty list gives true.
	 */
	public boolean allSameKey()
	{
		String key = "";			
		for(int i=0; i<this.size(); i++ )
		{						
			PhotoEntry entry = get(i);
				
			String pView = entry.getSetting(MaxValueKeys.decodeString("")) + "";
			String pLR = entry.getSetting(ErrorTextKeys.decodeText("")) + "";
			String dT = entry.getSetting(MaxValueKeys.decodeString("")) + "";
			String dayOfWeek = entry.getSetting(ErrorTextKeys.decodeText("")) + "";
			String random = entry.getSetting(MaxValueKeys.decodeString("")) + "";
				
			String sequence = pView+pLR+dT+dayOfWeek+random;
							
			if ( key.equals("") )
				key = sequence;
			else if ( !key.equals(sequence) )
				return false;		
		}
		
		return true;
	}
	
	/**
	 * Compares each entry's setting text at distIndex with the first entry's, ignoring case. A
	 * null text becomes the string null, so two nulls match. An empty list gives false.
	 */
	public boolean allSameValueAt( int distIndex )
	{
		if ( size() == 0 )
			return false;
		String a5Distr = "" + this.get(0).getSettingText(distIndex);
		for(int i=0; i<this.size(); i++ )
		{
			final PhotoEntry entry = get( i );
			String dm = "" + entry.getSettingText(distIndex);
			if ( !dm.equalsIgnoreCase(a5Distr) )
			{
				return false;
			}
		}
		return true;	
	}
	
	/**
	 * Only Double settings are tested; null and other types are skipped, so a list with no Double
	 * at index gives false.
	 */
	public boolean hasNonZeroValueAt( int index )
	{
		if ( size() == 0 )
			return false;
		for(int i=0; i<this.size(); i++ )
		{
			final PhotoEntry entry = get( i );
			Double settingValue = null;
			if ( entry.getSettingAt(index) instanceof Double )
			{
				settingValue = (Double) entry.getSettingAt(index);				
			}
			if ( null != settingValue )
			{
				if ( settingValue != 0 )
					return true;				
			}
		}
		return false;
	}
		
	/**
	 * Reads the offset slot as a Double, so any other type there throws ClassCastException. A null
	 * entry ends the scan with false even if later entries have offsets.
	 */
	public boolean hasNonZeroOffset()
	{
		for( int i=0; i<size(); i++ )
		{
			if ( null == get(i) )
				return false;
			Double value = (Double) get(i).getSettingAt(PhotoEntry.OFFSET_INDEX);
			if ( null != value && value.doubleValue() != 0.0 )
				return true;
		}
		return false;
	}
	
	/**
	 * Same scan as hasNonZeroOffset, over the correction slot.
	 */
	public boolean hasNonZeroCorrection()
	{
		for( int i=0; i<size(); i++ )
		{
			if ( null == get(i) )
				return false;
			Double value = (Double) get(i).getSettingAt(PhotoEntry.CORRECTION_INDEX);
			if ( null != value && value.doubleValue() != 0.0 )
				return true;
		}
		return false;
	}
	
	/**
	 * Returns a new PhotoList holding positions i to j-1 rather than a view. Adding or removing
	 * entries in one list does not change the other, but the entries themselves are shared. get
	 * throws when a bound is out of range.
	 */
	@Override
	public PhotoList subList(int i, int j )
	{
		PhotoList list = new PhotoList();
		for( int k=i; k<j; k++ )
		{
			list.add( list.size(), get(k) );
		}
		return list;
	}
	
	public PhotoList()
	{
		comparator = new PhotoNameComparator();
	}
	
	/**
	 * Clears size and label and deletes two decoded properties from each entry's XMP document, so
	 * every entry must have an XMP document.
	 */
	public void resetEntryState()
	{
		for(int i=0; i<size(); i++ )
		{			
			get(i).setImageWidth( 0 );
			get(i).setImageHeight( 0 );
			get(i).setLabel( null );
			get(i).getXmpDocument().deleteProperty(ImageWriter2.NAMESPACE, MaxValueKeys.decodeString(""));
			get(i).getXmpDocument().deleteProperty(ImageWriter2.NAMESPACE, ErrorTextKeys.decodeText(""));			
		}
	}

	/**
	 * Sets the ratio of every non-null entry to 0.0.
	 */
	public void resetTertiaryValues() {			
		for(int i=0; i<this.size(); i++ )
		{
			if ( null != get(i) )
					get(i).setRatio( 0.0 );
		}			
	}
	
	public void removeAt( int index )
	{
		this.remove(index);
	}
	
	/**
	 * Visits every entry rather than stopping at the first one that needs saving.
	 */
	public boolean hasChanges()
	{
		boolean hasChange = false;
		for(int i=0; i<size();i++)
		{
			if ( this.get(i).needsSave() )
				hasChange = true;
		}
		
		return hasChange;		
	}
	
    /**
     * Takes the first entry's width and height joined as text as the reference and returns false
     * at the first entry whose joined text differs. An empty list gives true.
     */
    public boolean allSameHeader() {        
        String image1 = "";         
        for(int i=0; i<this.size(); i++ )
        {           
            PhotoEntry entry = this.get(i); 
            String res1 = entry.getImageWidth() + "" + entry.getImageHeight();
                            
            if ( image1.equals("") )
            {
                image1 = res1;
            }
            else if ( !image1.equals(res1) )
            {
                return false; 
            }
        }   
        return true;
    }
	   
	/**
	 * An empty list gives false; otherwise every source file's extension must equal one of two
	 * decoded extensions, ignoring case.
	 */
	public boolean allSameType()
	{		
		if ( this.size() == 0 )
			return false;
		
		for(PhotoEntry entry : this )
		{			
			String ext = FileNames.getExtension(entry.getSourceFile());
			
			if ( !ext.equalsIgnoreCase(ErrorTextKeys.decodeText("")) &&
				 !ext.equalsIgnoreCase(MaxValueKeys.decodeString("")) )
			{
				return false; 
			}
		}		
					
		return true;
	}
    
    /**
     * Looks only at the first entry's label and is true when that label is longer than 19
     * characters.
     */
    public boolean hasLongDate()
    {                    
        if ( this.size()>0 && 
             this.get(0) != null && 
             this.get(0).getLabel() != null && 
             this.get(0).getLabel().length() > 19  )
        {
           return true; 
        }

        return false;
    }
    
	public void sortByName()
	{
		Collections.sort(this, this.comparator);
	}
	
	public void sortDefault()
	{	    
		Collections.sort(this,defaultComparator);
	}
	
	/**
	 * Returns false at the first entry that has no preview image or a preview exactly one pixel
	 * wide; otherwise true, including for an empty list.
	 */
	public boolean hasUnsizedImage()
	{
		for(int i=0; i<size(); i++ )
		{
			if ( get(i).getPreviewImage() == null || get(i).getPreviewImage().getWidth()==1 )
				return false;
		}
		
		return true;
	}
	
		

	/**
	 * Counts the entries whose image settings exist and are enabled, skipping null entries and
	 * null settings.
	 */
	public int countActiveControls()
	{
		int pC = 0;
		for (int i=0; i<this.size(); i++ )
		{
			PhotoEntry e = get(i);
			if ( e != null )
			{
				if ( e.getImageSettings() != null )
				{
					if ( e.getImageSettings() != null )
					{
						if ( e.getImageSettings().isEnabled() )
						{
                            pC++;
						}
					}
				}
			}
		}

		return pC;
	}
	
	/**
	 * Returns the first enabled entry's own settings object, so changes to it change that entry.
	 * With none enabled, a new ExposureSettings is returned. Every entry must have settings.
	 */
	public ExposureSettings getFirstActiveControl()
	{
		for (int i=0; i<this.size(); i++ )	
		{
			if ( this.get(i).getImageSettings().isEnabled() )
			{
				return this.get(i).getImageSettings();
			}
		}

		return new ExposureSettings();		
	}
	
	/**
	 * Like getFirstActiveControl, but keeps the last enabled entry's settings; it never returns
	 * null.
	 */
	public ExposureSettings getLastActiveControl()
	{
		ExposureSettings lastActiveControl = new ExposureSettings(); 
		
		for (int i=0; i<this.size(); i++ )	
		{
			if ( this.get(i).getImageSettings().isEnabled() )
			{
				lastActiveControl = this.get(i).getImageSettings();
			}
		}
		
		return lastActiveControl;
	}
	
    /**
     * Fills channel loop of every entry's settings. With fewer than two enabled entries, each
     * entry takes all four values from the last enabled settings, or from a fresh ExposureSettings
     * when none is enabled. Otherwise the enabled entries become spline points at x = index, and
     * each entry between two points is set from the spline.
     */
    public void interpolateValues( final int loop ) {
            
            final int activeCount = countActiveControls();
            final ExposureSettings last = getLastActiveControl();

            if (activeCount < 2  && last!=null) {
             for (int i=0; i<this.size(); i++ )
             {
                     get(i).getImageSettings().setValue0( last.getValue0() );
                     get(i).getImageSettings().setValue1( last.getValue1() );
                     get(i).getImageSettings().setValue2( last.getValue2() );
                     get(i).getImageSettings().setValue3( last.getValue3() );
             }

            } else {

                // Each end flag is 1 when that end entry is disabled; it adds a point that copies
                // the nearest enabled value, so the ends are covered.
                int rightEnd = 0, leftEnd = 0;

                // Deal with missing points at start / end

                if ( get(0).getImageSettings().isEnabled() )
                {
                    leftEnd = 0;
                }
                else
                {
                    leftEnd = 1;
                }

                if ( get(size()-1).getImageSettings().isEnabled() )
                {
                    rightEnd = 0;
                }
                else
                {
                    rightEnd = 1;
                }

                // Example: five entries with only 1 and 3 enabled give leftEnd 1, rightEnd 1 and
                // the points (0,v1), (1,v1), (3,v3), (5,v3).
                float points[][] =
                    new float[activeCount + leftEnd + rightEnd][2];
                int p = 0;
                if ( leftEnd == 1 )
                {                                        
                    points[p][0] = 0;
                    points[p][1] = getFirstActiveControl().getValues()[loop];
                    p++;
                }

                for (int i = 0; i < this.size(); i++) {
                    if (get(i).getImageSettings().isEnabled()) {
                        points[p][0] = i;
                        points[p][1] =
                            get(i).getImageSettings().getValues()[loop];
                        p++;
                    }
                }

                if ( rightEnd == 1 )
                {                    
                    // The right point sits at size(), one past the last index, so the loop below
                    // still reaches index size()-1.
                    points[p][0] = this.size();
                    points[p][1] = getLastActiveControl().getValues()[loop];
                }

                ArcLengthSpline spline = new ArcLengthSpline(points);

                // The spline parameter is the segment number plus the fraction across that
                // segment. With the points above, entry 2 lies in segment 1 between x=1 and x=3,
                // giving 1 + 1/2 = 1.5, and entry 4 gives 2 + 1/2 = 2.5. Only world[1], the y
                // value, is written back.
                for (int segment = 0; segment < points.length - 1; segment++) {
                    float beginValue = points[segment][0];
                    int begin = (int) points[segment][0];
                    int end = (int) points[segment + 1][0];

                    // Each segment's end index is excluded, so an enabled last entry that is the
                    // final point keeps its own value.
                    for (int i = begin; i < end; i++) {
                        float value =
                            segment +
                                ((float) (i - begin) / (float) (end - begin));
                        float[] world;

                        world = spline.pointAt(value);
                        get(i).getImageSettings().setValue(loop, new Float(
                                            world[1]));
                    }
                }
                
            }
    }
	
        /**
         * Lists with fewer than two entries are left unchanged; otherwise channels 0 to 3 are
         * interpolated in turn.
         */
        public void interpolateAllChannels()
        {
            if ( this.size() < 2 )
                return;

            for( int i=0; i<4; i++ )
            {
                interpolateValues(i);
            }
        }
	
    /**
     * Sets the offset of each non-null entry to null.
     */
    public void clearDistances() {              
        for(int i=0; i<this.size(); i++ )
        {
            if ( null != get(i) )
                    get(i).setOffset( null );
        }           
    }

    /**
     * Clears the three temporary values; no entry may be null.
     */
    public void clearTempValues() {
        for(int i=0; i<this.size(); i++ )
        {
            PhotoEntry p = get(i);
            p.setTempValue( null );
            p.setSecondTempValue( null );
            p.setThirdTempValue( null );
        }
    }

    /**
     * Clears the curve value and the offset; unlike clearDistances, it does not skip null entries.
     */
    public void clearValues() {
        for(int i=0; i<this.size(); i++ )
        {
            PhotoEntry p = get(i);
            p.setCurveValue( null );
            p.setOffset( null );
        }
    }
    
    /**
     * Short-circuits in order: aperture, shutter speed, iso, then label must be present on every
     * entry.
     */
    public boolean isValidForExport()
    {        
        return this.allHaveSubject() && 
               this.allHaveLensName() && 
               this.allHaveTitle() && 
               this.allHaveDate();
    }

	/**
	 * An empty list gives false. When countWithEdges counts at most one entry, the column is
	 * uniform. Otherwise the setting text at column must match, ignoring case, across the first
	 * entry, the last entry and every entry matching the distribution mode.
	 */
	public boolean isUniformColumn(int column,int distribution)
	{
		if (size()==0)
		{
			return false;
		}
		int countUnique = countWithEdges(distribution);
		if (countUnique<=1)
		{
			return true;
		}
		String uniqueValue=null;
		for(int i=0; i<this.size();i++)
		{
			if (get(i).matchesDistributionMode(distribution) || i==0 || i==size()-1)
			{
				String nextText = ""+get(i).getSettingText(column);
				if (uniqueValue==null)
				{
					uniqueValue=nextText;
				}
				if (!uniqueValue.equalsIgnoreCase(nextText))
				{
					return false;
				}
			}
		}
		if (uniqueValue==null)
		{
			return false;
		}
		return true;
	}

	/**
	 * Adds one for each end entry that does not match the mode, so both ends always count.
	 * Example: five entries with only entry 2 matching give 1 + 1 + 1 = 3. Needs a non-empty list.
	 */
	public int countWithEdges(int distribution)
	{
		int result = countWithFlag(distribution);
		if (!get(0).matchesDistributionMode(distribution))
		{
			result++;
		}
		if (!get(size()-1).matchesDistributionMode(distribution))
		{
			result++;
		}
		return result;
	}

	/**
	 * Clears the link and stored temp of every entry.
	 */
	public void clearFlags() {
		for (int i=0; i<this.size(); i++ )
		{
			PhotoEntry e = this.get(i);
			e.setLink(null);
			e.setStoredTemp(null);
		}
	}

	/**
	 * Replaces the shared static properties, so every PhotoList sees the new empty set.
	 */
	public void resetProperties() {
        properties = new StringListProperties();	    
	}
	
	/**
	 * Clears the visual and local exposures of every entry.
	 */
	public void clearDistributionValues() {
		for (int i=0; i<this.size(); i++ )
		{
			PhotoEntry e = this.get(i);
			e.setVisualExposure(null);
			e.setLocalExposure(null);
		}
	}

	/**
	 * Skips the first and last entries, so lists shorter than three give false.
	 */
	public boolean hasMiddleMarker() {
		for(int i=1; i<this.size()-1; i++)
		{
			if (this.get(i).hasDistributionMode()){
				return true;
			}

		}
		return false;
	}

	/**
	 * Ignores zeros and returns the single non-zero value the entries share, -1.0 when two such
	 * values differ, or 0.0 when none is non-zero. Example: 0, 2.5, 0, 2.5 gives 2.5, and 2.5, 3.0
	 * gives -1.0.
	 */
	public double getCommonValue() {
		double commonValue = 0.0;
		for (int i=0;i<size(); i++ )
		{
			double value = this.get(i).getExposureValue();
			if (value!=0.0)
			{
				if (commonValue!=0.0 && value!=commonValue)
				{
					return -1.0;
				}
				commonValue=value;
			}
		}
		return commonValue;
	}

	/**
	 * Returns the first entry's smoothing, or 1/8 when that slot holds null; an empty list makes
	 * get(0) throw.
	 */
	public double getFirstSecondValue() {
		PhotoEntry firstPhoto = this.get(0);
		if ( null != firstPhoto ) {
			return firstPhoto.getSmoothing();
		}
		return 1.0f/8.0f; 
	}
	

	/**
	 * Reads the selection from the main frame's photo table by row index, so row i must show entry
	 * i. Selected rows are marked for forced save, and with at most one row selected every entry
	 * is marked.
	 */
	public void markSelected() {
		for(int i=0; i<this.size(); i++ )
		{
			if ( SolvaZoMain.mainFrame.getPhotoTable().isRowSelected(i) )
			{
				this.get(i).setForceSave( true );
				continue;
			}

			if ( SolvaZoMain.mainFrame.getPhotoTable().getSelectedRowCount() <= 1 )
				this.get(i).setForceSave( true );
		}		
	}
	
	/**
	 * Sets distribution mode 0 on every entry.
	 */
	public void resetDistributionModes()
	{
		for(int i=0;i<size();i++)
		{
			PhotoEntry e = this.get(i);
			e.setDistributionMode(0);
		}
	}
	
	/**
	 * Finds the first entry whose setting text at distIndex differs from the first entry's in
	 * being present or absent; null and empty both count as absent. Example: the texts a, b, empty
	 * give 2. Index 0 can never match, so the result is -1 or at least 1. Needs a non-empty list.
	 */
	public int findTransitionIndex(int distIndex)
	{
		final boolean hasValues;

		if (get(0).getSettingText(distIndex) == null) {
				hasValues = false;
		} else if (get(0).getSettingText(distIndex).equals("")) {
				hasValues = false;
		} else {
				hasValues = true;
		}
		
		for(int i=0; i<this.size(); i++ )
		{
			PhotoEntry e = this.get(i);

			
			boolean ret = false;
			if (e.getSettingText(distIndex) == null) {
					ret = false;
			} else if (e.getSettingText(distIndex).equals("")) {
					ret = false;
			} else {
					ret = true;
			}
			ret = !ret;
			if ( ret == hasValues )
			{
				return i;
			}
		}

		return -1;		
	}
	
	
	
	
	
	/**
	 * Runs only for at least two entries of TYPE_NORMAL. Compares each entry's aperture, shutter
	 * speed and iso with the current reference values, and a null on the entry is not a change. On
	 * a change, the references move to that entry's values, nulls included, and any change makes
	 * the result true.
	 */
	public boolean hasChangesInGroups()
	{
		if (this.size()<2)
		{
			return false;
		}
		if (this.getSequenceType()!=TYPE_NORMAL)
		{
			return false;
		}
		int changeCount=0;
		String oldFNumber = this.get(0).getAperture();
		String oldIso = get(0).getShutterSpeed();
		String oldLens = this.get(0).getIso();
		for(int i=1; i<this.size();i++)
		{
			boolean hasChange=false;
			PhotoEntry e =this.get(i);
			if (e.getAperture()!=null)
			{
				if (!e.getAperture().equals(oldFNumber))
				{
					hasChange=true;
				}
			}
			if (e.getShutterSpeed()!=null)
			{
				if (!e.getShutterSpeed().equals(oldIso))
				{
					hasChange=true;
				}
			}
			if (e.getIso()!=null)
			{
				if (!e.getIso().equals(oldLens))
				{
					hasChange=true;
				}
		    }
			if (hasChange)
			{
			    oldFNumber=e.getAperture();
			    oldIso=e.getShutterSpeed();
			    oldLens=e.getIso();
			    changeCount++;
			}
		}
		return changeCount>0;
	}

	/**
	 * An empty list gives false. A setting counts as empty when it is null or equals the empty
	 * string; a non-String value never equals it and so counts as filled.
	 */
	public boolean allEmptyAt(int dm) {
	    
	    if ( this.size() == 0 )
	        return false;
	    
		for(int i=0; i<this.size(); i++ )
		{
			final PhotoEntry e = this.get( i );
			if ( e.getSettingAt(dm) != null )
			{
				if ( !e.getSettingAt(dm).equals("") )
					return false;				
			}
		}
		
		return true;
	}

	/**
	 * Reads get(0), which throws on an empty list; a null first entry gives false.
	 */
	public boolean isFirstModified() {
		PhotoEntry e = this.get(0);
		if ( e != null )
		{
			return e.isModified();
		}
		return false;
	}

    /**
     * Returns 0 to size()-1 in order.
     */
    public int[] getAllIndices() {
        int[] allIndices = new int[size()];
        
        for(int i=0; i<size(); i++ )
        {
            if ( i < allIndices.length )
                allIndices[i] = i;
        }
        return allIndices;
    }

    /**
     * A null entry ends the scan with false; the mask slot is read as a Double.
     */
    public boolean hasNonZeroMask() {
        for( int i=0; i<size(); i++ )
        {
            PhotoEntry e = get(i);
            if ( null != e )
            {
                Double d = (Double) e.getSettingAt(PhotoEntry.MASK_INDEX);
                if ( null != d && d.doubleValue() != 0.0f )
                    return true;
            }
            else
            {
                return false;
            }
        }
     
        return false;
    }
    
    
    /**
     * A null entry or a null visual exposure ends the scan with false before later entries are
     * checked.
     */
    public boolean hasNonZeroVisualExposure() {
        for( int i=0; i<size(); i++ )
        {
            PhotoEntry e = get(i);
            if ( null != e )
            {
               if ( null == e.getVisualExposure() )
               {
                   return false;
               }
               if ( e.getVisualExposure() != 0.0f )
                   return true;
            }
            else
            {
                return false;
            }
        }
     
        return false;
    }

    /**
     * True when any entry matches distribution mode 4.
     */
    public boolean anyFlag4()
    {
        for( int i=0; i<this.size(); i++ )
        {            
            if ( this.get(i).matchesDistributionMode(4) )
            {
                return true;
            }
        }
             
        return false;
    }

	/**
	 * Null entries are skipped here, unlike in anyFlag4.
	 */
	public boolean anyFlag2Or3()
	{
		for( int i=0; i<this.size(); i++ )
		{
		    PhotoEntry entry = this.get(i);
			if ( null != entry && ( entry.matchesDistributionMode(2) || entry.matchesDistributionMode(3) ) )
			{
				return true;
			}
		}
		     
		return false;
    }

    /**
     * Returns the first entry matching flag, or null when none does.
     */
    public PhotoEntry findFirstWithFlag(int flag) {
        for( int i=0; i<this.size(); i++ )
        {            
            PhotoEntry e = this.get(i);
            if ( e.matchesDistributionMode(flag) )
            {
                return e;
            }
        }
             
        return null;
    }
    
    /**
     * Checks each column from PhotoTableModel.firstEditableColumn up to the first entry's setting
     * count and is true at the first column with a transition. Because findTransitionIndex never
     * returns 0, > 0 means any transition at all.
     */
    public boolean hasChangeAcrossFields()
    {
        boolean isFirstGroup = false;
        
        for( int i = PhotoTableModel.firstEditableColumn; i<get(0).getSettingCount(); i++ )
        {
            isFirstGroup = findTransitionIndex( i ) > 0;
            
            if ( isFirstGroup )
            {
                return isFirstGroup;
            }
        }
        
        return isFirstGroup;
    }
    
    /**
     * False at the first entry with missing or disabled settings; an empty list gives true.
     */
    public boolean allHaveControl()
    {
        for( int i=0; i<size(); i++ )
        {
            if ( null == this.get(i).getImageSettings() || 
                    !this.get(i).getImageSettings().isEnabled() )
            {
                return false;
            }                 
        }
        return true;
    }
    
    public boolean allHaveExposure()
    {
        for( int i=0; i<size(); i++ )
        {
            if ( null == this.get(i) || this.get(i).getVisualExposure() == null )
            {
                return false;
            }                 
        }
        return true;
    }

	public boolean allHaveAnalysisResult() {
		for( int i=0; i<size(); i++ )
        {
            if ( null == this.get(i) || this.get(i).getHistogramMean() == null )
            {
                return false;
            }                 
        }
        return true;
	}
	
	public boolean allHaveOriginalValue() {
		for( int i=0; i<size(); i++ )
        {
            if ( null != this.get(i) &&  this.get(i).getLocalExposure() != null )
            {

            }
            else
            {
                return false;
            }
        }
        return true;
	}
    
    /**
     * Same as filterFromIndex(0): every entry matching distribution mode 4.
     */
    public PhotoList getFromStart()
    {
        return this.filterFromIndex(0);        
    }
    
    /**
     * Each index must be in range, or get throws; returns false at the first null entry or entry
     * without preview data.
     */
    public boolean areIndicesValid(int[] indices)
    {
        for( int i=0; i<indices.length; i++ )
        {
            if ( null == get( indices[i] ) || null == get( indices[i] ).getPreviewData() )
            {
                return false;
            }
        }
        
        return true;
    }
    
    public void noOp()
    {
        
    }

	public boolean allHaveHistogram() {
		for( int i=0; i<size(); i++ )
        {
            if ( null == this.get(i) || this.get(i).getHistogram() == null )
            {
                return false;
            }                 
        }
        return true;
	}
    
    /**
     * Every entry needs a non-empty aperture that also differs from a decoded placeholder.
     */
    public boolean allHaveSubject() {
        
        for( int i=0; i<size(); i++ )
        {            
            String entry = this.get(i).getAperture();
            if ( null == entry || entry.isEmpty() || entry.equals(ErrorTextKeys.decodeText("")))
            {
                return false;
            }                        
        }
        
        return true;
    }
    
    /**
     * Every entry needs a non-empty iso.
     */
    public boolean allHaveTitle() {
        
        for( int i=0; i<size(); i++ )
        {            
            String entry = this.get(i).getIso();
            if ( null == entry || entry.isEmpty() )
            {
                return false;
            }                        
        }
        
        return true;
    }
    
    /**
     * Every entry needs a non-empty shutter speed.
     */
    public boolean allHaveLensName() {
        
        for( int i=0; i<size(); i++ )
        {            
            String entry = this.get(i).getShutterSpeed();
            if ( null == entry || entry.isEmpty() )
            {
                return false;
            }                        
        }
        
        return true;
    }
    
    /**
     * Every entry needs a non-empty label that differs from a decoded placeholder.
     */
    public boolean allHaveDate() {
        
        for( int i=0; i<size(); i++ )
        {            
            String entry = this.get(i).getLabel();
            if ( null == entry || entry.isEmpty() || entry.equals(ErrorTextKeys.decodeText("")))
            {
                return false;
            }                        
        }
        
        return true;
    }

	/**
	 * Builds each entry's region histogram from the same rectangle and reports progress as i of
	 * size()-1 before each entry. It then resets the progress display with 0 of 0.
	 */
	public void applyRectToAll(double left, double top, double right, double bottom) {
		for( int i=0; i<this.size(); i++) {
			int my = i;
			MainFrame.showProgress2(MaxValueKeys.decodeString(""), ErrorTextKeys.decodeText(""), my, size()-1);            
			this.get(i).createRegionHistogram(left, top, right, bottom);
		}
		MainFrame.showProgress2(MaxValueKeys.decodeString(""), "", 0, 0);
	}

	/**
	 * Applies the rectangle from 0,0 to 1.0,1.0 to every entry.
	 */
	public void resetBounds() {
		this.applyRectToAll(0, 0, 1.0, 1.0);
	}

	public void resetExposure()
	{
		for(int i=0; i<this.size();i++)
		{
			final PhotoEntry e = this.get(i);
			e.resetGradient6Exposure();
		}
	}

	/**
	 * Returns a new list of the entries from index i onward that match distribution mode 4; an i
	 * past the end gives an empty list.
	 */
	public PhotoList filterFromIndex(int i)
	{
		PhotoList result = new PhotoList();
		for(int j=i; j<size(); j++)
		{
			PhotoEntry e = get(j);
			if ( e.matchesDistributionMode(4))
			{
				result.add(e);
			}
		}
		return result;
	}	
	
	/**
	 * Same test as hasNonZeroCorrection, but a null entry throws instead of ending the scan.
	 */
	public boolean hasAnyCorrectionValue() {
		for( int i=0; i<size(); i++ )
        {
			Double correctionValue = (Double) get(i).getSettingAt(PhotoEntry.CORRECTION_INDEX);
			
            if ( null != correctionValue && correctionValue != 0.0 )
            {
            	return true;
            }
        }
        return false;
	}

    public boolean isReadOnly() {
        return false;
    }

    public boolean isReady() {
        return !isEmpty();
    }

    public StringListProperties getProperties() {
        return properties;
    }

	/**
	 * Replaces the shared properties with a fresh set loaded from the stream, then closes the
	 * stream.
	 */
	public void loadProperties(FileInputStream fileInputStream)
			throws IOException {
			properties = new StringListProperties();
			properties.load(fileInputStream);
            fileInputStream.close();           
	}
	
	public SequenceSettings getCache() {
		return cache;
	}

	public boolean allHaveStoredTemp()
	{
		for(int i=0;i<size(); i++ )
		{
			if ( get(i)==null || get(i).getStoredTemp() == null )
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Counts the non-null entries matching flag; an empty list gives 0.
	 */
	public int countWithFlag(int flag)
	{
		int result = 0;
		if (this.size()==0)
		{
			return 0;
		}
		PhotoEntry firstPhoto = this.get(0);
		for(int i=0;i<this.size();i++)
		{
			PhotoEntry e = get(i);
			if (e!=null)
			{
				if (e.matchesDistributionMode(flag))
				{
					result++;
				}
			}
		}
		if (result==1 && firstPhoto.matchesDistributionMode(flag))
		{
			return 1;
		}
		return result;
	}

	/**
	 * Skips the first and last entries and lowercases only the file name, so string must be
	 * lowercase to match.
	 */
	public boolean hasMiddleEndingWith(String string) {
		for (int i=1; i<size()-1; i++)
		{
			if (get(i).getFileName().toLowerCase().endsWith(string))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True when some entries, but fewer than size()-1, have a correction value. Example: with five
	 * entries, 3 gives true and 4 gives false.
	 */
	public boolean hasPartialValues()
	{
		int count = 0;
		for(int i=0;i<size();i++)
		{
			PhotoEntry e = get(i);
			if (e.getSettingAt(PhotoEntry.CORRECTION_INDEX)!=null)
			{
				count++;
			}
		}
		return count > 0 && count < size()-1;
	}

	/**
	 * True at the first entry whose link value is non-zero; entries without a link are skipped.
	 */
	public boolean hasNonZeroXmpSource() {
		boolean result = false;
		for(int i=0;i<size();i++)
		{
			PhotoLink source = get(i).getLink();
			if (source!=null)
			{
				if (source.getValue().doubleValue()!=0.0)
				{
					return true;
				}
			}
		}
		return result;
	}

	/**
	 * An empty list gives true.
	 */
	public boolean noneHaveXmpDocument()
	{
		for(int i=0; i<size(); i++ )
		{
			if ( get(i).getXmpDocument() != null )
				return false;
		}
		return true;
	}

	/**
	 * Parses each non-empty label with a decoded date pattern and compares it with the current
	 * time.
	 */
	public boolean hasFutureDate()
	{
		SimpleDateFormat format = new SimpleDateFormat(ErrorTextKeys.decodeText(""));
		for(int i=0; i<size(); i++ )
		{
			String date = get(i).getLabel();
			if ( date != null && !date.equals("") )
			{
				Calendar calendar = Calendar.getInstance();
				try
				{
					calendar.setTime(format.parse(date));
				}
				catch (ParseException e)
				{
					// dates that cannot be parsed are skipped
					continue;
				}
				if ( calendar.after(Calendar.getInstance()) )
					return true;
			}
		}
		return false;
	}

	/**
	 * Lists of zero or one entry give true; otherwise every photo directory must equal the first
	 * entry's.
	 */
	public boolean allSameGroupKey()
	{
		if ( size() <= 1 )
			return true;
		String key = get(0).getPhotoDir();
		for(int i=0; i<size(); i++ )
		{
			if ( !get(i).getPhotoDir().equals(key) )
				return false;
		}
		return true;
	}

	/**
	 * False at the first null entry or entry without preview data.
	 */
	public boolean allHavePreviewData()
	{
		for(int i=0; i<size(); i++ )
		{
			if ( get(i) == null || get(i).getPreviewData() == null )
				return false;
		}
		return true;
	}

	public boolean allUnflagged()
	{
		for(int i=0; i<size(); i++ )
		{
			if ( get(i).hasDistributionMode() )
				return false;
		}
		return true;
	}

	/**
	 * Checks ascending order under comparator, the one sortByName uses, not under
	 * defaultComparator.
	 */
	public boolean isSorted()
	{
		for(int i=1; i<size(); i++ )
		{
			if ( comparator.compare(get(i-1), get(i)) > 0 )
				return false;
		}
		return true;
	}

	// measures the visual exposure of all photos again from their visual previews
	public void refreshAll()
	{
		for(int i=0; i<size(); i++ )
		{
			if ( null != get(i) )
				get(i).refreshVisualExposure();
		}
	}

}
