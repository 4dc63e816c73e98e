/*
 * Renders tree rows, giving FolderNode rows custom icons, sizing and, in detail view, a
 * photo-count box and seven indicator squares. getTreeCellRendererComponent prepares this one
 * reused component for each row: it picks the icon, sizes the row from the frame width and packs
 * the label, count and settings values into the text. paint() then draws over the standard label,
 * splitting that text back into tokens to choose the label colour, the count and each indicator
 * image. Colours are taken from the owner's tree and UIManager in the constructor, while
 * textBaseline and glyphHeight are measured on the first paint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.ScaleSizes;

/**
 * Renders a File in the tree.
 */
public class FileTreeCellRenderer extends DefaultTreeCellRenderer {
	/**
	 * Transparent copy of the background, used as the left end of the fade into the count box;
	 * selectedGradientStart is the same for the selection colour.
	 */
	public Color gradientStart;
	public Color background;
	public Color foreground;
	public Color selectedGradientStart;
	public Color selectionBackground;
	/**
	 * Background minus 5 per RGB channel, clamped at 0, filling the count and indicator area of
	 * unselected rows; e.g. (240,240,240) gives (235,235,235).
	 */
	public Color alternateBackground;

	public final LRFileChooserUI owner;
    /**
     * Width of the indicator area at the right of a detail row: seven columns of
     * scaleDimension(16) each, set in the constructor.
     */
    public int gapWidth;
    public String text = "";
	/**
	 * Width in pixels of the fade painted just left of the count box.
	 */
	public final int gradientWidth = ScaleSizes.getInstance().scaleDimension(10);
	
	/**
	 * Vertical text offset, computed on first paint.
	 */
	public int textBaseline = -1;
	/**
	 * -1 means not yet measured; once set, both fields keep their first values for the renderer's
	 * lifetime.
	 */
	public int glyphHeight = -1;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // Passing false for leaf makes the superclass treat every node as a non-leaf, so its
        // default icon is the open or closed one, never the leaf icon.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, false, row , hasFocus);

		// Both branches are needed because the same component is reused for every row, so a
		// disabled state would otherwise carry over.
		if(value instanceof LockableTreeNode){
			if(((LockableTreeNode)value).isLocked()){
				setEnabled(false);
			}else{
				setEnabled(true);
			}
		}
		setFont(getFont().deriveFont(ScaleSizes.getInstance().getPrimaryFontSize()));
		
