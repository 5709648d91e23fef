/*
 * Turns one ObjecteSIPAN into an ordered map that Jackson writes as {"id":...,"nom":...}, the form
 * each element of the JSON lists takes.
 */
package cat.creaf.sia.sipan.controllers;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Classe que transforma un ObjecteSIPAN en una entrada de combo en format JSON: id i nom.
 */
public class TransformadorElementPerComboJSON {

    /**
     * Mètode que transforma un element de la llista en una entrada de combo.
     * @param element L'ObjecteSIPAN a transformar.
     * @return El mapa amb les claus "id" i "nom", en aquest ordre.
     */
    public Map transformar(Object element) {
        // An element of any other type fails here with ClassCastException, while a null passes the
        // cast and fails on getIdString.
        ObjecteSIPAN objSIPAN = (ObjecteSIPAN) element;
        Map entrada = new LinkedHashMap();
        entrada.put("id", objSIPAN.getIdString());
        entrada.put("nom", objSIPAN.getNom());
        return entrada;
    }
}
