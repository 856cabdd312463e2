package exporter.elements;

import exporter.util.ConstantBase;

/**
 * The constructor is private, so these constants are the only instances and can be compared with
 * ==.
 */
public class ElementType extends ConstantBase
{
	/** Represents TEXT element type. */
	public final static ElementType TEXT = new ElementType("TEXT");

	/** Represents LINE element type. */
	public final static ElementType LINE = new ElementType("LINE");

	/** Represents RECTANGLE element type. */
	public final static ElementType RECTANGLE = new ElementType("RECTANGLE");

	/** Represents ELLIPSE element type. */
	public final static ElementType ELLIPSE = new ElementType("ELLIPSE");

	/** Represents IMAGE element type. */
	public final static ElementType IMAGE = new ElementType("IMAGE");

	/** Represents FRAME element type. */
	public final static ElementType FRAME = new ElementType("FRAME");

	/** Represents PAGE element type. */
	public final static ElementType PAGE = new ElementType("PAGE");

	private ElementType(String value)
	{
		super(value);
	}
}
