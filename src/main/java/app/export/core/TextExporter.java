package app.export.core;

import exporter.util.ElementUtils;
import exporter.elements.ElementStyle;
import exporter.elements.TextElement;

import com.aspose.words.awjr122;
import com.aspose.words.awjr124;
import com.aspose.words.awjr38;
import com.aspose.words.awjr60;
import com.aspose.words.jasperreports.AWAbstractExporter;

import java.awt.Color;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Map;

import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JRStyle;
import net.sf.jasperreports.engine.base.JRBaseFont;
import net.sf.jasperreports.engine.util.JRStyledText;

/**
 * Writes report text elements through the writer held by an ExporterContext.
 */
public class TextExporter
{
	/**
	 * Writes the element's text into the paragraph one attribute run at a time. The paragraph
	 * format is applied once, and the run's font before each run is written.
	 */
	public static void writeTextElement(ExporterContext exporterContext, awjr122 paragraph, TextElement element) throws Exception
	{
		awjr38 awWriter = exporterContext.getWriter();

		awWriter.g(paragraph);

		JRStyledText styledText = element.getStyledText();

		JRPrintText printText = element.getPrintText();
		
		boolean bulleted = false;
		
		//in html mode, text containing a list item is inserted as html
		if (printText.getMarkup().equalsIgnoreCase("html") && printText.getText() != null && printText.getText().contains("<li>"))
		{
			bulleted = true;
		}
		
		if (bulleted)
		{
			awWriter.ahk().fr(false);
			awWriter.ahk().cd(0.0);
		}
		

		applyParagraphFormat(awWriter.ahk(), element);

		int styledTextCharIndex = 0;
		
		int runCount = 0;

		AttributedCharacterIterator it = styledText.getAttributedString().getIterator();

		// Counts the runs into runCount, then takes a fresh iterator so that the writing loop starts
		// again at index 0.
		if (bulleted)
		{
			// count the runs of the styled text
			while (styledTextCharIndex < styledText.length())
			{
				styledTextCharIndex = it.getRunLimit();

				if (styledTextCharIndex > styledText.length())
				{
					break;
				}

				runCount++;

				it.setIndex(styledTextCharIndex);
			}
	
			styledTextCharIndex = 0;

			//start the iterator from the start 

			it = styledText.getAttributedString().getIterator();
		}
	
		while (styledTextCharIndex < styledText.length())
		{
			styledTextCharIndex = it.getRunLimit();

			if (styledTextCharIndex > styledText.length())
			{
				break;
			}

			Map attributes = it.getAttributes();

			applyFontAttributes(exporterContext, awWriter.ahj(), element.getStyle(), attributes);

			// Run offsets come from the styled text but index the plain text, so both must hold
			// the same characters. A bold "ab" followed by a plain "cd" gives the substrings 0-2
			// and 2-4.
			String text = element.getPlainText().substring(it.getIndex(), styledTextCharIndex);

			// A hyperlink reference wins over an anchor, and linked runs skip both the html list
			// and field recognition.
			if (printText.getHyperlinkReference() != null)
			{
				awWriter.f(text, printText.getHyperlinkReference(), false);
			}
			else if (printText.getHyperlinkAnchor() != null)
			{	
				awWriter.f(text, printText.getHyperlinkAnchor(), true);
			}
			else
			{
				//a single run holding a list is inserted as html

				if (bulleted && runCount == 1)
				{			
					awWriter.hQ(printText.getText());
				
					//now apply the same paragraph settings to the following paragraphs

					while (paragraph.afg() != null)
					{
						paragraph.ahk().fr(false);
						paragraph.ahk().cd(0.0);

						paragraph = (awjr122)paragraph.anU();

						if (paragraph == null || paragraph.ahk() == null)
						{
							break;
						}
					}
				}
				else
				{
					writeFieldText(exporterContext, text);
				}
			}

			it.setIndex(styledTextCharIndex);
		}
	}

	/**
	 * Writes the text, inserting the parts enclosed in braces as fields when field recognition is on.
	 */
	private static void writeFieldText(ExporterContext exporterContext, String text) throws Exception
	{
		AWAbstractExporter exporter = exporterContext.getExporter();
		awjr38 awWriter = exporterContext.getWriter();

		if (!exporter.recognizeFields())
		{
			awWriter.write(text);
		}
		else
		{
			ArrayList fields = new ArrayList();
			int braceDepth = 0;
			// Only the outermost braces make a field, and nested pairs stay inside its code, so
			// "a{b{c}d}e" gives one field from 1 to 7 with the code "b{c}d". A stray '}' is left as
			// text.
			for (int l = 0; l < text.length(); l++)
			{
				if (text.charAt(l) == '{')
				{
					if (braceDepth == 0)
					{
						fields.add(new Integer[] { l, null });
					}
					
					braceDepth++;
				}
				else if (text.charAt(l) == '}')
				{
					if (braceDepth != 0)
					{
						if (braceDepth == 1)
						{
							int lastIndex = fields.size() - 1;
							Integer[] lastField = (Integer[]) fields.get(lastIndex);
							lastField[1] = l;
							fields.set(lastIndex, lastField);
						}

						braceDepth--;
					}
				}
			}
			
			if (fields.size() == 0)
			{
				awWriter.write(text);
			}
			else
			{
				int prevEnd = 0;

				for (int l = 0; l < fields.size(); l++)
				{
					Integer[] field = (Integer[]) fields.get(l);

					// An unclosed field is always the last entry. prevEnd stays after the previous
					// field, so everything from the open brace on is written as plain text below.
					if (field[1] == null)
					{
						// unclosed brace, the rest is written as plain text
						break;
					}

					// Adjacent fields such as "{a}{b}" leave nothing between them, so no empty
					// text is written.
					if (field[0] > prevEnd)
					{
						awWriter.write(
							text.substring(
								prevEnd, // begin in current run
								field[0]
								// end before current field
							)
							);
					}

					// If the field cannot be inserted, its code is written as plain text without
					// the braces.
					try
					{
						awWriter.aJ(
							text.substring(
								field[0] + 1, // begin inside current field
								field[1]
								// end before closing brace
							)
							,""
							);
					}
					catch (Exception e)
					{
						// whatever is input is not a valid field switch
						awWriter.write(
							text.substring( 
								field[0] +1, // begin inside current field
								field[1]
								// end before closing brace
								)
							);
					}

					prevEnd = field[1] + 1; //set prevEnd after the closing brace
				}

				if (prevEnd < text.length())
				{
					awWriter.write(text.substring(prevEnd)); // begin in current run
				}
			}
		}		
	}

	
	
