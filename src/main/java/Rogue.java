import java.awt.Color;
import java.awt.Font;

/**
 * This program lets the user move a monster through a maze trying to catch the rogue.
 *
 */
public class Rogue extends TurtleFrame
{
	//Field members
	private static final String lineSeparator =
	System.getProperty("line.separator");
	private char monsterChar;
	private char rogueChar = '@';
	private char[][] grid;
	private int size;
	private Graph graph;
	private int monsterPos;
	private int roguePos;
	boolean caught = false;

    /**
     * Constructor sets window size using the turtle panel, reads in the size from the console and fills grid.
     * @param reader the ConsoleReader
     */
    public Rogue(ConsoleReader reader) 
    {
		super(600, 600);
		setTitle("Click to help Sulley capture Mike");
		// Read input
		size = Integer.parseInt(reader.readLine());
		// The extra cells stay '\0', so they never match '.' or '+' and add no edge past the last
		// row or column.
		grid = new char[size + 1][size + 1]; // extra row and column let the edge loop look one cell ahead
		// Fill grid
		for (int r = 0; r < size; r++) 
		{
		    String line = reader.readLine();
		    for (int c = 0; c < size; c++) 
		    {
			// A row line needs at least 2*size-1 characters. For size 3, column 2 is read from
			// index 4.
			grid[r][c] = line.charAt(2 * c); //every other character on the line
			if (grid[r][c] >= 'A' && grid[r][c] <= 'Z') 
			{
			   // Only the last capital letter found is kept as the monster.
			   monsterChar = grid[r][c];
			   grid[r][c] = '.'; //the monster stands on floor
			   // Cells are numbered row by row. With size 5, row 2 column 3 is cell 13.
			   monsterPos = cellIndex(r, c);
			}
			if (grid[r][c] == rogueChar) 
			{
			    grid[r][c] = '.';
			    roguePos = cellIndex(r, c);
			}
		    }
		}
		//create a new graph with size^2 vertices that will store the edges
		graph = new Graph(size * size);
		for (int r = 0; r < size; r++) 
		{
		    for (int c = 0; c < size; c++) 
		    {
			// Floor and door cells join straight across and straight down, so each pair is linked
			// once.
			if (grid[r][c] == '.' || grid[r][c] == '+') 
			{
			    if (grid[r][c + 1] == '.' || grid[r][c + 1] == '+') 
				graph.addEdge(cellIndex(r, c), cellIndex(r, c + 1));			
			    if (grid[r + 1][c] == '.' || grid[r + 1][c] == '+') 
				graph.addEdge(cellIndex(r, c), cellIndex(r + 1, c));	
			}
			// Diagonal links join floor cells only, so a door is entered only straight on. The two
			// side cells are not checked.
			if (grid[r][c] == '.' && grid[r + 1][c + 1] == '.') 
			    graph.addEdge(cellIndex(r, c), cellIndex(r + 1, c + 1));		
			// This joins the other diagonal of the 2x2 block: top right to bottom left.
			if (grid[r][c + 1] == '.' && grid[r + 1][c] == '.') 
			   graph.addEdge(cellIndex(r, c + 1), cellIndex(r + 1, c));
		    }
		}
		setFont(new Font("Arial", Font.BOLD, 30));
	    }

     /**
     * Returns true if a character can move from cell1 to cell2.
     * @param cell1 current cell the character is on
     * @param cell2 desired cell the character wishes to move to.
     * @return true if cell1 and cell2 are the same, or an edge exists between them
     */
     public boolean canMoveBetween(int cell1, int cell2) 
     {
		// Staying in place always counts as a legal move.
		return cell1 == cell2 || graph.hasEdge(cell1, cell2);
     }

    /**
     * Calculates the index of the cell for the maze
     * @param r the row in the 2D array
     * @param c the column in the 2D array
     * @return index of the cell in the graph
     */
    private int cellIndex(int r, int c) 
    {
	return size * r + c;
    }

    /**
     * A cell is a door cell if the character representing the cell is a '+' (indicating a door)
     * @param cell the current cell being checked
     * @return true if the cell is a door cell 
     */
    public boolean isDoorCell(int cell) 
    {
		// This reverses cellIndex. With size 5, cell 13 gives row 2, column 3.
		int r = cell / size;
		int c = cell % size;
		return grid[r][c] == '+';
    }

