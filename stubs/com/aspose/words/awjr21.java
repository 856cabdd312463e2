// Stand-in for an internal class of the commercial document library: special characters.
package com.aspose.words;

public class awjr21
{
	public static final String aFF = "\f";
}
