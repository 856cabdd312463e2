package app.export.layout;

import com.aspose.words.awjr122;
import com.aspose.words.awjr135;
import com.aspose.words.awjr164;
import com.aspose.words.awjr36;

import exporter.core.BorderStyles;
import exporter.core.CellStyles;
import app.export.core.ExporterContext;
import app.export.core.ExportUtils;
import exporter.core.ShadingStyles;
import exporter.util.Bounds;
import exporter.util.ExportKind;
import exporter.util.TextUtils;
import exporter.elements.ContainerElement;
import exporter.elements.ElementList;
import exporter.elements.ElementType;
import exporter.elements.LineElement;
import exporter.elements.PrintElement;
import exporter.elements.TextElement;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import net.sf.jasperreports.engine.JRStyle;

/**
 * Lays out a group of print elements as a table whose columns and rows follow the
 * coordinates of the elements. Each element is placed into a cell, and cells are merged
 * where an element spans more than one grid column or row. Line elements become cell borders.
 */
public class TableLayoutBuilder
{
    // The exporter that writes the table and its elements.
    private PageLayoutExporter exporter;

    // A {@link SpacingWriter} that is used to adjust the heights of cells.
    private SpacingWriter spacingWriter;

    // The elements that this TableLayout is responsible for creating in the document.
    private ElementList elements = new ElementList();

    // The element which has the smallest x coordinate.
    private PrintElement minElement;

    // Whether a line element has been added.
    private boolean containsLine;

    // The grid of columns.
    private GridLines columnGrid = new GridLines();

    // The grid of rows.
    private GridLines rowGrid = new GridLines();

    // The x coordinates that column grid lines are kept at.
    private ArrayList xPositions = new ArrayList();
    // The y coordinates that row grid lines are kept at.
    private ArrayList yPositions = new ArrayList();

    // Maps the elements to the cell they were placed in.
    private Hashtable elementCells = new Hashtable();

    // Cells that carry a line border, mapped to the height of the grid row they lie in.
    private Hashtable borderedCellHeights = new Hashtable();

    // Whether the grid lines are computed before the table is built.
    private boolean needsGridComputation = true;

    // Whether the elements qualify for a simple layout: text elements that share the same top.
    private boolean simpleLayout = true;

    public TableLayoutBuilder(PageLayoutExporter exporter)
    {
        this.exporter = exporter;
        spacingWriter = new SpacingWriter(exporter.getContext());
    }

    /** Adds a primitive element to the document tree to be laid out as part of a table. */
    public void addElement(PrintElement element) throws Exception
    {
        // The element is stored before the simple-layout check, so for the first element
        // isSingleElement holds and the comparison with elements.get(0) is skipped.
        elements.add(element);
    
        // The flag is only ever set, never cleared, so one line anywhere in the group marks the
        // whole builder.
        if (element.getType() == ElementType.LINE)
            containsLine = true;

        // Determines if this builder can still use a simple layout.
        checkSimpleLayout(element);
    }
    
    /**
     * Keeps simpleLayout true only while every element so far is a splittable text element whose
     * inner top equals the first element's. Once false it stays false, which is why the first
     * element can be cast to TextElement below.
     */
    private void checkSimpleLayout(PrintElement element) throws Exception
    {
        if (!simpleLayout)
            return;

        // Be a text element in order to be a simple fragment.
        if (element.getType() != ElementType.TEXT)
        {
            simpleLayout = false;
            return;
        }

        TextElement textBlock = (TextElement)element;

        // A text element that does not allow splitting is not simple.
        if (!textBlock.isSplitAllowed())
        {
            simpleLayout = false;
            return;
        }

        // A single text element is still simple.
        if (isSingleElement())
            return;

        // The text element must share its top with the first element.
        TextElement first = (TextElement)elements.get(0);
        int top = textBlock.getInnerBounds().getTop();
        int firstTop = first.getInnerBounds().getTop();

        // Only the tops are compared; elements of different height or left position still count as
        // simple.
        if (top != firstTop)
        {
            simpleLayout = false;
            return;
        }
    }  

    /** Records the bounds of all the elements, from which the grid lines of the table are built. */
    private void collectBounds() throws Exception
    {
        for (PrintElement element: (Iterable<PrintElement>) elements)
            recordBounds(element);
    }
    
