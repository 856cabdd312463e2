/*
 * Wraps a report image as a graphic element tagged IMAGE, and reads the renderer from the wrapped
 * print image on each call.
 */
package exporter.elements;

import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRRenderable;

public class ImageElement extends GraphicElement
{
	public ImageElement(JRPrintImage image) throws Exception
	{
		super(image);
	}

	public JRRenderable getRenderer()
	{
		return ((JRPrintImage) getElement()).getRenderer();
	}

	@Override
	public ElementType getType()
	{
		return ElementType.IMAGE;
	}
}
