package exporter.core;

import com.aspose.words.Fill;

import exporter.elements.PrintElement;

/** Sets the shading of a cell or paragraph from a report element. */
public class ShadingStyles
{
	/** Copies the element's background colour unless the element is transparent. */
	public static void applyShading(Fill shading, PrintElement element)
	{
		if (!element.getStyle().isTransparent())
		{
			shading.setColor(element.getStyle().getBackgroundColor());
		}
	}
}
