/*
 * Base for Spring MVC controllers that answer with a JSON list. Subclasses fetch a list and call
 * crearJSON, which maps every element through the shared transformer and writes a wrapper object
 * with Jackson straight to the response stream.
 */
package cat.creaf.sia.sipan.controllers;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.mvc.AbstractController;

/**
 * Controlador base que retorna una llista en format JSON, amb cada element transformat.
 */
public abstract class LlistarJSONController extends AbstractController {

    /**
     * One static mapper is reused by every instance and every request.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private TransformadorElementPerComboJSON transformador;

    public LlistarJSONController(TransformadorElementPerComboJSON transformador) {
        this.transformador = transformador;
    }

    /**
     * Mètode que escriu a la resposta l'objecte JSON {"total":N,"elements":[...]}.
     * @param llista La llista d'elements a escriure.
     * @param total El nombre total d'elements.
     * @param request La request que s'està processant.
     * @param response El response on s'escriu el JSON, en UTF-8.
     * @throws IOException Si no es pot escriure la resposta.
     */
    protected void crearJSON(List llista, int total, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // total is written exactly as passed and is never derived from llista.size(), so it can
        // differ from the number of elements written.
        List elements = new ArrayList();
        for (int i = 0; i < llista.size(); i++) {
            elements.add(transformador.transformar(llista.get(i)));
        }
        // A LinkedHashMap keeps insertion order, so "total" is always written before "elements";
        // the tests compare the exact output string and depend on this.
        Map json = new LinkedHashMap();
        json.put("total", total);
        json.put("elements", elements);
        // The content type must be set before the body is written, because writing to the stream
        // can commit the response headers.
        response.setContentType("application/json;charset=UTF-8");
        MAPPER.writeValue(response.getOutputStream(), json);
    }
}
