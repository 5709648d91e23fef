package VeltaVio.controller;

import MSIPANGeneral.ISIPANService;

import cat.creaf.sia.sipan.controllers.LlistarJSONController;
import cat.creaf.sia.sipan.controllers.TransformadorElementPerComboJSON;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Classe per retornar en format JSON les comarques a una clau de combo.
 */
public class LlistarComarquesJSONController extends LlistarJSONController {

    private ISIPANService SIPANService;

    public LlistarComarquesJSONController() {
        //aquest el fem servir per a un combo
        super(new TransformadorElementPerComboJSON());
    }

    public ISIPANService getSIPANService() {
        return SIPANService;
    }

    public void setSIPANService(ISIPANService SIPANService) {
        this.SIPANService = SIPANService;
    }

    /**
     * An idprovincia of "-1", empty or missing means no filter, so every comarca is listed.
     * SIPANService must be set before the first request.
     */
    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        //obtenir les comarques demanades i retornar-les en format JSON
        String idProvincia = request.getParameter("idprovincia");
        List llista = null;
        if (null != idProvincia && !"-1".equals(idProvincia) && !"".equals(idProvincia)) {
            llista = SIPANService.getComarquesDeProvincia(idProvincia);
        } else {
            llista = SIPANService.getComarques();
        }
        // total is the size of the whole list, and nothing here pages the results.
        int total = llista.size();
        crearJSON(llista, total, request, response);
        // Returning null tells Spring MVC that no view is rendered, so the response comes only
        // from crearJSON.
        return null;
    }
}
