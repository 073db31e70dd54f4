/*
 * Renders a Boolean table cell as a centred check box on a new panel that is built again for every
 * call. The panel takes the selection colours when the cell is selected. Otherwise the row index
 * gives a striped look: odd rows stay see-through, and even rows get the alternate colours or a
 * light grey.
 */
package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class TableCheckRenderer implements TableCellRenderer {
    private Color alterBackColor = null;
    private Color alterForeColor = null;

    public TableCheckRenderer() {
    }

    public TableCheckRenderer(Color alterBackColor, Color alterForeColor) {
        this.alterBackColor = alterBackColor;
        this.alterForeColor = alterForeColor;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        JPanel c = new JPanel();
        c.setLayout(new BorderLayout());
        if (isSelected) {
            c.setBackground(table.getSelectionBackground());
            c.setForeground(table.getSelectionForeground());
        } else {
            // The panel is transparent on odd rows, so the table's own background shows through,
            // while even rows are painted. For example, rows 0, 2 and 4 are shaded and rows 1 and
            // 3 are not.
            if (row % 2 != 0) {
                c.setOpaque(false); // para que la fila se pinte "normal"
            } else {
                // The alternate colours are used only when both are set. If only one was passed
                // in, the grey 242,242,242 background is used instead.
                if (alterBackColor != null && alterForeColor != null) {
                    c.setBackground(alterBackColor);
                    c.setForeground(alterForeColor);
                } else {
                    c.setBackground(new Color(242, 242, 242));   
                }
            }
        }

        JCheckBox jc = new JCheckBox();
        // A Boolean sets the check mark. Null and any other type leave the new box unchecked,
        // because a new JCheckBox starts unselected.
        if (value instanceof Boolean) {
            jc.setSelected(((Boolean)value).booleanValue());
        }
        if (value == null) {
            jc.setSelected(false);
        }
        jc.setHorizontalAlignment(SwingConstants.CENTER);
        c.add(jc, BorderLayout.CENTER);
        return c;
    }
}
