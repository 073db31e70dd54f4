package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Map Double tipo SmartRenderer, 
 * en función de los valores evalua y cambia color de fondo, tanto normal como si es seleccionado.
 * 
 * Soporta: Integer, Long, Short, Double
 * 
 * @see opus.ui.tools.table.renderers.TableDoubleRenderer
 * @see opus.ui.tools.table.renderers.DataEvaluatorRender
 * 
 */
public class TableDoubleSmartRenderer implements TableCellRenderer {
    
    /**
     * Propiedad para guardar el formato de salida del número
     */
    private String formato = null;
    /**
     * May be null, in which case the table's standard colors apply.
     */
    private DataEvaluatorRender eval;

    /**
     * A null formato means the "0.00" pattern is used.
     */
    public TableDoubleSmartRenderer(DataEvaluatorRender eval, String formato) {
        this.eval = eval;
        this.formato = formato;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        // The list is read at indexes 0–3 and emptied before returning. It must hold four colors
        // and be a new list on each call.
        List<Color> colors;
        // si hay un evaluador definido
        if ( this.eval != null ) {
            // retorna la colección con cuatro colores necesarios para
            // devolver color de fondo y texto normal, y de seleccionado
            colors = this.eval.getRowColors(table, value, 
                                            isSelected, hasFocus,
                                            row, column);   
        } else {
            // agrega los colores estándar de JTable
            colors =  new ArrayList<Color>(4);
            addStandardColors(table, colors);
        }

        // Only Double, Integer, Short, Long and the empty string get colors and a label. Null and
        // other values return an empty panel without the evaluator's colors.
        JPanel c = new JPanel();
        c.setLayout(new BorderLayout(2, 0));
        JLabel lbl;
        if ((value instanceof Double) || (value instanceof Integer) || 
            (value instanceof Short)  || (value instanceof Long)) {
            DecimalFormat df;
            Number aux;
            // Define formato de salida
            if (formato != null) {
                // Same percent rule as TableDoubleRenderer: with a % pattern the value is divided
                // by 100 before formatting. Integer, Short and Long use 100.0, so 45 becomes 0.45
                // rather than 0.
                df = new DecimalFormat(formato);
            } else {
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
            lbl = new JLabel(df.format(aux));
            lbl.setFont(table.getFont());
            lbl.setBorder(new EmptyBorder(0, 0, 0, 4));
            if (isSelected) {
              c.setBackground(colors.get(2));
              c.setForeground(colors.get(3));
              lbl.setForeground(colors.get(3));
            } else {
              c.setBackground(colors.get(0));
              lbl.setForeground(colors.get(1));
            }
            
            // Numbers are always right aligned, since this class has no alignment option.
            c.add(lbl, BorderLayout.EAST);            
        } else if("".equals(value)) {
            // An empty string still gets the evaluator's colors, so blank cells keep the row's
            // rule coloring.
            lbl = new JLabel("");
            lbl.setFont(table.getFont());
            lbl.setBorder(new EmptyBorder(0, 0, 0, 4));
            if (isSelected) {
              c.setBackground(colors.get(2));
              c.setForeground(colors.get(3));
              lbl.setForeground(colors.get(3));
            } else {
              c.setBackground(colors.get(0));
              lbl.setForeground(colors.get(1));
            }
            
            c.add(lbl, BorderLayout.EAST);
        }
        // Limpia la colección para enviarla al recolector
        colors.clear();
        return c;
    }

    /**
     * para que funcione en conjunto con el evaluador
     * 
     * @param table el JTable
     * @param colors agrega los cuatro colores estándar al final de la lista
     */
    private void addStandardColors(JTable table, List<Color> colors) {
      colors.add(table.getBackground());
      colors.add(table.getForeground());
      colors.add(table.getSelectionBackground());
      colors.add(table.getSelectionForeground());
    }
    
    public String getFormato(){
        return formato;
    }
    
    /**
     * The pattern is read on every paint, so a change shows the next time the cells are painted.
     */
    public void setFormato(String formato) {
      this.formato = formato;
    }
  
}
