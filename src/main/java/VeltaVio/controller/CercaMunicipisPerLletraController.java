/*
 * Supplies the municipi searches for the letter-search controller base class. Both methods scan
 * the full municipi list from the injected service on every call and keep matches in the service's
 * order. The service must be set through the setter before any search runs.
 */
package VeltaVio.controller;

import MSIPANBasicObj.ObjecteSIPAN;
import MSIPANGeneral.ISIPANService;

import java.util.ArrayList;
import java.util.List;

/**
 * Controlador de la cerca per lletra sobre els municipis del servei.
 */
public class CercaMunicipisPerLletraController extends CercaPerLletraController {

    private ISIPANService SIPANService;

    public ISIPANService getSIPANService() {
        return SIPANService;
    }

    public void setSIPANService(ISIPANService SIPANService) {
        this.SIPANService = SIPANService;
    }

    /**
     * Mètode que busca els municipis el nom dels quals comença per la lletra, sense distingir
     * majúscules de minúscules.
     */
    @Override
    protected List buscarPerInicial(String lletra) {
        // Both sides are upper-cased, so "g" matches "Girona"; a longer prefix works the same way,
        // and an empty lletra matches every municipi because every string starts with "".
        List municipis = SIPANService.getMunicipis();
        List resultats = new ArrayList();
        for (int i = 0; i < municipis.size(); i++) {
            ObjecteSIPAN municipi = (ObjecteSIPAN) municipis.get(i);
            if (municipi.getNom().toUpperCase().startsWith(lletra.toUpperCase())) {
                resultats.add(municipi);
            }
        }
        return resultats;
    }

    /**
     * Mètode que busca els municipis el nom dels quals conté totes les paraules clau, sense
     * distingir majúscules de minúscules.
     */
    @Override
    protected List buscarPerParaulesClau(List<String> paraulesClau) {
        List municipis = SIPANService.getMunicipis();
        List resultats = new ArrayList();
        for (int i = 0; i < municipis.size(); i++) {
            ObjecteSIPAN municipi = (ObjecteSIPAN) municipis.get(i);
            String nom = municipi.getNom().toUpperCase();
            // Each keyword may appear anywhere in the name and in any order, so "Geltrú vilanova"
            // matches "Vilanova i la Geltrú"; an empty keyword list leaves this true and returns
            // every municipi.
            boolean lesConte = true;
            for (String paraula : paraulesClau) {
                lesConte = lesConte && nom.contains(paraula.toUpperCase());
            }
            if (lesConte) {
                resultats.add(municipi);
            }
        }
        return resultats;
    }
}
