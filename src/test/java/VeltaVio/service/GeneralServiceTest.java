/*
 * Checks GeneralService's language switching: a supported code is stored and read back, while
 * "fr_FR" leaves the previous "es_ES" in place.
 */
package VeltaVio.service;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class GeneralServiceTest {

    /**
     * Saved when the test instance is created and restored after each test, so a locale change
     * made during a test does not leak into other tests in the same JVM.
     */
    private final Locale localeInicial = Locale.getDefault();

    @After
    public void restablirLocale() {
        Locale.setDefault(localeInicial);
    }

    @Test
    public void canviaIConsultaLIdioma() {
        GeneralService servei = new GeneralService();
        servei.canviarIdioma("es_ES");
        assertEquals("es_ES", servei.getIdioma());
        servei.canviarIdioma("ca_ES");
        assertEquals("ca_ES", servei.getIdioma());
        servei.canviarIdioma("es_ES");
        servei.canviarIdioma("fr_FR");
        assertEquals("es_ES", servei.getIdioma());
    }
}
