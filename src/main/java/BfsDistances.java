/**
 * This program creates a breadth-first search of the graph starting from the desired vertex.
 */

public class BfsDistances 
{
	/**
	 * MAX_VALUE marks vertices not yet reached. Unreachable ones keep it.
	 */
	private static int INFINITY = Integer.MAX_VALUE;
	private Graph graph;
	private int[] dist;

	/**
	 * The constructor creates a new integer array that will store
	 * the lengths of the shortest paths from the starting vertex and
	 * then initializes each value to be INFINITY, then sets the distance
	 * of the starting vertex to 0 and finally calls the breadth-first search.
	 * @param graph the graph being traversed
	 * @param s the starting vertex
	 */
	public BfsDistances(Graph graph, int s) 
	{
		this.graph = graph;
		int n = this.graph.getVertexCount();
		dist = new int[n];
		for (int i = 0; i < n; i++)
			dist[i] = INFINITY;
		dist[s] = 0;
		bfs(s);
	}

	/**
	 * This returns INFINITY for vertices the search never reached.
	 */
	public int distance(int v) 
	{
		return dist[v];
	}

	private void bfs(int s) 
	{
		IntQueue q = new IntQueue();
		q.enqueue(s);
		while (!q.isEmpty()) 
		{
			int v = q.dequeue();
			IntIterator itr = graph.neighbors(v);
			while (itr.hasNext()) 
			{
				int w = itr.next();
				// The distance is set at enqueue time, so no vertex is queued twice. A FIFO queue
				// makes the first distance the shortest.
				if (dist[w] == INFINITY) 
				{
					q.enqueue(w);
					dist[w] = dist[v] + 1;
				}
			}
		}
	}
}
