package app.export.util;

/** Converts lengths to points: 72 points an inch, 25.4 mm an inch, 96 pixels an inch. */
public class UnitConverter
{
    public static double inchesToPoints(double inches)
    {
        return inches * 72;
    }

    public static double millimetersToPoints(double millimeters)
    {
        return millimeters / 25.4 * 72;
    }

    public static double pixelsToPoints(double pixels)
    {
        return pixels / 96 * 72;
    }
}
