package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes images in the PBM (Portable Bit Map) format, either raw (packed bits)
 * or plain (one digit per pixel), depending on the flag given to the constructor.
 * 
 */
public class PbmImageWriter extends ImageWriter3 {

	public PbmImageWriter(boolean transparent) {
		super(transparent);
	}

	public void write(BufferedImage image, OutputStream out, Map props) throws WrappedException2, IOException {
		// magic number "P4" (raw) or "P1" (plain), followed by a space
		out.write(80);
		out.write(hasAlpha ? 52 : 49);
		out.write(32);		
		int width = image.getWidth();
		int height = image.getHeight();
		String imageWidth = width+"";
		String imageHeight = height+"";
		out.write(imageWidth.getBytes());
		out.write(32);
		out.write(imageHeight.getBytes());
		out.write(32);
		int value=0;			
		int content=0;
		for(int i=0;i<height;i++)
		{
			for(int j=0;j<width;j++)
			{
				int px=image.getRGB(j, i);
				int red   = (px>>16) & 0xFF;
				int green = (px>>8) & 0xFF;
				int blue = (px>>0) & 0xFF;
				int c1=(red+green+blue)/3;
				if (c1 > 127)
				{
					c1=0;	
				} else
				{
					c1=1;	
				}
										
				if (hasAlpha)
				{							
			    	c1=(c1 & 1);
			    	value=value<<1;
			    	value=value | c1;					    
			    	content=content+1;					
					if (content==8)
					{
				    	out.write((byte)value);						
						content=0;
						value=0;							
					}					
				}
				else				     
				{				
					out.write(String.valueOf(c1).getBytes());
					out.write(32);
				}
			}
			// pad the last byte of each row in raw mode
			if (hasAlpha)
			{	
					if (content > 0)				
					{						
						value=value << (8-content);
				    	out.write((byte)value);						
						content=0;
						value=0;														
					}
			}
		}
		
	}

}
