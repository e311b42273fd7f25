// Stand-in for the PDF SDK's native core: a document's Info dictionary and XMP metadata, read and
// written through Apache PDFBox. XMP entries that are set are kept in memory on top of the
// document's own XMP packet. documentIndex names the document source; there is one (0).
package com.pspdfkit.internal.jni;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class NativeDocumentMetadata {
    private static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    private final PDDocument document;
    private final Map<String, NativeXMPMetadataRecord> xmpWritten = new HashMap<>();

    private NativeDocumentMetadata(PDDocument document) {
        this.document = document;
    }

    public static NativeDocumentMetadata create(NativeDocument nativeDocument) {
        return new NativeDocumentMetadata(nativeDocument.document);
    }

    private COSDictionary info(int documentIndex) {
        if (documentIndex != 0) throw new IndexOutOfBoundsException("No document source " + documentIndex);
        return document.getDocumentInformation().getCOSObject();
    }

    public NativePdfObject getFromPDF(String key, int documentIndex) {
        return fromCos(info(documentIndex).getDictionaryObject(COSName.getPDFName(key)));
    }

    public ArrayList<String> getTopLevelKeysFromPDF(int documentIndex) {
        ArrayList<String> keys = new ArrayList<>();
        for (COSName name : info(documentIndex).keySet()) keys.add(name.getName());
        return keys;
    }

    /** A null value removes the entry. */
    public void setInPDF(String key, NativePdfObject value, int documentIndex) {
        info(documentIndex).setItem(COSName.getPDFName(key), toCos(value));
    }

    public NativeXMPMetadataRecord getFromXMP(String key, String namespace, int documentIndex) {
        info(documentIndex);
        String localName = key.substring(key.indexOf(':') + 1);
        NativeXMPMetadataRecord written = xmpWritten.get(namespace + " " + localName);
        return written != null ? written : readXmp(localName, namespace);
    }

    public void setInXMP(String key, NativeXMPMetadataRecord record, String namespace, String namespacePrefix, int documentIndex) {
        info(documentIndex);
        xmpWritten.put(namespace + " " + key.substring(key.indexOf(':') + 1), record);
    }

    private NativeXMPMetadataRecord readXmp(String localName, String namespace) {
        PDMetadata metadata = document.getDocumentCatalog().getMetadata();
        if (metadata == null) return null;
        try (InputStream in = metadata.exportXMPMetadata()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            org.w3c.dom.Document xml = factory.newDocumentBuilder().parse(in);
            // Simple properties may be attributes of an rdf:Description.
            NodeList descriptions = xml.getElementsByTagNameNS(RDF, "Description");
            for (int i = 0; i < descriptions.getLength(); i++) {
                Element description = (Element) descriptions.item(i);
                if (description.hasAttributeNS(namespace, localName)) {
                    return new NativeXMPMetadataRecord(description.getAttributeNS(namespace, localName), null, false);
                }
            }
            NodeList found = xml.getElementsByTagNameNS(namespace, localName);
            if (found.getLength() == 0) return null;
            Element element = (Element) found.item(0);
            NodeList items = element.getElementsByTagNameNS(RDF, "li");
            if (items.getLength() == 0) {
                return new NativeXMPMetadataRecord(element.getTextContent().trim(), null, false);
            }
            ArrayList<HashMap<String, String>> values = new ArrayList<>();
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                HashMap<String, String> value = new HashMap<>();
                boolean hasFields = false;
                for (Node child = item.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element) {
                        value.put(child.getLocalName(), child.getTextContent().trim());
                        hasFields = true;
                    }
                }
                if (!hasFields) value.put(localName, item.getTextContent().trim());
                values.add(value);
            }
            boolean ordered = element.getElementsByTagNameNS(RDF, "Seq").getLength() > 0;
            return new NativeXMPMetadataRecord(null, values, ordered);
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the document's XMP metadata", e);
        }
    }

    private static NativePdfObject fromCos(COSBase value) {
        if (value instanceof COSString) return NativePdfObject.create(((COSString) value).getString());
        if (value instanceof COSName) return NativePdfObject.create(((COSName) value).getName());
        if (value instanceof COSNumber) return NativePdfObject.create(((COSNumber) value).floatValue());
        if (value instanceof COSBoolean) return NativePdfObject.create(((COSBoolean) value).getValue());
        if (value instanceof COSArray) {
            List<NativePdfObject> list = new ArrayList<>();
            for (int i = 0; i < ((COSArray) value).size(); i++) list.add(fromCos(((COSArray) value).getObject(i)));
            return NativePdfObject.create(list);
        }
        if (value instanceof COSDictionary) {
            Map<String, NativePdfObject> map = new LinkedHashMap<>();
            for (COSName name : ((COSDictionary) value).keySet()) {
                map.put(name.getName(), fromCos(((COSDictionary) value).getDictionaryObject(name)));
            }
            return NativePdfObject.create(map);
        }
        return null;
    }

    private static COSBase toCos(NativePdfObject value) {
        if (value == null) return null;
        if (value.isString()) return new COSString(value.stringValue());
        if (value.isNumber()) return new COSFloat((float) value.doubleValue());
        if (value.isBoolean()) return COSBoolean.getBoolean(value.booleanValue());
        if (value.isArray()) {
            COSArray array = new COSArray();
            for (NativePdfObject item : value.arrayValue()) array.add(toCos(item));
            return array;
        }
        COSDictionary dictionary = new COSDictionary();
        for (Map.Entry<String, NativePdfObject> entry : value.dictionaryValue().entrySet()) {
            dictionary.setItem(COSName.getPDFName(entry.getKey()), toCos(entry.getValue()));
        }
        return dictionary;
    }
}
