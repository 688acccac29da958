/**
 * This program creates object edgeNode
 */
   class EdgeNode {
   /**
    * One entry in an adjacency list. A next of null ends the list.
    */
   int vertex;
   EdgeNode next;

   /**
   * Constructor for edgeNode
   * @param vertex the vertex number of this node
   * @param next edge node for next
   */
   EdgeNode(int vertex, EdgeNode next) {
      this.vertex = vertex;
      this.next = next;
   }
}
