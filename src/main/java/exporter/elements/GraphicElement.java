/*
 * Base for lines, rectangles and ellipses, exposing the line pen of the wrapped report element.
 */
package exporter.elements;

import net.sf.jasperreports.engine.JRCommonGraphicElement;
import net.sf.jasperreports.engine.JRPen;
import net.sf.jasperreports.engine.JRPrintElement;

public abstract class GraphicElement extends PrintElement
{
	public GraphicElement(JRPrintElement element) throws Exception
	{
		super(element);
	}

	public JRPen getLinePen()
	{
		return ((JRCommonGraphicElement) this.getElement()).getLinePen();
	}
}
