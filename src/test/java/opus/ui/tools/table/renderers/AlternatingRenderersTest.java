/*
 * Calls each alternating renderer's getTableCellRendererComponent against a 4-row, 1-column JTable
 * and inspects the returned panel through Cells.at. The shared rule is that even rows are opaque
 * with the shade, odd rows are transparent and selected cells take the table's selection colour.
 * Custom colours, when given, replace the shade and text colour. The other tests check each
 * renderer's formatting and what it paints for values it does not handle.
 */
package opus.ui.tools.table.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

class AlternatingRenderersTest {

    /**
     * Default shade of even rows when no custom colours are given.
     */
    private static final Color SHADE = new Color(242, 242, 242);
    private final JTable table = new JTable(4, 1);

    /**
     * Paints an unselected, unfocused cell in column 0 of the given row.
     */
    private Component paint(TableCellRenderer r, Object value, int row) {
        return r.getTableCellRendererComponent(table, value, false, false, row, 0);
    }

    /**
     * The check renderer puts its JCheckBox in the CENTER of a BorderLayout panel.
     */
    private static boolean checked(Component cell) {
        return ((JCheckBox) ((BorderLayout) ((JPanel) cell).getLayout()).getLayoutComponent(BorderLayout.CENTER)).isSelected();
    }

    @Test
    void evenRowsAreShadedAndOddRowsTransparent() {
        List<TableCellRenderer> all = List.of(new TableStringRenderer(), new TableDateRenderer(), new TableDoubleRenderer(),
                new TableCheckRenderer(), new TableDynamicContentRenderer());
        for (TableCellRenderer r : all) {
            // A null value is passed so only the colours are tested; every renderer must accept
            // null here.
            Component even = paint(r, null, 0);
            assertTrue(even.isOpaque(), r.getClass().getSimpleName());
            assertEquals(SHADE, even.getBackground(), r.getClass().getSimpleName());
            assertFalse(paint(r, null, 1).isOpaque(), r.getClass().getSimpleName());
            // Row 1 is odd, yet selection still sets the selection background.
            Component selected = r.getTableCellRendererComponent(table, null, true, false, 1, 0);
            assertEquals(table.getSelectionBackground(), selected.getBackground(), r.getClass().getSimpleName());
        }
        // The first colour is the background and the second the label's foreground.
        assertEquals(Color.YELLOW, paint(new TableStringRenderer(Color.YELLOW, Color.BLUE), "x", 0).getBackground());
        assertEquals(Color.BLUE, Cells.at(paint(new TableStringRenderer(Color.YELLOW, Color.BLUE), "x", 0), BorderLayout.CENTER).getForeground());
        // The check and date renderers take the custom shade only when both colours are given.
        assertEquals(SHADE, paint(new TableCheckRenderer(Color.YELLOW, null), null, 0).getBackground());
        assertEquals(Color.YELLOW, paint(new TableDateRenderer(Color.YELLOW, Color.BLUE), null, 0).getBackground());
    }

    @Test
    void stringDateAndDayCells() {
        // Text cells put their label in the CENTER.
        assertEquals("hola", Cells.at(paint(new TableStringRenderer(), "hola", 0), BorderLayout.CENTER).getText());
        // The int constructor sets the label's horizontal alignment.
        assertEquals(SwingConstants.RIGHT, Cells.at(paint(new TableStringRenderer(SwingConstants.RIGHT), "hola", 0), BorderLayout.CENTER).getHorizontalAlignment());
        // The value is cast to String, so an Integer throws.
        assertThrows(ClassCastException.class, () -> paint(new TableStringRenderer(), 5, 0));

        // Month 0 is January, and the date prints as day/month/year with a four-digit year.
        Component date = paint(new TableDateRenderer(), new GregorianCalendar(2026, 0, 5).getTime(), 1);
        assertEquals("05/01/2026", Cells.at(date, BorderLayout.CENTER).getText());
        // A date held as a String is not a Date, so the panel is left empty with no label.
        assertEquals(0, ((JPanel) paint(new TableDateRenderer(), "05/01/2026", 0)).getComponentCount());

        // Selected on an odd row, the day renderer still paints its own grey instead of the
        // selection colour.
        Component day = new TableDayRenderer().getTableCellRendererComponent(table, "LU", true, false, 1, 0);
        assertEquals(new Color(227, 228, 232), day.getBackground());
        assertEquals("LU", Cells.at(day, BorderLayout.CENTER).getText());
        assertEquals(SwingConstants.CENTER, Cells.at(day, BorderLayout.CENTER).getHorizontalAlignment());
    }

