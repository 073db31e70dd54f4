/*
 * Paints every cell the same way: the string value centred on a fixed light grey-blue background.
 * Selection, focus and row index are ignored.
 */
package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class TableDayRenderer implements TableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        JPanel c = new JPanel();
        c.setLayout(new BorderLayout());
        JLabel la = new JLabel();

        // The colour is the same for every row and state, so selected cells look no different.
        Color elcolo=new Color(227,228,232);
        c.setBackground(elcolo);
        // The value must be a String or null; any other type makes the cast fail.
        la.setText((String)value);
        la.setHorizontalAlignment(SwingConstants.CENTER);
        
        c.add(la, BorderLayout.CENTER);
        return c;
    }

}
