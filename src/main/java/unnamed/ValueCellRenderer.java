/*
 * Renders photo table cells, choosing text, colours and tooltip from the column, the value's type
 * and the row's PhotoEntry in the main frame's photo list. Column 5 turns millisecond counts into
 * day, hour, minute or second text. Ratio values get a grey background that shifts toward red as
 * their magnitude grows, and luminance columns 2 and 3 get a grey level that matches the value.
 * Null cells are darkened, selection brightens colours, and a tooltip is applied last for every
 * column except 5, which keeps its own.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jj2000.j2k.nUl;
import solvazo.Colors;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.PhotoTableModel;
import solvazo.ScaleSizes;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;

/**
 *  Custom cell renderer for the table.
 *  sets backgrounds and aligns right.
 *
 */
public class ValueCellRenderer extends DefaultTableCellRenderer
{
	private final static Color textColor = new Color(80,80,80);
	private final static Color greenColor = new Color(50,50,50);
	private final static Color darkColor = new Color(50,100,80);

	private final static Color backgroundColor = new Color(60,60,60);

	/**
	 * Both fonts are static yet reassigned by every constructor, so the renderer built last
	 * decides the fonts used by all instances.
	 */
	private static Font boldFont;
	private static Font baseFont;

	private DecimalFormat decimalFormat;
	private DecimalFormat ratioFormat;

	private PhotoList photos;

    /**
     * One static, public formatter is shared by every renderer and rounds half up.
     */
    public static DecimalFormat timeFormat = (DecimalFormat)NumberFormat.getInstance(new Locale(nUl.I(""),StringCodec.decode((Object) "")));
	static {
	    timeFormat.applyPattern(nUl.I("")); 
	    timeFormat.setRoundingMode(RoundingMode.HALF_UP);
	}

