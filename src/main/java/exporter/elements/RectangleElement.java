/*
 * Wraps a report rectangle and reports whether its corners are rounded, that is, whether its
 * radius is not zero.
 */
package exporter.elements;

import net.sf.jasperreports.engine.JRPrintRectangle;

public class RectangleElement extends GraphicElement
{
	public RectangleElement(JRPrintRectangle rectangle) throws Exception
	{
		super(rectangle);
	}

	public boolean hasRadius()
	{
		return this.getRectangle().getRadius() != 0;
	}

	@Override
	public ElementType getType()
	{
		return ElementType.RECTANGLE;
	}

	public JRPrintRectangle getRectangle()
	{
		return (JRPrintRectangle) getElement();
	}
}
