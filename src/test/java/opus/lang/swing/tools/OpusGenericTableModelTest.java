/*
 * Builds a JTable over OpusGenericTableModel and checks that column classes and editability come
 * from each OpusColumnConfig in the metadata.
 */
package opus.lang.swing.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class OpusGenericTableModelTest {

    @Test
    void columnsFollowTheMetadata() {
        OpusColumnsMetadata meta = new OpusColumnsMetadata();
        meta.getColsConfig().add(new OpusColumnConfig(true, Boolean.class, true, null, 20, 40));
        meta.getColsConfig().add(new OpusColumnConfig(true, String.class, false, null, 50, 100));

        OpusGenericTableModel model = new OpusGenericTableModel(meta);
        // Passing a column model turns off automatic column creation, so turning it back on builds
        // the columns from the model.
        JTable table = new JTable(model, new OpusTableColumnModel());
        table.setAutoCreateColumnsFromModel(true);
        // The row is added after the table exists, so the table must see the model's insert for
        // the counts below.
        model.addRow(new Object[] {Boolean.TRUE, "uno"});

        assertEquals(2, table.getColumnCount());
        assertEquals(Boolean.class, table.getColumnClass(0));
        assertEquals(String.class, table.getColumnClass(1));
        // Editability follows the config's third argument: true for the Boolean column and false
        // for the String column.
        assertTrue(table.isCellEditable(0, 0));
        assertFalse(table.isCellEditable(0, 1));
        assertEquals(1, table.getRowCount());
        assertEquals(Boolean.TRUE, table.getValueAt(0, 0));
        assertEquals("uno", table.getValueAt(0, 1));
    }
}
