/*
 * Tests two property editors built over the comarques that SIPANService loads from the real data
 * file. One converts a single id to its ObjecteSIPAN and back; the other converts an "&"-delimited
 * list of ids.
 */
package VeltaVio.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MSIPANBasicObj.ObjecteSIPAN;
import MSIPANGeneral.SIPANService;

import java.util.List;

import org.junit.Test;

public class EditorsSIPANTest {

    @Test
    public void objecteSIPANEditorPassaDIdAObjecteIAlRevés() throws Exception {
        ObjecteSIPANEditor editor = new ObjecteSIPANEditor(new SIPANService().getComarques());
        editor.setAsText("20");
        assertEquals("Gironès", ((ObjecteSIPAN) editor.getValue()).getNom());
        assertEquals("20", editor.getAsText());
        // An unknown id gives a null value, and blank text gives null with "" as its text form.
        editor.setAsText("99");
        assertNull(editor.getValue());
        editor.setAsText("  ");
        assertNull(editor.getValue());
        assertEquals("", editor.getAsText());
    }

    @Test
    public void listObjecteSIPANEditorPassaDIdsALlistaIAlRevés() throws Exception {
        ListObjecteSIPANEditor editor = new ListObjecteSIPANEditor(new SIPANService().getComarques());
        // The list follows the order of the ids in the text, not the file order, so Vall d'Aran
        // comes first.
        editor.setAsText("&39&02&");
        List objectes = (List) editor.getValue();
        assertEquals("Vall d'Aran", ((ObjecteSIPAN) objectes.get(0)).getNom());
        assertEquals("Alt Empordà", ((ObjecteSIPAN) objectes.get(1)).getNom());
        assertEquals(2, objectes.size());
        assertEquals("&39&02&", editor.getAsText());
        // The unknown id 99 keeps a null slot, so the size stays 2, and it is written back as an
        // empty id: "&20&&".
        editor.setAsText("&20&99&");
        objectes = (List) editor.getValue();
        assertEquals(2, objectes.size());
        assertNull(objectes.get(1));
        assertEquals("&20&&", editor.getAsText());
        // Both "&" and "" give an empty list rather than null.
        editor.setAsText("&");
        assertTrue(((List) editor.getValue()).isEmpty());
        editor.setAsText("");
        assertTrue(((List) editor.getValue()).isEmpty());
        // Input without the outer "&" signs is accepted, and the output always adds them.
        editor.setAsText("39&02");
        assertEquals("&39&02&", editor.getAsText());
    }
}
