package VeltaVio.service;

import java.util.Locale;

/**
 * Classe amb els serveis generals del sistema de gestió.
 * Inclou la consulta del idioma de l'aplicació i el canvi de l'idioma.
 */
public class GeneralService {

    /**
     * Mètode que canvia l'idioma de programa.
     * @param nouIdioma L'idioma que s'ha d'establir com a oficial al programa.
     */    
    public void canviarIdioma(String nouIdioma) {
        //el nouIdioma s'ha d'especificar en l'idioma que es vol tenir en el locale
        //on també es codifica el país en que s'vol tenir establerta.
        if ("ca_ES".equals(nouIdioma.trim())) {
            // Locale.setDefault changes the default for the whole JVM, so every user and thread
            // sees the new language.
            Locale.setDefault(new Locale("ca", "ES"));
        } else {
            // Any other code leaves the current default locale unchanged.
            if ("es_ES".equals(nouIdioma.trim())) {
                Locale.setDefault(new Locale("es", "ES"));
            }
        }
    }

    /**
     * Mètode qeu consulta l'idioma actual del sistema.
     * @return L'string amb el codi internacional de l'idioma.
     * Per defecte es retorna el català.
     */
    public String getIdioma() {
        Locale localeCA = new Locale("ca", "ES");
        Locale localeES = new Locale("es", "ES");
        Locale locale = Locale.getDefault();
        // Only the exact ca_ES and es_ES locales are recognised. A default of plain "es" without a
        // country is reported as ca_ES.
        if (locale.equals(localeCA)) {
            return "ca_ES";
        } else {
            if (locale.equals(localeES)) {
                return "es_ES";
            }
        }
        //per a qualsevol altre idioma es retorna el català
        return "ca_ES";
    }
}
