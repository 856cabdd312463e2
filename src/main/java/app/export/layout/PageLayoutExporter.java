/*
 * Lays a report page out into the generated document by keeping a stack of LayoutContext entries
 * whose top entry names the document node that receives new nodes. startPage computes the margins,
 * lays the page out under a context pushed on the node from getDocument().afL(), and then writes
 * page size and margins into the page setup. exportElement first moves the stack to a header,
 * footer or body target according to the element's section state, then hands the element to a new
 * per-type NodeExporter, while frames go back through layoutFrame with the frame attached to the
 * pushed context. computeOffset turns element bounds into coordinates relative to the nearest
 * shape context by adding frame offsets found up the stack. Between pages resetPages inserts a
 * page or section break and empties the stack.
 */
package app.export.layout;

import com.aspose.words.awjr107;
import com.aspose.words.awjr121;
import com.aspose.words.awjr122;
import com.aspose.words.awjr139;
import com.aspose.words.awjr145;
import com.aspose.words.awjr164;
import com.aspose.words.awjr20;
import com.aspose.words.awjr21;
import com.aspose.words.awjr71;

import java.util.Stack;

import net.sf.jasperreports.engine.JRReport;
import net.sf.jasperreports.engine.JasperPrint;

import app.export.core.BaseExporter;
import app.export.core.ExporterContext;
import app.export.core.NodeExporter;
import app.export.core.ExportUtils;
import exporter.core.CellStyles;
import exporter.util.Bounds;
import exporter.util.ElementUtils;
import app.export.regex.Regex;
import app.export.regex.RegexMatch;
import exporter.util.TextUtils;
import app.export.util.UnitConverter;
import exporter.elements.ContainerElement;
import exporter.elements.EllipseElement;
import exporter.elements.ElementType;
import exporter.elements.FrameElement;
import exporter.elements.ImageElement;
import exporter.elements.LineElement;
import exporter.elements.PageElement;
import exporter.elements.PrintElement;
import exporter.elements.RectangleElement;
import exporter.elements.TextElement;

public class PageLayoutExporter extends BaseExporter
{

    /**
     * Replaced on every startPage, so addSpacing needs startPage to have run at least once.
     */
    private SpacingWriter spacingWriter ;
    private double offsetY;
    /**
     * Holds LayoutContext entries; the top entry is the current context that currentNode and
     * currentFrame read, and resetPages empties it.
     */
    private Stack pageStack = new Stack();
    /**
     * In points; set by computeMargins and written into the page setup by applyPageSetup, so
     * computeMargins must run first.
     */
    private double marginLeft, marginRight, marginTop, marginBottom;
    /**
     * Which target the stack currently serves: NONE after resetPages, then HEADER, FOOTER or BODY
     * as set by applyMargins.
     */
    private PageState pageState = PageState.NONE;


    @Override
    public void startPage(ExporterContext context, PageElement section) throws Exception {
        // Every page except the first gets a break and an empty stack from resetPages before the
        // new layout starts.
        super.startPage(context, section);

        spacingWriter = new SpacingWriter(context);
        if (!section.isFirst())
        {
            resetPages();
        }

        computeMargins(section);  // Compute margins

        // Use the last section of the document as the initial context
        awjr20 node = getDocument().afL();
        layoutFrame(node, section);
        applyPageSetup(getDocument().afL().ahm());

    }

