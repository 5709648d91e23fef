package VeltaVio.controller;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

/**
 * Controlador d'una pàgina que mostri la possibilitat de la cerca per lletra.
 *
 */
public abstract class CercaPerLletraController extends AbstractController {

    
    /**
     * Mètode que s'ocupa del processament una request donada pel framework Spring.
     * @param request La request de Spring que s'ha de processar.
     * @param response El response per enviar la resposta.
     * @return El ModelAndView que es donarà a MVC d'Spring.
     * @throws java.lang.Exception Si es dona algun error.
     */
    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Every request parameter is copied into the model so the view can show the submitted
        // values again. A repeated parameter keeps only its first value.
        HashMap hm = new HashMap();
        Enumeration enumParams = request.getParameterNames();
        while (enumParams.hasMoreElements()) {
            String nomParametre = (String) enumParams.nextElement();
            hm.put(nomParametre, request.getParameter(nomParametre));
        }

        String fraseABuscar = request.getParameter("fraseabuscar");
        String lletraPremuda = request.getParameter("lletrapremuda");
        List lletres = omplirLletresABC();
        //afegim al hashmap les lletres per composar l'alfabet
        hm.put("lletres", lletres);
        //preparem el llistat de resultats del buscador: valor inicial buit
        List resultats = new ArrayList();
        // A non-blank phrase takes precedence over the pressed letter. With neither, the view gets
        // an empty result list rather than null.
        if (fraseABuscar != null && !"".equals(fraseABuscar.trim())) {
            //es buscarà per la frase sencera o, si no hi ha resultats, per cadascuna
            //de les paraules per separat
            resultats = buscarPerParaulesClau(fraseABuscar);
        } else if (lletraPremuda != null && !"".equals(lletraPremuda.trim())) {
            //es buscarà per lletra (inicial)
            resultats = buscarPerInicial(lletraPremuda);
        }
        //afegir els resultats al hashmap
        hm.put("resultats", resultats);

        // The view reads everything, including "lletres" and "resultats", under the single model
        // key "dades".
        return new ModelAndView("General/cercaPerLletra", "dades", hm);
    }

    /**
     * Mètode que crea la llista de lletres de l'abecedari.
     * @return La llista de lletres amb l'abecedari ple.
     */
    private List omplirLletresABC() {
        // Fixed plain A to Z in display order, so letters outside it are never offered.
        List lletres = new ArrayList();
        lletres.add("A");
        lletres.add("B");
        lletres.add("C");
        lletres.add("D");
        lletres.add("E");
        lletres.add("F");
        lletres.add("G");
        lletres.add("H");
        lletres.add("I");
        lletres.add("J");
        lletres.add("K");
        lletres.add("L");
        lletres.add("M");
        lletres.add("N");
        lletres.add("O");
        lletres.add("P");
        lletres.add("Q");
        lletres.add("R");
        lletres.add("S");
        lletres.add("T");
        lletres.add("U");
        lletres.add("V");
        lletres.add("W");
        lletres.add("X");
        lletres.add("Y");
        lletres.add("Z");
        return lletres;
    }

    /**
     * Mètode que s'ocupa de la busca d'objectes donada una lletra inicial.
     * @param lletra La lletra(inicial) que ha d'interessar.
     * @return La llista d'objectes que comencin pel text donat.
     */
    protected abstract List buscarPerInicial(String lletra);

    /**
     * Mètode que busca els objectes que tinguin les paraules clau donades.
     * @param paraulesClau La llista de paraules clau con a strings.
     * @return La llista d'objectes que compleixin amb la busca.
     */
    protected abstract List buscarPerParaulesClau(List<String> paraulesClau);

    /**
     * Mètode que s'ocupa de la busqueda d'objectes donada una frase a buscar.
     * Primer es busca la frase sencera i, si no hi ha resultats,
     * cadascuna de les paraules de la frase per separat.
     * @param paraules el grup de paraules a cercar en l'objecte corresponent.
     * @return La llista d'objectes que compleixi amb les paraules donades.
     */
    protected List buscarPerParaulesClau(String paraules) {
        //primer buscar el grup (frase) de les paraules demanades
        List<String> paraulesSeparades = new ArrayList<String>();
        // First attempt: the whole phrase as one single keyword, before any splitting.
        paraulesSeparades.add(paraules);

        // This resolves to the abstract List overload. Implementations must return a list, never
        // null, because size() is called on it.
        List llista = buscarPerParaulesClau(paraulesSeparades);
        if (llista.size() > 0) {
            return llista;
        }

        //llavors separar les paraules donades i buscar només amb les separades
        paraulesSeparades = new ArrayList<String>();
        // Splits on spaces only. Runs of spaces give no empty tokens, but tabs stay inside words,
        // so "riu  Ebre" is searched as ["riu", "Ebre"].
        StringTokenizer st = new StringTokenizer(paraules, " ", false);
        while (st.hasMoreElements()) {
            paraulesSeparades.add(st.nextToken());
        }
        // If the split search also finds nothing, its empty result is returned as is.
        return buscarPerParaulesClau(paraulesSeparades);
    }
}
