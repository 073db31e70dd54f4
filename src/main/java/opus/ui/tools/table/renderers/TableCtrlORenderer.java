/*
 * Renders each cell according to a per-row DatoDinamico descriptor, looked up by row index. Its
 * type code picks the layout: "T" shows the value as left-aligned text. "N" shows a right-aligned
 * number formatted from the descriptor's own value. "F" splits the cell string with slashes. Any
 * other code falls back to plain text. Background striping and selection colours follow the same
 * odd/even rule as the other renderers. The descriptor list comes only from the list constructor,
 * so that constructor is the one that enables content rendering.
 */
package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import utiles.StrUtils;

public class TableCtrlORenderer implements TableCellRenderer {
    
    private Color alterBackColor = null;
    private Color alterForeColor = null;
    /**
     * One descriptor per table row, matched by index. It stays null when either of the colour
     * constructors is used.
     */
    private ArrayList<DatoDinamico> datosDina = null;
    
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        JPanel c = new JPanel();
        c.setLayout(new BorderLayout());
        JLabel la = new JLabel();

        // The lookup happens before any colour work, and every branch below reads the type code
        // from it, so each rendered row needs an entry.
        DatoDinamico dina = getDatoDina(row);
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
        
        // The type code is compared with equals on the descriptor side, so getTipoDato must return
        // a non-null string.
        if (dina.getTipoDato().equals("T")){
            JLabel lbl = new JLabel((String) value);
            lbl.setBorder(new EmptyBorder(0, 0, 0, 4));
            if (isSelected) {
                lbl.setForeground(table.getSelectionForeground());
            } else {
                if (alterForeColor != null) {
                    lbl.setForeground(alterForeColor);
                }
            }
            c.add(lbl, BorderLayout.WEST); 
        } else if (dina.getTipoDato().equals("N")){
            JLabel lbl;
            // For "N" the text comes from dina.getValor(), not from the cell value. With zero
            // decimals it is parsed as a long and printed with the "0" pattern, so "1234" shows as
            // "1234". Otherwise it is parsed as a double and formatted with a grouped "#,##0."
            // pattern whose fraction part is built by StrUtils.dupeString from the decimal count.
            if (dina.getDecimales()==0){
                DecimalFormat df = new DecimalFormat("0");
                lbl = new JLabel(df.format(Long.parseLong(dina.getValor())));
            } else {
                String formato = "#,##0."+StrUtils.dupeString("0",dina.getDecimales());
                DecimalFormat df = new DecimalFormat(formato);
                lbl = new JLabel(df.format(Double.parseDouble(dina.getValor())));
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
        } else if (dina.getTipoDato().equals("F")){
            // The value must be a string of at least four characters. Characters 0–1, 2–3 and the
            // rest are joined with slashes, so "ABCDEF" becomes "AB/CD/EF".
            JLabel lbl = new JLabel(((String) value).substring(0,2) + "/" + ((String) value).substring(2, 4) + "/" + ((String) value).substring(4));
            lbl.setBorder(new EmptyBorder(0, 0, 0, 4));
            if (isSelected) {
                lbl.setForeground(table.getSelectionForeground());
            } else {
                if (alterForeColor != null) {
                    lbl.setForeground(alterForeColor);
                }
            }
            c.add(lbl, BorderLayout.WEST); 
        } else {
            JLabel lbl = new JLabel((String) value);
            lbl.setBorder(new EmptyBorder(0, 0, 0, 4));
            if (isSelected) {
                lbl.setForeground(table.getSelectionForeground());
            } else {
                if (alterForeColor != null) {
                    lbl.setForeground(alterForeColor);
                }
            }
            c.add(lbl, BorderLayout.WEST); 
        }
        return c;
    }
    public TableCtrlORenderer(Color alterBackColor, Color alterForeColor) {
        this.alterBackColor = alterBackColor;
        this.alterForeColor = alterForeColor;
    }
    
    public TableCtrlORenderer(ArrayList<DatoDinamico> datosDina) {
        this.datosDina = datosDina;
    }

    public TableCtrlORenderer() {
    }

    /**
     * Walks the list until the index equals row. It returns null when row is not below the list
     * size.
     */
    private DatoDinamico getDatoDina(int row){
        for (int i=0; i<datosDina.size(); i++){
            if (i == row){
                return datosDina.get(i);
            }
        }
        return null;
    }
}