    /**
     * Starts from 72 pt per side, replaces those with the exporter's margin string or else the
     * report's margins, then shrinks each margin so top-level children reaching into it stay on
     * the page. Example: with a 72 pt left margin, a direct child whose outer left edge is 30
     * gives marginLeft 30, and one at -5 gives 0.
     */
    private void computeMargins(PageElement pageSection)
            throws Exception
    {
        marginLeft = 72.0;
        marginRight = 72.0;
        marginTop = 72.0;
        marginBottom = 72.0;

        String pageMargins = getContext().getExporter().getPageMargins();
        // The string is split on semicolons or commas in the order left, right, top, bottom;
        // absent entries keep 72. Example: "10pt,20pt" sets left 10 and right 20, while top and
        // bottom stay 72.
        if(pageMargins != null)
        {
            // Define margins explicitly
            String[] margins = pageMargins.split(";|,");
            if(margins.length > 0){
                marginLeft = parseLength(margins[0]);
            }

            if(margins.length > 1){
                marginRight = parseLength(margins[1]);
            }

            if(margins.length > 2){
                marginTop = parseLength(margins[2]);
            }

            if(margins.length > 3){
                marginBottom = parseLength(margins[3]);
            }
        }
        else
        {
            // Take the margins of the report
            Bounds bounds = ElementUtils.getPageMargins(getContext().getExporter().getJasperPrint());
            // Without report margins the 72 pt defaults stay.
            if(bounds != null){
                marginLeft = bounds.getLeft();
                marginTop = bounds.getTop();
                marginRight = bounds.getRight();
                marginBottom = bounds.getBottom();
            }
        }

        // Adjust margins according to outer border of the outer elements
        for (int i = 0; i < pageSection.getChildren().getCount(); i++)
        {
            PrintElement element = pageSection.getChildren().get(i);
            // Only elements whose parent is the page itself can shrink the margins.
            if (element.getParent() == pageSection)
            {
                Bounds bbox = element.getOuterBounds();
                if (bbox.getLeft() < marginLeft)
                {
                    marginLeft = Math.max(0, bbox.getLeft());
                }
                // Right and bottom margins are capped at the gap between the element's far edge
                // and the page edge, never below 0; e.g. page width 595 and a right edge of 560
                // cap marginRight at 35.
                marginRight = Math.min(marginRight, Math.max(0, pageSection.getWidth() - bbox.getRight()));
                if (bbox.getTop() < marginTop)
                {
                    marginTop = Math.max(0, bbox.getTop());
                }
                marginBottom = Math.min(marginBottom, Math.max(0, pageSection.getHeight() - bbox.getBottom()));
            }
        }

    }

    /**
     * Reads a number with an optional unit suffix: no unit or "in" means inches, "cm" is converted
     * as ten times the millimetres, and "pt" is taken as is. Any other unit, or text not matching
     * the pattern, gives 72. Example: " 12pt " returns 12, while "3em" matches but falls through
     * to 72.
     */
    private static double  parseLength(String length) throws Exception
    {
        RegexMatch match = Regex.match(length, "\\s*(\\d+(\\.\\d+)?)(\\w*)\\s*");
        if (match.isSuccess())
        {
            double value  = Double.parseDouble(match.group(1).getValue());
            String unit = match.group(3).getValue();
            if (!TextUtils.hasText(unit) || unit.equals("in"))
            {
                return UnitConverter.inchesToPoints(value);
            }
            else if (unit.equals("mm"))
            {
                return UnitConverter.millimetersToPoints(value);
            }
            else if (unit.equals("cm"))
            {
                return UnitConverter.millimetersToPoints(value*10);
            }
            else if (unit.equals("px"))
            {
                return UnitConverter.pixelsToPoints(value);
            }
            else if (unit.equals("pt"))
            {
                return value;
            }
        }

        return 72; // default, 1in
    }

    /**
     * The frame is laid out by the state of the pushed entry, and the entry on top is popped
     * afterwards.
     */
    private void layoutFrame(awjr20 node, ContainerElement frame) throws Exception {
        // While the entry is on top, currentNode returns node, so nodes appended by the frame's
        // layout land there; the pop restores the previous target.
        pushContext(node, frame, false, false);
        this.currentContext().getState().layout(frame);
        popContext();
    }


    private void exportText(TextElement textElement) throws Exception {
        // A new handler is made for each element, so the node and generated node it stores never
        // carry over to the next element.
        createTextHandler().exportNode(textElement);
    }


    private void exportLine(LineElement lineElement) throws Exception {
        createLineHandler().exportNode(lineElement);
    }

    private void exportRectangle(RectangleElement rectangleElement) throws Exception
    {
        createRectangleHandler().exportNode(rectangleElement);
    }

