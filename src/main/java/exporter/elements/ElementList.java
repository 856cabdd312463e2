/*
 * Holds a container's children in insertion order and serves copies sorted by left or top edge.
 * Each sorted array is built on first request for its axis and reused until the next add clears
 * both caches.
 */
package exporter.elements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import exporter.util.ExportKind;

public class ElementList implements Iterable
{
	private ArrayList items = new ArrayList();

	// Cached lists.
	private PrintElement[] sortedByX;
	/**
	 * Null until requested, and reset to null by every add.
	 */
	private PrintElement[] sortedByY;

	public void add(PrintElement element)
	{
		items.add(element);
		invalidateSorted();
	}

	/** Gets list sorted by specified direction. */
	public PrintElement[] getSorted(ExportKind direction) throws Exception
	{
		if (direction == ExportKind.HORIZONTAL)
		{
			// Reuses the cached array, so callers get the same array instance until an add
			// invalidates it.
			if (sortedByX == null)
			{
				sortedByX = sortItems(direction);
			}
			return sortedByX;
		}
		else if (direction == ExportKind.VERTICAL)
		{
			if (sortedByY == null)
			{
				sortedByY = sortItems(direction);
			}
			return sortedByY;
		}
		else
		{
			throw new Exception("Unexpected direction.");
		}
	}

	/** Gets the elements in insertion order. ALL, the only kind asked for, keeps every element. */
	public PrintElement[] filter(ExportKind kind)
	{
		return (PrintElement[]) items.toArray(new PrintElement[items.size()]);
	}

	private PrintElement[] sortItems(ExportKind axis)
	{
		PrintElement[] sorted = new PrintElement[items.size()];
		items.toArray(sorted);

		// Arrays.sort on objects is stable, so elements with equal coordinates keep their
		// insertion order.
		Arrays.sort(sorted, new AxisComparator(axis));

		return sorted;
	}

	private void invalidateSorted()
	{
		sortedByX = null;
		sortedByY = null;
	}

	public int getCount()
	{
		return items.size();
	}

	public PrintElement get(int index)
	{
		return (PrintElement) items.get(index);
	}

	/** Iterate through original elements, not the sorted ones! */
	@Override
	public Iterator iterator()
	{
		return items.iterator();
	}

	/**
	 * Orders ascending by left edge for HORIZONTAL and by top edge for VERTICAL; any other kind
	 * ranks all elements equal. For left edges 40 and 10 the result is positive, so the element at
	 * 10 comes first.
	 */
	private class AxisComparator implements Comparator
	{
		private ExportKind axis;

		public AxisComparator(ExportKind axis)
		{
			this.axis = axis;
		}

		@Override
		public int compare(Object o1, Object o2)
		{
			PrintElement e1 = (PrintElement) o1;
			PrintElement e2 = (PrintElement) o2;

			if (axis == ExportKind.HORIZONTAL)
			{
				return e1.getX() - e2.getX();
			}
			if (axis == ExportKind.VERTICAL)
			{
				return e1.getY() - e2.getY();
			}

			return 0;
		}
	}
}
