/*
 * Unit tests for Graph, BfsDistances, CutVertexFinder and IntQueue, each of which builds a small
 * graph or queue and checks exact results. loopWithBranch supplies a shared six-vertex graph for
 * the two search tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks the graph and the searches that the rogue's moves rest on.
 */
public class GraphTest
{
	/** The text form lists newest neighbours first, and edges go both ways. */
	@Test
	public void textFormAndEdges()
	{
		Graph graph = new Graph(3);
		graph.addEdge(0, 1);
		graph.addEdge(0, 2);
		// Vertex 0 lists 2 before 1 because edge 0-2 was added last, and every row ends with a
		// space.
		assertEquals("V = 3\nE = 2\n0: 2 1 \n1: 0 \n2: 0 \n", graph.toString());
		assertTrue(graph.hasEdge(1, 0));
		// Vertices 1 and 2 are linked only through 0, not directly.
		assertFalse(graph.hasEdge(1, 2));
	}

	/** A loop 0-1-2 with a dead-end branch 2-3-4, and vertex 5 joined to nothing. */
	private static Graph loopWithBranch()
	{
		Graph graph = new Graph(6);
		graph.addEdge(0, 1);
		graph.addEdge(1, 2);
		graph.addEdge(2, 0);
		graph.addEdge(2, 3);
		graph.addEdge(3, 4);
		return graph;
	}

	/** Distances are shortest, and a vertex never reached stays at MAX_VALUE. */
	@Test
	public void breadthFirstDistances()
	{
		BfsDistances bfs = new BfsDistances(loopWithBranch(), 1);
		// From vertex 1, vertex 0 is one step away and vertex 4 is three steps away, by the path
		// 1-2-3-4.
		assertEquals(1, bfs.distance(0));
		assertEquals(3, bfs.distance(4));
		assertEquals(Integer.MAX_VALUE, bfs.distance(5));
	}

	/** Vertices on a loop are marked; those on a dead-end branch are not. */
	@Test
	public void loopVerticesAreMarked()
	{
		CutVertexFinder finder = new CutVertexFinder(loopWithBranch());
		assertTrue(finder.isCutVertex(0));
		assertTrue(finder.isCutVertex(1));
		assertTrue(finder.isCutVertex(2));
		// Vertices 3 and 4 lie only on the branch, so they are not marked.
		assertFalse(finder.isCutVertex(3));
		assertFalse(finder.isCutVertex(4));
	}

	/** The queue gives items back first in, first out. */
	@Test
	public void queueIsFirstInFirstOut()
	{
		IntQueue queue = new IntQueue();
		queue.enqueue(1);
		queue.enqueue(2);
		assertEquals(1, queue.dequeue());
		queue.enqueue(3);
		// Dequeuing 2 after enqueuing 3 checks that order holds across mixed calls.
		assertEquals(2, queue.dequeue());
		assertEquals(3, queue.dequeue());
		assertTrue(queue.isEmpty());
	}
}
