/**
 * This program basically creates a graph storing vertices.
 */
public class Graph 
{
  private int vertexCount;
  private int edgeCount;
  private EdgeNode[] adjacency;
  private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Constructor for the graph class
     * @param vertexCount the number of vertices in the graph
     * They will be numbered 0, 1, .. vertexCount-1.
     */
    public Graph(int vertexCount) {
	    this.vertexCount = vertexCount;
	    edgeCount = 0;
	    // A null entry means the vertex has no neighbours yet.
	    adjacency = new EdgeNode[vertexCount];
    }

    /**
     * Returns the number of vertices in the graph.
     * @return the number of vertices
     */
    public int getVertexCount() 
    {
         return vertexCount;
    }

    /**
     * Checks to see if there exists an edge between two vertices.
     * Assume the two points u and v are lower than the vertex count
     * @param u starting vertex
     * @param v ending vertex
     * @return true is yes and false is no
     */
    public boolean hasEdge(int u, int v) {
	// Time grows with the degree of u.
	for (EdgeNode p = adjacency[u]; p != null; p = p.next)
	   if (p.vertex == v)
	      return true;

	   return false;
    }

     /**
     * Adds an edge to a graph
     * Assume u != v and each argument is in 0..vertexCount-1
     * @param u starting vertex
     * @param v target vertex
     */
    public void addEdge(int u, int v) {
	// Each edge is stored in both lists. New neighbours go first. Adding the same pair twice lists
	// it twice and counts two edges.
	adjacency[u] = new EdgeNode(v, adjacency[u]);
	adjacency[v] = new EdgeNode(u, adjacency[v]);
	edgeCount++;
    }

    /**
     * An iterator that returns v’s neighbors
     * @param v vertex to iterate from
     * @return an Iterator from the NeighborIterator class
     */
    public IntIterator neighbors(int v) {
	// Neighbours come out newest first.
	return new NeighborIterator(this, adjacency[v]);
    }

    /**
     * A toString function that returns the vertices and edges
     * @return edges to be returned in text
     */
    public String toString() {
	// One vertex with one edge gives lines "V = 2", "E = 1", "0: 1 ", "1: 0 ".
	String result = "";
	result += "V = " + vertexCount + lineSeparator;
	result += "E = " + edgeCount + lineSeparator;
	for (int v = 0; v < vertexCount; v++) {
	   String s = v + ": ";
	    for (EdgeNode
		 p = adjacency[v]; p != null; p = p.next)
		s += p.vertex + " ";
	   result += s + lineSeparator;
	}
	return result;
    }
}