		if(value instanceof FolderNode){
			// Rows span the frame content width minus scaled 25, or scaled 400 without a main
			// frame, less 16 unscaled pixels per depth level, applied only in detail view; e.g.
			// content 600 at scale 1 and depth 2 gives 600-25-32 = 543.
			int rowWidth = SolvaZoMain.mainFrame != null ? SolvaZoMain.mainFrame.getContentWidth() - ScaleSizes.getInstance().scaleDimension(25) : ScaleSizes.getInstance().scaleDimension(400);
	        if(owner.chooser.isDetailView() ){
                setPreferredSize(new Dimension(rowWidth-(((FolderNode)value).getDepth()*16), getPreferredSize().height));
                setMinimumSize(new Dimension(rowWidth-(((FolderNode)value).getDepth()*16), getPreferredSize().height));
            }
			
		
			FolderNode node = (FolderNode)value;
			// Custom icons replace the superclass icon except under the native look and feel on
			// Mac; the first matching test wins: marker text, a file-system root, a drive, a
			// folder name holding a marker, else the large folder icon.
			if(!PlatformInfo.isMac() || !UIManager.getLookAndFeel().isNativeLookAndFeel()){
			    if(this.getText().contains(ByteBlock3.decode(""))){
			        this.setIcon(owner.collapseIcon);
			    } else if ( owner.chooser.getFileSystemView().isRoot(node.getFolder()) )
                {                   
			        this.setIcon(owner.smallFolderIcon);
                }
                else if (owner.chooser.getFileSystemView().isDrive(node.getFolder()) )
                {
                    this.setIcon(owner.largeFileIcon);

                }
                else if( node.getFolder().getName().contains(ConstantText.decode("")))
                {
                    this.setIcon(owner.fileIcon);
                } else{
                    this.setIcon(owner.largeFolderIcon);
                }
		
			}
			// Outside detail view the count is -1, so nothing is appended to the text and
			// pickRowColor receives -1.
			int photoCount = 0;
			if(owner.chooser.isDetailView()){
			    photoCount =  node.getPhotoCount();
			}else{
			    photoCount = -1;
			}
			FileSystemView fsView = FileSystemView.getFileSystemView();
			// A label that is blank after trimming falls back to the folder's full path.
			String s = (((FolderNode)value).toString().trim().isEmpty() ? ((FolderNode)value).getFolder().getPath() :((FolderNode)value).toString());
			this.setText(s);

			// A count is appended only for non-drive folders holding at least one photo.
			if(photoCount > 0 && !fsView.isDrive(node.getFolder())){
				String time = ByteBlock3.decode("");
				
				SolvaZoMain.updateFrameRate();
				int i = SolvaZoMain.frameRate;
				int sec= ((photoCount/i) %60);
				int min =  (photoCount/i)/60;
				String smin = ""+min; 
				smin= smin.length()==1 ? ""+smin : smin;
				String ssec =""+sec; 
				ssec= ssec.length()==1 ? ""+ssec : ssec;
				time =smin+""+ssec;

				String imgs = ""+photoCount;
				
				// The text carries the indicator values as tokens that paint() splits again
				if(owner.chooser.isDetailView()){
					// The seven settings values follow the count only when the node has a non-zero
					// status with gain 1 or has flat frames; they go in the order frame count,
					// start index, duration, exposure, dark, bias and flat frames, which paint()
					// reads as tokens 2 to 8.
					if((((FolderNode)value).getStatus() != 0 && ((FolderNode)value).getSettings().getGain() == 1) || ((FolderNode)value).getSettings().getFlatFrames() != 0){
						this.setText(s+""+imgs+""+((FolderNode)value).getSettings().getFrameCount()+""+((FolderNode)value).getSettings().getStartIndex()+""+((FolderNode)value).getSettings().getDuration()+""+((FolderNode)value).getSettings().getExposure()+""+((FolderNode)value).getSettings().getDarkFrames()+""+((FolderNode)value).getSettings().getBiasFrames()+""+((FolderNode)value).getSettings().getFlatFrames());
					}else this.setText(s+""+imgs+"");
				}

				
			}else if(photoCount == -1 && !fsView.isDrive(node.getFolder())){ 
			}
			// The foreground follows the count and enabled state; invalidate and repaint are
			// needed because size, text and icon may all have changed for this reused component.
			setForeground(owner.pickRowColor(photoCount,s,isEnabled(),false));
			invalidate();
			repaint();
        }
        return this;
    }
	
    
	@Override
	public void paint(Graphics g) {
		// The standard label stays as painted when there is no icon; otherwise the code below
		// paints over the whole cell.
		super.paint(g);

		Graphics2D g2 = (Graphics2D)g;
		
		if(getIcon() == null)  return;
		
		if(glyphHeight == -1){
			glyphHeight = (int)getFont().createGlyphVector(g2.getFontMetrics().getFontRenderContext(), "").getVisualBounds().getHeight();
		}
		if(textBaseline == -1){
			// Centres the text vertically: e.g. height 24 and glyph height 10 give 7, so strings
			// are drawn at baseline y = 24 - 7 = 17.
			textBaseline= (getHeight()-glyphHeight)/2;
		}
		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Outside detail view the full text is drawn as one string after the icon, coloured as for
		// a count of 1.
		if(!owner.chooser.isDetailView()){
			if(selected){
				g2.setColor(selectionBackground);
			}else{
				g2.setColor(background);
			}
			int x = getIcon().getIconWidth();
			g2.fillRect(0, 0, getWidth(), getHeight());

			g2.drawImage(ImageUtils.iconToImage(getIcon()), 0,ScaleSizes.getInstance().scaleDimension(3), null);
			g2.setColor(owner.pickRowColor(1,getText(),isEnabled(),false));
			g2.drawString(getText(), x + ScaleSizes.getInstance().scaleDimension(2), getHeight() - textBaseline);
		
			return;
		} 
		
		// Token 0 is the label, token 1 the photo count and tokens 2 to 8 the indicator values;
		// absent tokens leave those parts undrawn.
		String[] values = StringUtils.tokenize(getText(), "");
		if(values.length > 0){
			if(selected){
				g2.setColor(selectionBackground);
			}else{
				g2.setColor(background);
			}
			int x = getIcon().getIconWidth();
			g2.fillRect(0, 0, getWidth(), getHeight());
		
			g2.drawImage(ImageUtils.iconToImage(getIcon()), 0,ScaleSizes.getInstance().scaleDimension(3), null);
			int value = 0;
			try {
				if(values.length>1)value = Integer.parseInt(values[1]);
			} catch (NumberFormatException e) {}

			// Token 7 equal to 1 marks the row upstream for pickRowColor; any other value, or
			// fewer than eight tokens, leaves it false.
			boolean upstream = false;
			if(values.length > 7){
				int bg = 0;
				try {
					bg = Integer.parseInt(values[7]);
				} catch (NumberFormatException e) {}
				upstream = bg == 1 ? true : false;
			}
			
			g2.setColor(owner.pickRowColor(value,values[0],isEnabled(),upstream));
			g2.drawString(values[0], x + ScaleSizes.getInstance().scaleDimension(2), getHeight() - textBaseline);
		}

		if(values.length>1){
			// This tertiary font is not restored, so the text drawn in drawIndicator also derives
			// from it.
			g2.setFont(g2.getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
			int tw = g.getFontMetrics().stringWidth(values[1]);
			// dw widens the count box by the width of a fixed ConstantText string; tw lets the
			// count be right-aligned.
			int dw = g.getFontMetrics().stringWidth(ConstantText.decode(""));
			if(selected){
				g2.setColor(selectionBackground);
			}else{
				g2.setColor(alternateBackground);
			}
			// The fill runs from gapWidth+dw before the right edge to the edge itself, so the
			// indicator squares sit on the same colour.
			g2.fillRect(getWidth()-gapWidth-dw, 0, gapWidth+dw, getHeight());
			Paint old = g2.getPaint();
			
			// The fade goes from the transparent start colour to the opaque background or
			// selection colour over the first half of gradientWidth; the paint keeps the end
			// colour for the second half.
			LinearGradientPaint lgp = new LinearGradientPaint(
					        getWidth()-gapWidth-dw-gradientWidth,0, getWidth()-gapWidth-dw-gradientWidth/2, 0,
					        new float[] {0.0f,1.0f},
					        new Color[] {(selected ? selectedGradientStart : gradientStart), (selected ? selectionBackground : background)});
			
			g2.setPaint(lgp);
			g2.fill(new Rectangle2D.Double(getWidth()-gapWidth-dw-gradientWidth,0,gradientWidth,(double)getHeight()));
			g2.setPaint(old);
			
			
			if(selected){
				g2.setColor(new Color(100,100,100));
				
				g2.drawLine(0, 0, getWidth(), 0);
				g2.drawLine(0, getHeight()-1, getWidth(), getHeight()-1);
			}
			
			g2.setColor(foreground);
			// The count ends scaled 5 pixels left of the indicator area and sits scaled 1 pixel
			// above the label baseline.
			g2.drawString(values[1], getWidth()-gapWidth-tw-ScaleSizes.getInstance().scaleDimension(5), getHeight()-textBaseline-ScaleSizes.getInstance().scaleDimension(1));
		}
		
		if(values.length>2)drawIndicator(g2,0,values[2]);
		if(values.length>3)drawIndicator(g2,1,values[3]);
		if(values.length>4)drawIndicator(g2,2,values[4]);
		if(values.length>5)drawIndicator(g2,3,values[5]);
		if(values.length>6)drawIndicator(g2,4,values[6]);
		if(values.length>7)drawIndicator(g2,5,values[7]);
		if(values.length>8)drawIndicator(g2,6,values[8]);
		
		
	}

	/**
	 * Draws one indicator as a d-by-d square filled by value (positive greenish, 0 grey, anything
	 * else dark gray), then an image: none for -1, one for 0, another for any other value.
	 */
	public void drawIndicator(Graphics2D g2, int column, String value){
		// Columns sit scaleDimension(16) apart from the area's left edge; at scale 1 on a 500-wide
		// row, column 0 starts at 388 and column 6 at 484.
		int x = getWidth()-gapWidth+ (column * ScaleSizes.getInstance().scaleDimension(16));
		// d is both the square's side and the count text's baseline; with height 24 and baseline 7
		// the square is 17 wide at y = 3.
		int d = getHeight()-textBaseline;
		// A token that is not an integer stays -1, so its square is dark gray and gets no image.
		int intValue = -1;
		try {
			intValue = Integer.parseInt(value);
		} catch (NumberFormatException e) {
		}
		if(intValue >=1){
			g2.setColor(new Color(80,100,40));
		}else if(intValue == 0){
			g2.setColor(new Color(75,75,75));
		}else{
			g2.setColor(Color.DARK_GRAY);
		}
		
		g2.fillRect(x, textBaseline/2, d, d);

		// Border and image shades switch when the token equals a fixed ByteBlock3 or ConstantText
		// string.
		if(value.equals(ByteBlock3.decode(""))){
			g2.setColor(new Color(30,30,30));
		} else {
			g2.setColor(new Color(10,10,10));
		}
		
		g2.drawRect(x, textBaseline/2, d, d);
		
		
		if(value.equals(ConstantText.decode(""))){
			g2.setColor(foreground.darker());
		} else {
			g2.setColor(foreground);
		}
		
		// -1 draws nothing, 0 and positive values each have their own image per column
		switch(column){
		case 0:
		    switch(intValue){
		    case -1:
		        break;
		    case 0:
		        g2.drawImage(owner.computerImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
		        break;
		    default:
		        g2.drawImage(owner.mediaImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
		    }
		    break;
		case 1:
		    switch(intValue){
		    case -1:
		        break;
		    case 0:
		        g2.drawImage(owner.folderImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
		        break;
		    default:
		        g2.drawImage(owner.driveImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
		    }
		    break;
		case 2:
		    switch(intValue){
            case -1:
                break;
            case 0:
                g2.drawImage(owner.homeImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
                break;
            default:
                g2.drawImage(owner.desktopImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
            }
            break;
		case 3:
	        switch(intValue){
	        case -1:
	            break;
	        case 0:
	            g2.drawImage(owner.trashImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
	            break;
	        default:
	            g2.drawImage(owner.networkImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
	        }
	        break;
		case 4:
            switch(intValue){
            case -1:
                break;
            case 0:
                g2.drawImage(owner.treeRootImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
                break;
            default:
                g2.drawImage(owner.floppyImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
            
                if(intValue>1) // draw the count over the image
                {
                    Font oldFont = g2.getFont();
                    g2.setFont(g2.getFont().deriveFont(ScaleSizes.getInstance().getQuaternaryFontSize()));
                    g2.setFont(g2.getFont().deriveFont(Font.BOLD));
                    // The number is right-aligned inside the square, one pixel from its right
                    // edge, on baseline d.
                    int valStringWidth = g2.getFontMetrics().stringWidth(""+intValue); 
                    
                    // Four dark copies offset one pixel diagonally outline the light copy drawn
                    // last, keeping the number readable over the image.
                    g2.setColor(new Color(40,40,40));
                    g2.drawString(""+intValue, x+d-valStringWidth-1+1, d+1);
                    g2.drawString(""+intValue, x+d-valStringWidth-1-1, d-1);
                    g2.drawString(""+intValue, x+d-valStringWidth-1+1, d-1);
                    g2.drawString(""+intValue, x+d-valStringWidth-1-1, d+1);
                    
                    g2.setColor(new Color(172,165,125));
                    g2.drawString(""+intValue, x+d-valStringWidth-1, d);
                    g2.setFont(oldFont);
                }
            }
		    break;
		case 5:
            switch(intValue){
            case -1:
                break;
            case 0:
                g2.drawImage(owner.fileImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
                break;
            default:
                g2.drawImage(owner.recentImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
            }
		break;
		case 6:
            switch(intValue){
            case -1:
                break;
            case 0:
                g2.drawImage(owner.documentImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
                break;
            default:
                g2.drawImage(owner.diskImage,x+ScaleSizes.getInstance().scaleIntWithFactor(1, 0.3f),ScaleSizes.getInstance().scaleIntWithFactor(3, 0.5f), this);
            }
		    break;
		}
		
		
	}
	
	
	/**
	 * The UIManager key must resolve to a colour and owner.tree must exist, since the selection
	 * and tree colours are read here without null checks.
	 */
	FileTreeCellRenderer(LRFileChooserUI fileChooserUI) {
		owner = fileChooserUI;
		
		background = owner.tree.getBackground();
		alternateBackground = new Color(Math.max(background.getRed()-5, 0), Math.max(background.getGreen()-5, 0), Math.max(background.getBlue()-5, 0));
		selectionBackground = UIManager.getColor(ByteBlock3.decode(""));
		gradientStart = new Color(background.getRed(), background.getGreen(), background.getBlue(), 0);
		selectedGradientStart = new Color(selectionBackground.getRed(), selectionBackground.getGreen(), selectionBackground.getBlue(), 0);
		
		foreground = owner.tree.getForeground();
		
		gapWidth= 7*ScaleSizes.getInstance().scaleDimension(16);
	}
    
}
