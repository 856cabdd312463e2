/*
 * Gives the stroked layout its shape type for a rectangle element. The type is 2 when the
 * element's border model reports a radius, and 1 otherwise.
 */
package app.export.layout;

import exporter.elements.RectangleElement;

public class BorderLayout extends StrokedLayout
{
    public BorderLayout(PageLayoutExporter exporter)
    {
        super(exporter);
    }

    @Override
    protected int getShapeType()
    {
        // Rounded borders are shape type 2, square borders 1.
        return !getBorderModel().hasRadius() ? 1 : 2;
    }

    private RectangleElement getBorderModel()
    {
        return (RectangleElement)getNode();
    }
}