    /** Stores the coordinate locations of the element, in order to infer a table layout. */
    private void recordBounds(PrintElement element) throws Exception
    {
        // Grid lines come from outer bounds, while the simple-layout check uses inner bounds.
        Bounds bounds = element.getOuterBounds();

        if (minElement == null || bounds.getLeft() < minElement.getX())
            minElement = element;

        boolean directEdge = isDirectEdge(element);

        if (directEdge)
        {
            setCoordinate(ExportKind.HORIZONTAL, bounds.getLeft());
            setCoordinate(ExportKind.VERTICAL, bounds.getTop());

            // Lines are left out here because addSpanCoordinates records their edges according to
            // their orientation.
            if (element.getType() != ElementType.LINE)
                addCoordinates(element);
        }
        else
        {
            // Only the smallest left and top coordinates are kept for such elements.
            if (!hasBothGrids() || bounds.getLeft() < columnGrid.getMin())
            {
                if (hasBothGrids())
                    removeGridLine(ExportKind.HORIZONTAL, 0);

                columnGrid.addCoordinate(bounds.getLeft());
            }

            if (!hasBothGrids() || bounds.getTop() < rowGrid.getMin())
            {
                if (hasBothGrids())
                    removeGridLine(ExportKind.VERTICAL, 0);

                rowGrid.addCoordinate(bounds.getTop());
            }
        }
        
        // Right and bottom edges always become grid lines, whichever branch ran above.
        setCoordinate(ExportKind.HORIZONTAL, bounds.getRight());
        setCoordinate(ExportKind.VERTICAL, bounds.getBottom());

        if (element.getType() == ElementType.LINE)
            addSpanCoordinates((LineElement)element);
    }

    /** Adds the edges of this element to the coordinates that the grid lines are kept at. */
    private void addCoordinates(PrintElement element)
    {
        Integer val;
        // The contains checks keep each coordinate once per list. removeGridLine only asks whether
        // a coordinate is present, so duplicates added by addSpanCoordinates do no harm.
        if (!xPositions.contains(val = element.getX()))
            xPositions.add(val);

        if (!xPositions.contains(val = element.getOuterBounds().getRight()))
            xPositions.add(val);

        if (!yPositions.contains(val = element.getY()))
            yPositions.add(val);

        if (!yPositions.contains(val = element.getOuterBounds().getBottom()))
            yPositions.add(val);        
    }

    private void addSpanCoordinates(LineElement line)
    {
        Bounds bounds = line.getOuterBounds();

        // A horizontal line keeps both x ends but only its top; a vertical line keeps its left and
        // both y ends. For example, a horizontal line from (10,40) to (90,40) records x 10 and 90
        // and y 40.
        if (line.getOrientation() == ExportKind.HORIZONTAL)
        {
            xPositions.add(bounds.getLeft());
            xPositions.add(bounds.getRight());
            yPositions.add(bounds.getTop());            
        }
        else if (line.getOrientation() == ExportKind.VERTICAL)
        {
            xPositions.add(bounds.getLeft());
            yPositions.add(bounds.getTop());
            yPositions.add(bounds.getBottom());
        }
        else addCoordinates(line);
    }

    /** Checks if the edges of the element are mapped directly to the edges of columns and rows.
     * Every element is currently treated as such.
     */
    private boolean isDirectEdge(PrintElement element)
    {
        return true;
    }

    /** Sets the specified value into the horizontal or vertical grid based on the value of <ExportKind>. */
    private void setCoordinate(ExportKind direction, int value) throws Exception
    {
        gridFor(direction).addCoordinate(value);
    }

    /**
    *  Computes the layout properties for the added elements.
    */
    public void layout() throws Exception
    {
        // First, resolve the overlaps between the elements.
        OverlapResolver.resolveOverlaps(elements, getContext());
        // Overlaps are resolved before the bounds are collected, so the grid is built from the
        // bounds the elements have after that step.
        collectBounds();

        // A single element is exported directly without a table. Any other count goes to
        // layoutGrid; with no elements the grids stay empty and no rows are built.
        if (isSingleElement())
            layoutSingle();
        else
            layoutGrid();
    }

