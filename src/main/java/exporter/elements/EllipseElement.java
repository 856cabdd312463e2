/*
 * Wraps a report ellipse, using the shared graphic behaviour and reporting the ELLIPSE type.
 */
package exporter.elements;

import net.sf.jasperreports.engine.JRPrintEllipse;

public class EllipseElement extends GraphicElement
{
	public EllipseElement(JRPrintEllipse ellipse) throws Exception
	{
		super(ellipse);
	}

	@Override
	public ElementType getType()
	{
		return ElementType.ELLIPSE;
	}
}
