/**
 * This is the basic IntIterator file
 */
interface IntIterator
{
  /**
   * Returns the next item in the iterator
   * @return the item returned
   */
	public int next();
  /**
   * Checks to see if more items remain in the iterator
   * @return a boolean
   */
	public boolean hasNext();
}
