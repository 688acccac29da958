import java.util.LinkedList;

/**
 * This program utilizes a linked list to add or remove a queue accordingly
 */

public class IntQueue 
{
   /**
    * This is a raw list holding boxed Integer values.
    */
   private LinkedList items;

    /**
     * Basic constructor for queue
     * This creates a new linked list that will be used to store the data in a queue form
     */
    public IntQueue() 
    {
	   items = new LinkedList();
    }

    /**
     * Checks for whether a queue is empty
     * @return a boolean stating whether the queue is empty
     */
    public boolean isEmpty() 
    {
	  return items.isEmpty();
    }

    /**
     * Adds an intItem to the queue
     * @param intItem integer to be added to the queue
     */
    public void enqueue(int intItem) 
    {
	 items.addLast(new Integer(intItem));
    }

    /**
     * Removes an item from the queue
     * @return the first item that was enqueued
     */
    public int dequeue() 
    {
	// On an empty queue removeFirst throws NoSuchElementException, so check isEmpty first.
	return ((Integer) (items.removeFirst())).intValue();
    }
}
