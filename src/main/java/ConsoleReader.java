import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** 
 * A stripped-down, text-based console reader that reads lines
 * from standard input.
 */
class ConsoleReader
{
  private BufferedReader reader;
  private static final String lineSeparator =
  System.getProperty("line.separator");

  /**
   * Constructs a ConsoleReader.
   */
  public ConsoleReader()
  {
    InputStreamReader input = new InputStreamReader(System.in);
    reader = new BufferedReader(input);
  }

  /**
   * Reads and returns the next line of input.<br>
   *
   * @return A <code>String</code> containing the next line of input.
   */
  public String readLine()
  {
    // This returns null at end of input, or after an IOException whose stack trace is printed.
    String line = null;
    try
    {
      line = reader.readLine();
    } catch (IOException e)
    {
      e.printStackTrace();
    }
    return line;
  }

}
