package app.export.layout;

import java.util.ArrayList;
import java.util.Collections;

/** The coordinates of the grid lines of one direction, sorted and each kept once. */
public class GridLines
{
    private ArrayList<Integer> lines = new ArrayList<Integer>();

    public void addCoordinate(int coordinate)
    {
        int index = Collections.binarySearch(lines, coordinate);
        if (index < 0)
        {
            lines.add(-index - 1, coordinate);
        }
    }

    /** Nothing is derived from the lines, so there is nothing to reset. */
    public void reset()
    {
    }

    public int getMin()
    {
        return lines.get(0);
    }

    public int getMax()
    {
        return lines.get(lines.size() - 1);
    }

    public int getCoordinate(int index)
    {
        return lines.get(index);
    }

    public int getCount()
    {
        return lines.size();
    }

    /** The distance from one line to another. */
    public int getSpan(int from, int to)
    {
        return lines.get(to) - lines.get(from);
    }

    /** The index of the line at the location, or -1 when there is none. */
    public int findExact(int location)
    {
        return lines.indexOf(location);
    }

    public void removeAt(int index)
    {
        lines.remove(index);
    }
}
