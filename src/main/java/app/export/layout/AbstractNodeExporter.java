package app.export.layout;

import com.aspose.words.awjr107;
import com.aspose.words.awjr20;
import com.aspose.words.awjr36;
import com.aspose.words.awjr38;

import app.export.core.ExporterContext;
import app.export.core.NodeExporter;
import exporter.util.Bounds;
import exporter.elements.ElementStyle;
import exporter.elements.PrintElement;

/**
 * Base for handlers that turn one print element into one document node and append it to the
 * exporter's current node.
 */
public abstract class AbstractNodeExporter implements NodeExporter
{
    private PageLayoutExporter exporter;

    /*
    Holds the current exported node.
    */
    private PrintElement node;
    private awjr107 generatedNode;

    public AbstractNodeExporter(PageLayoutExporter exporter)
    {
        this.exporter = exporter;
    }

    @Override
    public void exportNode(PrintElement element) throws Exception{
        // This is set first, because createNode and getPageOffset read the element through
        // getNode.
        this.node = element;

        // Create a node
        this.generatedNode = createNode();

        // Apply bounding box and style to the created element
        applyBounds(getPageOffset());
        setStyle();

        afterInsert();  // Perform additional tasks before the node is appended
        // The node goes under whatever the exporter's current node is at this moment, so the
        // context must not change during the export.
        appendNode();
    }


    protected Bounds getPageOffset() throws Exception{
        /// The bbox of the exported element in page coordinates
       return exporter.computeOffset(getNode());
    }


    protected abstract awjr107 createNode() throws Exception;


    /// Sets the bounding box of an exported element in page coordinates
    protected abstract void applyBounds(Bounds bounds) throws Exception;

    /// Sets the style attributes of an exported element
    protected abstract void setStyle() throws Exception;

    protected void afterInsert(){}

    protected void appendNode() throws Exception {
        getCurrentNode().b(generatedNode);
    }
/*
     * The exporter from which the export is initiated.
*/
    protected PageLayoutExporter getExporter() {
        return exporter;
    }

    /*
     * The ExporterContext for the element which is being exported.
     */
    protected ExporterContext getContext(){
        return exporter.getContext();
    }

    /*
     * The formatter of the exporter.
     */
    protected awjr38 getFormatter(){
        return exporter.getFormatter();
    }

    /*
     * The document being generated.
     */
    protected awjr36 getDocument(){
        return exporter.getDocument();
    }

    /*
     * The current node in the generated document.
    */
    protected awjr20 getCurrentNode(){
        return exporter.currentNode();
    }

    /*
    * The style of the element being exported.
    */
    protected ElementStyle getElementStyle(){
        // This requires exportNode to have run. Before that, node is null.
        return node.getStyle();
    }

    /*
    * The current node in the JasperReports report
    */
    protected PrintElement getNode(){
        return node;
    }

    /*
    * The node created for the current element
    */

    protected awjr107 getGeneratedNode(){
        return generatedNode;
    }

}
