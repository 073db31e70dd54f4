/*
 * Static helpers for calendar dates: age and day counts, the first and last day of a month, week
 * or year, Spanish month and weekday names, and conversions between java.util.Date, java.sql.Date
 * and text. Each call builds its own Calendar or SimpleDateFormat, so results follow the JVM
 * default time zone and no state is shared between calls. Several builders assemble a
 * day-month-year string without separators and parse it back, which yields midnight of that day.
 * The int arguments take the month as 1 to 12.
 */
package utiles;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;


public class DateUtils {
        /**
         * Subtracts the birth year from the current year, then takes one off when the birthday has
         * not yet come this year. A birth on month 8 day 15 checked on month 8 day 10 gives mes 0
         * and dia -5, so the count drops by one. A birth date in the future yields zero or a
         * negative age.
         */
        public static int calcularEdad(Date fena) {

            Calendar fechaActual = Calendar.getInstance();

            Calendar fechaNacimiento = Calendar.getInstance();
            fechaNacimiento.setTime(fena);
            int edad = fechaActual.get(Calendar.YEAR) - fechaNacimiento.get(Calendar.YEAR);
            int mes = fechaActual.get(Calendar.MONTH) - fechaNacimiento.get(Calendar.MONTH);
            int dia = fechaActual.get(Calendar.DATE) - fechaNacimiento.get(Calendar.DATE);


            if (mes < 0 || (mes == 0 && dia < 0)) {
                edad--;
            }
            return edad;
        }

        
        /**
         * Counts whole calendar days from feci to fecf, negative when fecf is earlier.
         */
        public static int diasEntreFechas (Date feci, Date fecf) {

        try {
            // Formatting to day-month-year and parsing back drops the time of day, so two instants
            // on the same calendar day are zero days apart.
            SimpleDateFormat formater = new SimpleDateFormat("ddMMyyyy");
            String lafi= formater.format(feci);
            String laff= formater.format(fecf);
            Date fri = formater.parse(lafi);
            Date frf = formater.parse(laff);

            // Dividing by 86400000.0 and rounding absorbs 23- or 25-hour days at daylight-saving
            // changes, where integer division would turn a 23-hour day into zero.
            int dias = (int) Math.round((frf.getTime() - fri.getTime()) / 86400000.0);
            return dias;
        } catch (ParseException ex) {
            // A parse failure is shown in a dialog and reported as 0 days.
            JOptionPane.showMessageDialog(null, ex);
            return 0;
        }
    }

        
        
