package app.export.layout;

import static com.aspose.words.jasperreports.AWAbstractExporterTest.export;
import static com.aspose.words.jasperreports.AWAbstractExporterTest.xpath;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Document;

public class SpacingWriterTest
{
	/**
	 * The table starts 30 points down: two 12-point spacers, the last with the 6-point rest after it.
	 * The 10-point gap below the table is one spacer, with a blank run since it follows a table.
	 */
	@Test
	public void splitsSpacingInto12PointSpacers() throws Exception
	{
		Document xml = export("rules-grid.jrxml");
		assertEquals("12.0 12.0 0|12.0 12.0 6.0|table|10.0 10.0 [ ]", xpath(xml, "concat("
				+ "//body/*[1]/@lineSpacing, ' ', //body/*[1]/paragraphFont/@size, ' ', count(//body/*[1]/@spaceAfter), '|', "
				+ "//body/*[2]/@lineSpacing, ' ', //body/*[2]/paragraphFont/@size, ' ', //body/*[2]/@spaceAfter, '|', name(//body/*[3]), '|', "
				+ "//body/*[4]/@lineSpacing, ' ', //body/*[4]/paragraphFont/@size, ' [', //body/*[4]/run, ']')"));
		// F starts 6 points below E, within the 8 points after E's paragraph, which stay as they are.
		assertEquals("8.0", xpath(xml, "//paragraph[run='E']/@spaceAfter"));
	}
}
