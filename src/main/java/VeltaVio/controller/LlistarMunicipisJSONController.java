/*
 * Serves municipalities as JSON for a combo box: it reads the "idcomarca" parameter, asks the
 * service for that comarca's municipalities or for all of them, and passes the list with its size
 * to the inherited crearJSON, which writes the response. The service must be injected through
 * setSIPANService before any request is handled.
 */
package VeltaVio.controller;

import MSIPANGeneral.ISIPANService;

import cat.creaf.sia.sipan.controllers.LlistarJSONController;
import cat.creaf.sia.sipan.controllers.TransformadorElementPerComboJSON;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Classe per retornar en format JSON els municipis d'una comarca.
 */
public class LlistarMunicipisJSONController extends LlistarJSONController {

    private ISIPANService SIPANService;

    public LlistarMunicipisJSONController() {
        //aquest el fem servir per a un combo
        super(new TransformadorElementPerComboJSON());
    }

    public ISIPANService getSIPANService() {
        return SIPANService;
    }

    public void setSIPANService(ISIPANService SIPANService) {
        this.SIPANService = SIPANService;
    }

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        //obtenir els municipis demanats i retornar-los en format JSON
        String idComarca = request.getParameter("idcomarca");
        List llista = null;
        // A missing or empty id, or the value "-1", means no comarca was chosen, so every
        // municipality is listed.
        if (null != idComarca && !"-1".equals(idComarca) && !"".equals(idComarca)) {
            llista = SIPANService.getMunicipisDeComarca(idComarca);
        } else {
            llista = SIPANService.getMunicipis();
        }
        int total = llista.size();
        crearJSON(llista, total, request, response);
        // Returning null tells Spring MVC that the response has already been written, so no view
        // is rendered.
        return null;
    }
}