    private void exportEllipse(EllipseElement ellipseElement) throws Exception{
        createEllipseHandler().exportNode(ellipseElement);
    }

    private void exportImage(ImageElement imageElement) throws Exception {
        createImageHandler().exportNode(imageElement);
    }

    private void exportFrame(FrameElement frameElement) throws Exception
    {
        // A frame makes no node of its own here; its children are laid out into the current node
        // under a context that carries the frame, which computeOffset then uses to shift their
        // bounds.
        layoutFrame(currentNode(), frameElement);
    }

    public void exportElement(PrintElement element) throws Exception{
        // The target is switched before dispatch so the handler appends into the right place; an
        // element of an unsupported type still triggers that switch before the exception.
        applyMargins(resolveState(element));

        if(element.getType() == ElementType.TEXT)
        {
            exportText((TextElement)element);
        }
        else if(element.getType() == ElementType.LINE)
        {
            exportLine((LineElement)element);
        }
        else if(element.getType() == ElementType.RECTANGLE)
        {
            exportRectangle((RectangleElement)element);
        }
        else if(element.getType() == ElementType.ELLIPSE)
        {
            exportEllipse((EllipseElement)element);
        }
        else if(element.getType() == ElementType.IMAGE)
        {
            exportImage((ImageElement)element);
        }
        else if(element.getType() == ElementType.FRAME)
        {
            exportFrame((FrameElement)element);
        }
        else
        {
            throw new Exception("Unknown element type");
        }
    }


    public void addSpacing(int points) throws Exception {
        // Zero or negative points add nothing.
        if (points <= 0)
        {
            return;
        }

        // Relies on the spacing writer created by startPage for the current page.
        this.spacingWriter.addSpacing(currentNode(), points);
    }


    public double getTopOffset() throws Exception
    {
        // Reads a value through the current node only when its node type is 7; any other node, or
        // an empty stack, gives 0.
        if (currentNode() != null  && currentNode().getNodeType() == 7)
        {
            com.aspose.words.awjr13 cell = (com.aspose.words.awjr13)currentNode();
            return cell.adk().adt().kS(3).Oy();
        }

        return 0;
    }

    public void addOffset(float offset)
    {
        // Keep track of top offset
        this.offsetY += offset;
    }

/**
 * Pushes a new context onto the stack to be used for subsequent nodes.
 * @param node the node that receives subsequent nodes
 * @param frame the frame element of the context, or null
 * @param appendChild whether the node is appended to the current node first
 * @param doublePage not used
 */
    public void pushContext(awjr20 node, ContainerElement frame,
                            boolean appendChild, boolean doublePage) throws Exception {

        // Appending happens before the push, so node first becomes a child of the previous top
        // node and then the new target.
        if(appendChild)
        {
            this.currentNode().b(node);
        }

        // Push a new entry onto the context stack
        pageStack.push(new LayoutContext(this, node, frame));
    }

    /**
     * On an empty stack java.util.Stack throws EmptyStackException; the unwinding loops here stop
     * at one remaining entry.
     */
    public void popContext()
    {
        pageStack.pop();
    }

    public awjr164 insertShape(PrintElement element) throws Exception {
        // The table is sized from the element's offset bounds, styled against the current node,
        // then appended there, so a current context must exist.
        awjr164 shape = ExportUtils.createTable(getContext(), getDocument(), computeOffset(element), element );
        CellStyles.apply(currentNode(), shape);
        currentNode().b(shape);

        return shape;
    }

    public awjr122 getLastParagraph()
    {
        // Null when there is no current node, no child from afg, or a child whose node type is not
        // 8.
        awjr107 lastChild = currentNode() != null ? currentNode().afg() : null;
        if (lastChild != null && lastChild.getNodeType() == 8)
        {
            return (awjr122)lastChild;
        }

        return null;
    }


