/*
 * Wraps a report frame as a container element tagged FRAME, and getFrame() returns the wrapped
 * frame.
 */
package exporter.elements;

import net.sf.jasperreports.engine.JRPrintFrame;

public class FrameElement extends ContainerElement
{
	public FrameElement(JRPrintFrame frame) throws Exception
	{
		super(frame);
	}

	public JRPrintFrame getFrame()
	{
		return (JRPrintFrame) getElement();
	}

	@Override
	public ElementType getType()
	{
		return ElementType.FRAME;
	}
}
