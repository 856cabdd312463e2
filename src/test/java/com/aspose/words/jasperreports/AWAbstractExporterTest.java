package com.aspose.words.jasperreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.xml.JRPrintXmlLoader;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Each job of the exporter, on reports under src/test/resources, read back from the saved XML. */
public class AWAbstractExporterTest
{
	/** Compiles and fills the report; options are pairs of a name (after PROPERTY_PREFIX) and a value. */
	public static JasperPrint fill(String report, String... options) throws Exception
	{
		JasperPrint print = JasperFillManager.fillReport(JasperCompileManager.compileReport(
				AWAbstractExporterTest.class.getResourceAsStream("/" + report)), new HashMap(), new JREmptyDataSource());
		for (int i = 0; i < options.length; i += 2)
		{
			print.setProperty(AWAbstractExporter.PROPERTY_PREFIX + options[i], options[i + 1]);
		}
		return print;
	}

	public static Document export(JasperPrint print) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AWAbstractExporter exporter = new AWAbstractExporter();
		exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
		exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
		exporter.exportReport();
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
	}

	public static Document export(String report, String... options) throws Exception
	{
		return export(fill(report, options));
	}

	public static String xpath(Document xml, String expression) throws Exception
	{
		return XPathFactory.newInstance().newXPath().evaluate(expression, xml);
	}

	/** The texts (or attribute values) of all the nodes the path selects, in document order, joined by '|'. */
	static String all(Document xml, String path) throws Exception
	{
		NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(path, xml, XPathConstants.NODESET);
		String texts = "";
		for (int i = 0; i < nodes.getLength(); i++)
		{
			texts += (i > 0 ? "|" : "") + nodes.item(i).getTextContent();
		}
		return texts;
	}

	/** The named attributes of the first node the path selects, joined by spaces. */
	static String attrs(Document xml, String path, String names) throws Exception
	{
		String values = "";
		for (String name : names.split(" "))
		{
			values += " " + xpath(xml, path + "/@" + name);
		}
		return values.substring(1);
	}

	static JRPrintText text(JasperPrint print, int index)
	{
		return (JRPrintText) ((JRPrintPage) print.getPages().get(0)).getElements().get(index);
	}

	@Test
	public void exportsTextsIntoTableCellsAndPageSetupIntoTheSection() throws Exception
	{
		Document xml = export("simple.jrxml");
		assertEquals("Tall|Hello|World Wide", all(xml, "//row[1]/cell//run") + " " + all(xml, "//row[2]/cell//run"));
		assertEquals("100.0|120.0|120.0|100.0|240.0|0.0", all(xml, "//cell/@width"));
		assertEquals("1|2", all(xml, "//row/cell[1]/@vMerge"));
		assertEquals("1|2", all(xml, "//row[2]/cell/@hMerge"));
		assertEquals("400.0 300.0 20.0 40.0 30.0 50.0",
				attrs(xml, "//section", "pageWidth pageHeight leftMargin rightMargin topMargin bottomMargin"));
		// A print loaded from its saved XML holds plain print texts, not the filler's template texts.
		xml = export(JRPrintXmlLoader.load(new ByteArrayInputStream(
				JasperExportManager.exportReportToXml(fill("simple.jrxml")).getBytes("UTF-8"))));
		assertEquals("Tall|Hello|World Wide", all(xml, "//row[1]/cell//run") + " " + all(xml, "//row[2]/cell//run"));
	}

	@Test
	public void pageMarginsComeFromTheOptionAndShrinkToFitTheElements() throws Exception
	{
		Document xml = export("simple.jrxml", "page.margins", "10pt;1in;1in;1in");
		assertEquals("10.0 40.0 30.0 72.0", attrs(xml, "//section", "leftMargin rightMargin topMargin bottomMargin"));
		assertEquals("10.0|10.0", all(xml, "//row/@leftIndent"));
	}

	/** Page header and footer bands go into the section's header and footer, once per section. */
	@Test
	public void pagesAreSeparatedByPageBreaksOrSectionsWithTheirHeaderAndFooter() throws Exception
	{
		Document xml = export("pages.jrxml");
		assertEquals("One|\f|Two", all(xml, "//body//run"));
		assertEquals("1 Head Foot", xpath(xml, "concat(count(//section), ' ', normalize-space(//header), ' ', normalize-space(//footer))"));

		xml = export("pages.jrxml", "page.breaks", "1");
		assertEquals("One|Two", all(xml, "//section/body//run"));
		assertEquals("Head|Head Foot|Foot", all(xml, "//section/header//run") + " " + all(xml, "//section/footer//run"));

		xml = export("pages.jrxml", "page.breaks", "2");
		assertEquals("One|Two", all(xml, "//body//run"));
		assertEquals("1", xpath(xml, "count(//section)"));
	}

	@Test
	public void textRunsCarryFontAlignmentStyleAndLanguage() throws Exception
	{
		JasperPrint print = fill("text.jrxml");
		print.setLocaleCode("fr_CA");
		Document xml = export(print);
		assertEquals("true true 14.0 #FF0000 3084", attrs(xml, "//run[.='Head']", "bold italic size color localeId"));
		assertEquals("Heading 1 1", attrs(xml, "//paragraph[run='Head']", "styleName alignment"));
		assertEquals("2", attrs(xml, "//paragraph[run='Pad']", "alignment"));
		// An empty text leaves its cell a paragraph holding an empty run.
		assertEquals("1", xpath(xml, "count(//cell/paragraph/run[.=''])"));
		// A run's background does not reach the runs after it.
		assertEquals("Marked", all(xml, "//run[@background='#FFFF00']"));
	}

	@Test
	public void paddingAndVerticalAlignmentGoIntoTheCellOrTheParagraphSpacing() throws Exception
	{
		JasperPrint print = fill("text.jrxml");
		Document xml = export(print);
		// A padded text with borders gets a cell of its own.
		assertEquals("6.0 4.0 3.0 2.0 1", attrs(xml, "//cell[.//run='Pad']", "leftPadding topPadding rightPadding bottomPadding verticalAlignment"));
		// Without, the paddings indent the paragraph, and a bottom-aligned text has the space its text (as filled)
		// leaves free above it, in the spacing of the paragraph before and not again before its own.
		assertEquals("6.0 103.0", attrs(xml, "//paragraph[run='Low']", "leftIndent rightIndent"));
		assertEquals(40 - (int) text(print, 2).getTextHeight() + ".0", attrs(xml, "//paragraph[run='Low']/preceding-sibling::paragraph[1]", "spaceAfter"));
		assertEquals("0", xpath(xml, "count(//paragraph[run='Low']/@spaceBefore)"));
	}

	@Test
	public void hyperlinksAndAnchorsBecomeLinkedRuns() throws Exception
	{
		Document xml = export("text.jrxml");
		assertEquals("http://x.org top", xpath(xml, "concat(//run[.='Link']/@hyperlink, ' ', //run[.='Go']/@bookmark)"));
	}

	@Test
	public void textInBracesBecomesAFieldOrStaysText() throws Exception
	{
		Document xml = export("text.jrxml", "recognize.fields", "true");
		assertEquals("Page || of |12", all(xml, "//paragraph[run/@fieldCode]/run"));
		assertEquals("PAGE", all(xml, "//run/@fieldCode"));
	}

	/**
	 * JasperReports 3.7.6 turns HTML markup into its own styled text while filling, so the filled text holds no
	 * "<li>" and the list branch never fires for a filled report; the test gives the filled text its markup back.
	 */
	@Test
	public void htmlListItemsBecomeParagraphs() throws Exception
	{
		JasperPrint print = fill("text.jrxml");
		text(print, 6).setText("<ul><li>one</li><li>two</li></ul>");
		assertEquals("one|two", all(export(print), "//paragraph[@autoSpaceAfter='false']/run"));
	}

	/** Lines become cell borders; by default a rectangle becomes its four edges, i.e. four lines. */
	@Test
	public void linesBecomeCellBordersAndRectanglesLinesOrFramesOrNothing() throws Exception
	{
		Document xml = export("shapes.jrxml");
		assertEquals("2.0|2.0", all(xml, "//cell[.//run='Left' or .//run='Right']/bottomBorder/@lineWidth"));
		assertEquals("4", xpath(xml, "count(//cell[.//run='Boxed']/*[@lineWidth='1.0'])"));
		assertEquals("4 0", xpath(xml, "concat(count(//*[@lineWidth='1.0']), ' ', count(//shape[@kind=1 or @kind=20 and @width=200]))"));

		xml = export("shapes.jrxml", "rectangles.as.frames", "true");
		assertEquals("100.0 30.0", attrs(xml, "//shape[@kind=1]", "width height"));
		assertEquals("0", xpath(xml, "count(//*[@lineWidth='1.0'])"));

		xml = export("shapes.jrxml", "rectangles", "false");
		assertEquals("0", xpath(xml, "count(//*[@lineWidth='1.0'] | //shape[@kind=1])"));
	}

	@Test
	public void ellipsesImagesAndDiagonalLinesBecomeShapes() throws Exception
	{
		Document xml = export("shapes.jrxml");
		assertEquals("60.0 30.0 #00FF00", attrs(xml, "//shape[@kind=3]", "width height fillColor"));
		assertEquals("10.0 10.0 37", attrs(xml, "//shape[@kind=75]", "width height imageBytes"));
		assertEquals("50.0 40.0", attrs(xml, "//shape[@kind=20]", "width height"));
		// The diagonal line's own coordinates are in the grid of its band, so its cell spans it.
		assertEquals("50.0 1", attrs(xml, "//cell[.//shape[@kind=20]]", "width vMerge"));
	}

	@Test
	public void frameContentGoesIntoACellOfItsOwn() throws Exception
	{
		Document xml = export("shapes.jrxml");
		assertEquals("40.0 100.0 10.0", xpath(xml, "concat(//row[.//run='Inside']/@height, ' ', "
				+ "//cell[.//run='Inside']/@width, ' ', //paragraph[run='Inside']/@leftIndent)"));
	}

	@Test
	public void elementsOverlappingAFrameMoveIntoIt() throws Exception
	{
		Document xml = export("shapes.jrxml", "move.elements.to.frames", "true");
		assertEquals("30.0 120.0 60.0", xpath(xml, "concat(//row[.//run='Over']/@height, ' ', "
				+ "//cell[.//run='Over']/@width, ' ', //paragraph[run='Over']/@leftIndent)"));
	}

	@Test
	public void overlapsAreLeftMovedOrShrunk() throws Exception
	{
		String rows = "//table[.//run='A']/row/@height";
		assertEquals("9.7|9.7|9.7", all(export("options.jrxml"), rows));
		Document moved = export("options.jrxml", "overlap.resolution", "1");
		assertEquals("19.7|19.7", all(moved, rows));
		// The line that starts inside F keeps only its part right of F, as the border of a cell 25 wide.
		assertEquals("50.0|25.0", all(moved, "//table[.//run='F']/row[1]/cell/@width"));
		assertEquals("9.7|19.7", all(export("options.jrxml", "overlap.resolution", "2"), rows));
		try
		{
			export("options.jrxml", "overlap.resolution", "3");
			fail();
		}
		catch (JRException e)
		{
			assertEquals("Unknown method.", e.getCause().getMessage());
		}
	}

	/** Three options on options.jrxml: positions rounded to 5 points, a text placed over another dropped, exact rows. */
	@Test
	public void positionsRoundedRepeatedTextDroppedAndRowHeightsExact() throws Exception
	{
		assertEquals("5.0", xpath(export("options.jrxml", "round.points", "5"), "//paragraph[run='Low']/@leftIndent"));
		assertEquals("D", all(export("options.jrxml", "repeating.elements", "false"), "//run[.='D' or .='E']"));
		assertEquals("1|1|1|1|1|1", all(export("options.jrxml", "exact.row.heights", "true"), "//row/@heightRule"));
	}

	@Test
	public void spacingFactorScalesTheSpacingAndMakesItExact() throws Exception
	{
		Document xml = export("options.jrxml", "spacing.factor", "0.5");
		String spacers = "//paragraph[run='Low']/preceding-sibling::paragraph/@";
		assertEquals("12.0 18.0", all(xml, spacers + "lineSpacing") + " " + all(xml, spacers + "spaceAfter"));
		assertEquals("10.0|10.0|10.0", all(xml, "//table[.//run='A']/row/@height"));
	}

	@Test
	public void exactSpacingsPutTheTopInsetBeforeTheParagraph() throws Exception
	{
		Document xml = export("options.jrxml", "exact.spacings", "true");
		assertEquals("15.0", attrs(xml, "//paragraph[run='Low']", "spaceBefore"));
		assertEquals("0.0", attrs(xml, "//paragraph[run='Low']/preceding-sibling::paragraph[1]", "spaceAfter"));
	}
}
