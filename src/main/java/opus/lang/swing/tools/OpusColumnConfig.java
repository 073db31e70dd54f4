/*
 * Holds the settings of one table column: visibility, value class, editability, cell renderer and
 * two widths. The constructor sets them all, and each can be changed later through its setter.
 */
package opus.lang.swing.tools;

import javax.swing.table.TableCellRenderer;

public class OpusColumnConfig {

    private boolean visible;
    /**
     * OpusGenericTableModel.getColumnClass returns this unchanged, so it decides how the table
     * treats this column's values.
     */
    private Class columnType;
    /**
     * OpusGenericTableModel.isCellEditable reads this for every row, so it applies to the whole
     * column, not to single cells.
     */
    private boolean editable;
    private TableCellRenderer renderer;
    private int minWidth;
    private int preferedWidth;

    public OpusColumnConfig(boolean visible, Class columnType, boolean editable, TableCellRenderer renderer, int minWidth, int preferedWidth) {
        this.visible = visible;
        this.columnType = columnType;
        this.editable = editable;
        this.renderer = renderer;
        this.minWidth = minWidth;
        this.preferedWidth = preferedWidth;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Class getColumnType() {
        return columnType;
    }

    public void setColumnType(Class columnType) {
        this.columnType = columnType;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public TableCellRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(TableCellRenderer renderer) {
        this.renderer = renderer;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getPreferedWidth() {
        return preferedWidth;
    }

    public void setPreferedWidth(int preferedWidth) {
        this.preferedWidth = preferedWidth;
    }


}
