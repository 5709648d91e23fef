package MSIPANGeneral;

import java.util.List;

/**
 * Interfície dels serveis que donen les llistes de comarques i municipis.
 * Cada llista és d'objectes ObjecteSIPAN i mai és null.
 */
public interface ISIPANService {

    /**
     * @return La llista de totes les comarques.
     */
    List getComarques();

    /**
     * @param idProvincia L'id de la província.
     * @return La llista de les comarques de la província, buida si no n'hi ha cap.
     */
    List getComarquesDeProvincia(String idProvincia);

    /**
     * @return La llista de tots els municipis.
     */
    List getMunicipis();

    /**
     * @param idComarca L'id de la comarca.
     * @return La llista dels municipis de la comarca, buida si no n'hi ha cap.
     */
    List getMunicipisDeComarca(String idComarca);
}
