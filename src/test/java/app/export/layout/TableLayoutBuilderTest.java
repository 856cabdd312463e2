/*
 * Exports rules-grid.jrxml once and checks, from the saved XML, that the table grid is cut only at
 * element edges and that drawn lines become cell borders.
 */
package app.export.layout;

import static com.aspose.words.jasperreports.AWAbstractExporterTest.export;
import static com.aspose.words.jasperreports.AWAbstractExporterTest.xpath;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

public class TableLayoutBuilderTest
{
	private static Document xml;

	@BeforeClass
	public static void exportGrid() throws Exception
	{
		xml = export("rules-grid.jrxml");
	}

	/** The lines' far edges (y 51 and 52, x 101) are no element edges, so their grid lines are removed. */
	@Test
	public void gridLinesFollowElementEdgesAndLinesBecomeBorders() throws Exception
	{
		// Three rows, with three cells in the first; the rows' texts read 'A B D', 'M' and
		// nothing.
		assertEquals("3 3|A B D|M|", xpath(xml, "concat(count(//row), ' ', count(//row[1]/cell), '|', "
				+ "normalize-space(//row[1]), '|', normalize-space(//row[2]), '|', normalize-space(//row[3]))"));
		// Border elements come before the cell's paragraph: the first cell holds a bottom and a
		// right border, the second a bottom border and then its text.
		assertEquals("bottomBorder rightBorder bottomBorder paragraph", xpath(xml, "concat(name(//row[1]/cell[1]/*[1]), ' ', "
				+ "name(//row[1]/cell[1]/*[2]), ' ', name(//row[1]/cell[2]/*[1]), ' ', name(//row[1]/cell[2]/*[2]))"));
	}
}
