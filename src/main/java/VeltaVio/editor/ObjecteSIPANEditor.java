package VeltaVio.editor;

import MSIPANBasicObj.ObjecteSIPAN;

import java.beans.PropertyEditorSupport;
import java.util.List;

/**
 * Classe que permet la conversió de un String donat a un objecte ObjecteSIPAN.
 */
public class ObjecteSIPANEditor extends PropertyEditorSupport {

    // candidats indica la llista d'objectes on ha de buscar
    private List<? extends ObjecteSIPAN> candidats;

    public ObjecteSIPANEditor(List<? extends ObjecteSIPAN> llistat) {
        this.candidats = llistat;
    }

    public List<? extends ObjecteSIPAN> getCandidats() {
        return candidats;
    }

    public void setCandidats(List<ObjecteSIPAN> candidats) {
        this.candidats = candidats;
    }

    /**
     * Mètode de lectura de l'atribut asText del valor de l'atribut que gestiona.
     *
     * El String és de fet l'id de l'objecte candidat que s'ha d'establir com a
     * objecte corresponent. Si és buit o no es troba en la llista de candidats,
     * el valor queda a null.
     *
     * @param idObjecte String que conté el id de l'objecte candidat seleccionat.
     */
    @Override
    public void setAsText(String idObjecte) throws IllegalArgumentException {
        ObjecteSIPAN objSIPAN = null;
        // Null or blank text clears the value without searching. Any other text is looked up as
        // given, untrimmed.
        if (idObjecte!=null && !"".equals(idObjecte.trim()))
            objSIPAN = cercarPerId(candidats, idObjecte);
        setValue(objSIPAN);
    }

    /**
     * Mètode que canvia el text del bean PropertyEditor.
     *
     * en aquest cas el text és l'id de l'objecte que s'ha establert.
     *
     * @return l'id en format text de l'objecte establert, o buit si no n'hi ha.
     */
    @Override
    public String getAsText() {
        ObjecteSIPAN objSIPAN = (ObjecteSIPAN) (this.getValue());
        // No selection is shown as an empty string, which setAsText turns back into null.
        if (objSIPAN!=null)
            return objSIPAN.getIdString();
        else
            return "";
    }

    /**
     * Mètode per cercar en la llista l'objecte que té l'id donat.
     *
     * @param llista la llista d'objectes on es busca
     * @param id l'id en format text de l'objecte a trobar
     * @return l'objecte amb aquest id, o null si no existeix en la llista
     */
    public ObjecteSIPAN cercarPerId(List<? extends ObjecteSIPAN> llista, String id) {
        // Linear search where the first candidate with an equal id string wins. candidats must be
        // set, and id must be non-null, which setAsText ensures.
        for (int i = 0; i < llista.size(); i++) {
            if (id.equals(llista.get(i).getIdString())) {
                return llista.get(i);
            }
        }
        return null;
    }
}
