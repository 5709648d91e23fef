/*
 * Starts the application's real servlet context from sipan-servlet.xml and drives its URL mappings
 * through MockMvc. It checks the JSON lists of comarques and municipis and the model that the
 * letter-search page builds. Expected counts, ids and names come from the data files on the
 * classpath, so they must change whenever those files change.
 */
package VeltaVio.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Proves dels controladors tal com els crea i els mapeja el context WEB-INF de l'aplicació.
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/sipan-servlet.xml")
public class ControladorsTest {

    @Autowired
    private WebApplicationContext context;

    private MockMvc mvc;

    @Before
    public void crearMockMvc() {
        // Rebuilt before each test so every test gets a fresh MockMvc over the same context.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    @Test
    public void llistaLesComarques() throws Exception {
        // An exact string comparison also pins the key order (total, then elements; id, then nom),
        // the element order taken from the file for provincia 17, and the UTF-8 accented
        // characters.
        mvc.perform(get("/llistarComarques.json").param("idprovincia", "17"))
                .andExpect(content().contentType("application/json;charset=UTF-8"))
                .andExpect(content().string("{\"total\":8,\"elements\":[{\"id\":\"02\",\"nom\":\"Alt Empordà\"},"
                        + "{\"id\":\"10\",\"nom\":\"Baix Empordà\"},{\"id\":\"15\",\"nom\":\"Cerdanya\"},"
                        + "{\"id\":\"19\",\"nom\":\"Garrotxa\"},{\"id\":\"20\",\"nom\":\"Gironès\"},"
                        + "{\"id\":\"28\",\"nom\":\"Pla de l'Estany\"},{\"id\":\"31\",\"nom\":\"Ripollès\"},"
                        + "{\"id\":\"34\",\"nom\":\"Selva\"}]}"));
        // Expects "-1" to give all 43 comarques rather than a single province's list; only the
        // start of the body is compared.
        mvc.perform(get("/llistarComarques.json").param("idprovincia", "-1"))
                .andExpect(content().string(containsString("{\"total\":43,")));
        // An unknown province must give total 0 with an empty array, not an error.
        mvc.perform(get("/llistarComarques.json").param("idprovincia", "99"))
                .andExpect(content().string("{\"total\":0,\"elements\":[]}"));
    }

    @Test
    public void llistaElsMunicipis() throws Exception {
        mvc.perform(get("/llistarMunicipis.json").param("idcomarca", "40"))
                .andExpect(content().string("{\"total\":2,\"elements\":[{\"id\":\"4001\",\"nom\":\"Sabadell\"},"
                        + "{\"id\":\"4002\",\"nom\":\"Terrassa\"}]}"));
        // Without idcomarca, the request is expected to return all 44 municipis.
        mvc.perform(get("/llistarMunicipis.json"))
                .andExpect(content().string(containsString("{\"total\":44,")));
        mvc.perform(get("/llistarMunicipis.json").param("idcomarca", "99"))
                .andExpect(content().string("{\"total\":0,\"elements\":[]}"));
    }

    @Test
    public void cercaElsMunicipisPerLletraIPerFrase() throws Exception {
        // A phrase of one space plus lletrapremuda "g" is expected to run the letter search;
        // results come in data-file order, not alphabetical order.
        assertEquals(Arrays.asList("Girona", "Gandesa", "Granollers"),
                cercar(get("/cercaPerLletra.htm").param("fraseabuscar", " ").param("lletrapremuda", "g")).get("resultats"));
        // Lower-case input still matches, and the search must return exactly one municipi.
        assertEquals(Arrays.asList("Sant Feliu de Llobregat"),
                cercar(get("/cercaPerLletra.htm").param("fraseabuscar", "sant f")).get("resultats"));
        // Words given out of order still match the name.
        assertEquals(Arrays.asList("Vilanova i la Geltrú"),
                cercar(get("/cercaPerLletra.htm").param("fraseabuscar", "Geltrú vilanova")).get("resultats"));
        // An empty phrase with no letter gives no results, yet the model still carries the 26
        // letters.
        Map dades = cercar(get("/cercaPerLletra.htm").param("fraseabuscar", ""));
        assertEquals(Arrays.asList(), dades.get("resultats"));
        assertEquals(26, ((List) dades.get("lletres")).size());
    }

    /**
     * Fa la cerca i retorna el model "dades", amb els resultats canviats pels seus noms.
     */
    private Map cercar(MockHttpServletRequestBuilder peticio) throws Exception {
        // Checks the forward to the JSP, then replaces each result object with its name inside the
        // model map, so the assertions compare plain strings.
        Map dades = (Map) mvc.perform(peticio)
                .andExpect(forwardedUrl("/WEB-INF/jsp/General/cercaPerLletra.jsp"))
                .andReturn().getModelAndView().getModel().get("dades");
        List noms = new ArrayList();
        for (Object resultat : (List) dades.get("resultats")) {
            noms.add(((ObjecteSIPAN) resultat).getNom());
        }
        dades.put("resultats", noms);
        return dades;
    }
}
