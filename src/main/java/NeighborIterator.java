/**
 * This program acts as helper class that allows neighbors()
 * to return neighboring vertices.
 */
class NeighborIterator implements IntIterator {
    private EdgeNode current;
    private final Graph graph;

    /**
     * Constructor for the NeighborIterator
     * @param graph the graph being traversed
     * @param current current edge being explored
     */
    NeighborIterator(Graph graph, EdgeNode current) {
	this.graph = graph;
	this.current = current;
    }

    /**
     * @return true if more neighbors remain
     */
    public boolean hasNext() {
	// A null node means the list is exhausted.
	return current != null;
    }
    /**
     * Returns the next value of current
     * @return current vertex number
     */
    public int next() {
	// Call this only while hasNext is true, since current is null at the end.
	int v = current.vertex;
	current = current.next;
	return v;
    }
}
