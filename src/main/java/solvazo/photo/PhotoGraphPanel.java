/*
 * Paints the selected photo of a sequence, fitted and oriented inside the panel, and draws
 * outlines of overlay regions, a view rectangle and legend boxes over it. It then plots per-photo
 * values across the panel width as polylines and markers. paintComponent calls drawContents.
 * drawContents computes the letterboxed view held in the static view fields, then calls drawPhoto,
 * which applies an orientation transform while the photo-space marks are drawn and then applies
 * its inverse. The chart layers are drawn afterwards in panel coordinates. drawLegendBoxes reads
 * the minX and minY values that drawPointMarkers computed earlier in the same pass.
 */
package solvazo.photo;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import solvazo.Colors;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.ScaleSizes;

import org.apache.log4j.Logger;

import unnamed.FlaggedValue;
import unnamed.NumberArrays;
import unnamed.OrientedRect;
import unnamed.ParameterTable;
import unnamed.VennDiagramPanel;
import unnamed.TextUtil2;
import unnamed.EncodedImageReader;

public class PhotoGraphPanel extends JPanel {
  /**
   * Drawn in black at 1.5 times the width of lineStroke, beneath each colored polyline by
   * strokePolyline, so the colored line appears outlined when alpha is 1.
   */
  private static final BasicStroke outlineStroke;
  private static final BasicStroke lineStroke;
  /**
   * Fraction of each panel dimension kept free around the background image; with 0.2 the image
   * fits within 80% of the width and the height.
   */
  public final static float MARGIN = 0.2f;
  public static Logger log = SolvaZoMain.log;
  /**
   * The view fields hold the letterboxed rectangle from the last drawContents (or zeros from
   * drawBackground). Because they are static, every instance and any other class sees the same
   * values. Overlay outlines, thumbnails and range highlights map normalized coordinates through
   * them.
   */
  public static int viewWidth = 0;
  public static int viewHeight = 0;
  public static int viewOffsetX = 0;
  public static int viewOffsetY = 0;
  /**
   * Size and offset of the photo as last fitted by drawPhoto in full-panel coordinates; isRotated
   * compares the two sizes.
   */
  public static int imageDrawWidth = 0;
  public static int imageDrawHeight = 0;
  public static int imageOffsetX = 0;
  public static int imageOffsetY = 0;
  /**
   * Set by the constructor and replaced by every later construction, since the field is static.
   */
  public static BufferedImage bgImage = null;
  /**
   * Height divided by width of bgImage, not width by height; drawBackground multiplies a width by
   * it to get a height.
   */
  public static float imageAspect = 1.0f;
  public static BufferedImage splashImage = null;
  /**
   * While true, selectPhoto returns at once, so the overlay list and the selected index stay as
   * they are.
   */
  public static boolean locked = false;

  static {
    // Runs once when the class loads, so both stroke widths use the ScaleSizes factor in effect at
    // that moment and do not follow later scale changes.
    lineStroke = new BasicStroke(ScaleSizes.getInstance().scaleByFactor(2.5f, 0.5f), BasicStroke.CAP_ROUND,
        BasicStroke.JOIN_ROUND);
    outlineStroke = new BasicStroke(lineStroke.getLineWidth() * 1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
  }

  SolvaZoMain app;
  PhotoList photos;
  PhotoList overlayPhotos;
  /**
   * Index into photos; drawContents and drawTimeLabel pull it back to the last index when the list
   * has shrunk.
   */
  int selectedIndex = 0;
  /**
   * When false, drawPhoto returns before drawing anything.
   */
  boolean fillArea = true;
  private boolean showPhotos = true;
  private boolean showOverlays = false;
  private boolean showPath = true;
  /**
   * Width over height of the current photo, overwritten on every drawContents pass;
   * drawPointMarkers multiplies overlay x values by it and divides by it when mapping back to
   * pixels.
   */
  private double aspectRatio = 1.5;
  /**
   * Read while the panel is constructed, before layout, so it starts at the size the component
   * reports then; drawPhoto overwrites it on each photo draw.
   */
  private float drawWidth = getWidth();
  private float drawHeight = getHeight();
  /**
   * Fallback size used when a photo reports a dimension below 5 pixels; after each complete pass
   * it takes the last valid size, and resetOverlays restores 3 by 2.
   */
  private int defaultWidth = 3;
  private int defaultHeight = 2;
  /**
   * When exactly 1, polylines get a faint full-path pass and a black outline; any other value
   * draws only the colored line. drawInfoTextLayers also uses it as the opacity of the extra graph
   * layers.
   */
  private float alpha = 1.0f;
  /**
   * Built by drawPhoto and inverted in place after use, so between paints it holds the inverse of
   * the last photo transform.
   */
  AffineTransform transform = null;
  /**
   * EXIF-style code from 1 to 8 read from a photo setting; when the setting is absent, the
   * previous photo's value stays in effect.
   */
  int orientation = 1;
  /**
   * 1 means the image is mirrored horizontally; -1 means no mirror.
   */
  private int flipSign = -1;
  /**
   * Smallest overlay width and height in image pixels found by the last drawPointMarkers call;
   * Integer.MAX_VALUE means no overlay has been measured, which hides the legend boxes.
   */
  private int minX = Integer.MAX_VALUE;
  private int minY = Integer.MAX_VALUE;
  /**
   * Source-over at 25% opacity, used for the faint full-path pass and the black outline.
   */
  private Composite overlayComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f);
  /**
   * Scratch lists that drawLineSegments clears and refills on each call; they are shared by every
   * series, so drawing must not interleave.
   */
  final LinkedList pathX = new LinkedList();
  final LinkedList pathY = new LinkedList();
  /**
   * Normalized view region passed to createRegionHistogram; resetView sets it to the whole image
   * at scale 1.
   */
  double viewLeft;
  double viewTop;
  double viewScaleX;
  double viewScaleY;

  /**
   * Draws a vertical dashed line at the selected photo's chart position. timeToRow maps chart
   * positions to table rows. When it covers fewer entries than photos, the position whose row
   * equals selectedIndex is used, and nothing is drawn if no position matches. The position is
   * scaled over the panel width: width 900, ten entries, position 3 gives x = 900*3/9 = 300. With
   * one entry or none, x is 1.
   */
  private void drawSelectedLine(Graphics2D g, int[] timeToRow) {
    // time index to current row index
    int selected = selectedIndex;
    Stroke stroke = g.getStroke();
    int nPhotos = timeToRow.length;
    // When timeToRow has as many entries as photos, or more, selectedIndex is used directly as the
    // position.
    if (nPhotos < photos.size()) {
      for (int i = 0; i < nPhotos; i++)
        if (selected == timeToRow[i]) {
          selected = i;
          break;
        } else if (i == nPhotos - 1)
          return;
    }

    // A negative selectedIndex means nothing is selected.
    if (selected < 0)
      return;

    // Reddish in selection mode and grey otherwise, both at alpha 100, so the photo stays visible
    // through the line.
    if (app.mainFrame.isSelectionMode()) {
      g.setColor(new Color(200, 100, 100, 100));
    } else
      g.setColor(new Color(200, 200, 200, 100));

    // Dash of 5 followed by a gap of 10 scaled units, starting 5 units into the pattern.
    Stroke dashed2 = new BasicStroke(ScaleSizes.getInstance().scaleByFactor(3f, 0.5f), BasicStroke.CAP_SQUARE,
        BasicStroke.JOIN_MITER, ScaleSizes.getInstance().scaleFloat(5f), new float[] {
          ScaleSizes.getInstance().scaleFloat(5f), ScaleSizes.getInstance().scaleFloat(10f) },
        ScaleSizes.getInstance().scaleFloat(5f));
    g.setStroke(dashed2);
    int x = (timeToRow.length > 1) ? (getWidth() * selected) / (timeToRow.length - 1) : 1;
    g.drawLine(x, 0, x, getHeight());
    // setPaintMode and the restored stroke keep this dashed style from leaking into the layers
    // drawn after it.
    g.setPaintMode();
    g.setStroke(stroke);
  }

