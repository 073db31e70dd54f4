/*
 * Renders a cell's string value as a label that fills the panel, with an alignment that can be
 * changed after construction. Selected cells take the selection colours. Otherwise odd rows stay
 * transparent and even rows take the alternate background or light grey. When an alternate text
 * colour is set, it is applied last, in every state.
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

public class TableStringRenderer implements TableCellRenderer {
    
    private Color alterBackColor = null;
    private Color alterForeColor = null;
    private int horizontalAlingnment = SwingConstants.LEFT;

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        JPanel c = new JPanel();
        c.setLayout(new BorderLayout());
        JLabel la = new JLabel();

        if (isSelected) {
            c.setBackground(table.getSelectionBackground());
            c.setForeground(table.getSelectionForeground());
        la.setForeground(table.getSelectionForeground());

        } else {
            if (row % 2 != 0) {
                c.setOpaque(false); // para que la fila se pinte "normal"
            } else {
                // Unlike the other renderers, the alternate background is used even when no
                // alternate text colour is given.
                if(alterBackColor != null)
                    c.setBackground(alterBackColor);
                else
                    c.setBackground(new Color(242, 242, 242));
            }
        }
        la.setText((String)value);
        la.setFont(table.getFont());
        la.setHorizontalAlignment(this.horizontalAlingnment);
        // This runs after the selection branch, so a set alternate text colour replaces the
        // selection foreground, even on selected rows.
        if (alterForeColor != null) {
                la.setForeground(alterForeColor);
        }
        
        c.add(la, BorderLayout.CENTER);
        return c;
    }
    
   public TableStringRenderer() {}

    public TableStringRenderer(Color alterBackColor, Color alterForeColor) {
        this.alterBackColor = alterBackColor;
        this.alterForeColor = alterForeColor;
    }

   public TableStringRenderer(int horizontalAlingnment) {
        this.horizontalAlingnment = horizontalAlingnment;
    }

   public TableStringRenderer(Color alterBackColor, Color alterForeColor, int horizontalAlingnment) {
        this.alterBackColor = alterBackColor;
        this.alterForeColor = alterForeColor;
        this.horizontalAlingnment = horizontalAlingnment;
    }

    /**
     * Takes effect on the next render, because every call builds a new label from this field.
     */
    public void setHorizontalAlignment(int align) {
        this.horizontalAlingnment = align;
    }

}
