package exporter.util;

/** Base of the named constants, which are compared with ==. */
public abstract class ConstantBase
{
	private static int count;

	private String name;
	private int ordinal;

	protected ConstantBase(String name)
	{
		this.name = name;
		this.ordinal = count++;
	}

	public int ordinal()
	{
		return ordinal;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
