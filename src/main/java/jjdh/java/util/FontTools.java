/*
 * Draws a string by folding placement and scaling into an AffineTransform, deriving a font with
 * it, and drawing at (0,0) so that the font's transform positions the glyphs. One path fits the
 * text's string bounds into a target box. The other places text of a given size with the top-left
 * of its bounds at a point.
 */
package jjdh.java.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class FontTools {

	/**
	 * Maps the two opposite corners through trafo; this gives the bounds only for the
	 * scale-and-translate transforms built here.
	 */
	protected static Rectangle2D apply(Rectangle2D rect, AffineTransform trafo ) {
		Point2D from = trafo.transform(new Point2D.Double(rect.getX(),rect.getY()), new Point2D.Double() );
		Point2D to = trafo.transform(new Point2D.Double(rect.getX()+rect.getWidth(),rect.getY()+rect.getHeight()), new Point2D.Double() );
		return new Rectangle2D.Float( (float)from.getX(),(float)from.getY(),(float)(to.getX()-from.getX()),(float)(to.getY()-from.getY()));
	}
	
	protected static void toOrigin(Rectangle2D rect, AffineTransform trafo) {
		trafo.translate(-rect.getX(), -rect.getY());		
	}

	public static void draw(Graphics2D graphics,
			String text, 
			Font font,
			Color color, 
			int x, int y, int width, int height) {
		

	    // Example: bounds (0,-12,50,15) and target (10,20,100,30) become (0,0,50,15) at the
	    // origin, (0,0,100,30) after scaling by 2 and 2, and (10,20,100,30) after the translation.
	    Rectangle2D bounds = font.getStringBounds(text, graphics.getFontRenderContext());
		Rectangle2D original = bounds;
		Rectangle2D target = new Rectangle2D.Float(x,y,width,height);
		System.out.println("target    :"+target);

		AffineTransform trafo = new AffineTransform();
		
		// Text ans Ursprung legen
		System.out.println("original  :"+original);
		
		toOrigin(original,trafo);
		
		// Boundaries bis zu diesem Zeitpunkt...
		original = apply(bounds,trafo);
		System.out.println("toOrigin  :"+original);
		
		// Text auf Ziel skalieren; put in front, so the text is scaled after it was moved
		trafo.preConcatenate(AffineTransform.getScaleInstance(width / original.getWidth(), height / original.getHeight()));
		original = apply(bounds,trafo);
		System.out.println("scaled    :"+original);
		
		
		// Text erneut an den Ursprung legen
		toOrigin( original,trafo);
		original = apply(bounds,trafo);
		System.out.println("toOrigin  :"+original);
		
		// Die Zielposition ansteuern
		System.out.format("x=%d, y=%d%n",x,y);
		// Put in front of the scale, so this translation is in target coordinates.
		trafo.preConcatenate(AffineTransform.getTranslateInstance(x, y));
		original = apply(bounds,trafo);
		System.out.println("translated:"+original);
		
		System.out.println("all-at-one:"+apply(bounds,trafo));
		draw(graphics,text,font,color,trafo);
		
		
	}
	
	/*
	 * Position is (0,0)
	 */
	public static void draw(Graphics2D g, String text, Font f, Color c, float fontSize) {
		draw(g, text, f, c, 0, 0, fontSize);
	}
	
	public static void draw(Graphics2D g, String text, Font f, Color c, int x, int y, float fontSize ) {
		
		f = f.deriveFont(fontSize);
		
		Rectangle2D bounds = f.getStringBounds(text, g.getFontRenderContext());
		
		AffineTransform trafo = new AffineTransform();
		// Text an den Ursprung legen
		toOrigin( bounds,trafo);

		// translate concatenates, so the net shift is (x - bounds.x, y - bounds.y); bounds with y
		// -12 put the baseline at y + 12 and the top at y.
		trafo.translate(x, y);	
		draw(g, text,f,c,trafo);		
	}
	
	
	protected static void draw(Graphics2D g, String text, Font f, Color c, AffineTransform trafo ) {
		draw(g,text,f.deriveFont(trafo),c);
	}
	
	
	protected static void draw(Graphics2D g, String text, Font f, Color c) {
		// Sets font and color on g itself, and they stay set after the call.
		g.setFont(f);
		g.setColor(c);
		g.drawString(text, 0, 0);
	}
}
