/*
 * Wraps a report text element and derives layout figures from it: text height, line count, line
 * height, and paddings that place rotated or vertically aligned text inside its box. The padding
 * overrides feed PrintElement's inner bounds, so alignment appears there as extra padding.
 */
package exporter.elements;

import exporter.util.ElementUtils;
import exporter.util.TextUtils;
import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JRStyledTextAttributeSelector;
import net.sf.jasperreports.engine.JRTextElement;
import net.sf.jasperreports.engine.util.JRStyledText;

public class TextElement extends PrintElement
{
	public TextElement(JRPrintText printText) throws Exception
	{
		super(printText);
	}

	public JRStyledText getStyledText()
	{
		return this.getPrintText().getStyledText(JRStyledTextAttributeSelector.ALL);
	}

	public String getPlainText()
	{
		return this.getStyledText() != null ? this.getStyledText().getText() : null;
	}

	public boolean isEmpty()
	{
		return TextUtils.isNullOrEmpty(this.getPlainText());
	}

	public boolean isSplitAllowed()
	{
		return false;
	}

	/** Gets height of the total text height. */
	public float getTextHeight() throws Exception
	{
		float height = getPrintText().getTextHeight();

		// A measured height of 0 or less falls back to the box height; if that is also not
		// positive, an exception is thrown.
		if (height <= 0)
		{
			if (getHeight() <= 0)
			{
				throw new Exception("Invalid text height");
			}
			height = getHeight();
		}

		return height;
	}

	public float getVerticalSlack() throws Exception
	{
		// Free vertical space in the content area, never negative: inner height 30 with text
		// height 22 gives 8.
		return Math.max(0, getInnerBounds().getHeight() - getTextHeight());
	}

	/** Gets number of text lines. */
	public int getLineCount()
	{
		JRPrintText pText = getPrintText();

		// Calculate number of lines.
		byte[] bytes = pText.getText() != null ? pText.getText().getBytes() : new byte[0];

		// First line must always exist.
		int lineCountByBreaks = 1;

		// Next lines exist if there are 'new line' markers \r\n or only \n.
		for (int i = 0; i < bytes.length; i++)
		{
			// Counts line feeds only, so a CRLF pair counts once and a lone CR does not count.
			if (bytes[i] == '\n')
			{
				lineCountByBreaks++;
			}
		}

		// Truncated estimate from the measured height: height 36, spacing 1.2 and font size 10
		// give 3 lines.
		int lineCount = (int) (pText.getTextHeight() / pText.getLineSpacingFactor() / pText.getFontSize());

		// Take the larger of both estimates.
		return lineCountByBreaks > lineCount ? lineCountByBreaks : lineCount;
	}

	/** Gets effective height of a single line, including the line spacing factor of the text. */
	public float getLineHeight()
	{
		int lineCount = getLineCount();

		// Uses the style's box paddings, not the alignment-aware overrides, and lineCount is at
		// least 1. With font 10, spacing 1.2, height 40, paddings 2 and 2 and 3 lines, the integer
		// division gives 12 and the result is min(12, 12) = 12.
		return Math.min(getPrintText().getFontSize() * getPrintText().getLineSpacingFactor(),
				(getHeight() - (getStyle().getTopPadding() + getStyle().getBottomPadding())) / lineCount);
	}

	@Override
	public int getLeftPadding() throws Exception
	{
		// For text rotated left, vertical alignment becomes a left offset: with width 100, right
		// padding 0 and text height 20, middle gives 40 and bottom gives 80, never below the box
		// padding.
		if (ElementUtils.getRotation(getPrintText()) == JRTextElement.ROTATION_LEFT)
		{
			switch (ElementUtils.getVerticalAlignment(getPrintText()))
			{
				case JRAlignment.VERTICAL_ALIGN_MIDDLE:
					return Math.max(super.getLeftPadding(), (this.getWidth() - super.getRightPadding() - (int) this.getTextHeight()) / 2);

				case JRAlignment.VERTICAL_ALIGN_BOTTOM:
					return Math.max(super.getLeftPadding(), this.getWidth() - super.getRightPadding() - (int) this.getTextHeight());
			}
		}

		return super.getLeftPadding();
	}

	@Override
	public int getRightPadding() throws Exception
	{
		if (ElementUtils.getRotation(getPrintText()) == JRTextElement.ROTATION_RIGHT)
		{
			switch (ElementUtils.getVerticalAlignment(getPrintText()))
			{
				case JRAlignment.VERTICAL_ALIGN_MIDDLE:
					return Math.max(super.getRightPadding(), (this.getWidth() - super.getLeftPadding() - (int) this.getTextHeight()) / 2);

				case JRAlignment.VERTICAL_ALIGN_BOTTOM:
					return Math.max(super.getRightPadding(), this.getWidth() - super.getLeftPadding() - (int) this.getTextHeight());
			}
		}

		return super.getRightPadding();
	}

	@Override
	public int getTopPadding() throws Exception
	{
		// Unrotated text goes on to the shared switch below. Upside-down text with top or middle
		// alignment is handled here, and its other alignments also go on below. Any other rotation
		// keeps the box padding.
		switch (ElementUtils.getRotation(getPrintText()))
		{
			case JRTextElement.ROTATION_NONE:
				break;

			case JRTextElement.ROTATION_UPSIDE_DOWN:
				switch (ElementUtils.getVerticalAlignment(getPrintText()))
				{
					case JRAlignment.VERTICAL_ALIGN_TOP:
						return Math.max(super.getTopPadding(), this.getHeight() - super.getBottomPadding() - (int) this.getTextHeight());

					case JRAlignment.VERTICAL_ALIGN_MIDDLE:
						return Math.max(super.getTopPadding(), (this.getHeight() - super.getBottomPadding() - (int) this.getTextHeight()) / 2);
				}
				break;

			default:
				return super.getTopPadding();
		}

		switch (ElementUtils.getVerticalAlignment(getPrintText()))
		{
			case JRAlignment.VERTICAL_ALIGN_MIDDLE:
				return Math.max(super.getTopPadding(), (this.getHeight() - super.getBottomPadding() - (int) this.getTextHeight()) / 2);

			case JRAlignment.VERTICAL_ALIGN_BOTTOM:
				return Math.max(super.getTopPadding(), this.getHeight() - super.getBottomPadding() - (int) this.getTextHeight());
		}

		return super.getTopPadding();
	}

	public boolean isRightToLeft()
	{
		return ElementUtils.getRunDirection(getPrintText()) == 2;
	}

	@Override
	public ElementType getType()
	{
		return ElementType.TEXT;
	}

	public JRPrintText getPrintText()
	{
		return (JRPrintText) getElement();
	}
}