    /**
     * Walks from the top context toward the root, stopping at a shape entry or at the root entry,
     * which is not added, and adds each frame's left and top once for a run of consecutive entries
     * sharing that frame. Example: an element at left 10, top 20 inside one frame context with
     * bounds left 100, top 50 yields 110 and 70.
     */
    public Bounds computeOffset(PrintElement element) throws Exception
    {
        // Working on a copy leaves the element's own bounds untouched.
        Bounds offset = element.getOuterBounds().copy();

        LayoutContext pageEntry = currentContext();
        ContainerElement lastFrame = null;
        while (pageEntry.getParent() != null && !pageEntry.isShapeNode())
        {
            if (lastFrame != pageEntry.getShape())
            {
                lastFrame = pageEntry.getShape();
                if (lastFrame != null)
                {
                    offset.setLeft(offset.getLeft() + pageEntry.getBounds().getLeft());
                    offset.setTop(offset.getTop() + pageEntry.getBounds().getTop());
                }
            }

            pageEntry = pageEntry.getParent();
        }

        return offset;
    }

    public void resetPages() throws Exception {
        // Mode 0 puts a break into the current node's last paragraph or into a new paragraph
        // appended through getDocument().afL().arg(); mode 1 appends a new section node to the
        // document; any other value adds no break.
        switch (getContext().getExporter().getPageBreaks())
        {
            case 0 :
                // No section breaks - use page breaks and create a single section
                awjr139 pageBreak = new awjr139(getDocument(), awjr21.aFF);
                pageBreak.ahj().bI(1);
                awjr122 paragraph;
                // The page break goes into the existing last paragraph if there is one. Otherwise a
                // new paragraph is created and attached first.
                if (getLastParagraph() != null)
                {
                    paragraph = getLastParagraph();
                }
                else
                {
                    paragraph = new awjr122(getDocument());
                    paragraph.apB().bI(1);
                    getDocument().afL().arg().b(paragraph);
                }
                paragraph.b(pageBreak);
                break;
            case 1 : // Use section breaks
                awjr145 sectionNode = new awjr145(getDocument());
                sectionNode.abN();
                sectionNode.arg().afe().clear();
                getDocument().b(sectionNode);
                break;
        }

        // The stack is emptied only after the break is placed, because mode 0 reads the current
        // node through it; the next page has no target until a context is pushed.
        while (pageStack.size() > 0)
        {
            pageStack.pop();
        }

        pageState = PageState.NONE;
    }


    /**
     * Portrait writes the report width and height as given; landscape writes them as given only if
     * the setup already reports orientation 2, otherwise swaps them and sets 2. Example: an 842 by
     * 595 landscape report on a setup not at 2 gets 595 then 842. Any other orientation leaves the
     * size alone but still writes the margins.
     */
    private void applyPageSetup(awjr121 pageSetup) throws Exception
    {
        JasperPrint print = getContext().getExporter().getJasperPrint();
        int pageWidth = print.getPageWidth();
        int pageHeight = print.getPageHeight();
        switch (ElementUtils.getOrientation(print) )
        {
            case JRReport.ORIENTATION_PORTRAIT:
                pageSetup.bR(pageWidth);
                pageSetup.bS(pageHeight);
                break;

            case JRReport.ORIENTATION_LANDSCAPE:
                if (pageSetup.getOrientation() == 2)
                {
                    pageSetup.bR(pageWidth);
                    pageSetup.bS(pageHeight);
                }
                else
                {
                    // Swap the page size and switch the orientation
                    pageSetup.bR(pageHeight);
                    pageSetup.bS(pageWidth);
                    pageSetup.setOrientation(2);
                }
                break;
        }

        // Set up margins
        pageSetup.bT(marginLeft);
        pageSetup.bU(marginRight);
        pageSetup.bV(marginTop);
        pageSetup.bW(marginBottom);

        pageSetup.bX(pageSetup.apg());
        pageSetup.bY(pageSetup.aph());
    }


    public boolean isForeignReport(PrintElement element)
    {
        String mainReportName = getContext().getExporter().getJasperPrint().getName();
        String reportName = element.getReportName();
        // A null report name counts as the main report, so only elements naming a different report
        // are foreign.
        return reportName != null && ! reportName.equals(mainReportName);
    }

