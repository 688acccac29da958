/**
 * Marks vertices of the graph with a depth-first search using discovery times and low links.
*/
public class CutVertexFinder 
{
	private  Graph graph;
	private boolean[] cutVertex;
	private int[] low;
	private int[] disc;
	private int counter;
	
	/**
	 * Constructor that creates a boolean array, initializes all
	 * values to false and then searches every unvisited vertex.
	 * @param graph the graph being searched
	 */
	public CutVertexFinder(Graph graph) 
	{
		this.graph = graph;
		int n = graph.getVertexCount();
		counter=0;
		low = new int[n];
		disc = new int[n];
		cutVertex = new boolean[n];
		for (int i = 0; i < n; i++) 
			disc[i] = -1;
		
		for (int i = 0; i < n; i++) 
			low[i] = -1;

		for (int i = 0; i < n; i++) 
			cutVertex[i] = false;

		for (int i = 0; i < n; i++) 
		{
			// Each unvisited vertex roots a new search tree and is passed as its own parent.
			if (disc[i] == -1) 
				dfs(i, i);
		}
	}

	/**
	  * @param v the current vertex being checked
	  * @return true if the search marked the vertex
	  */
	public boolean isCutVertex(int v) 
	{
		return cutVertex[v];
	}

	// u is the parent of v in the search tree
	private void dfs(int u, int v) 
	{
		// disc holds the visit order. low starts equal to it and can only go down.
		disc[v] = counter++;
		low[v] = disc[v];
		
		IntIterator itr = graph.neighbors(v);
		while (itr.hasNext()) 
		{
			int w = itr.next();
			if (disc[w] == -1) 
			{
				dfs(v, w);
				if (low[v] > low[w]) 
			       low[v] = low[w];
				
				// After the child's subtree is done, both ends are marked when the child's low
				// link differs from its own discovery time.
				if (low[w] != disc[w]) 
				{
					cutVertex[w] = true;
					cutVertex[v] = true;
				}
			}
			else if (w != u && low[v] > disc[w]) 
			{
				low[v] = disc[w];
			}
	    }
	}
}