    @Test
    void doubleCellsFormatPercentsAndAlign() {
        // Numbers sit right-aligned in EAST. The pattern groups thousands and keeps two decimals:
        // 1234.5 gives "1,234.50".
        assertEquals("1,234.50", Cells.at(paint(new TableDoubleRenderer("#,##0.00"), 1234.5, 0), BorderLayout.EAST).getText());
        // With a percent pattern the value shows as given, not multiplied by 100: 45 gives "45.0%"
        // and 12.5 gives "12.5%".
        assertEquals("45.0%", Cells.at(paint(new TableDoubleRenderer("0.0%"), 45, 0), BorderLayout.EAST).getText());
        assertEquals("12.5%", Cells.at(paint(new TableDoubleRenderer("0.0%"), 12.5, 0), BorderLayout.EAST).getText());
        assertEquals("7.0%", Cells.at(paint(new TableDoubleRenderer("0.0%"), (short) 7, 0), BorderLayout.EAST).getText());
        // Short and Long values are accepted too, and the default pattern gives two decimals: 3L
        // gives "3.00".
        assertEquals("3.00", Cells.at(paint(new TableDoubleRenderer(), 3L, 0), BorderLayout.EAST).getText());
        // With CENTER alignment the label moves to CENTER and EAST stays empty.
        Component centred = paint(new TableDoubleRenderer("0", SwingConstants.CENTER), 8, 0);
        assertEquals("8", Cells.at(centred, BorderLayout.CENTER).getText());
        assertNull(Cells.at(centred, BorderLayout.EAST));
        // A Float gets no label at all.
        assertEquals(0, ((JPanel) paint(new TableDoubleRenderer("0"), 1.5f, 0)).getComponentCount());
    }

    @Test
    void checkCellsFollowBooleanValues() {
        // Only Boolean.TRUE ticks the box; null and the String "true" leave it unticked.
        assertTrue(checked(paint(new TableCheckRenderer(), Boolean.TRUE, 0)));
        assertFalse(checked(paint(new TableCheckRenderer(), Boolean.FALSE, 1)));
        assertFalse(checked(paint(new TableCheckRenderer(), null, 0)));
        assertFalse(checked(paint(new TableCheckRenderer(), "true", 0)));
    }

    @Test
    void dynamicContentFormatsNumericStrings() {
        TableDynamicContentRenderer r = new TableDynamicContentRenderer();
        // Integer-looking strings keep their text ("12", "-3"). Decimal strings are shown with two
        // decimals: "2.5" gives "2.50".
        assertEquals("12", Cells.at(paint(r, "12", 0), BorderLayout.EAST).getText());
        assertEquals("-3", Cells.at(paint(r, "-3", 0), BorderLayout.EAST).getText());
        assertEquals("2.50", Cells.at(paint(r, "2.5", 0), BorderLayout.EAST).getText());
        assertEquals("-3.75", Cells.at(paint(r, "-3.75", 0), BorderLayout.EAST).getText());
        // Texts without digits on both sides of a single dot, or with letters, or empty, come out
        // unchanged.
        for (String text : new String[] {"abc", "1.2.3", "12a", "", "1."}) {
            assertEquals(text, Cells.at(paint(r, text, 0), BorderLayout.EAST).getText());
        }
        // A non-String value such as the Integer 12 gives an empty panel.
        assertEquals(0, ((JPanel) paint(r, 12, 0)).getComponentCount());
    }

    @Test
    void ctrlOFormatsEachRowByItsEntry() {
        // Entries match rows by index: row 0 text, row 1 number with 2 decimals, row 2 date, row 3
        // number with no decimals.
        ArrayList<DatoDinamico> datos = new ArrayList<>();
        datos.add(new DatoDinamico("T", 0, null));
        datos.add(new DatoDinamico("N", 2, "1234.5"));
        datos.add(new DatoDinamico("F", 0, null));
        datos.add(new DatoDinamico("N", 0, "12"));
        TableCtrlORenderer r = new TableCtrlORenderer(datos);

        // Text rows put the label on the left, in WEST.
        assertEquals("texto", Cells.at(paint(r, "texto", 0), BorderLayout.WEST).getText());
        // An "N" row shows its entry's valor and ignores the cell value: "1234.5" with 2 decimals
        // gives "1,234.50".
        assertEquals("1,234.50", Cells.at(paint(r, "ignorado", 1), BorderLayout.EAST).getText());
        // An "F" row reads the cell as day, month and two-digit year: "150126" gives "15/01/26".
        assertEquals("15/01/26", Cells.at(paint(r, "150126", 2), BorderLayout.WEST).getText());
        // The cell value can be null because an "N" row shows its entry's valor: "12" with 0
        // decimals gives "12".
        assertEquals("12", Cells.at(paint(r, null, 3), BorderLayout.EAST).getText());
        // Row 4 has no entry in the list and ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> paint(r, "x", 4));
    }
}
