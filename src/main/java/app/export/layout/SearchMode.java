package app.export.layout;

/** How a coordinate is matched to a grid line: exactly, or the nearest line before or after it. */
public enum SearchMode
{
    EXACT, FLOOR, CEILING
}
