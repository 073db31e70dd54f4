/*
 * Table model whose column classes and editability are looked up in the metadata list by column
 * index on each call.
 */
package opus.lang.swing.tools;

import javax.swing.table.DefaultTableModel;

public class OpusGenericTableModel extends DefaultTableModel {

    private OpusColumnsMetadata ometa;

    public OpusGenericTableModel(OpusColumnsMetadata ometa) {
        // Starts with zero rows; the column count is taken once from the list size.
        super(0, ometa.getColsConfig().size());
        this.ometa = ometa;
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return ometa.getColsConfig().get(columnIndex).getColumnType();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return ometa.getColsConfig().get(column).isEditable();
    }


}
