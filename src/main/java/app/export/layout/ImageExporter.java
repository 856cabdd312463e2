/*
 * Builds the node for an image element: the parent class creates it, the shape reached through
 * that node receives the renderer's image data when a renderer exists, and getShapeType answers 75
 * for the parent to use.
 */
package app.export.layout;

import com.aspose.words.awjr107;
import com.aspose.words.awjr122;
import com.aspose.words.awjr148;

import net.sf.jasperreports.engine.JRRenderable;

import exporter.elements.ImageElement;

public class ImageExporter extends StrokedLayout
{
    public ImageExporter(PageLayoutExporter exporter) {
        super(exporter);
    }

    @Override
    protected awjr107 createNode() throws Exception
    {
        awjr122 paragraph = (awjr122)super.createNode();
        awjr148 shape = (awjr148)paragraph.aff();
        // get the image data
        JRRenderable renderer = getDrawing().getRenderer();
        // Without a renderer the node is still returned and appended, only without image data.
        if (renderer != null)
        {
            shape.arE().be(renderer.getImageData());
        }

        return paragraph;
    }

    @Override
    protected int getShapeType()
    {
        return 75;
    }

    private ImageElement getDrawing()
    {
        return (ImageElement)getNode();
    }
}