    private void layoutSingle() throws Exception
    {
        PrintElement el = elements.get(0);

        boolean hasNonEmptyContent = hasNonEmptyContent(el);

        // A frame with content is exported into the first cell of an inserted shape.
        if (hasNonEmptyContent)
        {
            // Two contexts are pushed for a frame with content, first the shape's cell and then
            // the element's. They are popped in reverse order below.
            awjr164 shape = exporter.insertShape(el);

            exporter.pushContext(shape.avA().aqL(), null, false, true);
        }

        // Use the element itself as the container if it is one, otherwise the current frame.
        ContainerElement container = el.isContainer()
            ? (ContainerElement)el
            : exporter.currentFrame();

        exporter.pushContext(exporter.currentNode(), container, false, true);
        exporter.exportElement(el);
        exporter.popContext();

        if (hasNonEmptyContent)
        {
            // Pop the shape's cell off the stack as well.
            exporter.popContext();
        }
    }

    private void layoutGrid() throws Exception
    {
        // The table is built and appended before any element is exported, so each element's cell
        // is already in the document when its content is written.
        awjr164 table = buildTable();

        CellStyles.apply(exporter.currentNode(), table);

        // Append the built table to the current node.
        exporter.currentNode().b(table);

        // Export every element except the lines along the grid into the cell it was mapped to.
        for (int i = 0; i < elements.getCount(); i++)
        {
            PrintElement element = elements.get(i);

            // Lines along the grid have no entry in elementCells; they were turned into cell borders
            // while the table was built.
            if (element.getType() != ElementType.LINE || elementCells.containsKey(element))
            {
                com.aspose.words.awjr13 cell = (com.aspose.words.awjr13)elementCells.get(element);

                exporter.pushContext(cell, null, false, true);
                exporter.exportElement(element);
                exporter.popContext();
            }
        }

        // Must be called after all the elements have been added.
        adjustRowHeights(table);
    }

    /** Checks whether an element has been mapped to the given cell. */
    public boolean containsCell(com.aspose.words.awjr13 cell)
    {
        // Only the top-left cell of each merged element is stored, so the other cells of a merged
        // area return false.
        return elementCells.containsValue(cell);
    }

    // Checks for a frame element that has content.
    private boolean hasNonEmptyContent(PrintElement el)
    {
        // Only frames count; any other element type returns false even when it has content.
        if(el.getType() == ElementType.FRAME)
        {
            if (((ContainerElement)el).getChildren().getCount() > 0)
                return true;
        }

        return false;
    }

    private awjr164 buildTable() throws Exception
    {
        // Grid lines are reduced before any cell is created, because the cells per row follow the
        // final column grid.
        ensureGridComputed();

        awjr164 table = new awjr164(getDocument());

        // Cells must exist for every grid row and column before merging, since createMergedCells
        // addresses them by grid index.
        createCells(table);
        createMergedCells(table);

        return table;
    }

    /** Runs <computeGridLines> for both directions if the grid is to be computed. */
    private void ensureGridComputed() throws Exception
    {
        if (needsGridComputation)
        {
            computeGridLines(ExportKind.HORIZONTAL);
            computeGridLines(ExportKind.VERTICAL);
        }
    }