	public static void applyFontAttributes(ExporterContext exporterContext, awjr60 awFont, ElementStyle elementStyle, Map attributes) throws Exception
	{
		JRBaseFont baseFont = new JRBaseFont(attributes);

		Color forecolor = (Color) attributes.get(TextAttribute.FOREGROUND);
		Color backcolor = (Color) attributes.get(TextAttribute.BACKGROUND);

		String fontName = baseFont.getFontName();

		// A missing or empty font name leaves the font name unchanged.
		if ((fontName != null) && (fontName.length() > 0))
		{
			awFont.setName(fontName);
		}	

		awFont.bI(baseFont.getFontSize());
		awFont.setBold(baseFont.isBold());
		awFont.setItalic(baseFont.isItalic());
		awFont.setUnderline(baseFont.isUnderline() ? 1 : 0);
		awFont.setStrikeThrough(baseFont.isStrikeThrough());
		// Both flags stay false when the run carries no SUPERSCRIPT attribute.
		awFont.setSuperscript(TextAttribute.SUPERSCRIPT_SUPER.equals(attributes.get(TextAttribute.SUPERSCRIPT)));
		awFont.setSubscript(TextAttribute.SUPERSCRIPT_SUB.equals(attributes.get(TextAttribute.SUPERSCRIPT)));

		// A run background equal to the element background is not set, so only differing
		// backgrounds reach the run font; otherwise it is cleared, as the font serves every run.
		if ((backcolor != null) && (!backcolor.equals(elementStyle.getBackgroundColor())))
		{
			awFont.f(backcolor);
		}
		else
		{
			awFont.f(null);
		}

		awFont.setColor(forecolor);

		int localeLcid = exporterContext.getLocaleLcid();
		// -1 means the report has no locale or its code is not in the table, and then no language
		// is set on the run.
		if (localeLcid != -1)
		{
			awFont.lW(localeLcid);
		}
	}


	public static void applyParagraphFormat(awjr124 aWParagraphFormat, TextElement element) throws Exception
	{
		JRStyle style = element.getPrintText().getStyle();

		if (style != null)
		{
			String styleName = style.getName();

			// Only style names starting with "Heading " followed by a space are passed on. Other
			// named styles are ignored here.
			if ((styleName != null) && styleName.startsWith("Heading "))
			{
				aWParagraphFormat.iC(styleName);
			}			
		}

		switch (ElementUtils.getTextAlignment(element.getPrintText()))
		{
			case JRAlignment.HORIZONTAL_ALIGN_LEFT :
			{
				// Right-to-left text swaps the values passed for alignments 1 and 3. Any code outside 1
				// to 4 throws and aborts this element.
				aWParagraphFormat.setAlignment(element.isRightToLeft() ? 2 : 0);
				break;
			}
			case JRAlignment.HORIZONTAL_ALIGN_CENTER :
			{
				aWParagraphFormat.setAlignment(1);
				break;
			}
			case JRAlignment.HORIZONTAL_ALIGN_RIGHT :
			{
				aWParagraphFormat.setAlignment(element.isRightToLeft() ? 0 : 2);
				break;
			}
			case JRAlignment.HORIZONTAL_ALIGN_JUSTIFIED :
			{
				aWParagraphFormat.setAlignment(3);
				break;
			}
			default : 
			{
				throw new Exception("Unknown text alignment.");
			}
		}

		aWParagraphFormat.eN(element.isRightToLeft());
		
		float lineHeight = element.getLineHeight();
		int lineCount = element.getLineCount();
		// && binds before ||, so a line height above the even share of the text height is enough
		// on its own. A text height of 30 over 3 lines gives 10, and a line height of 12 passes.
		if (lineHeight > element.getTextHeight() / lineCount || lineCount > 1 && lineHeight > aWParagraphFormat.jA())
		{
			aWParagraphFormat.m(lineHeight);
			aWParagraphFormat.nN(1);
		}
	}

}
