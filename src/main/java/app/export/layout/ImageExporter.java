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
        // The superclass node is cast to awjr122, and its aff() child is cast to awjr148. Any
        // other node type throws ClassCastException.
        awjr122 shape = (awjr122)super.createNode();
        awjr148 shapeChild = (awjr148)shape.aff();
        // get the image data
        JRRenderable renderer = getDrawing().getRenderer();
        // A missing renderer leaves the shape without image data instead of failing.
        if (renderer != null)
        {
            shapeChild.arE().be(renderer.getImageData());
        }

        return shape;
    }

    @Override
    protected int getStrokeCount()
    {
        return 75;
    }

    private ImageElement getDrawing()
    {
        return (ImageElement)getNode();
    }
}
