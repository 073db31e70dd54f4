package opus.ui.tools.table.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Map de fecha, similar a <code>TableDateRenderer</code>,
 * con la particularidad que se conecta a las reglas definidas para 
 * evaluar los datos para pintar de distintos colores.
 * 
 * @see opus.ui.tools.table.renderers.DataEvaluatorRender
 */
public class TableDateSmartRenderer implements TableCellRenderer {
  
    /**
     * May be null, in which case the table's standard colors apply.
     */
    private DataEvaluatorRender eval;
    
    public TableDateSmartRenderer(DataEvaluatorRender eval) {
        super();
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
        // The list is read at indexes 0–3 and emptied before returning. It must hold four colors
        // and be a new list on each call, because a cached list would be left empty after the
        // first paint.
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

        JPanel c = new JPanel();
        c.setLayout(new BorderLayout());
        JLabel la = new JLabel(); 
        la.setFont(table.getFont());
        // Selected cells take the background from index 2 and the text from index 3.
        if (isSelected) {
            c.setBackground(colors.get(2));
            c.setForeground(colors.get(3));
            la.setForeground(colors.get(3));
        } else {
            // Unselected cells take index 0 for the background and index 1 for the text.
            c.setBackground(colors.get(0));
            la.setForeground(colors.get(1));
        }
        // Non-Date values, null included, still get the evaluator's background but no text.
        if(value instanceof Date){
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            la.setText(dateFormat.format(value));
            c.add(la, BorderLayout.CENTER);   
        }
        // Limpia la colección para enviarla al recolector
        colors.clear(); 
        return c;
    }

}
