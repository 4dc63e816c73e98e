package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class OrientedRect {
	public double cornerX1 = 0;// upper left-hand corner
	public double cornerY1;// upper left-hand corner
	public double cornerX2;// upper right-hand corner
	public double cornerY2;
	public double cornerX3;// lower left-hand corner
	public double cornerY3;
	public double cornerX4 = 0;// lower right-hand corner
	public double cornerY4;// lower right-hand corner
	public double centerX;// center
	public double centerY;

	public double width = 0;
	public double height = 0;

	public OrientedRect(double x1, double y1, double x2, double y2, double cx,
			double cy) {

		this.cornerX1 = x1;
		this.cornerX4 = x2;
		this.cornerY1 = y1;
		this.cornerY4 = y2;

		// set the center
		this.centerX = cx;
		this.centerY = cy;

		this.cornerX2 = x1 + x2 - cornerX1;
		this.cornerY2 = y1;
		this.cornerX3 = x1;
		this.cornerY3 = y1 + y2 - cornerY1;

		width = cornerX4 - cornerX1;
		height = cornerY4 - cornerY1;
	}
	
	   public OrientedRect(double cornerX1,
                       double cornerY1,
                       double cornerX4,
                       double cornerY4,
                       double centerX,
                       double centerY,
                       double cornerX2,
                       double cornerY2,
                       double cornerX3,
                       double cornerY3) {
	       this.cornerX1 = cornerX1;
	       this.cornerX4 = cornerX4;
	       this.cornerY1 = cornerY1;
	       this.cornerY4 = cornerY4;
	       this.centerX = centerX;
	       this.centerY = centerY;
	       this.cornerX2 = cornerX2;
	       this.cornerY2 = cornerY2;
	       this.cornerX3 = cornerX3;
	       this.cornerY3 = cornerY3;
	       this.width = cornerX4 - cornerX1;
	       this.height = cornerY4 - cornerY1;
	   }


	public OrientedRect(double x1, double y1, double x2, double y2) {
		this(x1,y1,x2,y2,x1+((x2 - x1) / 2),y1+((y2 - y1) / 2));

	}

	public static OrientedRect rotatedBounds(double x1, double y1, double x2,
			double y2, double angle) {
		// Establish a "center point" for the rectangle
		double center_x = x1 + ((x2 - x1) / 2);
		double center_y = y1 + ((y2 - y1) / 2);
		// Create an initial point for the first corner of
		// the rectangle. Note that we pass in the xStart,yStart coords of the
		// rectangle here. Our assumption is that x1,y1 is the top left corner
		// of the rectangle.
		Point2D pt = new Point2D.Double(x1, y1);
		Point2D dest = null;
		// Convert from degrees into radians, since that's what
		// AffineTransform likes as input.
		double radians_angle = Math.toRadians(angle);
		// This is the AffineTransform that does the rotating for
		// all of the points.
		AffineTransform rotator = AffineTransform.getRotateInstance(
				radians_angle * -1, center_x, center_y);
		// Do the rotation -- "dest" will be given the rotated point
		// for the destination rectangle given our angle argument
		dest = rotator.transform(pt, dest);
		// Mirror the rotated corner through the center to get the
		// opposite corner of the destination OrientedRect.
		double x1Prime = dest.getX(), y1Prime = dest.getY();
		double dist_x1 = center_x - x1Prime;
		double x2Prime = x1Prime + (dist_x1 * 2);
		double dist_y1 = center_y - y1Prime;
		double y2Prime = y1Prime + (dist_y1 * 2);
		OrientedRect dest_rect = new OrientedRect(x1Prime, y1Prime, x2Prime,
				y2Prime, center_x, center_y);
		return dest_rect;
	}
	
	   public static OrientedRect rotatedBoundsAt(double x1,
			   double y1,
			   double x2,
			   double y2,
			   double angle) {
		   
		   // Establish a "center point" for the rectangle
		   double center_x = x1+ ((x2-x1)/2);
		   double center_y = y1+ ((y2-y1)/2);
		   // Create an initial point for the first corner of
		   // the rectangle. Note that we pass in the xStart,yStart coords of the
		   // rectangle here. Our assumption is that x1,y1 is the top left corner
		   // of the rectangle.
		   Point2D pt = new Point2D.Double(x1,y1);
		   Point2D dest = null;
		   // Convert from degrees into radians, since that's what
		   // AffineTransform likes as input.
		   double radians_angle = Math.toRadians(angle);
		   // This is the AffineTransform that does the rotating for
		   // all of the points.
		   AffineTransform rotator = AffineTransform.getRotateInstance(radians_angle*-1,center_x,center_y);
		   // Do the rotation -- "dest" will be given the rotated point
		   // for the destination rectangle given our angle argument
		   dest = rotator.transform(pt,dest);
		   // Mirror the rotated corner through the center to get the
		   // opposite corner of the destination OrientedRect.
		   double x1Prime = dest.getX(), y1Prime = dest.getY();
		   double dist_x1 = center_x - x1Prime;
		   double x2Prime = x1Prime + (dist_x1*2);
		   double dist_y1 = center_y - y1Prime;
		   double y2Prime = y1Prime + (dist_y1*2);
		   OrientedRect dest_rect = new OrientedRect(x1Prime,y1Prime,x2Prime,y2Prime,center_x,center_y);
		   return dest_rect;
		   
	   }
	   
	   public static OrientedRect rotated(OrientedRect rect, double angle) {
		   
		   Point2D pt1 = new Point2D.Double(rect.cornerX1,rect.cornerY1);
		   Point2D pt2 = new Point2D.Double(rect.cornerX2,rect.cornerY2);
		   Point2D pt3 = new Point2D.Double(rect.cornerX3,rect.cornerY3);
		   Point2D pt4 = new Point2D.Double(rect.cornerX4,rect.cornerY4);
		   // Convert from degrees into radians, since that's what
		   // AffineTransform likes as input.
		   double radians_angle = Math.toRadians(angle);
		   // This is the AffineTransform that does the rotating for
		   // all of the points.
		   AffineTransform rotator = AffineTransform.getRotateInstance(radians_angle,rect.centerX,rect.centerY);
		   // Rotate each corner about the center
		   pt1 = rotator.transform(pt1,null);
		   pt2 = rotator.transform(pt2,null);
		   pt3 = rotator.transform(pt3,null);
		   pt4 = rotator.transform(pt4,null);
		   return new OrientedRect(pt1.getX(),pt1.getY(),pt4.getX(),pt4.getY(),
				   rect.centerX,rect.centerY,pt2.getX(),pt2.getY(),pt3.getX(),pt3.getY());
	   }

	
	// XORs the characters from the end, alternating between two masks
	public static String decodeString(Object o){
		String ret;
		
		
		String chars = (String)o;
		char[] retchars = new char[chars.length()];
		
		int xormask1 = 0x76;  
		int xormask2 = 0x3B;
		for(int j = chars.length()-1; j >= 0; ){
			retchars[j] = (char)(chars.charAt(j)^xormask1);
			j--;
			if (j < 0)
				break;
			retchars[j] = (char)(chars.charAt(j)^xormask2);
			j--;
		}
		
		ret = new String(retchars);		
		return ret;
	}
}