    /**
     * Drops the inner grid lines that are not at a recorded coordinate. Before that, it records
     * any line on which one element starts while another ends facing it, so the line is kept. The
     * first and last grid lines are never removed.
     */
    private void computeGridLines(ExportKind direction) throws Exception
    {
        GridLines grid = gridFor(direction);
        grid.reset();

        ArrayList coordinates = coordinatesFor(direction);

        // Keep the grid line at an element's start if another element ends on it alongside.
        for (int i = 0; i < elements.getCount(); i++)
        {
            PrintElement element = elements.get(i);
            Bounds elBounds = element.getOuterBounds();

            int index = findIndex(direction, direction == ExportKind.VERTICAL? elBounds.getTop(): elBounds.getLeft(), SearchMode.FLOOR);
            
            int coord = grid.getCoordinate(index);

            // Index 0 is the outer edge and is never removed, so no neighbour check is needed
            // there.
            if(index > 0)
            {
                for (int j = 0; j < elements.getCount(); j++)
                {
                    PrintElement other = elements.get(j);

                    if (direction == ExportKind.HORIZONTAL)
                    {
                        // The other element ends at this grid line and overlaps this element vertically.
                        if (element != other
                                && other.getOuterBounds().getRight() == coord
                                && other.getOuterBounds().getBottom() >= elBounds.getTop()
                                && other.getOuterBounds().getTop() <= elBounds.getBottom())
                        {
                            // Recording this coordinate keeps the line when inner lines are
                            // removed below, so both elements stay aligned on it.
                            if (!coordinates.contains(coord))
                                coordinates.add(coord);
                        }
                    }
                    else if (direction == ExportKind.VERTICAL)
                    {
                        // The other element ends at this grid line and overlaps this element horizontally.
                        if (element != other
                                && other.getOuterBounds().getBottom() == coord
                                && other.getOuterBounds().getRight() >= elBounds.getLeft()
                                && other.getOuterBounds().getLeft() <= elBounds.getRight())
                        {
                            if (!coordinates.contains(coord))
                                coordinates.add(coord);
                        }
                    }
                    else
                        throw new Exception("Unknown direction.");
                }
            }
        }

        // Remove the inner grid lines that are not kept at a recorded coordinate.
        for (int i = grid.getCount() - 2; i > 0; i--)
            removeGridLine(direction, i);
    }

    /** Creates the cells for the table, but does no formatting of them yet.
     */
    private void createCells(awjr164 table) throws Exception
    {
        // When there is no default style, each new paragraph gets a plain setting instead.
        JRStyle defaultStyle = ExportUtils.getDefaultStyle(getContext());

        // The offset of the table, based on the element with the smallest x coordinate.
        Bounds offset = exporter.computeOffset(minElement);

        // n row lines give n - 1 rows, and n column lines give n - 1 cells per row. Every row
        // therefore has the same cell count, and cells can be found by grid index.
        for (int r = 0; r < rowGrid.getCount() - 1; r++)
        {
            // Build the row
            awjr135 row = new awjr135(getDocument());

            // Every row is shifted by the left offset computed from minElement, so the table lines
            // up with the leftmost element.
            row.aqO().bZ(offset.getLeft());

            // Set the height of each row based on the current gridlines.
            row.aqO().ak(rowGrid.getSpan(r, r + 1));
            
            // The row height rule follows the exporter setting; adjustRowHeights reads the same
            // setting later.
            if (getContext().getExporter().useExactRowHeights())
                row.aqO().nT(1);
            else
                row.aqO().nT(0);

            table.b(row);

            for (int x = 0; x < columnGrid.getCount() - 1; x++)
            {
                // Insert a new cell in each row, as wide as its grid column.
                com.aspose.words.awjr13 cell = CellStyles.createCell(getDocument());
                cell.adk().ag(columnGrid.getSpan(x, x + 1));

                row.b(cell);

                // Each cell gets a paragraph, styled with the default style if there is one.
                awjr122 paragraph = new awjr122(getDocument());

                if (defaultStyle == null)
                    paragraph.apB().bI(1.0d);
                else
                    ExportUtils.applyStyle(paragraph.apB(), defaultStyle);

                cell.b(paragraph);
            }
        }
    }

