/*
 * Builds the element tree for one report page. Report elements the exporter accepts are converted
 * and added to the page, and frame contents are added recursively to their frames. When the
 * exporter asks for it, a second pass keeps moving page-level elements that intersect or contain a
 * frame into that frame until a pass moves nothing.
 */
package exporter.elements;

import com.aspose.words.jasperreports.AWAbstractExporter;

import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;

public class PageBuilder
{
	static public PageElement build(AWAbstractExporter exporter, JRPrintPage printPage, boolean first, boolean pageSequence) throws Exception
	{
		PageElement pageElement = new PageElement(exporter.getJasperPrint(), first, pageSequence);

		// Add page elements.
		PageBuilder.addElements(exporter, pageElement, printPage.getElements());

		// Nest elements into frames.
		if (exporter.moveElementsToFrames())
		{
			while (PageBuilder.nestElement(exporter, pageElement) > 0);
		}

		return pageElement;
	}

	private static void addElements(AWAbstractExporter exporter, ContainerElement container, List elements) throws Exception
	{
		if ((elements == null) || (elements.size() == 0))
		{
			return;
		}

		JRPrintElement element;
		PrintElement printElement;
		FrameElement frameElement;

		Iterator i = elements.iterator();
		while (i.hasNext())
		{
			element = (JRPrintElement) i.next();

			if (!exporter.shouldExportElement(element))
			{
				continue;
			}

			// Elements the factory cannot map come back null and are dropped.
			printElement = ElementFactory.create(exporter, element);
			if (printElement == null)
			{
				continue;
			}

			// Round position of the element if necessary.
			int pts = exporter.getRoundPoints();
			if (pts != 0)
			{
				printElement.roundPosition(pts);
			}

			// Called only to create and cache the style object before the element is added.
			printElement.getStyle();

			container.addElement(printElement, exporter.exportRepeatingElements());

			// Process nested frame recursively.
			if ((printElement.getType() == ElementType.FRAME) && (printElement.getElement() instanceof JRPrintFrame))
			{
				frameElement = (FrameElement) printElement;
				// Frame contents go into the frame element, not the page, so nested frames are
				// built depth first.
				addElements(exporter, frameElement, frameElement.getFrame().getElements());
			}
		}
	}

	/**
	 * Moves at most one element per call and returns 1, or 0 when nothing moved; callers loop
	 * until 0 because each move changes the tree and the scan starts again from the beginning.
	 */
	private static int nestElement(AWAbstractExporter exporter, ContainerElement container) throws Exception
	{
		ElementList list = container.getChildren();

		// Move the first sibling found to intersect or contain a frame into that frame.
		PrintElement element, sibling;
		FrameElement frameElem;

		for (int i = 0; i < list.getCount(); i++)
		{
			element = list.get(i);

			if (element instanceof FrameElement)
			{
				frameElem = (FrameElement) element;

				for (int j = 0; j < list.getCount(); j++)
				{
					// Skip _this_ frame element from iteration.
					if (j == i)
					{
						continue;
					}

					sibling = list.get(j);

					// Only siblings still owned by this container count; moved elements stay in
					// the list but now have the frame as parent.
					if (sibling.getParent() == container && sibling.getParent() == frameElem.getParent())
					{
						boolean intersects = sibling.intersects(frameElem);
						boolean contains = sibling.contains(frameElem);
						sibling.overlaps(frameElem);

						if (intersects || contains)
						{
							// Converts to frame coordinates: a sibling at (120, 40) in a frame at
							// (100, 30) ends at (20, 10).
							sibling.move(-frameElem.getX(), -frameElem.getY());
							frameElem.addElement(sibling, exporter.exportRepeatingElements());
							sibling.setParent(frameElem);

							// Update frame width.
							frameElem.expandWidth(sibling, container);

							// Nest into frame containers recursively.
							while (PageBuilder.nestElement(exporter, frameElem) != 0);
							return 1; // Return on the first nested element.
						}
					}
				}
			}
		}
		return 0;
	}
}
