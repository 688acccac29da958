/**
	Receives mouse and keyboard events from the turtle panel.
*/
interface TurtleListener
{
    /** Called when the user clicks on the turtle panel. @param x The x location,
	with 0 at the left side of the canvas. @param y The y location,
	with 0 at the bottom side of the canvas. */
    public void onClick(double x, double y);

    /** Called when the user drags the mouse along the turtle panel.
	@param x The x location, with 0 at the left side of the canvas.
	@param y The y location, with 0 at the bottom side of the canvas. */
    public void onDrag(double x, double y);

    /** Called when the user types a key on the keyboard.
	@param key The typed character. */
    public void onKey(char key);
}