    /** Merges cells based on the elements. */
    private void createMergedCells(awjr164 table) throws Exception
    {
        // For each non-line element, finds the grid cells between its edges, keeps the top-left
        // one as its cell and merges the rest into it.
        for (int i = 0; i < elements.getCount(); i++)
        {
            PrintElement element = elements.get(i);
            LineElement line;

            // A diagonal line falls through to the element branch and is merged like
            // any other element.
            if (element.getType() == ElementType.LINE
                    && (line = (LineElement)element).getOrientation() != ExportKind.DIAGONAL)
            {
                // Lines become borders of the cells they run along.
                applyBorders(line, table);
            }
            else
            {
                Bounds bounds = element.getOuterBounds();

                boolean directEdge = isDirectEdge(element);
                SearchMode searchLeft = directEdge ? SearchMode.EXACT : SearchMode.FLOOR;
                SearchMode searchRight = directEdge ? SearchMode.EXACT : SearchMode.CEILING;

                int gridIndexLeft = findIndex(ExportKind.HORIZONTAL, bounds.getLeft(), searchLeft);
                int horizontalSpan = findIndex(ExportKind.HORIZONTAL, bounds.getRight(), searchRight) - gridIndexLeft;
                // An element with no width or no height on the grid gets no cell and no entry in
                // elementCells.
                if (horizontalSpan == 0)
                    continue;

                int gridIndexTop = findIndex(ExportKind.VERTICAL, bounds.getTop(), searchLeft);
                int verticalSpan = findIndex(ExportKind.VERTICAL, bounds.getBottom(), searchRight) - gridIndexTop;
                if (verticalSpan == 0)
                    continue;

                // The top left cell of the element, into which the other cells are merged.
                com.aspose.words.awjr13 completeCell = table.avC().nS(gridIndexTop).aqN().lj(gridIndexLeft);
                completeCell.afe().clear();

                com.aspose.words.awjr15 properties = completeCell.adk();

                // Border style
                BorderStyles.applyBorder(properties.adt(), element);

                // Shading style
                ShadingStyles.applyShading(properties.adu(), element);

                // This mapping is how layoutGrid and adjustRowHeights find the element's cell.
                elementCells.put(element, completeCell);

                for (int y = 0; y < verticalSpan; y++)
                {
                    // The first covered cell of each row collects the widths of the other covered
                    // cells in that row.
                    com.aspose.words.awjr13 actualLeftCell = table.avC().nS(gridIndexTop + y).aqN().lj(gridIndexLeft);

                    for (int x = 0; x < horizontalSpan; x++)
                    {
                        com.aspose.words.awjr13 movedCell = table.avC().nS(gridIndexTop + y).aqN().lj(gridIndexLeft + x);
                        movedCell.afe().clear();

                        if (movedCell != completeCell)
                        {
                            // Merging changes the width of the cell, so it is restored afterwards.
                            double width = movedCell.adk().getWidth();

                            TextUtils.mergeCells(completeCell, movedCell);

                            movedCell.adk().ag(width);
                        }

                        // 1 marks the first merged cell, 2 the following ones.
                        if (horizontalSpan > 1)
                            movedCell.adk().ll(x == 0 ? 1 : 2);

                        if (verticalSpan > 1)
                            movedCell.adk().lk(y == 0 ? 1 : 2);

                        // Move the width of the merged cell onto the leftmost cell of the row.
                        if(movedCell != actualLeftCell)
                        {
                            // With columns of 30 and 40 and a span of two, the left cell ends at
                            // 70 and the second at 0, so the row keeps its total width.
                            double mergedWidth = actualLeftCell.adk().getWidth()
                                    + movedCell.adk().getWidth();

                            actualLeftCell.adk().ag(mergedWidth);
                            movedCell.adk().ag(0.0);
                        }
                    }
                }
            }
        }       
    }

