/*
 * Turns integer property keys into values read from one shared PropertyTable. The constructor
 * builds a fixed map from key to reader object, each built with this instance. applyKey looks up
 * the reader for a key, invokes it, and stores the result in an AnnotationPropertyMap under the
 * same key. A failing or missing reader is logged and never thrown.
 */
package adapter.document;

import com.pspdfkit.utils.PdfLog;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import buffer.table.PropertyTable;

public final class FlatbuffersActionMap {
    /**
     * Raw Map keyed by boxed Integer. Each value must implement kotlin Function0, because applyKey
     * casts it before invoking it.
     */
    public final Map actionMap;
    public final PropertyTable host;

    // The readers reach the host table under this name too.
    public PropertyTable getTable() {
        return host;
    }

    public FlatbuffersActionMap(PropertyTable host) {
        this.host = host;
        // Read-only map built once. A new property key needs an entry here, or applyKey reports it
        // as missing.
        this.actionMap = MapsKt.mapOf(TuplesKt.to(3000, new WrappedObjectSlot28(this)), TuplesKt.to(3001, new Slot3001(this)), TuplesKt.to(12, new FloatObjectReader(this)), TuplesKt.to(7002, new Object126Reader(this)), TuplesKt.to(7003, new TextReader(this)), TuplesKt.to(19, new AuthorStateReader(this)), TuplesKt.to(23, new BlendModeSlot48(this)), TuplesKt.to(13, new UnsignedIntSlot36(this)), TuplesKt.to(24, new BorderEffectSlot54(this)), TuplesKt.to(25, new SingleFloatReader(this)), TuplesKt.to(14, new BorderStyleReader(this)), TuplesKt.to(9, new ChildrenReader(this)), TuplesKt.to(10, new OptionalUnsignedIntReader(this)), TuplesKt.to(3, new SubjectReader(this)), TuplesKt.to(22, new AppearanceReader(this)), TuplesKt.to(7, new ModificationDateReader(this)), TuplesKt.to(6, new ObjectSlot108(this)), TuplesKt.to(9001, new CustomDataSlot14(this)), TuplesKt.to(15, new IntListSlot50(this)), TuplesKt.to(1007, new EdgeInsetsSlot74(this)), TuplesKt.to(11, new UnsignedIntSlot38(this)), TuplesKt.to(16, new AnnotationFlagsSlot106(this)), TuplesKt.to(1000, new Int114Reader(this)), TuplesKt.to(4000, new Object32Reader(this)), TuplesKt.to(17, new Int138Reader(this)), TuplesKt.to(21, new Object136Reader(this)), TuplesKt.to(2000, new Slot2000(this)), TuplesKt.to(100, new Slot100(this)), TuplesKt.to(102, new Slot102(this)), TuplesKt.to(104, new Slot104(this)), TuplesKt.to(101, new Slot101(this)), TuplesKt.to(11001, new MeasurementPrecisionReader(this)), TuplesKt.to(11002, new ScaleReader(this)), TuplesKt.to(7001, new MediaOptionsReader(this)), TuplesKt.to(7000, new IntReader(this)), TuplesKt.to(8, new CreationDateReader(this)), TuplesKt.to(2, new NameReader(this)), TuplesKt.to(4001, new BooleanReader(this)), TuplesKt.to(0, new LongToIntReader(this)), TuplesKt.to(8001, new UnsignedIntSlot144(this)), TuplesKt.to(8002, new ObjectSlot146(this)), TuplesKt.to(1, new IntSlot6(this)), TuplesKt.to(103, new PointListSlot24(this)), TuplesKt.to(105, new ByteSlot82(this)), TuplesKt.to(5001, new RectListSlot22(this)), TuplesKt.to(8003, new BooleanSlot148(this)), TuplesKt.to(5, new ObjectSlot92(this)), TuplesKt.to(18, new Int8Reader(this)), TuplesKt.to(10003, new Int120Reader(this)), TuplesKt.to(10004, new AudioEncodingReader(this)), TuplesKt.to(10002, new Slot10002(this)), TuplesKt.to(10001, new Slot10001(this)), TuplesKt.to(6001, new Slot6001(this)), TuplesKt.to(6002, new Slot6002(this)), TuplesKt.to(4, new Slot4(this)), TuplesKt.to(1001, new StringReader(this)), TuplesKt.to(1002, new FloatReader(this)), TuplesKt.to(1004, new UnsignedIntReader(this)), TuplesKt.to(1005, new ByteReader(this)), TuplesKt.to(20, new TitleReader(this)), TuplesKt.to(26, new ContentsReader(this)), TuplesKt.to(1006, new ByteFlagReader(this)));
    }


    public void applyKey(AnnotationPropertyMap propertyMap, int fbKey) {
            // The int key is boxed for the lookup, and an unmapped key gives null.
            Function0 function0 = (Function0) actionMap.get(fbKey);
            if (function0 != null) {
                try {
                    // The reader runs only now, on each call, so each apply reads the table
                    // afresh.
                    propertyMap.setProperty(fbKey, function0.invoke());
                } catch (RuntimeException e) {
                    // A RuntimeException from the reader or from setProperty is logged with the
                    // key's name and does not reach the caller.
                    PdfLog.e("PSPDFKit.Annotations", e, "Exception while reading Flatbuffers table with key: " + FlatbuffersKeyNames.keyName(fbKey));
                }
            }
            // A missing reader is only logged, and the property map is left untouched for this
            // key.
            if (function0 == null) {
                PdfLog.e("PSPDFKit.Annotations", "No action for Flatbuffers key " + FlatbuffersKeyNames.keyName(fbKey) + "! It must be added to the action map!");
            }

    }
}