    public PageState resolveState(PrintElement element)
    {
        // Foreign elements take the current page state and therefore stay in whichever target is
        // active.
        return !isForeignReport(element) ? element.getSectionType() : pageState;
    }

    /**
     * Each switch unwinds to the bottom entry when a state was active and pushes the new target.
     * Header is entered only from NONE, footer from any other state, and body only when neither
     * body nor footer is active. Example: states header, body, footer, body give pushes for
     * header, body and footer, and the last body element stays in the footer target.
     */
    public void applyMargins(PageState elementState) throws Exception {
        if (elementState == PageState.HEADER && pageState == PageState.NONE)
        {
            if (pageState != PageState.NONE)
            {
                while (pageStack.size() > 1)
                {
                    popContext();
                }
            }
            pageState = PageState.HEADER;
            // The current node is cast to awjr145, so the top context must hold that node type
            // when a header or footer starts.
            awjr71 headerSection = ((awjr145)currentNode()).arh().mu(1);
            if (headerSection != null)
            {
                // Render margins as a section
                if (getContext().getExporter().getPageBreaks() != 1)
                {
                    pushContext(new awjr71(getDocument(), 1), null, false, false);
                }
                else
                {
                    pushContext(headerSection, null, false, false);
                }
            }
            else
            {
                // Create temporary section
                pushContext(new awjr71(getDocument(), 1), null, true, false);
            }
        }
        else if (elementState == PageState.FOOTER && pageState != PageState.FOOTER)
        {
            if (pageState != PageState.NONE)
            {
                while (pageStack.size() > 1)
                {
                    popContext();
                }
            }
            pageState = PageState.FOOTER;
            // Same handling as the header branch, using 3 instead of 1 for the lookup and the new
            // node.
            awjr71 footerSection = ((awjr145)currentNode()).arh().mu(3);
            if (footerSection != null)
            {
                // Render margins as a section
                if (getContext().getExporter().getPageBreaks() != 1)
                {
                    pushContext(new awjr71(getDocument(), 3), null, false, false);
                }
                else
                {
                    pushContext(footerSection, null, false, false);
                }
            }
            else
            {
                // Create temporary section
                pushContext(new awjr71(getDocument(), 3), null, true, false);
            }
        }
        else if (elementState == PageState.BODY && pageState != PageState.BODY && pageState != PageState.FOOTER)
        {
            if (pageState != PageState.NONE)
            {
                while (pageStack.size() > 1)
                {   popContext();
                }
            }
            pageState = PageState.BODY;
            // The body target is the node from getDocument().afL().arg(), pushed without
            // appending.
            pushContext(getDocument().afL().arg(), null, false, false);
        }
    }


    @Override
    protected NodeExporter createTextHandler() {
        return new VerticalAlignLayout(this);
    }

    @Override
    protected NodeExporter createLineHandler() {
        return new RunExporter(this);
    }

    @Override
    protected NodeExporter createRectangleHandler() {
        return new BorderLayout(this);
    }

    @Override
    protected NodeExporter createEllipseHandler() {
        return new FixedLayout(this);
    }

    @Override
    protected NodeExporter createImageHandler() {
        return new ImageExporter(this);
    }

    public LayoutContext currentContext()
    {
        // Return the context on top of the stack, or null if there is none.
        return pageStack.size() > 0 ? (LayoutContext)pageStack.peek() : null;
    }

    public awjr20 currentNode()
    {
        return  currentContext() != null ? currentContext().getNode() : null;
    }

    /**
     * Expects a non-empty stack, unlike currentNode, which returns null when the stack is empty.
     */
    public ContainerElement currentFrame()
    {
        // Return the frame element of the current context.
        return  currentContext().getShape();
    }

    /**
     * Margins from the latest computeMargins call, in points.
     */
    public double getMarginLeft()
    {
        return  marginLeft;
    }

    public double getMarginRight()
    {
        return  marginRight;
    }

    public double getMarginTop()
    {
        return  marginTop;
    }

}
