package VeltaVio.editor;

import MSIPANBasicObj.ObjecteSIPAN;

import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe que permet la conversió de un String donat a un ArrayList d'ObjectesSIPAN.
 */
public class ListObjecteSIPANEditor extends PropertyEditorSupport {

    // candidats indica la llista d'objectes on ha de buscar
    private List<? extends ObjecteSIPAN> candidats;

    public ListObjecteSIPANEditor(List<? extends ObjecteSIPAN> llistat) {
        this.candidats = llistat;
    }

    public List<? extends ObjecteSIPAN> getCandidats() {
        return candidats;
    }

    public void setCandidats(List<ObjecteSIPAN> candidats) {
        this.candidats = candidats;
    }

    /**
     * Mètode que a través d'una string separada pel simbol & detecta els ids dels objectes.
     * @param ids La cadena de text on hi ha els ids concatenats pel caràcter &.
     * @return La llista de ids enlloc del string separat per &
     */
    private List<String> separarIds(String ids) {
        ArrayList<String> al = new ArrayList<String>();
        // Reads the form made by getAsText, with "&" before and after each id; a missing "&" at
        // either end is taken as there. For "&12&7&" the leading "&" is dropped, then "12" and "7"
        // are cut and the empty rest ends the loop. "&" alone, or "", gives an empty list.
        String aTractar = ids.startsWith("&") ? ids.substring(1) : ids;
        if (!aTractar.endsWith("&")) {
            aTractar = aTractar + "&";
        }

        while (aTractar.length() > 1) {
            int index = aTractar.indexOf("&");
            al.add(aTractar.substring(0, index));
            aTractar = aTractar.substring(index + 1);
        }
        return al;
    }

    /**
     * Mètode de lectura de l'atribut asText del valor de l'atribut que gestiona.
     *
     * El String es separa pel caràcter & i serveix per diferenciar en l'string els diferents
     * ids que corresponen a objectes dins la llista de candidats.
     * Per als ids que no es troben dins el llistat s'afegeix null.
     *
     * @param idsObjectes String que conté els ids dels objectes candidats seleccionats.
     */
    @Override
    public void setAsText(String idsObjectes) throws IllegalArgumentException {
        // The result has one entry per id, in the same order. Ids not found among candidats give
        // null entries, so the list may hold nulls.
        List<String> ids = separarIds(idsObjectes);
        ArrayList objectes = new ArrayList();
        for (int i = 0; i < ids.size(); i++) {
            objectes.add(cercarPerId(candidats, ids.get(i)));
        }
        setValue(objectes);
    }

    /**
     * Mètode que canvia el text del bean PropertyEditor.
     *
     * en aquest cas el text es serà un conjunt de ids dins la llista original.
     * El conversor usarà el caràcter & per separar les diferents ids existents.
     *
     * @return El text resultat de juntar tots els ids text dels objectes
     * de la llista que s'ha establert.
     */
    @Override
    public String getAsText() {
        // Starts and ends with "&" so separarIds can read it back. Objects with ids 3 and 9 give
        // "&3&9&", an empty list gives "&", and a null entry an empty id, as in "&3&&9&".
        String ids = "&";
        // The value must be an ArrayList, as setAsText stores it.
        List objectes = (ArrayList) (this.getValue());
        for (int i = 0; i < objectes.size(); i++) {
            ids = ids + (objectes.get(i) == null ? ""
                    : ((ObjecteSIPAN) objectes.get(i)).getIdString()) + "&";
        }
        return ids;
    }

    /**
     * Mètode per cercar en la llista l'objecte que té l'id donat.
     *
     * @param llista la llista d'objectes on es busca
     * @param id l'id en format text de l'objecte a trobar
     * @return l'objecte amb aquest id, o null si no existeix en la llista
     */
    public ObjecteSIPAN cercarPerId(List<? extends ObjecteSIPAN> llista, String id) {
        // Linear search where the first candidate with an equal id string wins, so duplicate ids
        // resolve to the earliest one. id must not be null.
        for (int i = 0; i < llista.size(); i++) {
            if (id.equals(llista.get(i).getIdString())) {
                return llista.get(i);
            }
        }
        return null;
    }
}
