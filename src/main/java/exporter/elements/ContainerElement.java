package exporter.elements;

import net.sf.jasperreports.engine.JRPrintElement;

/** Base abstract class for container elements (either Page or Frame). */
public abstract class ContainerElement extends PrintElement
{
	private ElementList children = new ElementList();

	public ContainerElement(JRPrintElement element) throws Exception
	{
		super(element);
	}

	@Override
	public boolean isContainer()
	{
		return true;
	}

	public ElementList getChildren()
	{
		return children;
	}

	/** Adds passed element to this group considering flag to export repeating elements. */
	public void addElement(PrintElement newElement, boolean exportRepeatingElements)
	{
		ElementType type;
		ElementType existingType;

		// Only with exportRepeatingElements off, and only for text elements: a new text whose
		// print bounds match an existing text child is dropped. Other types are always added.
		boolean duplicate = false;

		// Check for "!= repeating elements exported" flag.
		if (!exportRepeatingElements)
		{
			type = newElement.getType();

			for (int i = 0; i < this.children.getCount(); i++)
			{
				PrintElement element = this.children.get(i);

				existingType = element.getType();

				// Ignore text elements that have same text box to the item in the list already.
				if ((existingType != type) || (existingType != ElementType.TEXT))
				{
					continue;
				}

				if (element.getBounds().matches(newElement.getBounds()))
				{
					duplicate = true;
					break;
				}
			}
		}

		// Add element to group.
		if (!duplicate)
		{
			children.add(newElement);
			// The parent is set only when the element is actually added.
			newElement.setParent(this);
		}
	}

	/** Generates XML representation of element. */
	@Override
	public String toXml() throws Exception
	{
		StringBuilder xml = new StringBuilder();

		// Containers write their own tag around the children; PrintElement.toXml contributes only
		// the attributes.
		xml.append("<element");
		xml.append(super.toXml());
		xml.append(">\n");

		for (int i = 0; i < children.getCount(); i++)
		{
			// An element moved into a frame keeps its place here, but is listed under the frame.
			if (children.get(i).getParent() == this)
			{
				xml.append(children.get(i).toXml());
			}
		}

		xml.append("</element>\n");

		return xml.toString();
	}
}