        /**
         * Calendar months are zero-based, hence mes-1. Day 1 exists in every month, while a larger
         * day could roll a lenient calendar into the next month. getActualMaximum then gives the
         * month's length, for example 30 for mes 4 or 29 for a leap-year February.
         */
        public static int ultimoDiaMes (int anio, int mes) {

            Calendar cal = Calendar.getInstance();
            cal.set(anio, mes-1, 1);
            return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

        
        
        /**
         * Same month setup as ultimoDiaMes, but returns the smallest valid day, which is 1 in the
         * Gregorian calendar.
         */
        public static int primerDiaMes (int anio, int mes) {

            Calendar cal = Calendar.getInstance();
            cal.set(anio, mes-1, 1);
            return cal.getActualMinimum(Calendar.DAY_OF_MONTH);
    }

        /**
         * Parses the two-digit "MM" text, giving 1 to 12 rather than Calendar's 0 to 11.
         */
        public static int obtenerMes(Date fecha) {
                    SimpleDateFormat formater = new SimpleDateFormat("MM");
                    String mes = formater.format(fecha);
                    int elmes = Integer.parseInt(mes);
                    return elmes;
                    }

        public static String obtenerMesString(Date fecha) {
                    int elmes = obtenerMes(fecha);
                    String mestring="";
                    switch (elmes) {
                        case 1: {mestring="Enero"; break;}
                        case 2: {mestring="Febrero"; break;}
                        case 3: {mestring="Marzo"; break;}
                        case 4: {mestring="Abril"; break;}
                        case 5: {mestring="Mayo"; break;}
                        case 6: {mestring="Junio"; break;}
                        case 7: {mestring="Julio"; break;}
                        case 8: {mestring="Agosto"; break;}
                        case 9: {mestring="Septiembre"; break;}
                        case 10: {mestring="Octubre"; break;}
                        case 11: {mestring="Noviembre"; break;}
                        case 12: {mestring="Diciembre"; break;}
                        default: {break;}
                    }
                    return mestring;
                }

        /**
         * Same table keyed by a month number. Anything outside 1 to 12 gives an empty string
         * instead of an error.
         */
        public static String obtenerMesString(int elmes) {
                    String mestring="";
                    switch (elmes) {
                        case 1: {mestring="Enero"; break;}
                        case 2: {mestring="Febrero"; break;}
                        case 3: {mestring="Marzo"; break;}
                        case 4: {mestring="Abril"; break;}
                        case 5: {mestring="Mayo"; break;}
                        case 6: {mestring="Junio"; break;}
                        case 7: {mestring="Julio"; break;}
                        case 8: {mestring="Agosto"; break;}
                        case 9: {mestring="Septiembre"; break;}
                        case 10: {mestring="Octubre"; break;}
                        case 11: {mestring="Noviembre"; break;}
                        case 12: {mestring="Diciembre"; break;}
                        default: {break;}
                    }
                    return mestring;
                }

        public static int obtenerAnio(Date fecha) {
                    SimpleDateFormat formater = new SimpleDateFormat("yyyy");
                    String anio = formater.format(fecha);
                    return Integer.parseInt(anio);
                    }

        public static int obtenerDia(Date fecha) {
                    SimpleDateFormat formater = new SimpleDateFormat("dd");
                    String dia = formater.format(fecha);
                    return Integer.parseInt(dia);
                    }

        /**
         * Only the millisecond timestamp is copied, so the instant is kept. A null argument throws
         * NullPointerException on getTime.
         */
        public static java.util.Date convertSqlDateToJavaDate(java.sql.Date date) {

               java.util.Date utilDate = new java.util.Date( date.getTime() );

                return utilDate;
            }


        public static java.sql.Date convertJavaDateToSqlDate(java.util.Date date) {

                java.sql.Date javaSqlDate = new java.sql.Date( date.getTime() );

                return javaSqlDate;
            }


        /**
         * Expects a two-digit day, a two-digit month and a four-digit year with no separators, and
         * gives midnight of that day. SimpleDateFormat is lenient by default, so day 32 rolls into
         * the next month instead of failing. On ParseException a dialog is shown and null is
         * returned, so callers must check for null.
         */
        public static Date convertStringToDate(String fecStr) {
        try {
            SimpleDateFormat formater = new SimpleDateFormat("ddMMyyyy");

            Date fecha = formater.parse(fecStr);

            return fecha;
        } catch (ParseException ex) {
            JOptionPane.showMessageDialog(null, ex);
            return null;
        }
    }


        /**
         * Builds "01", then the month padded to two digits, then the year. For example, mes 3
         * gives "0103" followed by the year digits. The text is parsed to midnight of the first
         * day, and a parse failure is thrown to the caller.
         */
        public static Date primerDiaDeUnaFecha(int anio, int mes) throws ParseException {
                String fecha = "01";
                if (mes < 10)
                    fecha += "0" + String.valueOf(mes)+String.valueOf(anio);
                else
                    fecha += String.valueOf(mes)+String.valueOf(anio);
                SimpleDateFormat formater = new SimpleDateFormat("ddMMyyyy");
                Date laFecha = formater.parse(fecha);
                return laFecha;
            }


        /**
         * Reads month and year from hoy, then builds the same text as the int overload, so the
         * time of day of hoy is dropped.
         */
        public static Date primerDiaDeUnaFecha(Date hoy) throws ParseException{
        String fecha = "01";
        SimpleDateFormat fm = new SimpleDateFormat("MM");
        SimpleDateFormat fa = new SimpleDateFormat("yyyy");
        int mes = Integer.parseInt(fm.format(hoy));
        int anio = Integer.parseInt(fa.format(hoy));
        if (mes < 10)
            fecha += "0" + String.valueOf(mes)+String.valueOf(anio);
        else
            fecha += String.valueOf(mes)+String.valueOf(anio);
        SimpleDateFormat formater = new SimpleDateFormat("ddMMyyyy");
        Date laFecha = formater.parse(fecha);
        return laFecha;
         }


        /**
         * Same construction, but the day comes from ultimoDiaMes, which has two digits for
         * Gregorian months and so needs no padding. For example, mes 4 gives "30", "04", then the
         * year.
         */
        public static Date ultimoDiaDeUnaFecha(int anio, int mes) throws ParseException {

                int ult= ultimoDiaMes(anio, mes);
                String fecha = String.valueOf(ult);
                if (mes < 10)
                    fecha += "0" + String.valueOf(mes)+String.valueOf(anio);
                else
                    fecha += String.valueOf(mes)+String.valueOf(anio);
                SimpleDateFormat formater = new SimpleDateFormat("ddMMyyyy");
                Date laFecha = formater.parse(fecha);
                return laFecha;
         }


        public static Date ultimoDiaDeUnaFecha(Date hoy) throws ParseException {

        SimpleDateFormat fm = new SimpleDateFormat("MM");
        SimpleDateFormat fa = new SimpleDateFormat("yyyy");
        int mes = Integer.parseInt(fm.format(hoy));
        int anio = Integer.parseInt(fa.format(hoy));
        int ult= ultimoDiaMes(anio, mes);
        String fecha = String.valueOf(ult);
        if (mes < 10)
            fecha+= "0" + String.valueOf(mes)+String.valueOf(anio);
        else
            fecha += String.valueOf(mes)+String.valueOf(anio);
        SimpleDateFormat formater = new SimpleDateFormat("ddMMyyyy");
        Date laFecha = formater.parse(fecha);
        return laFecha;

         }


        /**
         * Calendar.add carries across month and year boundaries and keeps the time of day. A
         * negative count moves backwards, so -1 from a month's first day gives the previous
         * month's last day.
         */
        public static Date sumarDiasAFecha(Date feci, int dias) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(feci);
        calendar.add(Calendar.DAY_OF_YEAR, dias);
        Date fecha = calendar.getTime();
        return fecha;
    }


