/*
 * Robolectric tests of document metadata over a two-page fixture. The info dictionary is tested
 * through DocumentPdfMetadataImpl and XMP entries through DocumentXmpMetadataImpl, each opened
 * writable or read-only by the constructor flag.
 */
package adapter.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pspdfkit.document.PdfValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import document.PdfDocument2;
import document.TestPdfs;

@RunWith(RobolectricTestRunner.class)
public class DocumentMetadataTest {
    /**
     * The namespace for XMP lookups of Dublin Core entries such as subject and title.
     */
    private static final String DC = "http://purl.org/dc/elements/1.1/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void infoDictionaryIsReadAndWritten() throws Exception {
        PdfDocument2 document = TestPdfs.twoPages(folder.getRoot());
        DocumentPdfMetadataImpl metadata = new DocumentPdfMetadataImpl(document, true);
        assertEquals("Two pages", metadata.getTitle());
        assertEquals(Arrays.asList("alpha", "beta"), metadata.getKeywords());
        // A freshly opened document reports no unsaved changes until a setter runs.
        assertFalse(metadata.hasUnsavedChanges());

        Date created = new Date(1_700_000_000_000L);
        metadata.setCreationDate(created);
        // The empty keyword is dropped when the keywords are read back.
        metadata.setKeywords(Arrays.asList("x", "", "y"));
        metadata.set("Custom", new PdfValue("kept"));
        assertEquals(created, metadata.getCreationDate());
        assertEquals(Arrays.asList("x", "y"), metadata.getKeywords());
        assertEquals(new PdfValue("kept"), metadata.getMetadata().get("Custom"));
        assertTrue(metadata.hasUnsavedChanges());

        // Setting null removes the entry, so the raw Title key reads null too.
        metadata.setTitle(null);
        assertNull(metadata.getTitle());
        assertNull(metadata.get("Title"));

        // With the flag false, setters throw instead of writing.
        DocumentPdfMetadataImpl readOnly = new DocumentPdfMetadataImpl(document, false);
        assertThrows(UnsupportedOperationException.class, () -> readOnly.setAuthor("Ann"));
    }

    @Test
    public void xmpEntriesAreReadAndWritten() throws Exception {
        DocumentXmpMetadataImpl xmp = new DocumentXmpMetadataImpl(TestPdfs.twoPages(folder.getRoot()), true);
        // The fixture's subject is an array of two entries, and the first is a dictionary.
        List<PdfValue> subjects = xmp.get("subject", DC).getArray();
        assertEquals(2, subjects.size());
        assertEquals(Collections.singletonMap("subject", new PdfValue("pilots")), subjects.get(0).getDictionary());
        assertEquals("Tests", xmp.get("Producer", "http://ns.adobe.com/pdf/1.3/").getString());
        // Title is absent until it is set below, with dc as the namespace prefix.
        assertNull(xmp.get("title", DC));

        xmp.set("title", "Checklist", DC, "dc");
        assertEquals("Checklist", xmp.get("title", DC).getString());
    }
}
