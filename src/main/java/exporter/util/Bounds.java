/*
 * Keeps the left and top edges with width and height and works out right and bottom from them on
 * each call; of() turns edge coordinates into that form, and the tests compare rectangles edge by
 * edge.
 */
package exporter.util;

/** A rectangle in points. Moving the left or top edge keeps the size. */
public class Bounds
{
	private int left;
	private int top;
	private int width;
	private int height;

	public Bounds(int x, int y, int width, int height)
	{
		this.left = x;
		this.top = y;
		this.width = width;
		this.height = height;
	}

	public static Bounds of(int left, int top, int right, int bottom)
	{
		// Edges 10, 20, 50, 80 give width 40 and height 60; a right edge left of the left one
		// gives a negative width.
		return new Bounds(left, top, right - left, bottom - top);
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	public int getRight()
	{
		return left + width;
	}

	public int getBottom()
	{
		return top + height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setLeft(int left)
	{
		this.left = left;
	}

	public void setTop(int top)
	{
		this.top = top;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	/** Whether the two share some area; touching edges do not count. */
	public boolean intersects(Bounds other)
	{
		// Strict comparisons: (0,0,10,10) and (10,0,5,5) share only the line x = 10, so this gives
		// false.
		return left < other.getRight() && other.left < getRight() && top < other.getBottom() && other.top < getBottom();
	}

	public boolean contains(Bounds other)
	{
		return left <= other.left && top <= other.top && getRight() >= other.getRight() && getBottom() >= other.getBottom();
	}

	/** Whether the two share some area or touch. */
	public boolean overlaps(Bounds other)
	{
		// The same pair, touching at x = 10, overlap though they do not intersect.
		return left <= other.getRight() && other.left <= getRight() && top <= other.getBottom() && other.top <= getBottom();
	}

	public boolean matches(Bounds other)
	{
		// Bounds does not override equals, so this is the way to compare two rectangles by value.
		return left == other.left && top == other.top && width == other.width && height == other.height;
	}

	public Bounds copy()
	{
		return new Bounds(left, top, width, height);
	}

	@Override
	public String toString()
	{
		return left + "," + top + "," + width + "," + height;
	}
}