        /**
         * When the target month is shorter, the day is clamped: one month after day 31, landing in
         * a 30-day month, gives day 30.
         */
        public static Date sumarMesesAFecha(Date feci, int meses) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(feci);
        calendar.add(Calendar.MONTH, meses);
        Date fecha = calendar.getTime();
        return fecha;
    }


        public static Date sumarAniosAFecha(Date feci, int anios) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(feci);
        calendar.add(Calendar.YEAR, anios);
        Date fecha = calendar.getTime();
        return fecha;
    }


        /**
         * Compares day, then month, then year, returning false at the first field that differs.
         * The time of day is ignored, so instants hours apart on one calendar day are equal.
         */
        public static boolean fechasIguales(Date feci, Date fecf) {

        SimpleDateFormat formater = new SimpleDateFormat("dd");
        String diaini = formater.format(feci);
        int eldiaini = Integer.parseInt(diaini);
        String diafin = formater.format(fecf);
        int eldiafin = Integer.parseInt(diafin);
            if (eldiaini != eldiafin) return false;
        SimpleDateFormat formater2 = new SimpleDateFormat("MM");
        String mesini = formater2.format(feci);
        int elmesini = Integer.parseInt(mesini);
        String mesfin = formater2.format(fecf);
        int elmesfin = Integer.parseInt(mesfin);
        if (elmesini != elmesfin) return false;
        SimpleDateFormat formater3 = new SimpleDateFormat("yyyy");
        String anioini = formater3.format(feci);
        int elanioini = Integer.parseInt(anioini);
        String aniofin = formater3.format(fecf);
        int elaniofin = Integer.parseInt(aniofin);
        if (elanioini != elaniofin) return false;

        return true;

        }


        /**
         * DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7. "N/D" covers any other value.
         */
        public static String diaDeLaSemana(Date fec) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fec);
                int dia = calendar.get(Calendar.DAY_OF_WEEK);
                String eldia = "N/D";
                switch (dia) {
                    case 1: {eldia = "Domingo"; break;}
                    case 2: {eldia = "Lunes"; break;}
                    case 3: {eldia = "Martes"; break;}
                    case 4: {eldia = "Miercoles"; break;}
                    case 5: {eldia = "Jueves"; break;}
                    case 6: {eldia = "Viernes"; break;}
                    case 7: {eldia = "Sabado"; break;}
                }
                return eldia;

           }


        /**
         * Sunday (1) becomes 7 and every other day drops by one, so Monday (2) becomes 1 and
         * Saturday (7) becomes 6.
         */
        public static int diaSemanaLunesEs1(Date fec) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fec);
                int dia = calendar.get(Calendar.DAY_OF_WEEK);
                if (dia == 1) return 7;
                return dia-1;
               }

        public static String diaDeLaSemanaAbrev(Date fec) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fec);
                int dia = calendar.get(Calendar.DAY_OF_WEEK);
                String eldia = "N/D";
                switch (dia) {
                    case 1: {eldia = "DO"; break;}
                    case 2: {eldia = "LU"; break;}
                    case 3: {eldia = "MA"; break;}
                    case 4: {eldia = "MI"; break;}
                    case 5: {eldia = "JU"; break;}
                    case 6: {eldia = "VI"; break;}
                    case 7: {eldia = "SA"; break;}
                }
                return eldia;

           }


        /**
         * Both ends are inclusive by calendar day through fechasIguales, while the interior test
         * is strict on instants. If feci is later than fecf, only dates on one of those two days
         * return true.
         */
        public static boolean fechaEntreRango (Date feci, Date fecf, Date fecha) {

            if (fechasIguales(feci, fecha) || fechasIguales(fecf, fecha)) return true;
            if (fecha.after(feci) && fecha.before(fecf)) return true;
            return false;
        }
        
        /**
         * Returns 0 for the same calendar day, 1 when feci is earlier and 2 when it is later. The
         * same-day test must run first, or two times on one day would give 1 or 2.
         */
        public static int comparoFechas (Date feci, Date fecf) {

            if (fechasIguales(feci, fecf)) return 0;
            if (feci.before(fecf)) return 1;
            return 2;
        }


        /**
         * periodo holds four year digits, then two month digits; a shorter string makes substring
         * throw. The result holds midnight of the month's first and last days.
         */
        public static List<Date> fechasPeriodo(String periodo){
            List<Date> fechas= new ArrayList<Date>();
            int anio=Integer.parseInt(periodo.substring(0, 4));
            int mes=Integer.parseInt(periodo.substring(4, 6));

            // "00" keeps the last day at two digits, as the day-month-year pattern expects. The
            // month text is reused straight from periodo.
            DecimalFormat diames = new DecimalFormat("00");
            String ultimo_dia= diames.format(DateUtils.ultimoDiaMes(anio, mes));
            // convertStringToDate returns null after its dialog when the text does not parse, so
            // either element can be null.
            fechas.add(DateUtils.convertStringToDate("01"+periodo.substring(4, 6)+periodo.substring(0, 4)));
            fechas.add(DateUtils.convertStringToDate(ultimo_dia +periodo.substring(4, 6)+periodo.substring(0, 4)));
            return fechas;
        }

        
        /**
         * With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves within the
         * same Monday-to-Sunday week. A Sunday therefore maps to the Monday six days earlier, and
         * the time of day is kept.
         */
        public static Date primerDiaSemana(Date fec) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(fec);
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            Date date = cal.getTime();
            return date;
        }

        
        /**
         * Appends the year of hoy to "0101" and parses it, giving midnight of the year's first
         * day. Parse errors go to the caller.
         */
        public static Date primerDiaDelAnio(Date hoy) throws ParseException {
        String fecha = "0101";
        SimpleDateFormat fa = new SimpleDateFormat("yyyy");
        int anio = Integer.parseInt(fa.format(hoy));
        fecha += String.valueOf(anio);
        SimpleDateFormat formater = new SimpleDateFormat("ddMMyyyy");
        Date laFecha = formater.parse(fecha);
        return laFecha;
    }

    
}
