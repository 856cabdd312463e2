package app.export.core;

import exporter.elements.PrintElement;

/**
 * Exports one print element into the document.
 */
public interface NodeExporter
{
	void exportNode(PrintElement element) throws Exception;
}
