/*
 * Drives Rogue as a user would: start feeds a maze to a ConsoleReader through System.in, and click
 * sends synthetic clicks to the centre of a cell on the content pane. Cells are numbered row by
 * row, so in a grid of size 5 the cell at row 1, column 2 is 7. The tests check positions, allowed
 * moves, text output, the rogue's choice of move and graph edges, and that TurtleFrame drawing
 * stays on its own frame. The After method disposes the game window after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;

/**
 * Plays the game as a user does: the maze comes from standard input and moves are clicks on the
 * window.
 */
public class RogueTest
{
	private Rogue rogue;
	private int size;

	/**
	 * A door on a loop that the rogue reaches first, and a dead-end branch farther from the monster.
	 */
	private static final String LOOP_AND_BRANCH =
		"7\n# # # # # # #\n# . + . # # #\n# . # @ # # #\n# S . . . . #\n# # # # # . #\n# # # # # . #\n# # # # # # #\n";

	private Rogue start(String maze)
	{
		System.setIn(new ByteArrayInputStream(maze.getBytes()));
		// The side length is the text before the first newline, so a maze starting "7\n" gives
		// size 7.
		size = Integer.parseInt(maze.substring(0, maze.indexOf('\n')));
		rogue = new Rogue(new ConsoleReader());
		return rogue;
	}

	private void click(int r, int c)
	{
		// 600 / size is the pixel width of one cell. With size 5 a cell is 120 pixels, so click(1,
		// 2) lands at x 300, y 180.
		int cell = 600 / size;
		rogue.getContentPane().dispatchEvent(new MouseEvent(rogue.getContentPane(), MouseEvent.MOUSE_CLICKED,
			0, 0, c * cell + cell / 2, r * cell + cell / 2, 1, false));
	}

	/** Closes the window of the game under test. */
	@After
	public void close()
	{
		if (rogue != null)
			rogue.dispose();
	}

	/** Reading a maze finds both characters on floor, gives the text back and draws it. */
	@Test
	public void startReadsAndDrawsTheMaze()
	{
		start("3\nS . #\n. # .\n. . @\n");
		// The monster S sits at cell 0 and the rogue @ at cell 8, the last cell of the 3 by 3
		// grid.
		assertEquals(0, rogue.getMonsterPos());
		assertEquals(8, rogue.getRoguePos());
		assertTrue(rogue.canMoveBetween(0, 1));
		assertTrue(rogue.canMoveBetween(7, 8));
		assertEquals("S . # \n. # . \n. . @ \n", rogue.toString());
		rogue.redraw();
	}

	/** A click next to the monster moves it and the rogue answers; other clicks change nothing. */
	@Test
	public void clickMovesMonsterAndRogueAnswers()
	{
		start("5\n# # # # #\n# S . . #\n# . # . #\n# . . @ #\n# # # # #\n");
		// Cell 7 is next to the monster at 6, so the monster moves there and the rogue answers
		// from 18.
		click(1, 2);
		assertEquals(7, rogue.getMonsterPos());
		assertTrue(rogue.getRoguePos() != 18);
		assertTrue(rogue.canMoveBetween(18, rogue.getRoguePos()));
		int roguePos = rogue.getRoguePos();
		// Cell 16 is not next to the monster at 7, and cell 2 is a wall, so neither click changes
		// anything.
		click(3, 1);
		click(0, 2);
		assertEquals(7, rogue.getMonsterPos());
		assertEquals(roguePos, rogue.getRoguePos());
	}

	/** Stepping onto the rogue shows the capture and ends the game. */
	@Test
	public void captureEndsTheGame()
	{
		start("2\nS @\n# #\n");
		// The monster at 0 steps onto the rogue at 1, and the text then shows the capture as "*".
		click(0, 1);
		assertEquals(". * \n# # \n", rogue.toString());
		// After the capture the monster stays at 1, so this click is ignored.
		click(0, 0);
		assertEquals(1, rogue.getMonsterPos());
		assertEquals(". * \n# # \n", rogue.toString());
	}

	/** The rogue heads for a door on a loop it reaches first, else for the farthest cell it reaches first. */
	@Test
	public void rogueChoosesDoorThenFarthestCell()
	{
		start(LOOP_AND_BRANCH);
		// The rogue starts at 17 (row 2, column 3) and steps to 10, next to the door at 9.
		assertEquals(10, MonsterMover.nextMove(rogue));
		rogue.dispose();
		start(LOOP_AND_BRANCH.replace('+', '.'));
		// With the door turned into floor, the rogue steps diagonally to 25, towards the dead-end
		// branch in column 5.
		assertEquals(25, MonsterMover.nextMove(rogue));
	}

	/** Floor and doors join straight on, only floor joins diagonally, and walls join nothing. */
	@Test
	public void mazeCellsJoinByKind()
	{
		Graph graph = start("3\nS + #\n. . .\n# . @\n").getGraph();
		assertTrue(graph.hasEdge(0, 1));
		assertTrue(graph.hasEdge(1, 4));
		// Cells 0 and 4 are both floor, so they join diagonally; door cell 1 does not join 3 or 5
		// diagonally.
		assertTrue(graph.hasEdge(0, 4));
		assertTrue(graph.hasEdge(5, 7));
		assertFalse(graph.hasEdge(1, 3));
		assertFalse(graph.hasEdge(1, 5));
		assertFalse(graph.neighbors(2).hasNext());
		assertFalse(graph.neighbors(6).hasNext());
	}

	/** A line drawn on one of two frames shows on that frame alone. */
	@Test
	public void lineDrawsOnItsOwnFrame() throws Exception
	{
		TurtleFrame first = new TurtleFrame(20, 20);
		TurtleFrame second = new TurtleFrame(20, 20);
		first.lineTo(0, 10);
		// The first call also draws from (0, 0) up to (0, 10) because the pen starts down. The
		// second line crosses row 10 after flipping, which is where the centre pixel lies.
		first.lineTo(20, 10);
		int drawn = centre(first), other = centre(second);
		first.dispose();
		second.dispose();
		assertEquals(0, drawn);
		assertEquals(0xffffff, other);
	}

	private static int centre(TurtleFrame frame) throws Exception
	{
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		((Printable)frame.getContentPane()).print(image.getGraphics(), null, 0);
		// The mask drops the top byte, so black reads as 0 and the white background reads as
		// 0xffffff.
		return image.getRGB(10, 10) & 0xffffff;
	}

	/** The reader gives each line and then null at the end of input. */
	@Test
	public void readerEndsWithNull()
	{
		System.setIn(new ByteArrayInputStream("x\n".getBytes()));
		ConsoleReader reader = new ConsoleReader();
		assertEquals("x", reader.readLine());
		// Once the single line is used up, the reader returns null.
		assertNull(reader.readLine());
	}
}
