/*
 * Loads comarques and municipis once, in the constructor, from two classpath text files into flat
 * lists and into maps from a parent id to that parent's children; after that the getters only read
 * these structures. Each line "id;nom;idPare" becomes one ObjecteSIPAN, and that same instance
 * goes both into the flat list and into its parent's list. The getters hand out the internal lists
 * themselves, so a caller that modifies a returned list changes what every later caller sees.
 */
package MSIPANGeneral;

import MSIPANBasicObj.ObjecteSIPAN;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementació d'ISIPANService que llegeix una sola vegada les comarques i els municipis
 * dels fitxers comarques.txt i municipis.txt (UTF-8, una línia "id;nom;idPare" per objecte).
 */
public class SIPANService implements ISIPANService {

    /**
     * Flat lists keep the file's line order, and the maps key on idPare exactly as written, so
     * "08" and "8" would be different parents.
     */
    private List comarques = new ArrayList();
    private Map comarquesPerProvincia = new HashMap();
    private List municipis = new ArrayList();
    private Map municipisPerComarca = new HashMap();

    public SIPANService() throws IOException {
        llegir("/comarques.txt", comarques, comarquesPerProvincia);
        llegir("/municipis.txt", municipis, municipisPerComarca);
    }

    /**
     * Mètode que llegeix un fitxer de dades i omple la llista i les llistes per pare.
     * @param fitxer El recurs del classpath a llegir.
     * @param llista La llista on s'afegeixen tots els objectes.
     * @param perPare El mapa de l'id del pare a la llista dels seus objectes.
     */
    private void llegir(String fitxer, List llista, Map perPare) throws IOException {
        // A path starting with "/" resolves from the classpath root rather than from this class's
        // package.
        BufferedReader br = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream(fitxer), StandardCharsets.UTF_8));
        try {
            String linia;
            while ((linia = br.readLine()) != null) {
                // split without a limit drops trailing empty fields, so a blank line or a line
                // such as "01;Nom;" has fewer than three fields and fails on the index access
                // below; fields after the third are ignored.
                String[] camps = linia.split(";");
                ObjecteSIPAN obj = new ObjecteSIPAN(camps[0], camps[1]);
                llista.add(obj);
                // The child list is created on the first object seen for a parent, so every list
                // stored in the map holds at least one object.
                if (!perPare.containsKey(camps[2])) {
                    perPare.put(camps[2], new ArrayList());
                }
                ((List) perPare.get(camps[2])).add(obj);
            }
        } finally {
            // Runs even when a line fails to parse; the exception then leaves the constructor, so
            // no half-loaded service is returned.
            br.close();
        }
    }

    /**
     * Mètode que dona la llista del pare donat, o una llista buida si no en té.
     */
    private List delPare(Map perPare, String idPare) {
        // An unknown parent id gets a new empty list that is not stored, so adding to it never
        // changes the service; a known id returns the stored list itself.
        List llista = (List) perPare.get(idPare);
        return llista != null ? llista : new ArrayList();
    }

    public List getComarques() {
        return comarques;
    }

    public List getComarquesDeProvincia(String idProvincia) {
        return delPare(comarquesPerProvincia, idProvincia);
    }

    public List getMunicipis() {
        return municipis;
    }

    public List getMunicipisDeComarca(String idComarca) {
        return delPare(municipisPerComarca, idComarca);
    }
}
