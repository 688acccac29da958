/**
 *  This class chooses the rogue's next move, steering it away from the monster
 */
public class MonsterMover
{
    /**
     * Picks the rogue's next cell by trying each door cut vertex, then falling back to a cell it
     * reaches first.
     */
    public static int nextMove(Rogue rogue) 
    {
	Graph graph = rogue.getGraph();
	int monsterPos = rogue.getMonsterPos();
	int roguePos = rogue.getRoguePos();

	CutVertexFinder cvfinder = new CutVertexFinder(graph);
	for (int candidate = 0; candidate < graph.getVertexCount(); candidate++) 
	{
	  if (rogue.isDoorCell(candidate) && cvfinder.isCutVertex(candidate)) 
	  {
	    BfsDistances bfs = new BfsDistances(graph, candidate);
		if (bfs.distance(roguePos) < bfs.distance(monsterPos))
		{
		  // Staying put is the default; a neighbour replaces it only when strictly closer to the
		  // door.
		  int best = roguePos;
		  for (int i = 0; i < graph.getVertexCount(); i++)
		  {
		    if (rogue.canMoveBetween(roguePos, i)
			&& bfs.distance(i) < bfs.distance(best))
			{
			  best = i;
			}
		  }
		  // canMoveBetween is true for equal cells, so a step onto the monster is rejected too.
		  if (!rogue.canMoveBetween(monsterPos, best))
		    return best;
		}
	  }
	}

	BfsDistances bfsHero = new BfsDistances(graph, roguePos);
	BfsDistances bfsMonster = new BfsDistances(graph, monsterPos);
	// The monster's own cell is at distance 0 from it, so the first cell the rogue reaches sooner
	// replaces it.
	int bestTension = monsterPos;
	for (int i = 0; i < graph.getVertexCount(); i++) 
	{
	  if (bfsHero.distance(i) < bfsMonster.distance(i)
	    && bfsMonster.distance(i) > bfsMonster.distance(bestTension))
		  bestTension = i;
	}
	BfsDistances bfsTension = new BfsDistances(graph, bestTension);
	int best = roguePos;
	for (int i = 0; i < graph.getVertexCount(); i++) 
	{
	  if (rogue.canMoveBetween(roguePos, i)
	       && bfsTension.distance(i) < bfsTension.distance(best))
	  {
		best = i;
      }
	}
	return best;
	}
 }
