/*
 * Fills a report with the moving of elements into frames switched on, builds the element tree of
 * its first page, and compares the XML it writes, with each element's bounds and computed inner
 * and outer rectangles.
 */
package exporter.elements;

import static org.junit.Assert.assertEquals;

import app.export.layout.Rules;
import com.aspose.words.jasperreports.AWAbstractExporterTest;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

public class PageBuilderTest
{
	@Test
	public void buildsThePageTreeIntoFramesAndWritesItAsXml() throws Exception
	{
		JasperPrint print = AWAbstractExporterTest.fill("rules-page.jrxml", "move.elements.to.frames", "true");
		PageElement page = PageBuilder.build(Rules.exporter(print), (JRPrintPage) print.getPages().get(0), true, false);
		// Over's inner position 90,30 is its bounds 100,40 less the frame's origin 10,10. The
		// frame's inner width grows from 100 to 120, matching Over's right edge of 90+30.
		assertEquals("<element type='PAGE' inner='0,0,200,100' outer='0,0,200,100'>\n"
				+ "<element type='FRAME' bounds='10,10,100,50' inner='10,10,120,50' outer='10,10,120,50'>\n"
				+ "<element type='TEXT' bounds='5,5,50,20' inner='5,5,50,20' outer='5,5,50,20' text='In' />\n"
				+ "<element type='TEXT' bounds='100,40,30,20' inner='90,30,30,20' outer='90,30,30,20' text='Over' />\n</element>\n"
				+ "<element type='TEXT' bounds='140,10,50,20' inner='140,10,50,20' outer='140,10,50,20' text='It-s' "
				+ "style='bc:[255, 128, 0, 255]' />\n</element>\n", page.toXml());
	}
}