    // Applies the line as a border to the cells it runs along.
    private void applyBorders(LineElement line, awjr164 table) throws Exception
    {
        // Puts the line's border on the cells it runs along. It records those cells with the
        // height of their grid row for the spacing step in adjustRowHeights.
        Bounds bounds = line.getOuterBounds();
        int verticalLineSide = 2;

        // Both ends must lie exactly on grid lines and both spans must be non-zero, or no border
        // is applied.
        int gridIndexLeft = findIndex(ExportKind.HORIZONTAL, bounds.getLeft(), SearchMode.EXACT);
        int columnsSpan = findIndex(ExportKind.HORIZONTAL, bounds.getRight(), SearchMode.EXACT) - gridIndexLeft;
        if (columnsSpan == 0)
            return;

        int cellIndex = gridIndexLeft;

        // On the first grid column no cell lies left of the line, so the border goes on cell 0 and
        // a different side value is passed.
        if (gridIndexLeft == 0)
            verticalLineSide = 1;

        int horizontalLineSide = 0;

        int gridIndexTop = findIndex(ExportKind.VERTICAL, bounds.getTop(), SearchMode.EXACT);
        int rowsSpan = findIndex(ExportKind.VERTICAL, bounds.getBottom(), SearchMode.EXACT) - gridIndexTop;
        if (rowsSpan == 0)
            return;

        int rowIndex = gridIndexTop;

        // Likewise, on the first grid row the border goes on row 0 itself, with a different side
        // value.
        if (gridIndexTop == 0)
            horizontalLineSide = 3;

        if (line.getOrientation() == ExportKind.HORIZONTAL)
        {
            // The border goes onto the row above the line.
            if(rowIndex > 0)
                rowIndex--;

            for (int i = 0; i < columnsSpan; i++)
            {
                com.aspose.words.awjr13 cell = table.avC().nS(rowIndex).aqN().lj(cellIndex + i);

                BorderStyles.applyLine(cell.adk().adt(), horizontalLineSide, line.getLinePen());

                // Cells of the first row are not recorded for spacing.
                if (horizontalLineSide == 0)
                {
                    // Row lines at 20 and 50 give a recorded height of 30.
                    int top = rowGrid.getCoordinate(rowIndex);
                    int difference = rowGrid.getCoordinate(rowIndex + 1) - top;

                    // The first recorded height wins when several lines touch the same cell.
                    if (!borderedCellHeights.containsKey(cell))
                        borderedCellHeights.put(cell, difference);
                }
            }
        }
        else if (line.getOrientation() == ExportKind.VERTICAL)
        {
            // The border goes onto the column left of the line.
            if (gridIndexLeft > 0)
                cellIndex--;

            for (int i = 0; i < rowsSpan; i++)
            {
                com.aspose.words.awjr13 cell = table.avC().nS(rowIndex + i).aqN().lj(cellIndex);

                BorderStyles.applyLine(cell.adk().adt(), verticalLineSide, line.getLinePen());

                int top = rowGrid.getCoordinate(rowIndex + i);
                int difference = rowGrid.getCoordinate(rowIndex + i + 1) - top;

                if (!borderedCellHeights.containsKey(cell))
                    borderedCellHeights.put(cell, difference);
            }
        }
        else
            throw new Exception("Unexpected direction.");
    }

    /** Set the row heights to specific sizes, so that better matching baselines can be achieved. */ 
    private void adjustRowHeights(awjr164 table) throws Exception 
    {
        // Shrinks each row by its cells' margins, then adds spacing to the cells along lines. Runs
        // after the elements are exported into the cells.
        double spacingFactor = getContext().getExporter().getSpacingFactor();
        boolean exactSpacing = false;

        if (spacingFactor < 1)
            exactSpacing = true;

        int rowCount = table.avC().getCount();

        // With exact row heights set, a factor of 0.8 becomes 0.5 at any row count. A factor of
        // 1.2 becomes 0.5 for more than 10 rows and stays non-exact for 10 or fewer.
        if (getContext().getExporter().useExactRowHeights())
        {
            // Larger tables use at most half of the cell padding.
            if (rowCount > 10)
            {
                exactSpacing = true;
                spacingFactor = spacingFactor > 0.5 ? 0.5 : spacingFactor;
            }
            else if (exactSpacing)
            {
                spacingFactor = 0.5;
            }
        }

        for (int r = 0; r < rowCount; r++)
        {
            // Determine the required height based on the cells of the row.
            awjr135 row = table.avC().nS(r);
            // The row loses the required height, scaled by the factor under exact spacing, and
            // never goes below 0. A row of 20 with 4 required and a factor of 0.5 ends at 18.
            double requiredHeight = 0;

            for (int i = 0; i < row.aqN().getCount(); i++)
            {
                com.aspose.words.awjr13 cell = row.aqN().lj(i);

                requiredHeight = Math.max(requiredHeight, 
                    cell.adk().adr()
                    + cell.adk().ads());

                // Without exact spacing, a small margin is added.
                if (!exactSpacing)
                    requiredHeight += 0.1d;

                CellStyles.apply(cell, null);

                if (cell.adk().adp() == 0)
                    cell.adk().bD(0d);
            }

            // Adjust the row by subtracting the margins of the cells that it contains.
            row.aqO().ak(
                Math.max(0, 
                row.aqO().getHeight() 
                - (exactSpacing ? requiredHeight * spacingFactor : requiredHeight)));
        }

        // Add spacing to the cells along lines, from the difference between their row height and their measured size.
        for(Enumeration e = borderedCellHeights.keys(); e.hasMoreElements(); )
        {
            // Each recorded cell gets the gap between its grid row height and its measured size,
            // which can be negative.
            com.aspose.words.awjr13 adjustingCell = (com.aspose.words.awjr13) e.nextElement();
            int rowHeight = (Integer)borderedCellHeights.get(adjustingCell);
            double measuredHeight = CellStyles.measure(adjustingCell);

            spacingWriter.addSpacing(adjustingCell, rowHeight - measuredHeight);
        }        

        // Elements whose right edge is not at a kept grid line get the distance to the next grid line.
        for (int i = 0; i < elements.getCount(); i++)
        {
            PrintElement element = elements.get(i);

            if (element.getType() != ElementType.LINE)
            {
                int right = element.getOuterBounds().getRight();

                // Check if the element is actually mapped at a grid column. 
                if (!xPositions.contains(right))
                {
                    int ceilingIndex = findIndex(ExportKind.HORIZONTAL, right, SearchMode.CEILING);
                    int gridLine = columnGrid.getCoordinate(ceilingIndex);

                    com.aspose.words.awjr13 cell = (com.aspose.words.awjr13)elementCells.get(element);

                    // The positive or negative space that should be inserted.
                    int span = gridLine - right;
                    cell.adk().bE(span);
                }
            }
        }
    }

