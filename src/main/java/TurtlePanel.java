/*
 * Keeps an off-screen image, sized at construction, and draws turtle output into it: lines,
 * centred and rotated pictures, and text. Turtle coordinates count y up from the bottom, and each
 * drawing call flips y into screen rows. The image and its graphics are created in addNotify, so
 * the panel must be displayable before any drawing call. The pen position and angle are shared
 * state: lineTo moves the pen and draws only while the pen is down, while drawImage and drawText
 * rotate about the pen and then undo the rotation. Painting and printing only copy the image, and
 * once attachListener runs, typed keys, clicks and drags go to a TurtleListener with y also
 * counted from the bottom.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.net.URL;

import javax.swing.JPanel;

/**
	This panel implements a turtle graphics canvas.  For convenience,
	you may use the TurtleFrame class instead of directly working
	with this panel.

	The panel keeps track of the turtle's (x, y) position and the turtle's
	angle, and can draw lines, pictures and text at the turtle's location
	and angle.
*/
public class TurtlePanel extends JPanel
    implements MouseListener, MouseMotionListener,
	KeyListener, Printable
{
    /**
     * All drawing goes into this image. paintComponent and print only copy it.
     */
    private BufferedImage buffer;
    /**
     * Created together with buffer in addNotify. Its current colour is the pen colour between
     * calls, because clear restores it after filling.
     */
    private Graphics2D bufferGraphics;

    /**
     * The pen position has y counted up from the bottom. Drawing uses height - y to flip it into
     * screen coordinates.
     */
    private double penX = 0.0, penY = 0.0, angle = 0.0;
    /**
     * Canvas size, fixed at construction. The buffer, clearing and y flipping all use it, and
     * getCanvasWidth and getCanvasHeight return it rather than the panel's current on-screen size.
     */
    private int width, height;
    private Color backgroundColor = Color.white;
    private Color penColor = Color.black;
    private boolean penDown = true;

    private boolean enabled = true;
    /**
     * Null until attachListener runs; the last listener passed replaces any earlier one.
     */
    private TurtleListener listener;

    /**
      Used to construct a turtle panel.  The user must specify the panel's
      width and height.
    */
    public TurtlePanel(int width, int height)
    {
        super();
	this.width = width;
	this.height = height;
	// The preferred size lets the frame's pack fit the canvas exactly.
	setPreferredSize(new Dimension(width, height));
    }

    /**
      Implements the Component.addNotify method, overriding it in order
      to initialize the turtle panel's internal data structures.
    */
    public void addNotify()
    {
        // Each call builds a fresh buffer, so if the panel is removed and made displayable again,
        // everything drawn before is lost.
        super.addNotify();
        // The buffer exists only after the panel becomes displayable. Drawing earlier finds
        // bufferGraphics null.
        buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        bufferGraphics = (Graphics2D)buffer.getGraphics();
        // A new buffer starts filled with the background colour.
        clear();
    }

    /**
      Returns the width of the turtle panel in pixels.
    */
    public int getCanvasWidth()
    {
        return width;
    }

    /**
      Returns the height of the turtle panel in pixels.
    */
    public int getCanvasHeight()
    {
        return height;
    }

    /**
      Picks up the turtle's pen.  At this point moving the turtle will
      no longer cause lines to appear.
    */
    public void penUp()
    {
	// Only lineTo checks penDown; drawImage and drawText draw whether the pen is up or not.
	penDown = false;
    }

    /**
      Clears the canvas, removing everything.  The canvas will be in
      its default background color.
    */
    public void clear()
    {
	bufferGraphics.setColor(backgroundColor);
	bufferGraphics.fillRect(0, 0, width, height);
	// The pen colour is restored after the fill, so later lines use it.
	bufferGraphics.setColor(penColor);
    }

    /**
      Changes the background color (default white).  Also clears the panel.
    */
    public void setBackgroundColor(Color color)
    {
        this.backgroundColor = color;
	clear();
    }

    /**
      Instantly moves the turtle to a new position.  If the pen is down,
      this will draw a straight line to the new location.
    */
    public void lineTo(double x, double y)
    {
	// The line is drawn in buffer coordinates, so with height 400 a move from (0, 0) to (100, 100)
	// draws from screen (0, 400) to (100, 300). Only the buffer changes here; the screen shows the
	// line after the next paint.
	if (penDown)
	    bufferGraphics.draw(new Line2D.Double(penX, height - penY, x, height - y));
	// The pen moves even while it is up, so the next line starts from this point.
	penX = x;
	penY = y;
    }

    /**
      Draws the given picture at the turtle's location with the turtle's angle.
      The picture is loaded as a resource next to this class.  Parameters
      width and height control how big the picture will appear on screen.
    */
    public void drawImage(String name, double width, double height)
    {
        // The parameters width and height hide the fields, so the canvas height is read below as
        // this.height.
        URL url = TurtlePanel.class.getResource(name);

	Image image = Toolkit.getDefaultToolkit().getImage(url);
	// The wait makes sure the picture is fully loaded before it is copied into the buffer.
	MediaTracker tracker = new MediaTracker(this);
	tracker.addImage(image, 1);
	try
	{
	    tracker.waitForAll();
	}
	catch (InterruptedException e)
	{
	}

	// Rotating about the pen point and then rotating back leaves later drawing unrotated.
	bufferGraphics.rotate(Math.toRadians(angle), penX, this.height - penY);
	// The picture is centred on the pen. A width of 60 at x 90 starts at x 60.
	bufferGraphics.drawImage(image, (int)(penX - width / 2), (int)(this.height - penY - height / 2), (int)width, (int)height, null);
	bufferGraphics.rotate(Math.toRadians(-angle), penX, this.height - penY);
    }

    /**
      Draws the given text at the turtle's location with the turtle's angle.
    */
    public void drawText(String str)
    {
        // This uses the panel font, which TurtleFrame.setFont sets.
        bufferGraphics.setFont(getFont());
	// Width and line height come from the buffer's metrics for the font just set. For example, a
	// string 40 pixels wide with penX 100 starts at x 80.
	FontMetrics metrics = bufferGraphics.getFontMetrics();
	int w = metrics.stringWidth(str);
	int h = metrics.getHeight();
	bufferGraphics.rotate(Math.toRadians(angle), penX, height - penY);
	// The text is centred horizontally. Its baseline lies half a line height below the pen point.
	bufferGraphics.drawString(str, (float)(penX - w / 2.0), (float)(height - penY + h / 2.0));
	bufferGraphics.rotate(Math.toRadians(-angle), penX, height - penY);
    }

    protected void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);
	// super paints the panel background first, and the buffer then covers the canvas area from the
	// top-left corner.
	graphics.drawImage(buffer, 0, 0, null);
    }

    /**
      This implements the printing mechanism, allowing a user to print
      whatever is currently being drawn on the screen.
    */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
	throws PrinterException
    {
	// Only page 0 exists.
	if (pageIndex >= 1)
	    return NO_SUCH_PAGE;
	else
	{
	    // pageFormat is never read, so the image is drawn at the graphics origin without using the
	    // page's imageable area, and a null format is accepted.
	    graphics.drawImage(buffer, 0, 0, null);
	    return PAGE_EXISTS;
	}
    }

    /**
      Listens for mouse and keyboard events on the panel, informing
      the provided listener whenever the user does something.  TurtleFrame
      calls this automatically for you.
    */
    public void attachListener(TurtleListener listener)
    {
        this.listener = listener;
	addKeyListener(this);
	addMouseListener(this);
	addMouseMotionListener(this);
	// The panel must be focusable, or typed keys never reach keyTyped.
	setFocusable(true);
    }

    public void keyPressed(KeyEvent event)
    {
    }

    public void keyReleased(KeyEvent event)
    {
    }

    public void keyTyped(KeyEvent event)
    {
	// These handlers are registered only in attachListener, so listener is set whenever they run.
	listener.onKey(event.getKeyChar());
    }

    public void mouseClicked(MouseEvent event)
    {
	// y is flipped so the listener gets 0 at the bottom edge.
	listener.onClick(event.getX(), height - event.getY());
    }

    public void mouseDragged(MouseEvent event)
    {
	// Drags report the same bottom-up y as clicks: with height 600, a drag at screen y 590 reports
	// 10.
	listener.onDrag(event.getX(), height - event.getY());
    }

    public void mouseMoved(MouseEvent event)
    {
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }

    public void mousePressed(MouseEvent event)
    {
    }

    public void mouseReleased(MouseEvent event)
    {
    }
}
