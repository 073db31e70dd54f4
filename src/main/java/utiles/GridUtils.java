/*
 * Sets up one JTable column per call: it chooses a cell renderer and can fix the column width. The
 * type-code overloads pick "B" check, "F" date, "N" numeric with a pattern starting "#,##0", and
 * any other code gives a string renderer. The other overloads take a ready renderer. Overloads
 * with fc scale the width, and each returns the column for further tweaks.
 */
package utiles;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import opus.ui.tools.table.renderers.TableCheckRenderer;
import opus.ui.tools.table.renderers.TableDateRenderer;
import opus.ui.tools.table.renderers.TableDoubleRenderer;
import opus.ui.tools.table.renderers.TableStringRenderer;


public class GridUtils {



        /**
         * col indexes the table's column model. tipo must not be null, since equals is called on
         * it, and codes are case-sensitive, so "n" gets the string renderer.
         */
        public static TableColumn columnProperties (JTable tabla, int col, String tipo, int decimales, int tam) {

            TableColumn tcol = tabla.getColumnModel().getColumn(col);
            if (tipo.equals("B"))
                tcol.setCellRenderer( new TableCheckRenderer());
            else if (tipo.equals("F"))
                tcol.setCellRenderer( new TableDateRenderer() );
            else if (tipo.equals("N"))
                {
                    // When decimales is not zero, a decimal point and a run built by
                    // StrUtils.dupeString are appended. Zero leaves no fractional part.
                    String formato = "#,##0";
                    if (decimales != 0)
                        formato += "." + StrUtils.dupeString("0", decimales);
                    tcol.setCellRenderer( new TableDoubleRenderer(formato) );
                }
            else
                 tcol.setCellRenderer( new TableStringRenderer() );
            // A tam of 0 leaves the widths untouched. Otherwise preferred, minimum and maximum are
            // set equal, which fixes the column width.
            if (tam != 0) {
                    tcol.setPreferredWidth(tam);
                    tcol.setMinWidth(tam);
                    tcol.setMaxWidth(tam);
                    }

            return tcol;
        }


        public static TableColumn columnProperties (JTable tabla, int col, String tipo, int decimales, int tam, double fc) {

            TableColumn tcol = tabla.getColumnModel().getColumn(col);
            if (tipo.equals("B"))
                tcol.setCellRenderer( new TableCheckRenderer());
            else if (tipo.equals("F"))
                tcol.setCellRenderer( new TableDateRenderer() );
            else if (tipo.equals("N"))
                {
                    String formato = "#,##0";
                    if (decimales != 0)
                        formato += "." + StrUtils.dupeString("0", decimales);
                    tcol.setCellRenderer( new TableDoubleRenderer(formato) );
                }
            else
                 tcol.setCellRenderer( new TableStringRenderer() );
            if (tam != 0) {
                    // intValue truncates rather than rounds: tam 100 with fc 1.25 gives 125, and
                    // with fc 0.333 it gives 33.
                    Double b = tam*fc;
                    int ch= b.intValue();
                    tcol.setPreferredWidth(ch);
                    tcol.setMinWidth(ch);
                    tcol.setMaxWidth(ch);
                    }

            return tcol;
        }


        /**
         * horAlig reaches only the numeric and string renderers. Check and date columns ignore it.
         */
        public static TableColumn columnProperties (JTable tabla, int col, String tipo, int decimales, int tam, double fc, int horAlig) {

            TableColumn tcol = tabla.getColumnModel().getColumn(col);

            if (tipo.equals("B"))
                tcol.setCellRenderer( new TableCheckRenderer());
            else if (tipo.equals("F"))
                tcol.setCellRenderer( new TableDateRenderer() );
            else if (tipo.equals("N"))
                {
                    String formato = "#,##0";
                    if (decimales != 0)
                        formato += "." + StrUtils.dupeString("0", decimales);
                    tcol.setCellRenderer( new TableDoubleRenderer(formato, horAlig) );
                }
            else
                 tcol.setCellRenderer( new TableStringRenderer(horAlig) );
            if (tam != 0) {
                    Double b = tam*fc;
                    int ch= b.intValue();
                    tcol.setPreferredWidth(ch);
                    tcol.setMinWidth(ch);
                    tcol.setMaxWidth(ch);
                    }
            return tcol;
        }


        /**
         * A caller-built renderer is set as given, with the same unscaled width rule.
         */
        public static TableColumn columnProperties (JTable tabla, int col, TableCellRenderer render, int tam) {

            TableColumn tcol = tabla.getColumnModel().getColumn(col);
            tcol.setCellRenderer(render);
            if (tam != 0) {
                    tcol.setPreferredWidth(tam);
                    tcol.setMinWidth(tam);
                    tcol.setMaxWidth(tam);
                    }

            return tcol;
        }


        public static TableColumn columnProperties (JTable tabla, int col, TableCellRenderer render, int tam, double fc) {

            TableColumn tcol = tabla.getColumnModel().getColumn(col);
            tcol.setCellRenderer(render);
            if (tam != 0) {
                    Double b = tam*fc;
                    int ch= b.intValue();
                    tcol.setPreferredWidth(ch);
                    tcol.setMinWidth(ch);
                    tcol.setMaxWidth(ch);
                    }

            return tcol;
        }


}
