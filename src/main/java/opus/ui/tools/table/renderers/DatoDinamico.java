package opus.ui.tools.table.renderers;

/**
 * How TableCtrlORenderer shows one row: tipoDato "T" text, "N" number or "F" date, the decimals of
 * a number, and valor, the number as text that an "N" row shows.
 */
public class DatoDinamico {

    private String tipoDato;
    private int decimales;
    private String valor;

    public DatoDinamico(String tipoDato, int decimales, String valor) {
        this.tipoDato = tipoDato;
        this.decimales = decimales;
        this.valor = valor;
    }

    public String getTipoDato() {
        return tipoDato;
    }

    public int getDecimales() {
        return decimales;
    }

    public String getValor() {
        return valor;
    }
}
