/*
 * Wraps a report line, or a rectangle given explicit bounds, and classifies it as horizontal,
 * vertical or diagonal.
 */
package exporter.elements;

import exporter.util.Bounds;
import exporter.util.ExportKind;
import net.sf.jasperreports.engine.JRPrintLine;
import net.sf.jasperreports.engine.JRPrintRectangle;

public class LineElement extends GraphicElement
{
	public LineElement(JRPrintRectangle rectangle, Bounds bounds) throws Exception
	{
		// Passing null skips deriving bounds from the element, so the supplied bounds are used
		// instead.
		super(null);
		setElement(rectangle);
		setOuterBounds(bounds);
	}

	public LineElement(JRPrintLine line) throws Exception
	{
		super(line);
	}

	public ExportKind getOrientation()
	{
		// Pen width is rounded up: a 0.5 pen gives 1, so a box 1 high counts as HORIZONTAL.
		double penWidth = Math.ceil(this.getLinePen().getLineWidth().floatValue());

		// Is horizontal?
		if (this.getHeight() <= penWidth)
		{
			return ExportKind.HORIZONTAL;
		}

		// Is vertical?
		if (this.getWidth() <= penWidth)
		{
			return ExportKind.VERTICAL;
		}

		return ExportKind.DIAGONAL;
	}

	@Override
	public ElementType getType()
	{
		return ElementType.LINE;
	}
}
