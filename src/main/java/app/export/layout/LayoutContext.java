package app.export.layout;

import com.aspose.words.awjr13;
import com.aspose.words.awjr20;

import exporter.util.Bounds;
import exporter.elements.ContainerElement;

/**
 * Encapsulates information about the currently active layout context.
 */
public class LayoutContext
{
    private awjr20 node;
    private PageFlowLayout state;
    private ContainerElement shape;
    private LayoutContext parent;

    /**
     * Creates an instance of the LayoutContext class.
     *
     * @param exporter
     * @param node
     * @param shape
     */
    public LayoutContext(PageLayoutExporter exporter, awjr20 node, ContainerElement shape)
    {
        // Captures whatever context is current on the exporter at construction time, so a context
        // must be built before it becomes current or it would become its own parent.
        parent = exporter.currentContext();

        this.node = node;
        this.shape = shape;
        this.state = new PageFlowLayout(exporter);
    }

    /**
     * Gets the parent LayoutContext object.
     */
    public LayoutContext getParent()
    {
        return parent;
    }

    /**
     * Gets the Aspose.Words node.
     */
    public awjr20 getNode()
    {
        // Falls back to the nearest ancestor's node and caches it here, so the first non-null
        // value found stays even if the parent changes later.
        if (node == null && parent != null) node = parent.getNode();
        return node;
    }

    /**
     * Gets the container element.
     */
    public ContainerElement getShape()
    {
        // Same lazy fallback as getNode: the nearest ancestor's shape is cached on first access.
        if (shape == null && parent != null) shape = parent.getShape();
        return shape;
    }

    /**
     * Gets the layout state.
     */
    public PageFlowLayout getState()
    {
        return state;
    }

    /**
     * Gets the layout bounds.
     */
    public Bounds getBounds() throws Exception
    {
        if (!isShapeNode())
        {
            return shape != null ? shape.getInnerBounds() : parent.getBounds();
        }
        else
        {
            awjr13 cell = (awjr13)node;
            // A shape node's bounds always start at 0,0; both sizes are truncated to whole units
            // by the int casts.
            return new Bounds(0, 0, (int)cell.adk().getWidth(), (int)cell.ade().aqO().getHeight());
        }
    }

    public boolean isShapeNode()
    {
        // Only a node of type 7 counts as a shape node; a null node never does.
        return node != null && node.getNodeType() == 7;
    }
}