    private int findIndex(ExportKind direction, int location, SearchMode searchMode) throws Exception
    {
        GridLines grid = gridFor(direction);

        if (searchMode == SearchMode.EXACT)
        {
            return grid.findExact(location);
        }
        else if (searchMode == SearchMode.FLOOR)
        {
            for (int i = 0; i < grid.getCount(); i++)
            {
                int coordinateHere = grid.getCoordinate(i);

                if (coordinateHere == location)
                    return i;

                else if (coordinateHere > location)
                    // The location lies before this grid line, so the previous one is used.
                    return i - 1;
            }
        }
        else if (searchMode == SearchMode.CEILING)
        {
            for (int i = grid.getCount() - 1; i >= 0; i--)
            {
                int coordinateHere = grid.getCoordinate(i);

                if (coordinateHere == location)
                    return i;

                else if (coordinateHere < location)
                    // The location lies after this grid line, so the next one is used.
                    return i + 1;
            }
        }
        else
            throw new Exception("Unknown search type.");

        throw new Exception("Cannot find index.");
    }   

    private GridLines gridFor(ExportKind direction) throws Exception
    {
        if (direction == ExportKind.HORIZONTAL)
            return columnGrid;
        else if (direction == ExportKind.VERTICAL)
            return rowGrid;
        else
            throw new Exception();
    }

    private ArrayList coordinatesFor(ExportKind direction) throws Exception
    {
        if (direction == ExportKind.HORIZONTAL)
            return xPositions;
        else if (direction == ExportKind.VERTICAL)
            return yPositions;
        else
            throw new Exception("Unexpected direction.");
    }

    private void removeGridLine(ExportKind direction, int index) throws Exception
    {
        GridLines grid = gridFor(direction);

        int line = grid.getCoordinate(index);
        ArrayList coords = coordinatesFor(direction);

        // Lines at recorded element or line edges are never removed.
        if (!coords.contains(line))
            grid.removeAt(index);
    }  

    public ElementList getElements()
    {
        return elements;
    }

    public boolean hasLine()
    {
        return containsLine;
    }

    private boolean hasBothGrids() { return columnGrid.getCount() > 0
            && rowGrid.getCount() > 0; }

    /** Returns whether there is exactly one element in this layoutBuilder. */
    public boolean isSingleElement()
    {
        return elements.getCount() == 1;
    }  

    public boolean isSimpleLayout()
    {
        return simpleLayout;
    }

    /** Returns the bounds of this table, based on the columns and rows. */
    public Bounds getBounds()
    {
        // Before layout() the grids are empty and all four edges stay 0.
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        if (columnGrid.getCount() > 0)
        {
            left = columnGrid.getMin();
            right = columnGrid.getMax();
        }

        if (rowGrid.getCount() > 0)
        {
            top = rowGrid.getMin();
            bottom = rowGrid.getMax();
        }

        return Bounds.of(left, top, right, bottom);
    }
    
    private ExporterContext getContext()
    {
        return exporter.getContext();
    }
    
    private awjr36 getDocument()
    {
        return getContext().getDocument();
    }
}
