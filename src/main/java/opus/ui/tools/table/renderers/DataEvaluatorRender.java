package opus.ui.tools.table.renderers;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Base for the rules used by the smart renderers. Subclasses override getRowColors to choose
 * colors from the value, row and column of each cell.
 */
public abstract class DataEvaluatorRender {

    public DataEvaluatorRender() {
        super();
    }
    
    
    /**
     * Se predetermina evaluación de color haciendo uso los colores 
     * estándar de JTable  
     * 
     * @param table el JTable
     * @param value recibe el valor a evaluar
     * @param isSelected si esta seleccionado
     * @param hasFocus si tiene focus
     * @param row fila elegida
     * @param column columna elegida
     * @return contiene fondo y texto normal, y de seleccionado
     */
    public List<Color> getRowColors(JTable table, Object value,
                                    boolean isSelected, boolean hasFocus,
                                    int row, int column) {
        // Index order: 0 is the background, 1 the text, 2 the selected background and 3 the
        // selected text. A new list is built on every call because the smart renderers may clear
        // the returned list after painting.
        List<Color> colors =  new ArrayList<Color>(4);
        colors.add(table.getBackground());
        colors.add(table.getForeground());
        colors.add(table.getSelectionBackground());
        colors.add(table.getSelectionForeground());
        return colors;
    }

}
