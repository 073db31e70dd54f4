/*
 * Checks the smart renderers, which take each cell's colours from a DataEvaluatorRender instead of
 * alternating by row. The test rule returns a fixed red list for negative numbers, dates before
 * 1970, Boolean.FALSE and empty strings, and otherwise defers to the base class, which gives the
 * table's own colours. Every cell is painted at row 1, column 0. The assertions show the list
 * order: unselected background, unselected foreground, selected background, selected foreground. A
 * null rule falls back to the table's colours and still paints an opaque cell.
 */
package opus.ui.tools.table.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

class SmartRenderersTest {

    private final JTable table = new JTable(2, 1);

    /** Negative numbers, blanks, false and dates before 1970 in red, everything else in the table's colours. */
    private final DataEvaluatorRender rule = new DataEvaluatorRender() {
        // Returns a new list on each call, so a renderer can never change the list another cell
        // gets.
        @Override
        public List<Color> getRowColors(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // A negative getTime is before 1 January 1970 UTC. Local midnight of 31 December 1969
            // is before that in every time zone.
            boolean red = (value instanceof Number && ((Number) value).doubleValue() < 0)
                    || (value instanceof Date && ((Date) value).getTime() < 0) || Boolean.FALSE.equals(value) || "".equals(value);
            return red ? new java.util.ArrayList<>(List.of(Color.RED, Color.WHITE, Color.ORANGE, Color.BLACK))
                    : super.getRowColors(t, value, isSelected, hasFocus, row, column);
        }
    };

    /**
     * Always row 1, unfocused, so the row number plays no part in the colours.
     */
    private Component paint(TableCellRenderer r, Object value, boolean selected) {
        return r.getTableCellRendererComponent(table, value, selected, false, 1, 0);
    }

    @Test
    void theRulePicksEachCellsColours() {
        // The number is red, so the red list applies: RED background, WHITE text, and "-1,500.50"
        // from the grouping pattern.
        Component neg = paint(new TableDoubleSmartRenderer(rule, "#,##0.00"), -1500.5, false);
        assertEquals(Color.RED, neg.getBackground());
        assertEquals(Color.WHITE, Cells.at(neg, BorderLayout.EAST).getForeground());
        assertEquals("-1,500.50", Cells.at(neg, BorderLayout.EAST).getText());
        // A null pattern gives two decimals, and selection takes the third and fourth colours:
        // ORANGE and BLACK.
        Component negSel = paint(new TableDoubleSmartRenderer(rule, null), -2, true);
        assertEquals(Color.ORANGE, negSel.getBackground());
        assertEquals(Color.BLACK, Cells.at(negSel, BorderLayout.EAST).getForeground());
        assertEquals("-2.00", Cells.at(negSel, BorderLayout.EAST).getText());
        // A positive number falls back to the base rule and so gets the table's background.
        assertEquals(table.getBackground(), paint(new TableDoubleSmartRenderer(rule, null), 3, false).getBackground());
        // The percent pattern shows 50L as "50%", without multiplying by 100.
        assertEquals("50%", Cells.at(paint(new TableDoubleSmartRenderer(rule, "0%"), 50L, false), BorderLayout.EAST).getText());
        // The empty string is red under the rule, and the background is still set though nothing
        // numeric is shown.
        assertEquals(Color.RED, paint(new TableDoubleSmartRenderer(rule, null), "", false).getBackground());
        // A null value gets no label.
        assertEquals(0, ((JPanel) paint(new TableDoubleSmartRenderer(rule, null), null, false)).getComponentCount());

        // Month 11 is December. The date label sits in the CENTER, formatted day/month/four-digit
        // year.
        Component oldDate = paint(new TableDateSmartRenderer(rule), new GregorianCalendar(1969, 11, 31).getTime(), false);
        assertEquals(Color.RED, oldDate.getBackground());
        assertEquals(Color.WHITE, Cells.at(oldDate, BorderLayout.CENTER).getForeground());
        assertEquals("31/12/1969", Cells.at(oldDate, BorderLayout.CENTER).getText());
        // One millisecond before 1970 is already red, and selected it is ORANGE.
        assertEquals(Color.ORANGE, paint(new TableDateSmartRenderer(rule), new Date(-1L), true).getBackground());

        assertEquals(Color.RED, paint(new TableCheckSmartRenderer(rule), Boolean.FALSE, false).getBackground());
        assertEquals(Color.ORANGE, paint(new TableCheckSmartRenderer(rule), Boolean.FALSE, true).getBackground());
    }

    @Test
    void aNullRuleUsesTheTableColours() {
        // Each renderer is given a value of the type it formats, so only the null rule is being
        // tested.
        for (TableCellRenderer r : new TableCellRenderer[] {new TableDoubleSmartRenderer(null, null), new TableDateSmartRenderer(null),
                new TableCheckSmartRenderer(null)}) {
            Object value = r instanceof TableDateSmartRenderer ? new Date(0) : r instanceof TableCheckSmartRenderer ? Boolean.TRUE : 1.0;
            Component cell = paint(r, value, false);
            // Unlike the alternating renderers, the cell is opaque on odd row 1.
            assertTrue(cell.isOpaque());
            assertEquals(table.getBackground(), cell.getBackground(), r.getClass().getSimpleName());
            assertEquals(table.getSelectionBackground(), paint(r, value, true).getBackground(), r.getClass().getSimpleName());
        }
    }
}
