/*
 * Builds the test form with PDFBox, saves it as form.pdf in the given folder, and opens that file
 * again through NativeDocument wrapped in PdfDocument2, with the file added as its document
 * source. The place helper puts a field's first widget on a page at a given height and adds it to
 * that page's annotations. The check box gets an appearance with an "On" state and an Off state.
 */
package app.forms;

import android.net.Uri;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.internal.jni.NativeDocument;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

import document.PdfDocument2;

/** A two-page form: the text field "pilot" (Ann) and the combo box "runway" (09, 27) on page 1, the check box "checked" (on state On) and push button "icon" on
 * page 2. */
public final class FormPdfs {
    private FormPdfs() {
    }

    public static PdfDocument2 form(File dir) throws IOException {
        // The name is fixed, so a second call with the same folder replaces the file; the tests
        // read it back under this name.
        File file = new File(dir, "form.pdf");
        // The PDFBox document is closed once the try ends, after saving, and the native document
        // opens the saved file only afterwards.
        try (PDDocument pdf = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.LETTER);
            PDPage second = new PDPage(PDRectangle.LETTER);
            pdf.addPage(first);
            pdf.addPage(second);
            PDAcroForm form = new PDAcroForm(pdf);
            pdf.getDocumentCatalog().setAcroForm(form);
            PDTextField pilot = new PDTextField(form);
            pilot.setPartialName("pilot");
            PDComboBox runway = new PDComboBox(form);
            runway.setPartialName("runway");
            runway.setOptions(Arrays.asList("09", "27"));
            PDCheckBox checked = new PDCheckBox(form);
            checked.setPartialName("checked");
            // PDF coordinates start at the bottom left, so pilot at y 700 sits above runway at 650
            // on the page.
            place(pilot, first, 700);
            place(runway, first, 650);
            PDPushButton icon = new PDPushButton(form);
            icon.setPartialName("icon");
            place(checked, second, 700);
            // The appearance names "On" and Off give the check box "On" as its on-state name.
            COSDictionary states = new COSDictionary();
            states.setItem("On", new PDAppearanceStream(pdf));
            states.setItem(COSName.Off, new PDAppearanceStream(pdf));
            checked.getWidgets().get(0).setAppearance(new PDAppearanceDictionary());
            checked.getWidgets().get(0).getAppearance().setNormalAppearance(new PDAppearanceEntry(states));
            place(icon, second, 650);
            // The fields are listed in the AcroForm in this order; place has already attached
            // their widgets to the pages.
            form.getFields().addAll(Arrays.asList(pilot, runway, checked, icon));
            // The value "Ann" is stored directly as the V entry in the field's dictionary.
            pilot.getCOSObject().setString(COSName.V, "Ann");
            pdf.save(file);
        }
        PdfDocument2 document = new PdfDocument2(new NativeDocument(file, null), "form");
        // The source is the saved file's Uri, which is how the file can later be written back.
        document.sources.add(new DocumentSource(Uri.fromFile(file)));
        return document;
    }

    private static void place(PDTerminalField field, PDPage page, float y) throws IOException {
        PDAnnotationWidget widget = field.getWidgets().get(0);
        // A PDRectangle takes x, y, width and height, so each widget is 200 by 20 with its
        // lower-left corner at x 50.
        widget.setRectangle(new PDRectangle(50, y, 200, 20));
        widget.setPage(page);
        page.getAnnotations().add(widget);
    }
}
