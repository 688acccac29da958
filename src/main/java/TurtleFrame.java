import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
	This class provides you with a frame containing a
	turtle panel, which is used for turtle graphics.
	@see TurtlePanel
*/
public class TurtleFrame extends JFrame
    implements TurtleListener
{
    /**
     * Each frame draws on its own panel.
     */
    private TurtlePanel panel;

    /**
      Constructs a turtle panel with the given width and height,
      and opens a window on the screen showing the turtle panel.
    */
    public TurtleFrame(int width, int height)
    {
        super();
	panel = new TurtlePanel(width, height);
	// The frame receives the panel's events. Subclasses override onClick, onDrag and onKey.
	panel.attachListener(this);
	// Closing the window ends the whole program.
	setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	setTitle("Turtle Graphics");
	// The buffer has a fixed size, so the window cannot be resized.
	setResizable(false);
	setContentPane(panel);
	// pack makes the panel displayable, which creates its buffer. No drawing may happen before
	// this.
	pack();
	show();
    }

    /**
      Returns the width of the drawing canvas, in pixels.
    */
    public int getCanvasWidth()
    {
        return panel.getCanvasWidth();
    }

    /**
      Returns the height of the drawing canvas, in pixels.
    */
    public int getCanvasHeight()
    {
        return panel.getCanvasHeight();
    }

    /**
      Picks up the turtle's pen.  Future moves of the turtle
      will not draw any lines.
    */
    public void penUp()
    {
        panel.penUp();
    }

    /**
      Sets the background color of the canvas.
    */
    public void setCanvasColor(Color color)
    {
        // This also clears everything drawn so far.
        panel.setBackgroundColor(color);
    }

    /**
      Sets the default font used to display text.
    */
    public void setFont(Font font)
    {
        // drawText takes its font from the panel, so this affects all later text.
        panel.setFont(font);
    }

    /**
      Instantly moves the turtle to a new position.  Recall here that
      (0, 0) is the bottom-left corner of the graphics canvas.  If the
      pen is down, this will draw a line from the turtle's original
      location to the new location specified.
    */
    public void lineTo(double x, double y)
    {
        panel.lineTo(x, y);
    }

    /**
      Draws the given picture at the turtle's location with the turtle's angle.
      Parameters width and height control how big the picture will appear
      on screen.
    */
    public void drawImageAt(String name, double width, double height)
    {
        panel.drawImage(name, width, height);
    }

    /**
      Draws the given text at the turtle's location with the turtle's angle.
    */
    public void drawText(String message)
    {
        panel.drawText(message);
    }

    /**
      Causes all drawn objects on the panel to become visible.  You must
      call this method to make anything that you draw become visible on
      the canvas.
    */
    public void refresh()
    {
        // repaint only schedules a paint. The buffer is then copied to the screen.
        panel.repaint();
    }

    /**
      This method is called whenever a user clicks on the turtle panel.
      x and y represent the position clicked on, with (0, 0) standing
      for the bottom-left corner of the canvas.
    */
    public void onClick(double x, double y)
    {
    }

    /**
      This method is called whenever a user drags the mouse along the
      turtle panel.  x and y represent the position dragged to, with
      (0, 0) standing for the bottom-left corner of the canvas.
    */
    public void onDrag(double x, double y)
    {
    }

    /**
      This method is called whenever a user types a key on the
      keyboard.
    */
    public void onKey(char key)
    {
    }
}
