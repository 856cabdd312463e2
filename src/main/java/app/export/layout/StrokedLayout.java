/*
 * Adds a drawn shape to the frame layout's node and keeps it in step with the element. createNode
 * appends a new awjr148 of the subclass's shape type. applyBounds sizes that shape from the
 * element's height and width before the frame positioning runs, and setStyle sets its line width
 * and, unless the element is transparent, its background color.
 */
package app.export.layout;

import com.aspose.words.awjr107;
import com.aspose.words.awjr122;
import com.aspose.words.awjr148;

import exporter.util.Bounds;
import exporter.elements.GraphicElement;
import exporter.elements.PrintElement;

public abstract class StrokedLayout extends FrameLayout
{
    public StrokedLayout(PageLayoutExporter exporter)
    {
        super(exporter);
    }

    @Override
    protected awjr107 createNode() throws Exception
    {
        // Builds on the frame node, so the first-child reuse rules still apply; the shape type
        // is read during node creation.
        awjr122 node = (awjr122)super.createNode();
        node.apB().bI(1.0);
        awjr148 shape = new awjr148(getDocument(), getShapeType());
        shape.ol(0);
        node.b(shape);
        return node;
    }

    @Override
    protected void applyBounds(Bounds bounds) throws Exception
    {
        // The shape is sized before super.applyBounds, so finishLayout in subclasses already sees
        // it sized.
        awjr148 shape = getShape();
        PrintElement node = getNode();
        shape.ak(node.getHeight());
        shape.ag(node.getWidth());
        super.applyBounds(bounds);
    }

    @Override
    protected void setStyle() throws Exception
    {
        PrintElement node = getNode();
        awjr148 shape = getShape();
        // The cast requires the element to be a GraphicElement; other element types fail here.
        shape.ch(((GraphicElement)node).getLinePen().getLineWidth().doubleValue());
        if (!node.getStyle().isTransparent())
        {
            shape.i(node.getStyle().getBackgroundColor());
        }
    }

    protected awjr148 getShape()
    {
        // Reads the shape back through the paragraph and casts it, so it relies on the shape
        // appended in createNode being returned there.
        return (awjr148)getParagraph().aff();
    }

    protected abstract int getShapeType();
}