	public ValueCellRenderer(final String format) {
		this.setHorizontalAlignment(RIGHT);
		final Locale locale = new Locale(StringCodec.decode((Object) ""),nUl.I(""));
		this.decimalFormat = (DecimalFormat) NumberFormat.getInstance(locale);
		this.decimalFormat.applyPattern(format);
		this.ratioFormat = (DecimalFormat) NumberFormat.getInstance(locale);
		this.ratioFormat.applyPattern(StringCodec.decode((Object) ""));
		this.ratioFormat.setRoundingMode(RoundingMode.HALF_UP);
		baseFont = getFont().deriveFont( ScaleSizes.getInstance().getSecondaryFontSize());
		boldFont = baseFont.deriveFont(Font.BOLD);
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table, Object value,
			final boolean isSelected, final boolean hasFocus, final int row, final int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The photo list is fetched again on every call, so cells always follow the main frame's
		// current list.
		photos = SolvaZoMain.getInstance().mainFrame.photos;
		setOpaque(true);
		setFont(baseFont);
		
		// Rows beyond the photo list get only the superclass defaults plus the base font.
		if( row>= photos.size())
		    return this;
		
		final PhotoEntry photoEntry = photos.get(row);
        if( photoEntry == null) 
            return this;
        
    	// Columns up to and including fixedColumnCount use light grey text; later columns use a
    	// mid grey.
    	if( column <= PhotoTableModel.fixedColumnCount) {
		    setForeground(Color.LIGHT_GRAY);
	        setBackground( backgroundColor);
    	}
	    else {
            setForeground( new Color(150, 150, 150));
            setBackground(backgroundColor);
		}
		if( row>= photos.size())
		    return this;
		
        if( column == 5) {
            if( photoEntry.getShootingMode() != null && photoEntry.getShootingMode().startsWith(StringCodec.decode((Object) ""))) {
                // The cast assumes the column 5 value is a String. When the shooting mode matches
                // the prefix, its first three characters are dropped and the cell is tinted.
                value = new String(((String)value).substring(3));
                setForeground( new Color(240,240,240));
                setBackground( new Color(70,50,50));
                setToolTipText(Messages.lookup(nUl.I("")));
            }
            else {
                setToolTipText(null);
                setBackground( backgroundColor);
            }
            // Timestamps
            if( value!= null && !value.toString().isEmpty() && !value.toString().equals(StringCodec.decode((Object) ""))) {
				try {
                    // For example, 5400000 ms gives sec 5400, min 90 and hr 1, so the hour branch
                    // shows 1 followed by the two-digit remainder 30. Under one minute, the plain
                    // seconds text from the step below is kept.
                    final long millis = Long.parseLong( (String)value);
	                final long sec = millis / 1000;
                    final long min = sec / 60;
	                final long hr = min /60;

                    if( SolvaZoMain.mainFrame.getPhotos().hasLongDate())
                        value = timeFormat.format(millis/1000.0f); 
					else
					    value = "" + (millis / 1000) ; 
	                // Exactly 24 hours is not above 24, so it is shown as hours and minutes. From
	                // 25 hours on, whole days (hr/24) are shown.
	                if( hr > 24) {
	                    value = "" + (hr/24) + "";
	                }
	                else if( hr>=1) {
	                    value = hr + "" + 
	                        TimeFormat.twoDigits( (int)min % 60 );
	                }
	                else if( min >= 1) {
	                    value = min + "" + 
	                        TimeFormat.twoDigits( (int)sec % 60 );
	                }
				} catch (final NumberFormatException ex) {
				    // A value that is not a number is logged, and the cell shows fallback text
				    // instead.
				    SolvaZoMain.log.error("" + value + "");
					value = nUl.I("");
				}
				setToolTipText( value.toString());
			}
        }
        else if( column == 7) {
            setForeground( Colors.steelBlue);
        }
        else if( column == 8) {
            setForeground( Colors.plum);
        }
        else if( column == 9) {
            setForeground( Colors.tan);
        }

		final boolean wasSet = photoEntry.needsSave();
		boolean set = wasSet;
		if(wasSet)
			set = photoEntry.needsSave();

		// The superclass call sets a fresh border for each cell, so this salmon 3-pixel frame with
		// 2-pixel scaled padding applies only to column 1 of entries whose image settings are
		// enabled.
		if( photos.size()>row && column==1 && photoEntry.getImageSettings() != null && photoEntry.getImageSettings().isEnabled()) {
		    setBorder(BorderFactory.createCompoundBorder(
                                BorderFactory.createLineBorder(Colors.salmon, 3),
                                BorderFactory.createEmptyBorder(ScaleSizes.getInstance().scaleDimension(2),ScaleSizes.getInstance().scaleDimension(2),ScaleSizes.getInstance().scaleDimension(2),ScaleSizes.getInstance().scaleDimension(2))));		    
		}
		// Column 1 turns reddish (70,50,50) while the entry reports that it needs saving.
		if( SolvaZoMain.getInstance().mainFrame.photos.size()>row && column == 1) {
            if( set)
                setBackground( new Color(70,50,50));
		    else if( wasSet)
                setBackground( new Color(70,70,50));
        }
        
		if (value == null) {
			// empty cell
			setBackground(this.getBackground().darker());
            // Empty cells past the fixed and non-editable columns show centred placeholder text in
            // a reddish colour; earlier empty cells stay blank.
            if (column > PhotoTableModel.fixedColumnCount + PhotoTableModel.firstEditableColumn - 1) {

				setForeground(new Color(110, 80, 80));
				setHorizontalAlignment(CENTER);
				setText(StringCodec.decode((Object) ""));
			} else {
				setText("");
			}
		} else {
			if (value instanceof Integer) {
				final Integer i = (Integer) value;
				setText(i.toString());
				// A zero Integer in either of the two columns just after the fixed ones is shown
				// as a blank cell.
				if( column == PhotoTableModel.fixedColumnCount + 1 || column == PhotoTableModel.fixedColumnCount+2)
				    if ( (Integer)value==0)
				        setText("");
			} else if (value instanceof Double) {
				final Double dd = (Double) value;
				// NaN doubles show as blank rather than as formatted text.
				if( ((Double)value).isNaN()) {
				    setText("");
				}
				else {
				    setText(decimalFormat.format(dd.doubleValue()));
				}
			} else if (value instanceof Number) {
				final Number n = (Number) value;
				setText(decimalFormat.format(n.doubleValue()));
			} else if (value instanceof Ratio) {
				final double ratio = ((Ratio) value).getRatio();
				// For example, a ratio of 0.1 gives v 0.4, vi 102, r 77 and g 179, so the
				// background is (179,77,77). Any magnitude of 0.25 or more clamps to (255,1,1),
				// and 0 stays grey at (128,128,128).
				double v = Math.abs(ratio) *4.0;
                int vi = (int)(v*255.0);
                if( vi > 255)
                    vi = 255;
                
                int r = 128 - vi/2;
                int g = 128 + vi/2;
                
				setBackground(new Color(g, r, r));

				setText(decimalFormat.format(ratio));
			} else if (value instanceof String) {
				setText((String) value);
			}

			if( column == 0) {
				setForeground( textColor);
				setFont(boldFont);
			}
			// luminance
			if ((column == 2 || column == 3 ) && value != null && value instanceof Double) {
				// A luma of 0.4 gives ll 102: a (102,102,102) background with (182,182,182) text.
				// Values whose ll reaches 256 or more leave the colours unchanged.
				double luma = TextUtil2.roundTo( ((Double) value).doubleValue(), 3);
				final int ll = (int) (luma * 255.0);
				if (ll < 256) {
					setBackground(new Color(ll, ll, ll));
					if( ll < 128)
					    setForeground(new Color(ll + 80, ll + 80, ll + 80));
					else
                        setForeground(new Color(ll - 80, ll - 80, ll - 80));
					    
				}
			}
		}
		// Selection brightens both colours. In column 2, a very light background (blue above 200)
		// gets mid-grey text so that it stays readable.
		if (isSelected) {
			setBackground( this.getBackground().brighter());
			setForeground( this.getForeground().brighter());
			if( column == 2) {
			    if( getBackground().getBlue() > 200) 
			        setForeground( new Color(128,128,128));
			}
		}

		// Column 1 is highlighted on the row the slider points at, but only while the slider is
		// being dragged.
		if (column == 1 && row == SolvaZoMain.mainFrame.getSlider().getValue() && SolvaZoMain.mainFrame.getSlider().getValueIsAdjusting()) {
			setBackground(new Color(70,90,0)); // highlight while the slider is being dragged
		}

		// Double values take their tooltip from ratioFormat. Null cells past the non-editable
		// columns get a message, and other cells clear the tooltip. Column 5 skips this step
		// because it already set its own tooltip above.
		String tooltip = null;
		if (value != null) {
			if (value instanceof Double) {
				final String ddd = ratioFormat.format((Double) value);
                if( ddd!=null)
                    tooltip = ddd;
			}
		}
		else {
            if (column > PhotoTableModel.fixedColumnCount + PhotoTableModel.firstEditableColumn - 1) {
                tooltip = Messages.lookup(nUl.I(""));
            }
            else
                tooltip = null;    
		} 
        if( column != 5)
            setToolTipText(tooltip);
		
        return this;
	}

	public ValueCellRenderer() {
	    // The no-argument form builds the renderer with the default number pattern.
	    this(StringCodec.decode((Object) ""));
	}

}
