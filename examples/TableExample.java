/*
 * Opens a window with a four-column table (Boolean, Date, Double and String) built from column
 * metadata. Each OpusColumnConfig added to the metadata describes one column, and
 * OpusGenericTableModel is built from that list before any rows are added. After the JTable is
 * made, GridUtils.columnProperties is called once per column index with a type code, a decimal
 * count and a width. Each width matches the one given to that column's config.
 */
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import opus.lang.swing.tools.OpusColumnConfig;
import opus.lang.swing.tools.OpusColumnsMetadata;
import opus.lang.swing.tools.OpusGenericTableModel;
import utiles.GridUtils;

/**
 * A window with a table built from column metadata, its columns set up by GridUtils.
 */
public class TableExample {

    public static void main(String[] args) {
        // Swing components must be created and shown on the event dispatch thread, so all setup
        // runs inside this task.
        SwingUtilities.invokeLater(() -> {
            OpusColumnsMetadata meta = new OpusColumnsMetadata();
            // Only the Boolean column passes true as the third argument, which
            // OpusGenericTableModelTest shows makes a column editable.
            meta.getColsConfig().add(new OpusColumnConfig(true, Boolean.class, true, null, 60, 60));
            meta.getColsConfig().add(new OpusColumnConfig(true, java.util.Date.class, false, null, 100, 100));
            meta.getColsConfig().add(new OpusColumnConfig(true, Double.class, false, null, 100, 100));
            meta.getColsConfig().add(new OpusColumnConfig(true, String.class, false, null, 160, 160));

            OpusGenericTableModel model = new OpusGenericTableModel(meta);
            // GregorianCalendar months start at zero, so 0, 5 and 11 give January, June and
            // December.
            model.addRow(new Object[] {true, new GregorianCalendar(2026, 0, 15).getTime(), 1234.5, "Primera fila"});
            model.addRow(new Object[] {false, new GregorianCalendar(2026, 5, 1).getTime(), 98765.432, "Segunda fila"});
            model.addRow(new Object[] {true, new GregorianCalendar(2026, 11, 31).getTime(), -42.0, "Tercera fila"});

            JTable table = new JTable(model);
            GridUtils.columnProperties(table, 0, "B", 0, 60);
            GridUtils.columnProperties(table, 1, "F", 0, 100);
            // Only the Double column is given 2 decimals; the other columns pass 0.
            GridUtils.columnProperties(table, 2, "N", 2, 100);
            GridUtils.columnProperties(table, 3, "S", 0, 160);

            JFrame frame = new JFrame("TableExample");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // The scroll pane also shows the JTable's column header, which a bare table added to a
            // frame does not.
            frame.add(new JScrollPane(table));
            // 460 pixels is just above the sum of the column widths, 60 + 100 + 100 + 160 = 420.
            frame.setSize(460, 160);
            frame.setVisible(true);
        });
    }
}
