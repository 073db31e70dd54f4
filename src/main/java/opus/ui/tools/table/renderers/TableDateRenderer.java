/*
 * Renders a java.util.Date cell as dd/MM/yyyy text, centred in a panel that uses the table's font.
 * Colours follow the shared scheme: selection colours when selected, a transparent panel on odd
 * rows, and on even rows either the alternate pair or a light grey background.
 */
package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TableDateRenderer implements TableCellRenderer {

    private Color alterBackColor = null;
    private Color alterForeColor = null;

    public TableDateRenderer() {
        super();
    }

    public TableDateRenderer(Color alterBackColor, Color alterForeColor) {
        super();
        this.alterBackColor = alterBackColor;
        this.alterForeColor = alterForeColor;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        JPanel c = new JPanel();
        c.setLayout(new BorderLayout());
        JLabel la = new JLabel(); 
        la.setFont(table.getFont());
        if (isSelected) {
            c.setBackground(table.getSelectionBackground());
            c.setForeground(table.getSelectionForeground());
            la.setForeground(table.getSelectionForeground());
        } else {
            if (row % 2 != 0) {
                c.setOpaque(false); // para que la fila se pinte "normal"
            } else {
                // Both alternate colours must be set before either one is applied. The label's
                // text colour changes only on this branch.
                if(alterBackColor != null && alterForeColor != null){
                    c.setBackground(alterBackColor); 
                    c.setForeground(alterForeColor);
                    la.setForeground(alterForeColor);
                } else {
                    c.setBackground(new Color(242, 242, 242));       
                }
            }
        }
        
        // Any value that is not a Date, including null, leaves the panel without a label, so the
        // cell shows only its background. A new SimpleDateFormat is made on every call.
        if(value instanceof Date){
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            la.setText(dateFormat.format(value));
            c.add(la, BorderLayout.CENTER);   
        }
        
        return c;
    }

}
