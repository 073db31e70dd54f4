/*
 * Formats Double, Integer, Short or Long cells with a DecimalFormat pattern, by default "0.00",
 * and places the label at the right edge or in the centre. Patterns that contain "%" divide the
 * value by 100 first. The background follows the striping scheme used across these renderers.
 * Values of any other type get an empty panel.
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

/**
 * 
 * Soporta: Integer, Long, Short, Double
 * 
 * @see opus.ui.tools.table.renderers.TableDoubleSmartRenderer
 */
public class TableDoubleRenderer implements TableCellRenderer {

/**
* Propiedad para guardar el formato de salida del número
 */
    private String formato = null;
    private Color alterBackColor = null;
    private Color alterForeColor = null;
    /**
     * Only CENTER changes where the label is placed. Every other value keeps the label at the east
     * edge.
     */
    private int horizontalAlingnment = SwingConstants.RIGHT;

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        JPanel c = new JPanel();
        JLabel lbl;
        c.setLayout(new BorderLayout(2, 0));
        if (isSelected) {
            c.setBackground(table.getSelectionBackground());
        } else {
            if (row % 2 != 0) {
                c.setOpaque(false); // para que la fila se pinte "normal"
            } else {
                if (alterBackColor != null)
                    c.setBackground(alterBackColor); 
                else
                    c.setBackground(new Color(242, 242, 242));       
            }
        }
        DecimalFormat df;
        Number aux;
        
        // Only these four boxed types are formatted. Float, BigDecimal, null and strings skip this
        // block and get just the background.
        if ((value instanceof Double) || (value instanceof Integer) || 
            (value instanceof Short)  || (value instanceof Long)) {
            if (formato != null) {
                df = new DecimalFormat(formato);
            } else {
                // Without a pattern, values print with two decimals, so 3.14159 shows as "3.14"
                // and 7 shows as "7.00".
                df = new DecimalFormat("0.00");
            }
            // Verifica si es porcentaje, para dividir en 100
            if (formato != null )
                if (formato.contains("%"))
                    // ojo al realizar la división usando tipos
                    // deberán converger al mismo, precisión de dígitos
                    // etc. pero haciendo funcionar normalmente
                    aux = (value instanceof Double? 
                           ((Double)value) / 100:
                           (value instanceof Integer? 
                            // no puede emplearse Int, por eso lo convierte 
                            ((Integer)value)/100.0: 
                            (value instanceof Short?
                             ((Short)value)/100.0:
                             ((Long)value)/100.0)));
                else
                    aux = (Number)value;
            else
                aux = (Number)value;
                
            // A DecimalFormat pattern that contains "%" multiplies by 100 when it formats. The
            // earlier division by 100 cancels this, so 25 with "0%" becomes 0.25 and prints as
            // "25%". The whole-number types are divided by 100.0, because integer division would
            // turn 25 into 0.
            lbl = new JLabel(df.format(aux));
            lbl.setFont(table.getFont());
            lbl.setBorder(new EmptyBorder(0, 0, 0, 4));
            if (isSelected) {
                lbl.setForeground(table.getSelectionForeground());
            } else {
                if (alterForeColor != null) {
                    lbl.setForeground(alterForeColor);
                }
            }
            lbl.setHorizontalAlignment(horizontalAlingnment);
            // A label in CENTER stretches across the panel, so its centre alignment takes effect.
            // EAST keeps it at its preferred width against the right edge.
            if (horizontalAlingnment == SwingConstants.CENTER) {
                c.add(lbl, BorderLayout.CENTER);   
            } else {
                c.add(lbl, BorderLayout.EAST);            
            }
        }
        return c;
    }
    
    public TableDoubleRenderer(String formato) {
        this.formato = formato;
    }
    
    public TableDoubleRenderer(String formato, int horizontalAlingnment) {
        this.formato = formato;
        this.horizontalAlingnment = horizontalAlingnment;
    }
    
    public String getFormato(){
        return formato;
    }
    
    public TableDoubleRenderer() {
        super();
    }
    
    public TableDoubleRenderer(String formato, 
                               Color alterBackColor, Color alterForeColor) {
        this.formato = formato;
        this.alterBackColor = alterBackColor;
        this.alterForeColor = alterForeColor;
       
    }

}
