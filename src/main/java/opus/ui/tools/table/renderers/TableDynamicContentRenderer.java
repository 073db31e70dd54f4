/*
 * Renders String cells whose text may be numeric, using StrUtils checks. Text that those checks
 * accept as an integer is reformatted with "0", and other numeric text with "0.00". Both are
 * placed at the right edge with a small padding. Non-numeric text is also placed at the east edge,
 * but without the padding or the alternate text colour. The panel background follows the shared
 * odd/even and selection rules.
 */
package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import utiles.StrUtils;

public class TableDynamicContentRenderer implements TableCellRenderer {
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
        la.setFont(table.getFont());
        if (isSelected) {
            c.setBackground(table.getSelectionBackground());
            c.setForeground(table.getSelectionForeground());
            la.setForeground(table.getSelectionForeground());
        } else {
            if (row % 2 != 0) {
                c.setOpaque(false); // para que la fila se pinte "normal"
            } else {
                if(alterBackColor != null && alterForeColor != null){
                    c.setBackground(alterBackColor); 
                    c.setForeground(alterForeColor);
                } else {
                    c.setBackground(new Color(242, 242, 242));       
                }
            }
        }
        
        // Values that are not strings, including null, produce an empty panel with only its
        // background.
        if (value instanceof String){
            if ((StrUtils.isNumeric((String)value))) {
                JLabel lbl;
                // The text is parsed again after the StrUtils checks. Long.parseLong and
                // Double.parseDouble throw when the text matches those checks but not the Java
                // number syntax. For example, "3.14159" in the decimal branch shows as "3.14".
                if ((StrUtils.isInteger((String)value))) {
                    DecimalFormat df = new DecimalFormat("0");
                    lbl = new JLabel(df.format(Long.parseLong((String)value)));
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    lbl = new JLabel(df.format(Double.parseDouble((String)value)));
                }
                lbl.setBorder(new EmptyBorder(0, 0, 0, 4));
                if (isSelected) {
                    lbl.setForeground(table.getSelectionForeground());
                } else {
                    if (alterForeColor != null) {
                        lbl.setForeground(alterForeColor);
                    }
                }
                
                c.add(lbl, BorderLayout.EAST);   
            } else {
                // This label gets neither the table font nor the selection colour, so it keeps
                // JLabel's defaults.
                JLabel lbl = new JLabel((String)value);
                c.add(lbl, BorderLayout.EAST);   
            }
        }
        
        return c;   
    }

    public TableDynamicContentRenderer(Color alterBackColor, Color alterForeColor) {
        this.alterBackColor = alterBackColor;
        this.alterForeColor = alterForeColor;
    }

    public TableDynamicContentRenderer() {
    }
}
