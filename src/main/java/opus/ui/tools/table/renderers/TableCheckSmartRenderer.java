package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Map check tipo checkbox, similar a <code>TableCheckRenderer</code>,
 * con la particularidad que se conecta a las reglas definidas para 
 * evaluar los datos para pintar de distintos colores.
 * 
 * @see opus.ui.tools.table.renderers.DataEvaluatorRender
 * 
 */
public class TableCheckSmartRenderer implements TableCellRenderer {
    /**
     * May be null, in which case the table's standard colors are used.
     */
    private DataEvaluatorRender eval;

    public TableCheckSmartRenderer(DataEvaluatorRender eval) {
        this.eval = eval;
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

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
                                                       
        // Whatever list the evaluator returns must have index 0 for unselected cells and indexes 2
        // and 3 for selected ones. A shorter list raises IndexOutOfBoundsException.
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

        // The panel carries the colors, and the checkbox sits on top of it in the center.
        JPanel c = new JPanel();
        c.setLayout(new BorderLayout());
        if (isSelected) {
            c.setBackground(colors.get(2));
            c.setForeground(colors.get(3));
        } else {
            c.setBackground(colors.get(0));
        }

        JCheckBox jc = new JCheckBox();
        // Same value rule as TableCheckRenderer: a Boolean sets the state, and null or other types
        // leave it unchecked.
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
