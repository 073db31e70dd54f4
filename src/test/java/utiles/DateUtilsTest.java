/*
 * Checks DateUtils arithmetic in the default time zone. fecha builds local midnight from a 1-based
 * month. Each test covers one area: ages, differences in days that ignore the time of day and
 * summer time, month limits and periods, Spanish day and month names, weeks that start on Monday,
 * and comparisons by day.
 */
package utiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateUtilsTest {

    /**
     * Calendar months start at zero, so fecha(2024, 2, 1) is 1 February 2024.
     */
    private static Date fecha(int anio, int mes, int dia) {
        return new GregorianCalendar(anio, mes - 1, dia).getTime();
    }

    @Test
    void ageCountsOnlyBirthdaysAlreadyReached() {
        // Uses today's clock. A birthday exactly 30 years back counts as 30, while one a day or a
        // month later is not yet reached, giving 29.
        Date hoy = new Date();
        assertEquals(30, DateUtils.calcularEdad(DateUtils.sumarAniosAFecha(hoy, -30)));
        assertEquals(29, DateUtils.calcularEdad(DateUtils.sumarDiasAFecha(DateUtils.sumarAniosAFecha(hoy, -30), 1)));
        assertEquals(29, DateUtils.calcularEdad(DateUtils.sumarMesesAFecha(DateUtils.sumarAniosAFecha(hoy, -30), 1)));
    }

    @Test
    void daysBetweenIgnoreTheTimeOfDayAndSummerTime() {
        // 2024 is a leap year, so 1 January 2024 to 1 January 2025 is 366 days.
        assertEquals(366, DateUtils.diasEntreFechas(fecha(2024, 1, 1), fecha(2025, 1, 1)));
        // From 23:00 on 1 May to midnight on 2 May is one hour, yet it counts as 1 day, so whole
        // calendar days are counted.
        assertEquals(1, DateUtils.diasEntreFechas(new Date(fecha(2024, 5, 1).getTime() + 23 * 3600000L), fecha(2024, 5, 2)));
        // The result is negative when the second date is earlier: 4 May to 1 May gives -3.
        assertEquals(-3, DateUtils.diasEntreFechas(fecha(2024, 5, 4), fecha(2024, 5, 1)));
        TimeZone zona = TimeZone.getDefault();
        try {
            // In Madrid, summer time starts on the last Sunday of March, so March 2024 is an hour
            // short of 31 × 24 hours and must still give 31.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
            assertEquals(31, DateUtils.diasEntreFechas(fecha(2024, 3, 1), fecha(2024, 4, 1)));
        } finally {
            // Restores the default zone so later tests run in the original one.
            TimeZone.setDefault(zona);
        }
    }

    @Test
    void monthBoundsAndPeriods() throws Exception {
        // Months here are 1-based: February is 2, with 29 days in 2024 and 28 in 2023.
        assertEquals(29, DateUtils.ultimoDiaMes(2024, 2));
        assertEquals(28, DateUtils.ultimoDiaMes(2023, 2));
        assertEquals(1, DateUtils.primerDiaMes(2024, 2));
        assertEquals(fecha(2024, 2, 29), DateUtils.ultimoDiaDeUnaFecha(2024, 2));
        assertEquals(fecha(2024, 11, 30), DateUtils.ultimoDiaDeUnaFecha(fecha(2024, 11, 12)));
        assertEquals(fecha(2024, 3, 1), DateUtils.primerDiaDeUnaFecha(2024, 3));
        assertEquals(fecha(2024, 12, 1), DateUtils.primerDiaDeUnaFecha(fecha(2024, 12, 25)));
        // A "yyyyMM" period gives its first and last day: "202402" gives 1 and 29 February 2024.
        assertEquals(List.of(fecha(2024, 2, 1), fecha(2024, 2, 29)), DateUtils.fechasPeriodo("202402"));
        assertEquals(fecha(2024, 1, 1), DateUtils.primerDiaDelAnio(fecha(2024, 8, 9)));
        // The text is day, month, four-digit year: "05032024" is 5 March 2024.
        assertEquals(fecha(2024, 3, 5), DateUtils.convertStringToDate("05032024"));
        assertEquals(fecha(2025, 1, 1), DateUtils.sumarDiasAFecha(fecha(2024, 12, 31), 1));
        // Adding a month to 31 January gives the last day of February, and a year after 29
        // February 2024 gives 28 February 2025.
        assertEquals(fecha(2024, 2, 29), DateUtils.sumarMesesAFecha(fecha(2024, 1, 31), 1));
        assertEquals(fecha(2025, 2, 28), DateUtils.sumarAniosAFecha(fecha(2024, 2, 29), 1));
    }

    @Test
    void namesAndWeeks() {
        assertEquals("Febrero", DateUtils.obtenerMesString(fecha(2024, 2, 10)));
        assertEquals("Diciembre", DateUtils.obtenerMesString(12));
        // A month number outside 1 to 12 gives an empty string.
        assertEquals("", DateUtils.obtenerMesString(13));
        assertEquals("Domingo", DateUtils.diaDeLaSemana(fecha(2024, 6, 16)));
        // The name is written without an accent.
        assertEquals("Miercoles", DateUtils.diaDeLaSemana(fecha(2024, 6, 12)));
        assertEquals("SA", DateUtils.diaDeLaSemanaAbrev(fecha(2024, 6, 15)));
        // Monday counts as 1 and Sunday as 7, so 16 June 2024, a Sunday, gives 7.
        assertEquals(7, DateUtils.diaSemanaLunesEs1(fecha(2024, 6, 16)));
        assertEquals(1, DateUtils.diaSemanaLunesEs1(fecha(2024, 6, 10)));
        // The week starts on Monday, so Sunday 16 June belongs to the week beginning Monday 10
        // June.
        assertEquals(fecha(2024, 6, 10), DateUtils.primerDiaSemana(fecha(2024, 6, 16)));
        assertEquals(fecha(2024, 6, 10), DateUtils.primerDiaSemana(fecha(2024, 6, 12)));
        assertEquals(2024, DateUtils.obtenerAnio(fecha(2024, 6, 12)));
        assertEquals(12, DateUtils.obtenerDia(fecha(2024, 6, 12)));
    }

    @Test
    void comparisonsAndRanges() {
        Date manana = fecha(2024, 6, 12);
        Date tarde = new Date(manana.getTime() + 15 * 3600000L);
        // Only the day counts: 15:00 and midnight of the same day are equal, while a different
        // month or year is not.
        assertTrue(DateUtils.fechasIguales(manana, tarde));
        assertFalse(DateUtils.fechasIguales(manana, fecha(2024, 7, 12)));
        assertFalse(DateUtils.fechasIguales(manana, fecha(2025, 6, 12)));
        // 0 means the same day whatever the hour, 1 means the first date is earlier and 2 means it
        // is later.
        assertEquals(0, DateUtils.comparoFechas(tarde, manana));
        assertEquals(1, DateUtils.comparoFechas(manana, fecha(2024, 6, 13)));
        assertEquals(2, DateUtils.comparoFechas(fecha(2024, 6, 13), manana));
        // The range includes both ends and compares days, so midnight counts as inside a range
        // ending at 15:00 that day, and also inside one starting then.
        assertTrue(DateUtils.fechaEntreRango(fecha(2024, 6, 1), fecha(2024, 6, 30), tarde));
        assertTrue(DateUtils.fechaEntreRango(fecha(2024, 6, 1), tarde, manana));
        assertTrue(DateUtils.fechaEntreRango(tarde, fecha(2024, 6, 30), manana));
        assertFalse(DateUtils.fechaEntreRango(fecha(2024, 6, 1), fecha(2024, 6, 11), manana));
        // Converting to java.sql.Date and back gives an equal Date.
        assertEquals(manana, DateUtils.convertSqlDateToJavaDate(DateUtils.convertJavaDateToSqlDate(manana)));
    }
}
