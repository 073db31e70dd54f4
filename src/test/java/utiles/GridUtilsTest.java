/*
 * Checks GridUtils.columnProperties across its overloads on one shared five-column JTable. A type
 * code or a given renderer picks the column's cell renderer, a width times an optional factor
 * fixes the column width, and an optional SwingConstants value sets the alignment. The helper
 * shown renders a value through a column's renderer and reads the text of the part Cells.at finds
 * at a BorderLayout position.
 */
package utiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.BorderLayout;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.Test;

import opus.ui.tools.table.renderers.Cells;
import opus.ui.tools.table.renderers.TableCheckRenderer;
import opus.ui.tools.table.renderers.TableDateRenderer;
import opus.ui.tools.table.renderers.TableDayRenderer;
import opus.ui.tools.table.renderers.TableDoubleRenderer;
import opus.ui.tools.table.renderers.TableStringRenderer;

class GridUtilsTest {

    /**
     * JUnit builds a fresh test instance for each test by default, so tests that reuse column
     * indexes do not see each other's settings.
     */
    private final JTable table = new JTable(1, 5);

    /**
     * Renders value as an unselected, unfocused cell at row 0, column 0, whatever column col is.
     */
    private String shown(TableColumn col, Object value, String place) {
        return Cells.at(col.getCellRenderer().getTableCellRendererComponent(table, value, false, false, 0, 0), place).getText();
    }

    /**
     * A fixed width must appear as the preferred, minimum and maximum width alike.
     */
    private static void assertWidth(int width, TableColumn col) {
        assertEquals(width, col.getPreferredWidth());
        assertEquals(width, col.getMinWidth());
        assertEquals(width, col.getMaxWidth());
    }

    @Test
    void typeCodesPickTheRenderer() {
        assertInstanceOf(TableCheckRenderer.class, GridUtils.columnProperties(table, 0, "B", 0, 0).getCellRenderer());
        assertInstanceOf(TableDateRenderer.class, GridUtils.columnProperties(table, 1, "F", 0, 0).getCellRenderer());
        assertInstanceOf(TableStringRenderer.class, GridUtils.columnProperties(table, 3, "X", 0, 0).getCellRenderer());

        // Two decimals give the pattern #,##0.00, so 1234.5 reads 1,234.50 in the east slot.
        TableColumn num = GridUtils.columnProperties(table, 2, "N", 2, 0);
        assertEquals("#,##0.00", ((TableDoubleRenderer) num.getCellRenderer()).getFormato());
        assertEquals("1,234.50", shown(num, 1234.5, BorderLayout.EAST));
        // Width 0 times factor 2.0 is still 0, so the column keeps JTable's default preferred
        // width of 75 and an unbounded maximum.
        TableColumn whole = GridUtils.columnProperties(table, 2, "N", 0, 0, 2.0);
        assertEquals("#,##0", ((TableDoubleRenderer) whole.getCellRenderer()).getFormato());
        assertEquals(75, whole.getPreferredWidth());
        assertEquals(Integer.MAX_VALUE, whole.getMaxWidth());
    }

    @Test
    void widthsAndFactors() {
        assertWidth(80, GridUtils.columnProperties(table, 0, "S", 0, 80));
        // The factor scales the width: 100 × 1.5 gives 150, 50 × 0.66 gives 33 and 45 × 2.0 gives
        // 90.
        assertWidth(150, GridUtils.columnProperties(table, 1, "S", 0, 100, 1.5));
        assertWidth(33, GridUtils.columnProperties(table, 2, "N", 1, 50, 0.66, SwingConstants.RIGHT));
        assertWidth(60, GridUtils.columnProperties(table, 3, new TableDayRenderer(), 60));
        assertWidth(90, GridUtils.columnProperties(table, 4, new TableDayRenderer(), 45, 2.0));
    }

    @Test
    void alignmentAndGivenRendererForms() {
        // With CENTER alignment the number is read from the center slot, not the east one used
        // when no alignment is passed.
        TableColumn num = GridUtils.columnProperties(table, 0, "N", 1, 0, 1.0, SwingConstants.CENTER);
        assertEquals("2.5", shown(num, 2.5, BorderLayout.CENTER));
        TableColumn text = GridUtils.columnProperties(table, 1, "S", 0, 0, 1.0, SwingConstants.RIGHT);
        assertEquals(SwingConstants.RIGHT, Cells.at(text.getCellRenderer().getTableCellRendererComponent(table, "a", false, false, 0, 1),
                BorderLayout.CENTER).getHorizontalAlignment());
        // A boolean code keeps the check renderer even when an alignment is passed.
        assertInstanceOf(TableCheckRenderer.class, GridUtils.columnProperties(table, 2, "B", 0, 0, 1.0, SwingConstants.LEFT).getCellRenderer());

        TableCellRenderer given = new TableDayRenderer();
        // A supplied renderer is installed as the same object, and width 0 keeps the default
        // preferred width of 75.
        assertSame(given, GridUtils.columnProperties(table, 3, given, 0).getCellRenderer());
        assertEquals(75, table.getColumnModel().getColumn(3).getPreferredWidth());
    }
}