    /**
     *  Returns the monster's position
     * @return The position of the monster
     */
    public int getMonsterPos() {
      return monsterPos;
   }

    /**
     *  Returns the rogue's position
     * @return The position of the rogue
     */
    public int getRoguePos() {
      return roguePos;
    }

    /**
     *  Returns the graph 
     * @return The graph used to represent the maze
     */
    public Graph getGraph() 
    {
       return graph;
    }

    /**
     * Moves the monster to the point that was clicked on the window
     * @param x the x coordinate on the window
     * @param y the y coordinate on the window
     */
    public void onClick(double x, double y) 
    {
		// Once the rogue is caught, further clicks do nothing.
		if (monsterPos == roguePos) 
		   return;
	    // Click y is measured from the bottom, so row 0 is at the top. With size 10, a click at
	    // (150, 580) gives column 2, row 0. The 600 matches the window size passed to super.
	    int c = (int) (size * x / 600);
		int r = (int) (size * (600 - y) / 600);
		int newPos = cellIndex(r, c);
		// The monster may only stay or step to a cell joined to its own.
		if (!canMoveBetween(newPos, monsterPos)) 
		   return;
		monsterPos = newPos;
		redraw();
	 	// The rogue answers only after the monster's move is drawn.
	 	moveRogue();
    }

    /**
     * Moves rogue and handles logic when the monster catches the rogue
     */
    public void moveRogue() 
    {
	if (monsterPos == roguePos) 
	{
	    caught = true;
	    return;
	}
	int newPos = MonsterMover.nextMove(this);
	// A move not allowed by the graph stops the game with an exception.
	if (canMoveBetween(roguePos, newPos)) 
	{
	    roguePos = newPos;
	    redraw();
	} 
	else 
	  throw new RuntimeException("Hero caught cheating");
    }
  
    /**
     * Redraws the canvas with the images
     */
    public void redraw() 
    {
		int r;
		int c;
		// Setting the canvas colour also clears the buffer, so each redraw starts blank.
		setCanvasColor(Color.white);
		// With the pen up, the lineTo calls only move the turtle and draw no lines.
		penUp();
		double w = getCanvasWidth();
		double h = getCanvasHeight();
		for (r = 0; r < size; r++) 
		{
		    for (c = 0; c < size; c++) 
		    {
			  // Draw the cell's character as backdrop.
			  lineTo(w * (c + 0.5) / size, 10 + h - h * (r + 0.5) / size);
			  drawText("" + grid[r][c]);
			  // If any characters are in this cell, draw them.
			  if (cellIndex(r, c) == roguePos) 
			  {
			    // Images use the exact cell centre. The backdrop text sits 10 pixels higher.
			    lineTo(w * (c + 0.5) / size, h - h * (r + 0.5) / size);
			    drawImageAt("rogue.jpg", 1.0 * w / size, 1.0 * h / size);
			  }
			  if (cellIndex(r, c) == monsterPos) 
			  {
			    lineTo(w * (c + 0.5) / size, h - h * (r + 0.5) / size);
			    drawImageAt("monster.jpg", 1.0 * w / size, 1.0 * h / size);
			    if (roguePos == monsterPos) 
			    {
			       // The caught picture is 1.3 cells wide, so it overlaps its neighbours.
			       drawImageAt("caught.jpg", 1.3 * w / size, 1.3 * h / size);
			    }
			  }
		    }
		}
		// Nothing drawn shows until the panel repaints.
		refresh();
    }

    /**
     * Returns a text picture of the maze with both characters in it
     * @return the maze as text
     */
    public String toString() 
    {
	String result = "";
	for (int r = 0; r < size; r++) 
	{
	    for (int c = 0; c < size; c++) 
	    {
		// When both share a cell, it is shown as '*'.
		if (roguePos == cellIndex(r, c) && roguePos == monsterPos) 
		    result += "* ";
		else if (roguePos == cellIndex(r, c)) 
		    result += rogueChar + " ";
		else if (monsterPos == cellIndex(r, c)) 
		    result += monsterChar + " ";
		else 
		    result += grid[r][c] + " ";
	    }
	    result += lineSeparator;
	}
	return result;
    }

    /**
     * Reads the maze from standard input and shows it.
     * @param args not used
     */
    public static void main(String[] args) 
    {
	    ConsoleReader reader = new ConsoleReader();
	    new Rogue(reader).redraw();
    }
}