  /**
   * Plots the exposure path: magenta from local exposure values when linearTransition is true,
   * otherwise blue from visual exposure values. The composite is saved and restored because
   * strokePolyline leaves plain source-over set.
   */
  private void drawSeries(Graphics2D g, PhotoList photos, boolean linearTransition) {
    g.setPaintMode();
    g.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleByFactor(3f, 0.5f), BasicStroke.CAP_ROUND,
        BasicStroke.JOIN_ROUND));
    Composite composite = g.getComposite();
    if (linearTransition) {
      g.setColor(Colors.magenta);
      drawPathLayer(g, photos, true);
    } else {
      g.setColor(Colors.blue);
      drawPathLayer(g, photos, false);
    }
    g.setComposite(composite);
  }

  /**
   * Half of the horizontal space not covered by the last drawn photo width; a 1000-pixel panel
   * with drawWidth 800 gives 100.
   */
  public float getMarginX() {
    return (getWidth() - getDrawWidth()) / 2f;
  }

  /**
   * Nothing is drawn for an empty list or when photos are hidden. The first toggle selects the
   * metric-lines view alone. Otherwise the layers are drawn in a fixed order, each painting over
   * the previous: computed curve, metric curve, exposure series, graph series, then the extra
   * correction, offset and mask series.
   */
  private void drawPhotoData(Graphics2D g, PhotoList photos) {
    if (photos.size() == 0)
      return;

    if (!showPhotos)
      return;

    if (app.mainFrame.cameraPanel2.getToggleFirst().isSelected()) {
      drawMetricLines(g, photos);
    } else {
      // The computed curve is drawn only when every photo has an exposure value.
      if (photos.allHaveExposure()) {
        drawCurve(g, photos);
      }
      drawMetricCurve(g, photos, app.mainFrame.isVisualPreview());
      drawSeries(g, photos, app.mainFrame.isVisualPreview());
      drawInfoTextLayers(g, photos);
      drawAllLayers(g, photos, app.mainFrame.isVisualPreview());
    }
  }

  /**
   * Draws up to three pairs of polylines, each pair switched by its own visibility setting. Each
   * pair shows a base value in a color and its companion temporary value in a darker shade. Values
   * are plotted bottom to top: with height 400, a value of 0.25 gives y = 400 - 100 = 300. Photos
   * with a null value add no point, and drawLineSegments then treats the skipped spacing as a gap.
   * Color and stroke are restored at the end.
   */
  private void drawMetricLines(Graphics2D g2d, PhotoList photos) {
    Color c = g2d.getColor();
    Stroke s = g2d.getStroke();
    g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleByFactor(3f, 0.5f), BasicStroke.CAP_ROUND,
        BasicStroke.JOIN_ROUND));
    // Each series builds fresh lists, because drawLineSegments converts them to arrays and the
    // next series must not inherit old points.
    LinkedList pathx = new LinkedList(), pathy = new LinkedList();

    if (app.mainFrame.cameraPanel2.getSettingsSection().isFirstCurveVisible()) {
      g2d.setColor(Colors.periwinkle);
      for (int i = 0; i < photos.size(); i++) {
        PhotoEntry photo = photos.get(i);
        if (photo == null || photo.getLocalExposure() == null)
          continue;

        Double val = photo.getLocalExposure();
        // Positions spread evenly so the first photo sits at x = 0 and the last at the panel
        // width; with 5 photos on 800 pixels, photo 2 is at 400.
        int x = (int) ((float) getWidth() * i / (photos.size() - 1));
        int y = getHeight();
        if (val != null) {
          y = getHeight() - (int) (getHeight() * val);
          pathx.add(x);
          pathy.add(y);
        }
      }
      drawLineSegments(g2d, pathx, pathy);

      g2d.setColor(Colors.periwinkle.darker());
      pathx = new LinkedList();
      pathy = new LinkedList();

      for (int i = 0; i < photos.size(); i++) {
        PhotoEntry photo = photos.get(i);
        if (photo == null || photo.getTempValue() == null)
          continue;

        Double val = photo.getTempValue();
        int x = (int) ((float) getWidth() * i / (photos.size() - 1));
        int y = getHeight();
        if (val != null) {
          y = getHeight() - (int) (getHeight() * val);
          pathx.add(x);
          pathy.add(y);
        }
      }
      drawLineSegments(g2d, pathx, pathy);

    }

    if (app.mainFrame.cameraPanel2.getSettingsSection().isSecondCurveVisible()) {
      g2d.setColor(Color.ORANGE);
      pathx = new LinkedList();
      pathy = new LinkedList();

      for (int i = 0; i < photos.size(); i++) {
        PhotoEntry photo = photos.get(i);
        if (photo == null || photo.getBrightness() == null)
          continue;

        Double val = photo.getBrightness();
        int x = (int) ((float) getWidth() * i / (photos.size() - 1));
        int y = getHeight();
        if (val != null) {
          y = getHeight() - (int) (getHeight() * val);
          pathx.add(x);
          pathy.add(y);
        }
      }
      drawLineSegments(g2d, pathx, pathy);

      g2d.setColor(Color.ORANGE.darker());
      pathx = new LinkedList();
      pathy = new LinkedList();

      for (int i = 0; i < photos.size(); i++) {
        PhotoEntry photo = photos.get(i);
        if (photo == null || photo.getSecondTempValue() == null)
          continue;

        Double val = photo.getSecondTempValue();
        int x = (int) ((float) getWidth() * i / (photos.size() - 1));
        int y = getHeight();
        if (val != null) {
          y = getHeight() - (int) (getHeight() * val);
          pathx.add(x);
          pathy.add(y);
        }
      }
      drawLineSegments(g2d, pathx, pathy);
    }

    if (app.mainFrame.cameraPanel2.getSettingsSection().isThirdCurveVisible()) {
      g2d.setColor(Color.PINK);
      pathx = new LinkedList();
      pathy = new LinkedList();

      for (int i = 0; i < photos.size(); i++) {
        PhotoEntry photo = photos.get(i);
        // Unlike the other series, only a null photo is skipped here; a null hue is filtered by
        // the null check below.
        if (photo == null)
          continue;

        Double val = photo.getHue();
        int x = (int) ((float) getWidth() * i / (photos.size() - 1));
        int y = getHeight();
        if (val != null) {
          y = getHeight() - (int) (getHeight() * val);
          pathx.add(x);
          pathy.add(y);
        }
      }
      drawLineSegments(g2d, pathx, pathy);

      g2d.setColor(Color.PINK.darker());
      pathx = new LinkedList();
      pathy = new LinkedList();

      for (int i = 0; i < photos.size(); i++) {
        PhotoEntry photo = photos.get(i);
        if (photo == null || photo.getThirdTempValue() == null)
          continue;

        Double val = photo.getThirdTempValue();
        int x = (int) ((float) getWidth() * i / (photos.size() - 1));
        int y = getHeight();
        if (val != null) {
          y = getHeight() - (int) (getHeight() * val);
          pathx.add(x);
          pathy.add(y);
        }
      }
      drawLineSegments(g2d, pathx, pathy);
    }
    // Restored so the caller's color and stroke apply to whatever is drawn next.
    g2d.setColor(c);
    g2d.setStroke(s);

  }

  /**
   * Keeps a 3:2 box on the current width: a width of 600 asks for a height of 400.
   */
  @Override
  public Dimension getPreferredSize() {
    Rectangle bounds = getBounds();
    return new Dimension(bounds.width, (int) (bounds.width / 1.5));
  }

  /**
   * Ignored while locked, when overlays is null or when index is negative. Otherwise the overlay
   * list and index are stored. The repaint is queued with invokeLater, so it runs on the event
   * thread after this method has set the new index.
   */
  public void selectPhoto(PhotoList overlays, int index) {
    if (locked)
      return;
    if (overlays != null && index >= 0) {
      overlayPhotos = overlays;
      SwingUtilities.invokeLater(this::repaint);
      selectedIndex = index;
      if (selectedIndex < 0)
        selectedIndex = 0;
    }
  }

  public void setAspectRatio(double aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public float getDrawHeight() {
    return drawHeight;
  }

  /**
   * For each overlay photo, reads a rotation angle plus x, y, width and height settings. Missing
   * settings default to 0 for angle and offsets, full width and height 1, and x and width are
   * scaled by aspectRatio. From these it computes the rotated bounds and records the smallest
   * width and height in pixels of the given photo. It outlines each rotated rectangle when
   * showPath is on. It runs under drawPhoto's transform, so the outlines follow the photo's
   * orientation.
   */
  public void drawPointMarkers(PhotoEntry photo, Graphics2D g2d, BufferedImage image) {
    // Reset on every call so the legend boxes reflect only this pass; if there are no overlays,
    // they stay at MAX_VALUE and the legend stays hidden.
    minX = Integer.MAX_VALUE;
    minY = Integer.MAX_VALUE;
    if (overlayPhotos == null)
      return;
    for (int q = 0; q < overlayPhotos.size(); q++) {
      PhotoEntry ph = overlayPhotos.get(q);
      // Settings are looked up with keys decoded at run time and are expected to be Double or
      // null.
      Double t = (Double) ph.getSetting(EncodedImageReader.decodeString(""));
      double theta = t != null ? t.doubleValue() : 0;

      Double _dx = (Double) ph.getSetting(FlaggedValue.decodeText(""));
      double dx = _dx != null ? _dx.doubleValue() * aspectRatio : 0;

      Double _dy = (Double) ph.getSetting(EncodedImageReader.decodeString(""));
      double dy = _dy != null ? _dy.doubleValue() : 0;

      Double _dw = (Double) ph.getSetting(FlaggedValue.decodeText(""));
      double dw = _dw != null ? _dw.doubleValue() * aspectRatio : aspectRatio;

      Double _dh = (Double) ph.getSetting(EncodedImageReader.decodeString(""));
      double dh = _dh != null ? _dh.doubleValue() : 1;

      OrientedRect un = OrientedRect.rotatedBoundsAt(dx, dy, dw, dh, theta);
      // Converts normalized bounds to image pixels: a width of 0.75 with aspectRatio 1.5 on a
      // 4000-pixel-wide photo gives 0.75*4000/1.5 = 2000.
      int newValue = (int) Math.round((un.width * photo.getImageWidth()) / aspectRatio);
      if (newValue < minX)
        minX = newValue;
      newValue = (int) Math.round((un.height * photo.getImageHeight()));
      if (newValue < minY)
        minY = newValue;
      // The rectangle is rotated by the same angle used for the bounds, and its corners are what
      // gets drawn.
      OrientedRect r2 = OrientedRect.rotated(un, theta);

      if (showPath) {
        double alpha = 20;
        // A single overlay is drawn at alpha 150; with several, each is drawn at 20 so that
        // stacked outlines build up gradually.
        if (overlayPhotos.size() < 2) {
          alpha = 150;
          g2d.setColor(new Color(255, 128, 50, (int) alpha));
        } else
          g2d.setColor(new Color(255, 128, 50, (int) alpha));
        g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleByFactor(2f, 0.5f)));
        OrientedRect curve = r2;

        // Edges run from corner 1 to 2, 4, 3 and back to 1, the same order the fill polygon uses.
        // Each x is divided by aspectRatio to undo the scaling above, multiplied by viewWidth and
        // shifted by viewOffsetX; y is scaled by viewHeight and shifted by viewOffsetY.
        g2d.drawLine((int) (curve.cornerX1 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY1 * viewHeight + viewOffsetY),
            (int) (curve.cornerX2 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY2 * viewHeight + viewOffsetY));
        g2d.drawLine((int) (curve.cornerX2 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY2 * viewHeight + viewOffsetY),
            (int) (curve.cornerX4 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY4 * viewHeight + viewOffsetY));
        g2d.drawLine((int) (curve.cornerX4 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY4 * viewHeight + viewOffsetY),
            (int) (curve.cornerX3 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY3 * viewHeight + viewOffsetY));
        g2d.drawLine((int) (curve.cornerX3 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY3 * viewHeight + viewOffsetY),
            (int) (curve.cornerX1 * viewWidth / aspectRatio) + viewOffsetX,
            (int) (curve.cornerY1 * viewHeight + viewOffsetY));

        // The fill is grey at alpha 3, so only many overlapping overlays darken the area visibly.
        if (!fillArea) {
          g2d.setColor(new Color(80, 80, 80, 3));
          g2d.fillPolygon(new int[] { (int) (curve.cornerX1 * viewWidth / aspectRatio + viewOffsetX),
              (int) (curve.cornerX2 * viewWidth / aspectRatio + viewOffsetX),
              (int) (curve.cornerX4 * viewWidth / aspectRatio + viewOffsetX),
              (int) (curve.cornerX3 * viewWidth / aspectRatio + viewOffsetX) },
              new int[] { (int) (curve.cornerY1 * viewHeight + viewOffsetY),
                  (int) (curve.cornerY2 * viewHeight + viewOffsetY),
                  (int) (curve.cornerY4 * viewHeight + viewOffsetY),
                  (int) (curve.cornerY3 * viewHeight + viewOffsetY) },
              4);
        }
      }
    }
    g2d.setColor(Color.GRAY);

    // Without a usable image (null, or 5 pixels wide or less), the instruction text is drawn
    // instead.
    if (photo == null || image == null || image.getWidth() <= 5)
      drawInfoText(g2d);
  }

  /**
   * Draws one rectangle per overlay from the settings at positions 3 to 6, read as top, left,
   * bottom and right fractions of the view. The result is in view units without the view offset:
   * with a viewWidth of 800, left 0.1 and right 0.6 give x 80 and width 400. Every setting must be
   * present and a Double.
   */
  public void drawOverlayBounds(Graphics2D g) {
    for (int i = 0; i < overlayPhotos.size(); i++) {
      Double top = (Double) overlayPhotos.get(i).getSettingAt(3);
      Double left = (Double) overlayPhotos.get(i).getSettingAt(4);
      Double bottom = (Double) overlayPhotos.get(i).getSettingAt(5);
      Double right = (Double) overlayPhotos.get(i).getSettingAt(6);
      double y = top * viewHeight;
      double x = left * viewWidth;
      double w = (right - left) * viewWidth;
      double h = (bottom - top) * viewHeight;
      g.drawRect((int) x, (int) y, (int) w, (int) h);
    }
  }

  /**
   * Draws a path as separate runs so that gaps in the data show as breaks. When alpha is 1, the
   * whole path is first drawn faintly. The split threshold is the smallest x step between
   * neighbours, measured only when there are fewer points than the chart panel is wide; otherwise
   * it is 0. A step larger than the threshold plus 1 ends the run, and the point after the gap is
   * not kept. With xs 0, 10, 20, 40, 50, the run 0–20 is drawn, 40 is dropped and 50 starts a new
   * run.
   */
  private void drawLineSegments(Graphics2D g2d, LinkedList pathx, LinkedList pathy) {
    int[] px = NumberArrays.toIntArray(pathx);
    int[] py = NumberArrays.toIntArray(pathy);
    // An empty or null array means there is nothing to draw.
    if (px != null && px.length != 0) {
      if (getAlpha() == 1) {
        Composite co = g2d.getComposite();
        g2d.setComposite(overlayComposite);
        g2d.drawPolyline(px, py, px.length);
        g2d.setComposite(co);
      }
      // The shared scratch lists start empty for each path.
      this.pathX.clear();
      this.pathY.clear();
      // split the path where the x distance exceeds the smallest step between points
      int prevADelta = 0;
      // 99999 is only a start value for the minimum search, replaced by the first real step.
      if (px.length < app.mainFrame.getChartPanel().getWidth()) {
        prevADelta = 99999;
        for (int i = 1; i < px.length; i++) {
          int thisDelta = Math.abs(px[i - 1] - px[i]);
          if (thisDelta < prevADelta)
            prevADelta = thisDelta;
        }
      }
      // Points whose x does not increase by at least 1 pixel are skipped, so runs stay strictly
      // increasing in x.
      for (int w = 0; w < px.length; w++) {
        if (this.pathX.size() == 0) {
          this.pathX.add(px[w]);
          this.pathY.add(py[w]);
        } else {
          int xdelta = px[w] - (Integer) this.pathX.getLast();
          if (xdelta > prevADelta + 1) {
            strokePolyline(g2d, NumberArrays.toIntArray(this.pathX), NumberArrays.toIntArray(this.pathY));
            this.pathX.clear();
            this.pathY.clear();
            strokePolyline(g2d, new int[] {}, new int[] {});
          } else if (xdelta >= 1) {
            this.pathX.add(px[w]);
            this.pathY.add(py[w]);
          }
        }
      }
      // Draws the last run, which no later gap closes.
      strokePolyline(g2d, NumberArrays.toIntArray(this.pathX), NumberArrays.toIntArray(this.pathY));
    }
  }

  /**
   * Draws a black outline at the wider outlineStroke with 25% opacity when alpha is 1, then the
   * colored line at the caller's stroke. The cast requires the current stroke to be a BasicStroke.
   * On return the composite is plain source-over, not the caller's earlier composite.
   */
  private void strokePolyline(Graphics2D g2d, int[] px, int[] py) {
    int psize = px.length;
    Color c = g2d.getColor();
    final BasicStroke s = (BasicStroke) g2d.getStroke();
    if (getAlpha() == 1) {
      g2d.setComposite(overlayComposite);
      g2d.setColor(Color.BLACK);
      g2d.setStroke(outlineStroke);
      g2d.drawPolyline(px, py, psize);
    }
    g2d.setStroke(s);
    g2d.setComposite(AlphaComposite.SrcOver);
    g2d.setColor(c);
    g2d.drawPolyline(px, py, psize);
  }

  /**
   * Builds one point per photo from its visual exposure or, when useApportion is true, from its
   * local exposure. Values are mapped bottom to top over the panel height. Null photos and null
   * values add no point.
   */
  private void drawPathLayer(Graphics2D g2d, PhotoList photos, boolean useApportion) {
    LinkedList pathx = new LinkedList(), pathy = new LinkedList();
    for (int i = 0; i < photos.size(); i++) {
      PhotoEntry photo = photos.get(i);
      if (photo == null)
        continue;

      Double status = photo.getVisualExposure();
      if (useApportion)
        status = photo.getLocalExposure();
      int x = (int) ((float) getWidth() * i / (photos.size() - 1));
      int y = getHeight();
      if (status != null) {
        y = getHeight() - (int) (getHeight() * status);
        pathx.add(x);
        pathy.add(y);
      }
    }
    drawLineSegments(g2d, pathx, pathy);
  }

  /**
   * The correction series is drawn only outside transition rendering. The offset and mask series
   * are drawn only when some photo has a non-zero value for them. Each series is described by the
   * parameter-table row at the matching index.
   */
  private void drawAllLayers(Graphics2D g2d, PhotoList photos, boolean configurationTransitionRendering) {
    if (!configurationTransitionRendering)
      drawGraphSeries(g2d, photos, ParameterTable.getTable()[PhotoEntry.CORRECTION_INDEX]);
    if (photos.hasNonZeroOffset())
      drawGraphSeries(g2d, photos, ParameterTable.getTable()[PhotoEntry.OFFSET_INDEX]);
    if (photos.hasNonZeroMask())
      drawGraphSeries(g2d, photos, ParameterTable.getTable()[PhotoEntry.MASK_INDEX]);
  }

  /**
   * Plots the curve computed by the main frame, only when some photo has flag 2 or 3. The curve
   * array must hold at least one value per photo. Each value is mapped from -1..1 to 0..1 as
   * (v*2+2)/4, so 0 lands on the dashed center line. With a height of 400, v = 0.5 gives 0.75 and
   * y = 100.
   */
  private void drawCurve(Graphics2D g2d, PhotoList photos) {
    if (photos == null || !photos.anyFlag2Or3())
      return;

    Color c = g2d.getColor();
    Stroke s = g2d.getStroke();
    g2d.setColor(new Color(50, 150, 200, 80));
    g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleByFactor(8f, 0.5f), BasicStroke.CAP_ROUND,
        BasicStroke.JOIN_ROUND));
    LinkedList pathx = new LinkedList(), pathy = new LinkedList();
    double[] pathval = app.mainFrame.computeCurve(1.0, 0d, 0d);
    if (pathval == null)
      return;
    for (int i = 0; i < photos.size(); i++) {
      int x = (int) ((float) getWidth() * i / (photos.size() - 1));
      int y = getHeight() - (int) (getHeight() * (((pathval[i] * 2) + 2) / 4));
      pathx.add(x);
      pathy.add(y);
    }
    int px[] = NumberArrays.toIntArray(pathx);
    int py[] = NumberArrays.toIntArray(pathy);
    g2d.drawPolyline(px, py, pathx.size());
    g2d.setColor(c);
    g2d.setStroke(s);
  }

  /**
   * Clears the view fields first, so overlay code sees an empty view while only the background is
   * shown. The image is then fitted into the panel minus MARGIN, first by width and then by
   * height, keeping imageAspect, and centered. On a 1001×801 panel, w0 is 1000 and h0 is 800. An
   * image of 1200×600 (aspect 0.5) is cut to 800×400, which fits under 640, and is drawn at (101,
   * 201).
   */
  public void drawBackground(Graphics2D g) {
    if (bgImage == null)
      return;
    viewWidth = 0;
    viewHeight = 0;
    viewOffsetX = 0;
    viewOffsetY = 0;
    int w0 = getSize().width - 1;
    int h0 = getSize().height - 1;

    int bgWidth = bgImage.getWidth();
    int bgHeight = bgImage.getHeight();

    if (bgWidth > w0 - (w0 * MARGIN)) {
      bgWidth = w0 - (int) (w0 * MARGIN);
      bgHeight = (int) (bgWidth * imageAspect);
    }

    if (bgHeight > h0 - (h0 * MARGIN)) {
      bgHeight = h0 - (int) (h0 * MARGIN);
      bgWidth = (int) (bgHeight / imageAspect);
    }

    if (bgImage != null)
      g.drawImage(bgImage, w0 / 2 - bgWidth / 2 + 1, h0 / 2 - bgHeight / 2 + 1, bgWidth, bgHeight, this);
  }

  /**
   * Shows a histogram panel for the photo, creating one from the current view region when the
   * photo has none cached. It is painted into a translucent image half the view wide and a quarter
   * high, then placed centered across the bottom quarter of the view and raised by viewWidth/50.
   * An 800×600 view gives a 400×150 box at x 200 and y 450 - 16, plus the offsets.
   */
  public void drawThumbnail(final Graphics2D g2d, PhotoEntry currentPhoto) {
    int w0 = viewWidth;
    int h0 = viewHeight;

    VennDiagramPanel vp = currentPhoto.getHistogram();
    if (vp == null) {
      vp = currentPhoto.createRegionHistogram(viewLeft, viewTop, viewScaleX, viewScaleY);
    }
    BufferedImage tmpImage2 = new BufferedImage(w0 / 2, h0 / 4, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = (Graphics2D) tmpImage2.getGraphics();
    g.setColor(new Color(0, 0, 0, 128));
    g.fillRect(0, 0, w0 / 2 - 1, h0 / 4 - 1);
    g.setColor(Color.DARK_GRAY);
    g.drawRect(0, 0, w0 / 2 - 1, h0 / 4 - 1);
    if (vp != null)
      vp.paintSized(g, w0 / 2, h0 / 4);
    // The -1 on the fill and the frame keeps the dark-grey border inside the image's last row and
    // column.
    g2d.drawImage(tmpImage2, w0 / 4 + viewOffsetX, (h0 / 4) * 3 + viewOffsetY - viewWidth / 50, w0 / 2, h0 / 4, this);
  }

  public void setShowOverlays(boolean selected) {
    this.showOverlays = selected;

  }

  /**
   * Loads the overlay photo's preview when it is missing, then shows its histogram thumbnail; it
   * does nothing when there are no overlays.
   */
  private void drawOverlay(PhotoEntry overlayPhoto, Graphics2D g2d) {
    if (overlayPhotos == null)
      return;
    if (overlayPhotos.size() > 0) {
      if (!(overlayPhoto.hasPreview())) {
        overlayPhoto.loadPreviewImage(SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, false);
      }

      drawThumbnail(g2d, overlayPhoto);
    }
  }

  /**
   * The main paint path. It needs at least one photo and one overlay, otherwise only the
   * background is drawn. It picks the image, fits the view into the panel keeping the photo's
   * aspect, draws the photo, then draws the chart layers on top. With a 1000×500 panel and aspect
   * 1.5, the view is 750×500 with viewOffsetX 125. With a 600×600 panel, it is 600×400 with
   * viewOffsetY 100.
   */
  public void drawContents(Graphics2D g2d) {
    if (photos != null && overlayPhotos != null && photos.size() >= 1 && overlayPhotos.size() >= 1) {
      // The list can shrink between selections, so the index is pulled back to the last photo.
      if (selectedIndex >= photos.size()) {
        selectedIndex = photos.size() - 1;
      }
      PhotoEntry photo = photos.get(selectedIndex);
      // A photo that is null or has a load state below 1 has no usable data yet, so the background
      // stands in for it.
      if (photo == null || photo.getLoadState() < 1) {
        drawBackground(g2d);
        return;
      }

      int imageWidth = photo.getImageWidth();
      int imageHeight = photo.getImageHeight();
      viewWidth = getSize().width;
      viewHeight = getSize().height;
      // image starts as null, so the else branch below always fetches the plain preview when
      // visual preview is off.
      BufferedImage tmpImage2 = null, image = null;

      if (app.mainFrame.isVisualPreview()) {
        tmpImage2 = photo.getVisualPreviewImage();
        if (tmpImage2 != null) {
          imageWidth = tmpImage2.getWidth();
          imageHeight = tmpImage2.getHeight();
        }
      } else if (image == null) {
        image = photo.getPreviewImage();
      }

      // Sizes below 5 pixels are replaced by the last valid size, or by the 3×2 default, so the
      // aspect ratio stays finite.
      if (imageWidth < 5) {
        imageWidth = defaultWidth;// override bad data
      }
      if (imageHeight < 5) {
        imageHeight = defaultHeight;// override bad data
      }

      aspectRatio = (float) imageWidth / (float) imageHeight;

      int cellWidth = viewWidth;
      int cellHeight = viewHeight;
      if (cellWidth > cellHeight * aspectRatio) {
        viewWidth = (int) (cellHeight * aspectRatio);
        viewHeight = cellHeight;
        viewOffsetX = (cellWidth - viewWidth) / 2;
        viewOffsetY = 0;
      } else {
        viewHeight = (int) (cellWidth / aspectRatio);
        viewWidth = cellWidth;
        viewOffsetY = (cellHeight - viewHeight) / 2;
        viewOffsetX = 0;
      }

      g2d.setPaintMode();
      // Without visual preview, a missing preview is loaded here synchronously, scaled to the view
      // size and passed to drawPhoto, which scales it again to its own fitted size. With visual
      // preview, the visual copy is drawn and the per-photo load bars are added.
      if (!app.mainFrame.isVisualPreview()) {
        if (image == null || !photo.hasPreview()) {
          photo.loadPreviewImage(SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, false);
          image = photo.getPreviewImage();
        }
        if (image != null && image.getWidth() > 5) {
          image = PhotoEntry.scaleImage(image, viewWidth, viewHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR,
              false);

          drawPhoto(photo, g2d, image, false);
        }
      } else {
        drawPhoto(photo, g2d, tmpImage2, true);
        drawBars(g2d);
      }
      drawWatermark(g2d);
      // While a background task runs, only the photo and the watermark are drawn; the chart layers
      // are skipped.
      if (isTaskRunning()) {
        return;
      }

      g2d.setPaintMode();

      int[] timeToRow;
      PhotoList drawPhotos = new PhotoList();
      timeToRow = app.mainFrame.getPhotoTable().getSelectedRows();

      // In selection mode with at least two selected rows, only those rows are plotted, and
      // timeToRow maps each chart position back to its row. Otherwise all photos are plotted with
      // the model's selected indices.
      if (!(timeToRow.length < 2 || !app.mainFrame.isSelectionMode())) {
        for (int y = 0; y < timeToRow.length; y++) {
          drawPhotos.add(photos.get(timeToRow[y]));
        }
      } else {
        drawPhotos = photos;
        timeToRow = app.mainFrame.getTableModel().getSelectedIndices();
      }
      drawSelectedLine(g2d, timeToRow);
      // The chart layers are drawn only while the application reports that it is not ready.
      if (!app.isReady()) {
        drawCenterLine(g2d);
        drawRangeHighlightRuns(g2d, app.mainFrame.getPhotoTable().getSelectedRows());
        drawPhotoData(g2d, drawPhotos);
        drawTimeLabel(g2d);
      }
      // The last valid photo size becomes the fallback for later photos with bad dimensions.
      defaultWidth = imageWidth;
      defaultHeight = imageHeight;
      return;
    }
    drawBackground(g2d);
  }

  /**
   * Groups the selected rows into runs, each entry being one more than the previous, and
   * highlights each run. Rows 2, 3, 4, 7, 8 give the runs 2–4 and 7–8. A single isolated row gives
   * equal start and end, which drawTimeLabelRange skips.
   */
  private void drawRangeHighlightRuns(Graphics2D g2d, int[] selectedRows) {
    int startRow, endRow;
    if (selectedRows.length <= 1)
      return;
    Stroke dashed = new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f));
    g2d.setStroke(dashed);
    // The first run starts at the first selected row; the loop closes a run whenever the next row
    // is not consecutive.
    endRow = startRow = selectedRows[0];
    for (int i = 0; i < selectedRows.length - 1; i++) {
      if (selectedRows[i + 1] != endRow + 1) {
        this.drawTimeLabelRange(startRow, endRow, g2d);
        endRow = selectedRows[i + 1];
        startRow = endRow;
      } else
        endRow = selectedRows[i + 1];
    }
    this.drawTimeLabelRange(startRow, endRow, g2d);
  }

  /**
   * True when the fitted photo is taller than it is wide under orientations 1 to 4, or wider than
   * tall under 5 to 8; it reads the sizes from the last drawPhoto.
   */
  public boolean isRotated() {
    return (orientation <= 4 && imageDrawHeight > imageDrawWidth)
        || (orientation > 4 && imageDrawWidth > imageDrawHeight);
  }

  public void setAlpha(final float f) {
    alpha = f;
  }

  /**
   * Draws a dashed horizontal line at half the panel height, the level where drawCurve places a
   * value of 0.
   */
  private void drawCenterLine(Graphics2D g2d) {
    Stroke str = g2d.getStroke();
    Stroke dashed2 = new BasicStroke(ScaleSizes.getInstance().scaleByFactor(2f, 0.5f), BasicStroke.CAP_SQUARE,
        BasicStroke.JOIN_MITER, ScaleSizes.getInstance().scaleFloat(5f), new float[] {
          ScaleSizes.getInstance().scaleFloat(5f), ScaleSizes.getInstance().scaleFloat(10f) }, ScaleSizes
            .getInstance().scaleFloat(5f));
    g2d.setStroke(dashed2);
    g2d.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2);
    g2d.setPaintMode();
    g2d.setStroke(str);
  }

  /**
   * Only in selection mode, the watermark text is drawn in a bold primary-size font, 20 pixels
   * inside the view's top-left corner; the previous font is restored afterwards.
   */
  private void drawWatermark(Graphics2D g2d) {
    if (app.mainFrame.isSelectionMode()) {
      Font font = g2d.getFont();
      g2d.setFont(getFont().deriveFont(Font.BOLD, ScaleSizes.getInstance().getPrimaryFontSize()));
      drawShadowText(g2d, EncodedImageReader.decodeString(""), (20 + viewOffsetX),
          (20 + viewOffsetY), new Color(200, 100, 100, 100));
      g2d.setFont(font);
    }
  }

  /**
   * Outlines the photo's view rectangle, skipped while a task runs. Image settings 0 to 3 are read
   * as left, top, right and bottom fractions. They are mapped into the fitted photo area, with w0
   * and h0 as its size and w1 and h1 as its offsets. The outline is red when the settings are
   * enabled and blue when not.
   */
  private void drawViewRect(PhotoEntry currentPhoto, Graphics2D g2d, int w0, int w1, int h0, int h1) {
    if (isTaskRunning()) {
      return;
    }

    double left = currentPhoto.getImageSettings().getValue0();
    double right = currentPhoto.getImageSettings().getValue2();
    double top = currentPhoto.getImageSettings().getValue1();
    double bot = currentPhoto.getImageSettings().getValue3();
    double wx = (right - left), wy = (bot - top);
    g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleByFactor(4f, 0.5f)));
    if (currentPhoto.getImageSettings().isEnabled()) {
      g2d.setColor(new Color(255, 150, 150, 150));
    } else
      g2d.setColor(new Color(150, 200, 250, 100));
    // With w0 800 and offset 100, left 0.25 and right 0.75 give x = 300 and width = 400.
    int ox = (int) (w0 * left + w1);
    int oy = (int) (h0 * top + h1);
    int ow = (int) (w0 * (right - left));
    int oh = (int) (h0 * (bot - top));
    // A rectangle spanning exactly the full width and height is not outlined.
    if (!(wx == 1 && wy == 1))
      g2d.drawRect(ox, oy, ow, oh);
    g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
  }

  /**
   * Draws five labelled boxes along the top right, spaced 25 scaled units apart. Each label turns
   * light green when minX reaches its threshold and red otherwise. It is called inside drawPhoto
   * under the photo transform, after drawPointMarkers has set minX and minY.
   */
  private void drawLegendBoxes(final Graphics2D g2d) {
    if (app.mainFrame.isVisualPreview())
      return;

    // The boxes are skipped when no overlay was measured, when the path display is off, or when
    // either smallest size is under 10 pixels.
    if (minX != Integer.MAX_VALUE && minY != Integer.MAX_VALUE && showPath && !(minX < 10 || minY < 10)) {
      // resolution boxes: green when the smallest overlay is wide enough, red otherwise
      g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
      g2d.setColor(new Color(0, 0, 0, 20));
      g2d.fillRect(getWidth() - ScaleSizes.getInstance().scaleDimension(125), ScaleSizes.getInstance().scaleDimension(4),
          ScaleSizes.getInstance().scaleDimension(22), ScaleSizes.getInstance().scaleDimension(14));
      drawShadowText(g2d, FlaggedValue.decodeText(""),
          getWidth() - ScaleSizes.getInstance().scaleDimension(125), ScaleSizes.getInstance().scaleDimension(14),
          minX >= 1920 ? Colors.lightGreen : Colors.red);

      g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
      g2d.setColor(new Color(0, 0, 0, 20));
      g2d.fillRect(getWidth() - ScaleSizes.getInstance().scaleDimension(100), ScaleSizes.getInstance().scaleDimension(4),
          ScaleSizes.getInstance().scaleDimension(22), ScaleSizes.getInstance().scaleDimension(14));
      drawShadowText(g2d, EncodedImageReader.decodeString(""),
          getWidth() - ScaleSizes.getInstance().scaleDimension(100), ScaleSizes.getInstance().scaleDimension(14),
          minX >= 2880 ? Colors.lightGreen : Colors.red);

      g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
      g2d.setColor(new Color(0, 0, 0, 20));
      g2d.fillRect(getWidth() - ScaleSizes.getInstance().scaleDimension(75), ScaleSizes.getInstance().scaleDimension(4),
          ScaleSizes.getInstance().scaleDimension(22), ScaleSizes.getInstance().scaleDimension(14));
      drawShadowText(g2d, FlaggedValue.decodeText(""),
          getWidth() - ScaleSizes.getInstance().scaleDimension(75), ScaleSizes.getInstance().scaleDimension(14),
          minX >= 3840 ? Colors.lightGreen : Colors.red);

      g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
      g2d.setColor(new Color(0, 0, 0, 20));
      g2d.fillRect(getWidth() - ScaleSizes.getInstance().scaleDimension(50), ScaleSizes.getInstance().scaleDimension(4),
          ScaleSizes.getInstance().scaleDimension(22), ScaleSizes.getInstance().scaleDimension(14));
      drawShadowText(g2d, EncodedImageReader.decodeString(""),
          getWidth() - ScaleSizes.getInstance().scaleDimension(50), ScaleSizes.getInstance().scaleDimension(14),
          minX >= 5760 ? Colors.lightGreen : Colors.red);

      g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
      g2d.setColor(new Color(0, 0, 0, 20));
      g2d.fillRect(getWidth() - ScaleSizes.getInstance().scaleDimension(25), ScaleSizes.getInstance().scaleDimension(4),
          ScaleSizes.getInstance().scaleDimension(22), ScaleSizes.getInstance().scaleDimension(14));
      drawShadowText(g2d, FlaggedValue.decodeText(""),
          getWidth() - ScaleSizes.getInstance().scaleDimension(25), ScaleSizes.getInstance().scaleDimension(14),
          minX >= 7680 ? Colors.lightGreen : Colors.red);
    }
  }

  /**
   * After the superclass clears the background, the photo table is invalidated and repainted on
   * every paint of this panel. The tertiary font and antialiasing are set for drawContents, and
   * the original font is restored afterwards.
   */
  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    app.mainFrame.getPhotoTable().invalidate();
    app.mainFrame.getPhotoTable().repaint();

    Graphics2D g2d = (Graphics2D) g;
    if (g2d != null) {
      final Font font = g2d.getFont();

      g2d.setFont(getFont().deriveFont(ScaleSizes.getInstance().getTertiaryFontSize()));
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      drawContents(g2d);
      g2d.setFont(font);
    }
  }

  /**
   * Shades the span between two photo indices across the full view height. Unlike the chart lines,
   * which use the panel width, it uses the view width and offset. With viewWidth 900, ten photos
   * and rows 2 to 4, the span runs from 200 to 400 plus viewOffsetX. Equal ends draw nothing.
   */
  private void drawTimeLabelRange(int start, int end, Graphics2D g2d) {
    int x = viewWidth * start / (photos.size() - 1) + viewOffsetX;
    int width = viewWidth * end / (photos.size() - 1) + viewOffsetX;
    if (x == width)
      return;
    // The fill and the outline are both reddish in selection mode and grey otherwise; the outline
    // is more opaque than the fill.
    if (app.mainFrame.isSelectionMode()) {
      g2d.setColor(new Color(200, 100, 100, 30));
      g2d.fillRect(x, viewOffsetY, width - x, viewHeight);
    } else {
      g2d.setColor(new Color(150, 150, 150, 50));
      g2d.fillRect(x, viewOffsetY, width - x, viewHeight);
    }
    if (app.mainFrame.isSelectionMode())
      g2d.setColor(new Color(200, 100, 100, 70));
    else
      g2d.setColor(new Color(150, 150, 150, 70));
    g2d.drawRect(x, viewOffsetY, width - x, viewHeight);
  }

  /**
   * Plots one parameter-table row across all photos. Entry 0 names the settings column; other
   * entries give the min, max, color and key. Each value is normalized into the range: low 0, high
   * 200, value 50 and height 400 give y = 300. Only Double and Integer settings count as values. A
   * marker may still be drawn at the bottom edge for a photo with no value. The connecting line is
   * drawn last, over the markers.
   */
  public void drawGraphSeries(Graphics2D g2d, PhotoList photos, Object[] g) {
    final int column = PhotoEntry.findColumn((String) g[0]);
    final double low = (Double) g[ParameterTable.MIN_COLUMN], high = (Double) g[ParameterTable.MAX_COLUMN], rangeSize =
                                                                                            high - low;
    final LinkedList pathx = new LinkedList(), pathy = new LinkedList();

    // The row's editor-column entry supplies the series color and must be a Color.
    g2d.setColor((Color) g[ParameterTable.EDITOR_COLUMN]);
    g2d.getColor();
    g2d.setStroke(lineStroke);
    // Stroke and color are saved and restored inside each iteration, so marker styling never
    // reaches the line drawn after the loop.
    for (int p = 0; p < photos.size(); p++) {
      PhotoEntry photo = photos.get(p);
      if (photo == null) continue;
      Double visualVal = null;
      if (photo != null) {
        Object vobj = photos.get(p).getSettingAt(column);
        if (vobj instanceof Double)
          visualVal = (Double) vobj;
        if (vobj instanceof Integer)
          visualVal = ((Integer) vobj).doubleValue();
      }
      // Rounded to the nearest pixel, unlike the truncation the other series use.
      int x = (int) TextUtil2.roundTo((float) getWidth() * p / (photos.size() - 1), 0);
      int y = 0;
      if (visualVal == null) {
        y = getHeight();
      } else {
        y = getHeight() - (int) (getHeight() * (visualVal - low) / rangeSize);
      }
      if (visualVal != null) {
        pathx.add(x);
        pathy.add(y);
      }
      Stroke stroke = g2d.getStroke();
      Color c = g2d.getColor();
      g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
      // The marker depends on the photo's distribution mode and on the key prefix. Mode 1 gives a
      // grey diamond and mode 4 a blue diamond, both 6 scaled units to each tip. Modes 2 and 3
      // give orange triangles pointing right and left. Mode 5 gives a teal square between two dark
      // frames.
      if (photo.getDistributionMode() == 1
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith(EncodedImageReader.decodeString(""))) {
        Polygon poly = new Polygon(
            new int[] { x, x + ScaleSizes.getInstance().scaleDimension(6), x, x - ScaleSizes.getInstance().scaleDimension(6), x },
            new int[] { y - ScaleSizes.getInstance().scaleDimension(6), y, y + ScaleSizes.getInstance().scaleDimension(6), y,
                y - ScaleSizes.getInstance().scaleDimension(6) }, 5);
        g2d.setColor(Color.GRAY);
        g2d.fillPolygon(poly);
        g2d.setColor(new Color(50, 50, 50));
        g2d.drawPolygon(poly);
      } else if (photo.getDistributionMode() == 2
          && ((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())) {
        // Triangle with its apex at the data point and its base 4 units to the left.
        Polygon poly = new Polygon(new int[] { x + ScaleSizes.getInstance().scaleDimension(-4),
            x + ScaleSizes.getInstance().scaleDimension(0), x + ScaleSizes.getInstance().scaleDimension(-4), x + ScaleSizes.getInstance().scaleDimension(-4) },
            new int[] { y + ScaleSizes.getInstance().scaleDimension(-4), y + ScaleSizes.getInstance().scaleDimension(0), y + ScaleSizes.getInstance().scaleDimension(4),
                y + ScaleSizes.getInstance().scaleDimension(-4) },
            4);
        g2d.setColor(Colors.orange);
        g2d.fillPolygon(poly);
        g2d.setColor(new Color(100, 50, 25));
        g2d.drawPolygon(poly);
      } else if (photo.getDistributionMode() == 3
          && ((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())) {
        g2d.setColor(Colors.orange);
        // Mirror of the mode-2 triangle: apex at the data point, base 4 units to the right.
        Polygon poly = new Polygon(
            new int[] { x + ScaleSizes.getInstance().scaleDimension(4), x + ScaleSizes.getInstance().scaleDimension(4), x + ScaleSizes.getInstance().scaleDimension(0), x + ScaleSizes.getInstance()
                .scaleDimension(4) },
            new int[] { y + ScaleSizes.getInstance().scaleDimension(-4), y + ScaleSizes.getInstance().scaleDimension(4), y + ScaleSizes.getInstance().scaleDimension(0), y + ScaleSizes.getInstance()
                .scaleDimension(-4) },
            4);
        g2d.fillPolygon(poly);
        g2d.setColor(new Color(100, 50, 25));
        g2d.drawPolygon(poly);
      } else if (photo.getDistributionMode() == 4
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith("" + SolvaZoMain.getVersionSuffix())
          && !((String) g[ParameterTable.KEY_COLUMN]).startsWith(FlaggedValue.decodeText(""))) {
        Polygon poly = new Polygon(
            new int[] { x, x + ScaleSizes.getInstance().scaleDimension(6), x, x - ScaleSizes.getInstance().scaleDimension(6), x },
            new int[] { y - ScaleSizes.getInstance().scaleDimension(6), y, y + ScaleSizes.getInstance().scaleDimension(6), y,
                y - ScaleSizes.getInstance().scaleDimension(6) }, 5);
        g2d.setColor(Colors.blue);
        g2d.fillPolygon(poly);
        g2d.setColor(new Color(50, 50, 50));
        g2d.drawPolygon(poly);
      } else if (photo.getDistributionMode() == 5
          && (((String) g[ParameterTable.KEY_COLUMN]).startsWith(EncodedImageReader.decodeString("")) || ((String) g[ParameterTable.KEY_COLUMN])
              .startsWith(FlaggedValue.decodeText("")))) {
        // The teal line width is scaled twice: once by scaleByFactor and again by scaleFloat.
        g2d.setColor(Colors.teal);
        g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(ScaleSizes.getInstance().scaleByFactor(3.5f, 0.5f))));
        g2d.drawRect(x + ScaleSizes.getInstance().scaleDimension(-4), y + ScaleSizes.getInstance().scaleDimension(-4),
            ScaleSizes.getInstance().scaleDimension(8), ScaleSizes.getInstance().scaleDimension(8));
        g2d.setColor(new Color(50, 50, 50));
        g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
        g2d.drawRect(x + ScaleSizes.getInstance().scaleDimension(-5), y + ScaleSizes.getInstance().scaleDimension(-5),
            ScaleSizes.getInstance().scaleDimension(10), ScaleSizes.getInstance().scaleDimension(10));
        g2d.drawRect(x + ScaleSizes.getInstance().scaleDimension(-3), y + ScaleSizes.getInstance().scaleDimension(-3),
            ScaleSizes.getInstance().scaleDimension(6), ScaleSizes.getInstance().scaleDimension(6));
      }

      g2d.setStroke(stroke);
      g2d.setColor(c);
    }
    drawLineSegments(g2d, pathx, pathy);
  }

  /**
   * Draws one bar per photo along the panel's bottom edge, each 1/n of the width but at least a
   * scaled 1.3 wide. On a 1000-pixel panel with 400 photos, each bar is 2.5 pixels wide and bar 10
   * starts at x 25.
   */
  private void drawBars(final Graphics2D g) {
    for (int i = 0; i < photos.size(); i++) {
      float width = getWidth();
      g.getColor();
      float oh = ScaleSizes.getInstance().scaleByFactor(1f, 0.7f);
      // A photo with a visual preview gets a thin green bar. One that has failed too often gets a
      // thicker salmon bar; any other photo gets a medium blue bar.
      if (photos.get(i).hasVisualPreview()) {
        g.setColor(Colors.green);
      } else {
        if (photos.get(i).hasFailedTooOften()) {
          g.setColor(Colors.salmon);
          oh = ScaleSizes.getInstance().scaleByFactor(3f, 0.7f);
        } else {
          g.setColor(new Color(0, 120, 210));
          oh = ScaleSizes.getInstance().scaleByFactor(2f, 0.7f);
        }
      }

      // A pending load overrides the color to yellow at medium height, whatever state was picked
      // above.
      if (photos.get(i).isLoadPending()) {
        g.setColor(Colors.yellow);
        oh = ScaleSizes.getInstance().scaleByFactor(2f, 0.7f);
      }

      float x0 = width / photos.size() * i;
      float x1 = width / photos.size() * (i + 1);
      float barWidth = x1 - x0;
      if (barWidth < ScaleSizes.getInstance().scaleByFactor(1.3f, 0.7f))
        barWidth = ScaleSizes.getInstance().scaleByFactor(1.3f, 0.7f);
      g.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleByFactor(1f, 0.7f)));
      g.fillRect((int) x0, (int) (getHeight() - ScaleSizes.getInstance().scaleFloat(oh)), (int) Math.ceil(barWidth),
          (int) (ScaleSizes.getInstance().scaleFloat(oh)));
    }
  }

  /**
   * Builds the time text and the clock text for the selected photo and hands them to the main
   * frame instead of painting them. An empty list makes the index -1, and the method returns
   * without updating the labels.
   */
  public void drawTimeLabel(final Graphics2D g) {
    if (selectedIndex >= photos.size())
      selectedIndex = photos.size() - 1;
    int index = selectedIndex;
    if (index < 0)
      return;

    g.getColor();
    String txt = FlaggedValue.decodeText("");
    if (index >= 0) {
      // The index is split into minutes, seconds and frames at the default frame rate. At 25 fps,
      // index 1530 gives 61 whole seconds, so 1 minute, 1 second and frame 5.
      int nfpm = SolvaZoMain.getInstance().defaultFps;
      int seconds = index / nfpm % 60;
      int minutes = index / nfpm / 60;
      int frames = index % nfpm;
      String mm = "" + minutes;
      mm = (mm.length() == 1) ? "" + mm : mm;
      String ss1 = "" + seconds;
      ss1 = (ss1.length() == 1) ? "" + ss1 : ss1;
      String ms = "" + frames;
      ms = (ms.length() == 1) ? "" + ms : ms;
      txt = mm + "" + ss1 + "" + ms;
      // The frame number shown is one higher while the application has pending changes.
      txt = txt + "" + (index + (app.hasPendingChanges ? 1 : 0)) + "";
    }
    String leftColText = "";
    if (selectedIndex >= photos.size())
      selectedIndex = photos.size() - 1;
    // Clamped again because the selected index is a field that can change between the two uses.
    PhotoEntry photo = photos.get(selectedIndex);
    if (!(photo == null) && photo.getLabel() != null && app.compactView) {
      String time = photo.getLabel().toString();
      // In compact view, a label of 16 to 19 characters shows its last 8. A longer label shows
      // characters 11 through 18, the same 8-character slice taken at a fixed position.
      if (time.length() > 15 && time.length() <= 19) {
        leftColText = leftColText + "" + time.toString().substring(time.length() - 8, time.length()) + "";
      } else if (time.length() > 19) {
        leftColText = leftColText + "" + time.toString().substring(11, 19) + "";
      }
    }
    app.mainFrame.setTimeLabel(txt);
    app.mainFrame.setClockLabel(leftColText);
  }

  /**
   * With overlays shown and more than one graph allowed, every graph in the list is drawn at the
   * panel's alpha. Otherwise only the active graph is drawn at full opacity. The stroke is reset
   * to 1 scaled unit and the composite is restored for the layers that follow.
   */
  private void drawInfoTextLayers(Graphics2D g2d, PhotoList photos) {
    Composite original = g2d.getComposite();
    if (showOverlays && !app.mainFrame.isSingleGraphMode()) {
      for (int i = 0; i < app.mainFrame.getGraphListModel().getSize(); i++) {
        Object[] graph = app.mainFrame.getGraphListModel().getGraph(i);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getAlpha()));
        drawGraphSeries(g2d, photos, graph);
        g2d.setComposite(original);
      }
    } else {
      Object[] g = app.mainFrame.getActiveGraph();
      drawGraphSeries(g2d, photos, g);
    }
    g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleFloat(1f)));
    g2d.setComposite(original);
  }

  private void drawTimeLabelRangePlaceholderRemoved() {
  }

  public void setShowPhotos(boolean showPhotos) {
    this.showPhotos = showPhotos;
  }

  /**
   * Sets the view region to the whole image at scale 1; it is called from the constructor.
   */
  public void resetView() {
    viewLeft = 0.0;
    viewTop = 0.0;
    viewScaleX = 1.0;
    viewScaleY = 1.0;
  }

  public float getAlpha() {
    return alpha;
  }

  /**
   * True only when the main frame exists and its current task is neither done nor cancelled.
   */
  public boolean isTaskRunning() {
    return (app.mainFrame != null && app.mainFrame.currentTask != null && !app.mainFrame
        .currentTask.isDone() && !app.mainFrame.currentTask.isCancelled());
  }

  public double getAspectRatio() {
    return aspectRatio;
  }

  /**
   * Draws a translucent black copy one pixel down and to the right, then the text in the given
   * color, so it stays readable on light and dark photos. The caller's color is restored; the
   * antialiasing hint stays on.
   */
  public void drawShadowText(final Graphics2D g2d, String message, int x, int y, Color color) {
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    final Color col = g2d.getColor();
    g2d.setColor(new Color(0, 0, 0, 50));
    g2d.drawString(message, x + 1, y + 1);
    g2d.setColor(color);
    g2d.drawString(message, x, y);
    g2d.setColor(col);
  }

  public float getMarginY() {
    return (getHeight() - getDrawHeight()) / 2f;
  }

  /**
   * Stores the lists and the application and resets the view. It installs mouse click and drag
   * handlers that receive this panel.
   */
  public PhotoGraphPanel(PhotoList photos, PhotoList overlayPhotos, final SolvaZoMain app) {
    this.overlayPhotos = overlayPhotos;
    this.photos = photos;
    this.app = app;

    resetView();
    addMouseListener(new MouseClickHandler(this));
    addMouseMotionListener(new MouseDragHandler(this));

    // The images are stored in static fields, so a new panel replaces them for every instance;
    // imageAspect is their height over width, so 1600×900 gives 0.5625.
    bgImage = SolvaZoMain.loadPreviewImage();
    splashImage = SolvaZoMain.getLogo();
    if (bgImage != null)
      imageAspect = bgImage.getHeight() / (float) bgImage.getWidth();
  }

  /**
   * Fits the image into the whole panel with the image's own aspect and reads the orientation
   * code. It builds a transform (quarter-turn scaling for codes 5 to 8, rotation about the panel
   * center, optional mirror) and fills the panel area behind the photo. It then draws the image,
   * draws the photo-space marks under the transform, and undoes the transform. Photo and graphics
   * must not be null.
   */
  private void drawPhoto(PhotoEntry currentPhoto, Graphics2D g2d, BufferedImage img, boolean useVisualizedCopy) {
    if (!fillArea)
      return;
    int cellWidth = getWidth(), cellHeight = getHeight();
    imageDrawWidth = 0;
    imageDrawHeight = 0;

    // imgAspect holds the panel's width over height, not the image's; targetAspect starts at the
    // stored ratio and is replaced by the image's ratio below.
    double targetAspect = aspectRatio, imgAspect = (double) cellWidth / cellHeight;

    if (currentPhoto != null && img != null) {
      targetAspect = ((float) img.getWidth() / img.getHeight());
    }

    // With a 1000×500 panel and targetAspect 1.5, the photo is fitted to 750×500 with imageOffsetX
    // 125.
    if (cellWidth > cellHeight * targetAspect) {
      imageDrawWidth = (int) (cellHeight * targetAspect);
      imageDrawHeight = cellHeight;
      imageOffsetX = (cellWidth - imageDrawWidth) / 2;
      imageOffsetY = 0;
    } else {
      imageDrawWidth = cellWidth;
      imageDrawHeight = (int) (cellWidth / targetAspect);
      imageOffsetX = 0;
      imageOffsetY = (cellHeight - imageDrawHeight) / 2;
    }
    // These are later changed by the quarter-turn scaling and swapped for codes 5 to 8, so
    // getDrawWidth and getDrawHeight report the size as displayed.
    drawHeight = imageDrawHeight;
    drawWidth = imageDrawWidth;
    BufferedImage scaledImg = null;

    // The orientation is read only when its setting is present; otherwise the code from the
    // previous photo is kept.
    if (currentPhoto.getSetting(FlaggedValue.decodeText("")) != null)
      orientation = ((Integer) currentPhoto.getSetting(EncodedImageReader.decodeString(""))).intValue();
    // orientation values 1-8 select mirroring and rotation
    flipSign = -1;
    // Codes 2, 4, 5 and 7 mirror the image. The angles are 0 for 1 and 2, -180 for 3 and 4, -90
    // for 6 and 7, and -270 for 5 and 8. Any other code draws the image unmirrored and unrotated.
    double angle = 0;
    switch (orientation) {
    case 1:
      flipSign = -1;
      angle = Math.toRadians(0);
      break;
    case 2:
      flipSign = 1;
      angle = Math.toRadians(0);
      break;
    case 3:
      flipSign = -1;
      angle = Math.toRadians(-180);
      break;
    case 4:
      flipSign = 1;
      angle = Math.toRadians(-180);
      break;
    case 5:
      flipSign = 1;
      angle = Math.toRadians(-270);
      break;
    case 6:
      flipSign = -1;
      angle = Math.toRadians(-90);
      break;
    case 7:
      flipSign = 1;
      angle = Math.toRadians(-90);
      break;
    case 8:
      flipSign = -1;
      angle = Math.toRadians(-270);
      break;
    default:
      angle = Math.toRadians(0);
      break;
    }

    // Without an image, the stored preview is scaled instead. In visualized mode with no running
    // tasks, a visual preview is requested for the selected index. An interruption is ignored,
    // other failures are logged, and table cell (selectedIndex, 3) is refreshed.
    if (img != null)
      scaledImg =
          PhotoEntry.scaleImage(img, imageDrawWidth, imageDrawHeight,
              RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
    else {
      scaledImg =
          PhotoEntry.scaleImage(currentPhoto.getPreviewImage(),
              imageDrawWidth, imageDrawHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
      try {
        if (useVisualizedCopy && !app.mainFrame.hasRunningTasks()) {
          currentPhoto.requestVisualPreview(selectedIndex, true);
        }
      } catch (InterruptedException e) {
      } catch (Exception e) {
        log.error(FlaggedValue.decodeText(""));
      }
      app.mainFrame.getTableModel().fireTableCellUpdated(selectedIndex, 3);
    }

    // With no scaled image, the else branch fills the view area in grey.
    if (scaledImg != null) {
      transform = AffineTransform.getTranslateInstance(0, 0);
      // A quarter turn swaps width and height, so the photo is shrunk until it fits after
      // rotation. A 750×500 fit in a 1000×500 panel (targetAspect 1.5, panel ratio 2) takes the
      // scale 1/1.5. This gives 500×333, which after the swap is 333×500 and fits the 500-pixel
      // height.
      if (orientation > 4) {
        if (imageDrawWidth > imageDrawHeight) {
          if (targetAspect > imgAspect) {
            transform.concatenate(AffineTransform.getScaleInstance(1 / imgAspect, 1 / imgAspect));
            drawWidth = (int) (imageDrawWidth / imgAspect);
            drawHeight = (int) (imageDrawHeight / imgAspect);
            transform.translate(-imageDrawWidth * (1 - imgAspect) / 2,
                (imageDrawHeight - drawHeight) * targetAspect / 2);
          } else {
            transform.concatenate(AffineTransform.getScaleInstance(1 / targetAspect, 1 / targetAspect));
            drawWidth = (int) (imageDrawWidth / targetAspect);
            drawHeight = (int) (imageDrawHeight / targetAspect);
            if (useVisualizedCopy) {
              if (orientation == 5) {
                transform.translate(-cellWidth * (1 - targetAspect) / 2,
                    -(imageDrawWidth - drawWidth) / (1 - imgAspect) - imageDrawWidth / 2);
              } else if (orientation == 7) {
                transform.translate(-cellWidth * (1 - targetAspect) / 2,
                    -(imageDrawWidth - drawWidth) / (1 - targetAspect) - imageDrawWidth / 2);
              } else {
                transform.translate(-cellWidth * (1 - targetAspect) / 2,
                    (imageDrawHeight - drawHeight) * targetAspect / 2);
              }
            } else {
              transform.translate(-cellWidth * (1 - targetAspect) / 2,
                  (imageDrawHeight - drawHeight) * targetAspect / 2);
            }
          }
        } else if (1 / targetAspect > imgAspect) {
          // Case where the fitted photo is taller than wide and the image's height over width
          // exceeds the panel ratio: it is scaled by the panel ratio and centered by the
          // translation.
          transform.concatenate(AffineTransform.getScaleInstance(imgAspect, imgAspect));
          transform.translate(-cellWidth * (1 - 1 / imgAspect) / 2, -cellHeight * (1 - 1 / imgAspect) / 2);
          drawWidth = (int) (imageDrawWidth * imgAspect);
          drawHeight = (int) (imageDrawHeight * imgAspect);
        } else {
          transform.concatenate(AffineTransform.getScaleInstance(1 / targetAspect, 1 / targetAspect));
          drawWidth = (int) (imageDrawWidth / targetAspect);
          drawHeight = (int) (imageDrawHeight / targetAspect);
          transform.translate(-cellWidth * (1 - targetAspect) / 2, -cellHeight * (1 - targetAspect) / 2);
        }
      }
      // Rotates about the panel center. Because AffineTransform.concatenate applies the added
      // transform first to drawn coordinates, the mirror added below acts before this rotation,
      // and the rotation before the quarter-turn scaling.
      transform.concatenate(AffineTransform.getRotateInstance(-angle, cellWidth / 2, cellHeight / 2));
      // After a quarter turn, the displayed width is the drawn height and the displayed height is
      // the drawn width.
      if (orientation > 4) {
        float tmp = drawWidth;
        drawWidth = drawHeight;
        drawHeight = tmp;
      }
      // Mirroring negates x and then translates by the image width so the photo returns into view.
      // The translation also covers twice the offset, except for quarter-turn codes on a landscape
      // fit.
      if (flipSign == 1) {
        transform.concatenate(AffineTransform.getScaleInstance(-flipSign, 1));
        if (orientation > 4 && (imageDrawWidth > imageDrawHeight)) {
          transform.translate(-(imageDrawWidth), 0);
        } else
          transform.translate(-(imageDrawWidth) - imageOffsetX * 2, 0);
      }

      // Covers the fitted photo plus its offsets on both sides, which is the panel area behind the
      // photo.
      g2d.setColor(new Color(20, 20, 20));
      g2d.fillRect(0, 0, imageDrawWidth + imageOffsetX * 2, imageDrawHeight + imageOffsetY * 2);

      if (transform != null)
        g2d.transform(transform);
      g2d.drawImage(scaledImg, imageOffsetX, imageOffsetY, getBackground(), this);
      // The overlay outlines, the view rectangle and the legend are drawn while the transform is
      // active, so they turn and mirror with the photo.
      if (!app.isReady()) {
        if (!app.mainFrame.isVisualPreview()) {
          drawPointMarkers(currentPhoto, g2d, img);
        }
        drawViewRect(currentPhoto, g2d, imageDrawWidth, imageOffsetX, imageDrawHeight, imageOffsetY);
        drawLegendBoxes(g2d);
      }
      // AffineTransform.invert changes the field in place, so applying it undoes the earlier
      // transform for the layers drawn after the photo. A transform that cannot be inverted prints
      // its stack trace and leaves the graphics transformed.
      if (transform != null)
        try {
          transform.invert();
          g2d.transform(transform);
        } catch (NoninvertibleTransformException e) {
          e.printStackTrace();
        }
    } else {
      // The grey fill covers the view plus both offsets, using the view fields rather than the
      // sizes fitted above.
      g2d.setColor(new Color(50, 50, 50));
      g2d.fillRect(0, 0, viewWidth + (2 * viewOffsetX), viewHeight + (2 * viewOffsetY));
    }
    // The splash image is drawn over a photo whose load is still pending.
    if (currentPhoto.isLoadPending()) {
      drawSplashImage(g2d);
    }
  }

  public float getDrawWidth() {
    return drawWidth;
  }

  public void setFillArea(boolean fillArea) {
    this.fillArea = fillArea;
  }

  /**
   * Returns null when there are no photos; otherwise the application version, the platform
   * separator and the selected photo's file name joined in that order.
   */
  public String getCurrentPath() {
    if (photos == null || photos.size() <= 0)
      return null;
    final PhotoEntry selectedPhoto = photos.get(selectedIndex);
    String path = selectedPhoto.getFileName();
    path = app.getVersion()
        + File.separator
        + path;
    return path;
  }

  /**
   * Draws localized instruction lines in light grey at fixed scaled positions. The heading always
   * appears. The further lines depend on whether the selected photo has a preview and on the
   * ending of its path. The caller's font is restored.
   */
  public void drawInfoText(Graphics2D g2d) {
    PhotoEntry currentPhoto = photos.get(selectedIndex);
    g2d.setColor(Color.LIGHT_GRAY);
    final Font font = g2d.getFont();
    g2d.setFont(getFont().deriveFont(ScaleSizes.getInstance().getSecondaryFontSize()));
    g2d.drawString(Messages.lookup(EncodedImageReader.decodeString("")),
        ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(45));

    if (!(currentPhoto.hasPreview())) {
      g2d.drawString(Messages.lookup(FlaggedValue.decodeText("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(70));
    } else if (getCurrentPath().toLowerCase().endsWith(EncodedImageReader.decodeString(""))) {
      g2d.drawString(Messages.lookup(FlaggedValue.decodeText("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(70));
      g2d.drawString(Messages.lookup(EncodedImageReader.decodeString("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(85));
      g2d.drawString(Messages.lookup(FlaggedValue.decodeText("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(125));
    } else {
      g2d.drawString(Messages.lookup(EncodedImageReader.decodeString("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(70));
      g2d.drawString(Messages.lookup(FlaggedValue.decodeText("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(85));
      g2d.drawString(Messages.lookup(EncodedImageReader.decodeString("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(100));
      g2d.drawString(Messages.lookup(FlaggedValue.decodeText("")),
          ScaleSizes.getInstance().scaleDimension(30), ScaleSizes.getInstance().scaleDimension(125));
    }
    g2d.setFont(font);
  }

  /**
   * Fits the splash image within half of each panel dimension, width first and then height,
   * keeping its own height-over-width ratio, and centers it. On a 1001×801 panel, the splash is at
   * most 500 wide and 400 high.
   */
  public void drawSplashImage(Graphics2D g) {
    if (splashImage == null)
      return;
    int w0 = getSize().width - 1;
    int h0 = getSize().height - 1;
    int splashWidth = splashImage.getWidth();
    int splashHeight = splashImage.getHeight();
    float margin = 0.5f;
    float splashAspect = (float) splashImage.getHeight() / splashImage.getWidth();
    if (splashWidth > w0 - w0 * margin) {
      splashWidth = w0 - (int) (w0 * margin);
      splashHeight = (int) (splashWidth * splashAspect);
    }
    if (splashHeight > h0 - h0 * margin) {
      splashHeight = h0 - (int) (h0 * margin);
      splashWidth = (int) (splashHeight / splashAspect);
    }
    if (splashImage != null)
      g.drawImage(splashImage, w0 / 2 - splashWidth / 2 + 1, h0 / 2 - splashHeight / 2 + 1, splashWidth,
          splashHeight, this);
  }

  public void setShowPath(boolean selected) {
    this.showPath = selected;

  }

  /**
   * Clearing the overlays makes drawContents show only the background until selectPhoto supplies a
   * new list; the fallback photo size returns to 3 by 2.
   */
  public void resetOverlays() {
    overlayPhotos = null;
    defaultWidth = 3;
    defaultHeight = 2;
  }

  /**
   * Plots graph values, or temporary values when includeGraph is false, as one thick light-green
   * polyline. Null entries are left out, and the remaining points are joined without the gap
   * splitting of drawLineSegments.
   */
  private void drawMetricCurve(Graphics2D g2d, PhotoList photos, boolean includeGraph) {
    if (app.mainFrame.isCurveRestricted() && !includeGraph)
      return;
    // In restricted curve mode, the curve is also hidden while the settings dialog is active and
    // both the curve and graph toggles are off.
    if (app.mainFrame.isCurveRestricted() && app.mainFrame.getSettingsDialog().isActive()
                && !app.mainFrame.curveToolbar.getCurveToggle().isSelected()
                && !app.mainFrame.graphToolbar.getGraphToggle().isSelected())
      return;

    LinkedList pathx = new LinkedList();
    LinkedList pathy = new LinkedList();
    g2d.setColor(Colors.lightGreen);

    final Stroke s = g2d.getStroke();
    g2d.setStroke(new BasicStroke(ScaleSizes.getInstance().scaleByFactor(6f, 0.5f), BasicStroke.CAP_ROUND,
        BasicStroke.JOIN_ROUND));
    for (int i = 0; i < photos.size(); i++) {
      if (photos.get(i) == null)
        continue;

      Double status = includeGraph ? photos.get(i).getGraphValue() : photos.get(i).getTempValue();

      if (status != null) {
        int x = (int) ((float) getWidth() * i / (photos.size() - 1));
        int y = getHeight() - ((int) (getHeight() * status));
        pathx.add(x);
        pathy.add(y);
      }
    }
    // Only the stroke is restored afterwards; the light-green color stays set on the graphics for
    // the next layer.
    g2d.drawPolyline(NumberArrays.toIntArray(pathx), NumberArrays.toIntArray(pathy), pathx.size());

    g2d.setStroke(s);
  }
}
