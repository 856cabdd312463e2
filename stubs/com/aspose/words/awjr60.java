// Stand-in for an internal class of the commercial document library: a font (of a run, of a
// paragraph mark, or the writer's font for the next runs).
package com.aspose.words;

import java.awt.Color;

public class awjr60
{
	final Values values;

	awjr60(Values values)
	{
		this.values = values;
	}

	public void setName(String name)
	{
		values.set("fontName", name);
	}

	public void bI(double size)
	{
		values.set("size", size);
	}

	public void setBold(boolean bold)
	{
		values.set("bold", bold);
	}

	public void setItalic(boolean italic)
	{
		values.set("italic", italic);
	}

	public void setUnderline(int underline)
	{
		values.set("underline", underline);
	}

	public void setStrikeThrough(boolean strikeThrough)
	{
		values.set("strikeThrough", strikeThrough);
	}

	public void setSuperscript(boolean superscript)
	{
		values.set("superscript", superscript);
	}

	public void setSubscript(boolean subscript)
	{
		values.set("subscript", subscript);
	}

	public void f(Color background)
	{
		values.set("background", background);
	}

	public void setColor(Color color)
	{
		values.set("color", color);
	}

	public void lW(int localeId)
	{
		values.set("localeId", localeId);
	}
}
