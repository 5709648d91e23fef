/*
 * Holds a string id and a display name, both set only in the constructor and only read through the
 * getters afterwards.
 */
package MSIPANBasicObj;

/**
 * Classe de l'objecte bàsic de les llistes del sistema: un id i un nom.
 */
public class ObjecteSIPAN {

    private String idString;
    private String nom;

    public ObjecteSIPAN(String idString, String nom) {
        this.idString = idString;
        this.nom = nom;
    }

    public String getIdString() {
        return idString;
    }

    public String getNom() {
        return nom;
    }
}
