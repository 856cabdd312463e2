/*
 * Four direction constants, each a single instance compared with ==. The private constructor stops
 * any others being made, and their ordinals come from the counter ConstantBase shares with every
 * subclass.
 */
package exporter.util;

/** Directions of lines and layouts. */
public final class ExportKind extends ConstantBase
{
	public final static ExportKind HORIZONTAL = new ExportKind("HORIZONTAL");

	public final static ExportKind VERTICAL = new ExportKind("VERTICAL");

	public final static ExportKind DIAGONAL = new ExportKind("DIAGONAL");

	public final static ExportKind ALL = new ExportKind("ALL");

	private ExportKind(String value)
	{
		super(value);
	}
}
